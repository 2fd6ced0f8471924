/*
 * Holds one like message as flat fields. Unlike MsgHuifuBean, the liker's uid, username and
 * head_photo sit directly on this class, and only the decoration image is nested, in
 * UserHangerBean. All values are Strings stored and returned unchanged, so numbers arrive as text
 * and fields never set stay null.
 */
package com.brirenor.mw.myapplication.reponse;

/**
 * One like message of getMessageList_Zan.
 */
public class MsgZanBean {
    private String uid;
    private String pid;
    private String type;
    private String username;
    private String head_photo;
    /**
     * message and content are two independent strings; nothing here fills one from the other.
     */
    private String message;
    private String content;
    private String image;
    /**
     * Named addtime, not addtimes as in MsgHuifuBean, so code reading both beans needs a separate
     * getter call for each.
     */
    private String addtime;
    private UserHangerBean user_hanger;

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getPid() {
        return pid;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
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

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getAddtime() {
        return addtime;
    }

    public void setAddtime(String addtime) {
        this.addtime = addtime;
    }

    public UserHangerBean getUser_hanger() {
        return user_hanger;
    }

    public void setUser_hanger(UserHangerBean user_hanger) {
        this.user_hanger = user_hanger;
    }

    /**
     * A separate type from MsgHuifuBean.UserInfoBean.UserHangerBean despite the same shape, so
     * values must be copied between them field by field.
     */
    public static class UserHangerBean {
        private String image;

        public String getImage() {
            return image;
        }

        public void setImage(String image) {
            this.image = image;
        }
    }
}
