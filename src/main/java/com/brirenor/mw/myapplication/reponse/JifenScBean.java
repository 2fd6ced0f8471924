/*
 * Holds the points-shop reply as a list of GoodsInfoBean items plus one UserInfoBean carrying the
 * user's m_score. All values are Strings reached through plain getters and setters, and each is
 * null until set.
 */
package com.brirenor.mw.myapplication.reponse;

import java.util.List;

/**
 * Reply of getGoodsList: the points shop.
 */
public class JifenScBean {
    /**
     * The list is kept and returned by reference; it is null if never set, and nothing here sorts
     * it or removes repeated ids.
     */
    private List<GoodsInfoBean> goods_info;
    private UserInfoBean user_info;

    public List<GoodsInfoBean> getGoods_info() {
        return goods_info;
    }

    public void setGoods_info(List<GoodsInfoBean> goods_info) {
        this.goods_info = goods_info;
    }

    public UserInfoBean getUser_info() {
        return user_info;
    }

    public void setUser_info(UserInfoBean user_info) {
        this.user_info = user_info;
    }

    public static class GoodsInfoBean {
        private String id;
        private String title;
        private String image;
        /**
         * num is text, so parse it before comparing it with the user's m_score.
         */
        private String num;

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

        public String getImage() {
            return image;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public String getNum() {
            return num;
        }

        public void setNum(String num) {
            this.num = num;
        }
    }

    /**
     * Carries only m_score; it is a different type from the UserInfoBean classes nested in the
     * other beans here.
     */
    public static class UserInfoBean {
        private String m_score;

        public String getM_score() {
            return m_score;
        }

        public void setM_score(String m_score) {
            this.m_score = m_score;
        }
    }
}
