/*
 * Holds one page of replies as a count and a list of reply rows. Each row carries its text, time,
 * like state, like count, the replier, and an optional object with the answered user's name and
 * text. All accessors pass values through unchanged. getList returns the stored list itself, so
 * adding or removing through it changes this bean. The count is text and is not tied to the list
 * size here: nothing checks that the two agree.
 */
package com.brirenor.mw.myapplication.reponse;

import java.util.List;

/**
 * Reply of getTucaoDetailList (badComment/replyList): replies to a complaint.
 */
public class TucaoHuifuBean {
    /**
     * Kept as a string and null when unset. Parsing is up to the caller; for example,
     * Integer.parseInt on "12" gives 12.
     */
    private String count;
    /**
     * Null until set, so iterating getList() without a check fails with a NullPointerException
     * when no list was set.
     */
    private List<ListBean> list;

    public String getCount() {
        return count;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public static class ListBean {
        private String id;
        private String content;
        private String addtime;
        /**
         * The like state is text, not a boolean, so its meaning depends on the values a caller
         * compares it against. It is null when unset.
         */
        private String is_zan;
        private String zan_count;
        private UserInfoBean user_info;
        /**
         * Null unless set, so getTo_data().getUsername() needs a guard. It holds the answered
         * user's name and text as two plain strings.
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

        public String getAddtime() {
            return addtime;
        }

        public void setAddtime(String addtime) {
            this.addtime = addtime;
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

        public UserInfoBean getUser_info() {
            return user_info;
        }

        public void setUser_info(UserInfoBean user_info) {
            this.user_info = user_info;
        }

        public ToDataBean getTo_data() {
            return to_data;
        }

        public void setTo_data(ToDataBean to_data) {
            this.to_data = to_data;
        }

        /**
         * A nested type separate from both TucaoDetailBean.UserInfoBean and the top-level
         * UserInfoBean, though its fields match the first. Values cannot be passed between those
         * types except by copying field by field.
         */
        public static class UserInfoBean {
            private String member_id;
            private String username;
            private String head_photo;
            private UserHangerBean user_hanger;
            private UserMedalShowBean user_medal_show;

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
         * Holds only a name and text, not a user object, so the answered user's id and avatar are
         * not available from this type.
         */
        public static class ToDataBean {
            private String username;
            private String content;

            public String getUsername() {
                return username;
            }

            public void setUsername(String username) {
                this.username = username;
            }

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }
        }
    }
}
