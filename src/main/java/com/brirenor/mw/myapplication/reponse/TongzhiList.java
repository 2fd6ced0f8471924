/*
 * Holds a notice list reply: two counter Strings and a list of entries, each with a nested user
 * record that has only a photo. The getter returns the stored list itself, so changes made through
 * it alter this object.
 */
package com.brirenor.mw.myapplication.reponse;

import java.util.List;

/**
 * Reply of getNoticeList (followNotice/noticeList).
 */
public class TongzhiList {
    /**
     * Both counters are Strings: Integer.parseInt("4") gives 4, and a null value throws
     * NumberFormatException.
     */
    private String messageNum;
    private String pushNum;
    /**
     * May be null or empty; check before iterating, since a for-each over null throws
     * NullPointerException.
     */
    private List<ListBean> list;

    public String getMessageNum() {
        return messageNum;
    }

    public void setMessageNum(String messageNum) {
        this.messageNum = messageNum;
    }

    public String getPushNum() {
        return pushNum;
    }

    public void setPushNum(String pushNum) {
        this.pushNum = pushNum;
    }

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public static class ListBean {
        private String pid;
        private String type;
        private String title;
        private String content;
        private String addtime;
        /**
         * The name sits directly on the entry while the photo is one level down in user_info, so
         * showing both means reading two places.
         */
        private String username;
        /**
         * May be null; check it before calling getHead_photo().
         */
        private UserInfoBean user_info;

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

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getAddtime() {
            return addtime;
        }

        public void setAddtime(String addtime) {
            this.addtime = addtime;
        }

        public String getUsername() {
            return username;
        }

        public void setUsername(String username) {
            this.username = username;
        }

        public UserInfoBean getUser_info() {
            return user_info;
        }

        public void setUser_info(UserInfoBean user_info) {
            this.user_info = user_info;
        }

        /**
         * One field only; unrelated to the fuller user classes nested in other beans of this
         * package.
         */
        public static class UserInfoBean {
            private String head_photo;

            public String getHead_photo() {
                return head_photo;
            }

            public void setHead_photo(String head_photo) {
                this.head_photo = head_photo;
            }
        }
    }
}
