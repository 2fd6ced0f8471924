/*
 * Holds one comment as text, time, like state and counts, plus its author and a list of replies.
 * Each reply carries its own author object and an optional object naming who it answers. The three
 * user types get thinner with depth: the comment author has avatar, id, name and two decoration
 * objects, a reply author drops the decorations, and the answered user keeps only a name. Every
 * accessor passes values through unchanged, and getReply_data returns the stored list itself.
 */
package com.brirenor.mw.myapplication.ui.activity.dynamic;

import java.util.List;

/**
 * Reply of getDynamicscommentList: one comment of a dynamic and its replies.
 */
public class DyamicPingjiaHuihuBean {
    /**
     * Unlike each reply, the comment itself has no id field, so it cannot be identified from this
     * object alone.
     */
    private String content;
    private String add_time;
    private String is_zan;
    private String zan_count;
    /**
     * reply_num is text and separate from reply_data. Nothing here makes it equal to the list's
     * size, so a reply_num of 12 can sit beside a list of three rows.
     */
    private String reply_num;
    private UserInfoBean user_info;
    /**
     * Null until set, so loops over getReply_data() need a null check.
     */
    private List<ReplyDataBean> reply_data;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getAdd_time() {
        return add_time;
    }

    public void setAdd_time(String add_time) {
        this.add_time = add_time;
    }

    public String getIs_zan() {
        return is_zan;
    }

    public void setIs_zan(String is_zan) {
        this.is_zan = is_zan;
    }

    public String getZan_count() {
        return zan_count;
    }

    public void setZan_count(String zan_count) {
        this.zan_count = zan_count;
    }

    public String getReply_num() {
        return reply_num;
    }

    public void setReply_num(String reply_num) {
        this.reply_num = reply_num;
    }

    public UserInfoBean getUser_info() {
        return user_info;
    }

    public void setUser_info(UserInfoBean user_info) {
        this.user_info = user_info;
    }

    public List<ReplyDataBean> getReply_data() {
        return reply_data;
    }

    public void setReply_data(List<ReplyDataBean> reply_data) {
        this.reply_data = reply_data;
    }

    /**
     * A distinct type from the top-level UserInfoBean in the reponse package and from other nested
     * types of that name.
     */
    public static class UserInfoBean {
        private String head_photo;
        private String member_id;
        private String username;
        private UserHangerBean user_hanger;
        /**
         * Each decoration is a separate one-field object and is null when unset. Reaching the
         * image therefore needs a check, for example getUser_hanger() != null before calling
         * getImage().
         */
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
     * Unlike the enclosing comment, a reply row carries an id, along with its own text, time, like
     * state and count, all kept as strings.
     */
    public static class ReplyDataBean {
        private String id;
        private String content;
        private String add_time;
        private String is_zan;
        private String zan_count;
        /**
         * Typed as UserInfoBeanX, not the outer UserInfoBean, so a reply author has no hanger or
         * medal to read.
         */
        private UserInfoBeanX user_info;
        /**
         * Null unless set. When present it wraps a further user object, so reaching the answered
         * name takes two null checks: first getTo_data(), then getUser_info().
         */
        private ToDataBean to_data;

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

        public String getAdd_time() {
            return add_time;
        }

        public void setAdd_time(String add_time) {
            this.add_time = add_time;
        }

        public String getIs_zan() {
            return is_zan;
        }

        public void setIs_zan(String is_zan) {
            this.is_zan = is_zan;
        }

        public String getZan_count() {
            return zan_count;
        }

        public void setZan_count(String zan_count) {
            this.zan_count = zan_count;
        }

        public UserInfoBeanX getUser_info() {
            return user_info;
        }

        public void setUser_info(UserInfoBeanX user_info) {
            this.user_info = user_info;
        }

        public ToDataBean getTo_data() {
            return to_data;
        }

        public void setTo_data(ToDataBean to_data) {
            this.to_data = to_data;
        }

        /**
         * Holds avatar, id and name only. It shares no type with the outer UserInfoBean, so values
         * must be copied field by field to move between them.
         */
        public static class UserInfoBeanX {
            private String head_photo;
            private String member_id;
            private String username;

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
        }

        public static class ToDataBean {
            /**
             * The answered user is wrapped one level deeper than the reply author, as an object
             * holding just a username.
             */
            private UserInfoBeanXX user_info;

            public UserInfoBeanXX getUser_info() {
                return user_info;
            }

            public void setUser_info(UserInfoBeanXX user_info) {
                this.user_info = user_info;
            }

            public static class UserInfoBeanXX {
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
}
