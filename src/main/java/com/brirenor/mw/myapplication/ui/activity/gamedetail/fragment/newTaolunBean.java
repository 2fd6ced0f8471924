/*
 * Holds one reply in the same outer shape as newPingjiaBean, with a count string, a ListBean list
 * and a TjDataBean list, but each entry carries a title, a pl_num string, two tag strings and a
 * user object nested two levels deep. Every value defaults to null, so a caller walking from an
 * entry down to the hanger image must check each level. The classes only store and return values;
 * no method validates or converts anything.
 */
package com.brirenor.mw.myapplication.ui.activity.gamedetail.fragment;

import com.brirenor.mw.myapplication.reponse.TjDataBean;

import java.util.List;

/**
 * Reply of productDataTaolun: a game's discussions plus recommended items.
 */
public class newTaolunBean {
    /**
     * A String, so sorting by it needs a parse first: compared as text, "9" sorts after "10".
     */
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
        private String title;
        private String addtime;
        /**
         * Also text; it can be null or empty, and both make Integer.parseInt throw, so guard
         * before converting.
         */
        private String pl_num;
        private String post_k_tag;
        private String post_l_tag;
        /**
         * Reaching the hanger image takes getUserinfo().getUser_hanger().getImage(); any step can
         * yield null, which makes the next call throw NullPointerException.
         */
        private UserinfoBean userinfo;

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

        public String getAddtime() {
            return addtime;
        }

        public void setAddtime(String addtime) {
            this.addtime = addtime;
        }

        public String getPl_num() {
            return pl_num;
        }

        public void setPl_num(String pl_num) {
            this.pl_num = pl_num;
        }

        public String getPost_k_tag() {
            return post_k_tag;
        }

        public void setPost_k_tag(String post_k_tag) {
            this.post_k_tag = post_k_tag;
        }

        public String getPost_l_tag() {
            return post_l_tag;
        }

        public void setPost_l_tag(String post_l_tag) {
            this.post_l_tag = post_l_tag;
        }

        public UserinfoBean getUserinfo() {
            return userinfo;
        }

        public void setUserinfo(UserinfoBean userinfo) {
            this.userinfo = userinfo;
        }

        public static class UserinfoBean {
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

            /**
             * Distinct from the same-named nested classes in newTaolunBean2, AllgdhfBean and
             * NewGuandianBean; an instance of one cannot be assigned where another is declared,
             * even though each holds a single image string.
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
    }
}
