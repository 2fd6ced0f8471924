/*
 * Holds one comment as plain mutable data: its own text and counters, the commenting user under
 * UserBean, and a list of ChildrenBean replies. Each reply names the user who wrote it and the
 * user it answers. No method derives anything; getters hand back what setters stored, and each
 * field is null until set.
 */
package com.brirenor.mw.myapplication.reponse;

import java.util.List;

/**
 * One comment of postViewComentData with its first replies.
 */
public class CommentOfPostBean {
    private String id;
    private String content;
    private String device_info;
    private String is_zan;
    /**
     * reply_count is a String that is set independently of children, so nothing keeps it equal to
     * children.size(), and the two can differ.
     */
    private String reply_count;
    /**
     * zan_count and is_zan are Strings like reply_count, so any numeric or flag use needs parsing
     * or a text comparison, and both are null when unset.
     */
    private String zan_count;
    private UserBean user;
    /**
     * The list is shared by reference through getChildren and setChildren, not copied. A null list
     * and an empty one are both stored as given, so code that iterates it must check for null
     * first.
     */
    private List<ChildrenBean> children;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getDevice_info() {
        return device_info;
    }

    public void setDevice_info(String device_info) {
        this.device_info = device_info;
    }

    public String getIs_zan() {
        return is_zan;
    }

    public void setIs_zan(String is_zan) {
        this.is_zan = is_zan;
    }

    public String getReply_count() {
        return reply_count;
    }

    public void setReply_count(String reply_count) {
        this.reply_count = reply_count;
    }

    public String getZan_count() {
        return zan_count;
    }

    public void setZan_count(String zan_count) {
        this.zan_count = zan_count;
    }

    public UserBean getUser() {
        return user;
    }

    public void setUser(UserBean user) {
        this.user = user;
    }

    public List<ChildrenBean> getChildren() {
        return children;
    }

    public void setChildren(List<ChildrenBean> children) {
        this.children = children;
    }

    /**
     * Unlike the user holders in ChildrenBean, UserBean carries member_id, a photo, a pendant and
     * a medal; its nested classes are separate types from the like-named ones in other beans.
     */
    public static class UserBean {
        private String head_photo;
        private String member_id;
        private String username;
        private UserHangerBean user_hanger;
        private UserMedalShowBean user_medal_show;

        public String getHead_photo() {
            return head_photo;
        }

        public void setHead_photo(String head_photo) {
            this.head_photo = head_photo;
        }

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

        public UserHangerBean getUser_hanger() {
            return user_hanger;
        }

        public void setUser_hanger(UserHangerBean user_hanger) {
            this.user_hanger = user_hanger;
        }

        public UserMedalShowBean getUser_medal_show() {
            return user_medal_show;
        }

        public void setUser_medal_show(UserMedalShowBean user_medal_show) {
            this.user_medal_show = user_medal_show;
        }

        public static class UserHangerBean {
            private String image;

            public String getImage() {
                return image;
            }

            public void setImage(String image) {
                this.image = image;
            }
        }

        public static class UserMedalShowBean {
            private String medal_img;

            public String getMedal_img() {
                return medal_img;
            }

            public void setMedal_img(String medal_img) {
                this.medal_img = medal_img;
            }
        }
    }

    /**
     * A reply keeps only its text and two user holders; it has no id or counters of its own.
     */
    public static class ChildrenBean {
        private String content;
        /**
         * from_user_data and to_user_data are different classes even though each holds only a
         * username, so one cannot be assigned to the other's field.
         */
        private FromUserDataBean from_user_data;
        private ToUserDataBean to_user_data;

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public FromUserDataBean getFrom_user_data() {
            return from_user_data;
        }

        public void setFrom_user_data(FromUserDataBean from_user_data) {
            this.from_user_data = from_user_data;
        }

        public ToUserDataBean getTo_user_data() {
            return to_user_data;
        }

        public void setTo_user_data(ToUserDataBean to_user_data) {
            this.to_user_data = to_user_data;
        }

        public static class FromUserDataBean {
            private String username;

            public String getUsername() {
                return username;
            }

            public void setUsername(String username) {
                this.username = username;
            }
        }

        public static class ToUserDataBean {
            private String username;

            public String getUsername() {
                return username;
            }

            public void setUsername(String username) {
                this.username = username;
            }
        }
    }
}
