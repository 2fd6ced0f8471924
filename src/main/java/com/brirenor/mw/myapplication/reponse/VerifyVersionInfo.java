/*
 * Groups three independent parts, each a static nested object: version details, a notice with its
 * type codes, image and text, and a login prompt with a status number and nums. Each part is null
 * when not set, so a caller must check the part before reading from it, for example before calling
 * getVersion_info().getApppackage_url(). All accessors store and return values unchanged.
 */
package com.brirenor.mw.myapplication.reponse;

/**
 * Reply of indexNotice (navigation/getIndexPop): latest version, start-up notice and login prompt.
 */
public class VerifyVersionInfo {
    private VersionInfoBean version_info;
    private MessageInfoBean message_info;
    private LoginInfoBean login_info;

    public VersionInfoBean getVersion_info() {
        return version_info;
    }

    public void setVersion_info(VersionInfoBean version_info) {
        this.version_info = version_info;
    }

    public MessageInfoBean getMessage_info() {
        return message_info;
    }

    public void setMessage_info(MessageInfoBean message_info) {
        this.message_info = message_info;
    }

    public LoginInfoBean getLogin_info() {
        return login_info;
    }

    public void setLogin_info(LoginInfoBean login_info) {
        this.login_info = login_info;
    }

    public static class VersionInfoBean {
        /**
         * The version is text and this class does no comparison, so how to order versions such as
         * 1.10 against 1.9 is left entirely to callers.
         */
        private String version_number;
        private String update_info;
        /**
         * The package address is plain text and is not checked or opened here.
         */
        private String apppackage_url;

        public String getVersion_number() {
            return version_number;
        }

        public void setVersion_number(String version_number) {
            this.version_number = version_number;
        }

        public String getUpdate_info() {
            return update_info;
        }

        public void setUpdate_info(String update_info) {
            this.update_info = update_info;
        }

        public String getApppackage_url() {
            return apppackage_url;
        }

        public void setApppackage_url(String apppackage_url) {
            this.apppackage_url = apppackage_url;
        }
    }

    /**
     * Two separate type fields, type and btype, are kept side by side as text, with no fixed set
     * of values defined here. pid is likewise an opaque string.
     */
    public static class MessageInfoBean {
        private String id;
        private String pid;
        private String type;
        private String btype;
        private String image;
        private String con;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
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

        public String getBtype() {
            return btype;
        }

        public void setBtype(String btype) {
            this.btype = btype;
        }

        public String getImage() {
            return image;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public String getCon() {
            return con;
        }

        public void setCon(String con) {
            this.con = con;
        }
    }

    public static class LoginInfoBean {
        /**
         * status is a primitive int, so an unset status reads 0, while nums, a string, reads null
         * when unset.
         */
        private int status;
        private String nums;

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public String getNums() {
            return nums;
        }

        public void setNums(String nums) {
            this.nums = nums;
        }
    }
}
