/*
 * Holds one JSON response as String fields plus a nested user object, with accessors that neither
 * validate nor convert anything. inviteCount and inviteScore are Strings, so arithmetic needs
 * parsing by the caller, which throws NumberFormatException on null or non-numeric text. isDone
 * and isBeInvite are also Strings rather than booleans and are compared with equals.
 */
package com.brirenor.mw.myapplication.reponse;

public class WodeYaoqingma {

    private String inviteCount;
    private String isDone;
    private UserInfoBean user_info;
    private String isBeInvite;
    private String inviteScore;

    public String getInviteCount() {
        return inviteCount;
    }

    public void setInviteCount(String inviteCount) {
        this.inviteCount = inviteCount;
    }

    public String getInviteScore() {
        return inviteScore;
    }

    public void setInviteScore(String inviteScore) {
        this.inviteScore = inviteScore;
    }

    public String getIsDone() {
        return isDone;
    }

    public void setIsDone(String isDone) {
        this.isDone = isDone;
    }

    public UserInfoBean getUser_info() {
        return user_info;
    }

    public void setUser_info(UserInfoBean user_info) {
        this.user_info = user_info;
    }

    public String getIsBeInvite() {
        return isBeInvite;
    }

    public void setIsBeInvite(String isBeInvite) {
        this.isBeInvite = isBeInvite;
    }

    /**
     * Separate from TucaoListsBean.UserInfoBean despite sharing four field names; getICode reads
     * the field iCode.
     */
    public static class UserInfoBean {

        private String member_id;
        private String username;
        private String head_photo;
        private String iCode;

        public String getMember_id() {
            return member_id;
        }

        public void setMember_id(String member_id) {
            this.member_id = member_id;
        }

        public String getUsername() {
            return username;
        }

        public void setUsername(String username) {
            this.username = username;
        }

        public String getHead_photo() {
            return head_photo;
        }

        public void setHead_photo(String head_photo) {
            this.head_photo = head_photo;
        }

        public String getICode() {
            return iCode;
        }

        public void setICode(String iCode) {
            this.iCode = iCode;
        }
    }
}
