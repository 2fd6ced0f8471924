/*
 * Holds one feed row made of just a title and a nested user record, with getters returning what
 * the setters stored, or null before that. The user record repeats the layout used by the other
 * feed row types but is its own class, so objects are not interchangeable across them.
 */
package com.brirenor.mw.myapplication.reponse;

/**
 * A home feed row of type 6 (getListNewsLists).
 */
public class ShouYeTuijian6 {
    private String title;
    /**
     * The only nested value; it may be null, and so may each of its own nested objects.
     */
    private UserInfoBean user_info;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public UserInfoBean getUser_info() {
        return user_info;
    }

    public void setUser_info(UserInfoBean user_info) {
        this.user_info = user_info;
    }

    public static class UserInfoBean {
        private String member_id;
        private String username;
        private String head_photo;
        private UserHangerBean user_hanger;
        /**
         * The nested VStatusBean subclass adds no members, so a value read here can be used
         * wherever the shared type is expected.
         */
        private VStatusBean v_status;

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

        public UserHangerBean getUser_hanger() {
            return user_hanger;
        }

        public void setUser_hanger(UserHangerBean user_hanger) {
            this.user_hanger = user_hanger;
        }

        public VStatusBean getV_status() {
            return v_status;
        }

        public void setV_status(VStatusBean v_status) {
            this.v_status = v_status;
        }

        /**
         * Image holder with one field; reading it needs a null check on getUser_hanger() first.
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

        /**
         * The shared v_status type, under the name the home feed adapter declares.
         */
        public static class VStatusBean extends com.brirenor.mw.myapplication.reponse.VStatusBean {
        }
    }
}
