/*
 * Groups two lists. list holds posts, each with its author in UserDataBean, and tj_data holds
 * TjDataBean items. The lists are stored and returned as the same references, so changing a list
 * obtained from getList changes what this object holds. Both stay null until set, which callers
 * must tell apart from an empty list. Counters such as comment_num and zan_count are Strings and
 * need parsing before any arithmetic.
 */
package com.brirenor.mw.myapplication.reponse;

import java.util.List;

/**
 * Reply of getListData_Cw2 (productGame/recList): a game's long posts plus recommended items.
 */
public class PCWBean {
    /**
     * Each entry is one post, kept in whatever order the list was given.
     */
    private List<ListBean> list;
    /**
     * No import names TjDataBean or VStatusBean, so both resolve to types in this package.
     */
    private List<TjDataBean> tj_data;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public List<TjDataBean> getTj_data() {
        return tj_data;
    }

    public void setTj_data(List<TjDataBean> tj_data) {
        this.tj_data = tj_data;
    }

    public static class ListBean {
        private String id;
        private String title;
        private String content;
        /**
         * Kept as text, for example "12". Integer.parseInt throws on null or non-numeric text, so
         * check the value before converting it.
         */
        private String comment_num;
        private String zan_count;
        /**
         * Null when no author was set, so check it before reading any profile field.
         */
        private UserDataBean userData;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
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

        public String getComment_num() {
            return comment_num;
        }

        public void setComment_num(String comment_num) {
            this.comment_num = comment_num;
        }

        public String getZan_count() {
            return zan_count;
        }

        public void setZan_count(String zan_count) {
            this.zan_count = zan_count;
        }

        public UserDataBean getUserData() {
            return userData;
        }

        public void setUserData(UserDataBean userData) {
            this.userData = userData;
        }

        /**
         * Author profile whose three nested values (hanger, medal and status) are each optional
         * and may be null independently of one another.
         */
        public static class UserDataBean {
            private String member_id;
            private String username;
            private String head_photo;
            private UserHangerBean user_hanger;
            private UserMedalShowBean user_medal_show;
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

            public UserMedalShowBean getUser_medal_show() {
                return user_medal_show;
            }

            public void setUser_medal_show(UserMedalShowBean user_medal_show) {
                this.user_medal_show = user_medal_show;
            }

            public VStatusBean getV_status() {
                return v_status;
            }

            public void setV_status(VStatusBean v_status) {
                this.v_status = v_status;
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

            /**
             * Holds one medal image string; it has the same shape as the medal holders of other
             * beans but is a distinct nested type.
             */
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
    }
}
