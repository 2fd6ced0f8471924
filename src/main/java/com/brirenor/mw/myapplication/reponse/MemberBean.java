/*
 * Wraps one UserInfoBean in the field member, which is null until setMember is called.
 */
package com.brirenor.mw.myapplication.reponse;

public class MemberBean {
    private UserInfoBean member;

    public UserInfoBean getMember() {
        return member;
    }

    public void setMember(UserInfoBean member) {
        this.member = member;
    }
}
