/*
 * Holds the member id, token, name and avatar address as four strings, with plain accessors and no
 * validation.
 */
package com.brirenor.mw.myapplication.reponse;

/**
 * The logged-in member, from the login replies; MyspUtils stores it on the device.
 */
public class UserInfoBean {
    private String member_id;
    /**
     * Returned exactly as set, and null when unset. No expiry or format check is done in this
     * class.
     */
    private String token;
    private String username;
    private String headurl;

    public String getMember_id() {
        return member_id;
    }

    public void setMember_id(String member_id) {
        this.member_id = member_id;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getHeadurl() {
        return headurl;
    }

    public void setHeadurl(String headurl) {
        this.headurl = headurl;
    }
}
