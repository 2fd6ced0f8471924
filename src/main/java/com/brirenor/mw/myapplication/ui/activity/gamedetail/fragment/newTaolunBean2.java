/*
 * Holds one reply with a count string, a ListBean list and a TjDataBean list, where each entry is
 * a richer record than newTaolunBean's: type, title, content, a list of image strings, tags,
 * device info, is_zan and zan_count text, comment_num and a nested userData object. All values are
 * plain fields behind get/set pairs with no checks, so null is possible at every level. Getters
 * return the stored references, so lists read from here can be changed in place by callers.
 */
package com.brirenor.mw.myapplication.ui.activity.gamedetail.fragment;

import com.brirenor.mw.myapplication.reponse.TjDataBean;

import java.util.List;

/**
 * Reply of productDataTaolun2: a game's topics plus recommended items.
 */
public class newTaolunBean2 {
    private String count;
    private List<ListBean> list;
    private List<TjDataBean> tj_data;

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

    public List<TjDataBean> getTj_data() {
        return tj_data;
    }

    public void setTj_data(List<TjDataBean> tj_data) {
        this.tj_data = tj_data;
    }

    public static class ListBean {
        private String id;
        private String type;
        private String title;
        private String content;
        /**
         * May be null, empty or filled; get(0) on an empty list throws IndexOutOfBoundsException,
         * so check the size before picking a first image.
         */
        private List<String> image;
        private String tags;
        private String device_info;
        /**
         * Held as text, so test it with equals rather than ==, which compares string references,
         * not contents.
         */
        private String is_zan;
        /**
         * zan_count and comment_num are separate strings; nothing here changes either when is_zan
         * is set, so a caller updating the shown state must set each itself.
         */
        private String zan_count;
        private String comment_num;
        /**
         * Named in camelCase unlike the other fields here, and of a different nested type from
         * newTaolunBean's userinfo even though both hold username, head_photo and user_hanger.
         */
        private UserDataBean userData;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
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

        public List<String> getImage() {
            return image;
        }

        public void setImage(List<String> image) {
            this.image = image;
        }

        public String getTags() {
            return tags;
        }

        public void setTags(String tags) {
            this.tags = tags;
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

        public String getZan_count() {
            return zan_count;
        }

        public void setZan_count(String zan_count) {
            this.zan_count = zan_count;
        }

        public String getComment_num() {
            return comment_num;
        }

        public void setComment_num(String comment_num) {
            this.comment_num = comment_num;
        }

        public UserDataBean getUserData() {
            return userData;
        }

        public void setUserData(UserDataBean userData) {
            this.userData = userData;
        }

        /**
         * Moving data between this and newTaolunBean.ListBean.UserinfoBean needs a field-by-field
         * copy, since the two share a shape but not a type.
         */
        public static class UserDataBean {
            private String username;
            private String head_photo;
            private UserHangerBean user_hanger;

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
    }
}
