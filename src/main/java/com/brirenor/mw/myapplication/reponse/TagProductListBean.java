/*
 * The outer class declares no fields or methods, so it serves only as the enclosing name for
 * DataBean. DataBean holds one product entry as String fields with plain getters and setters.
 */
package com.brirenor.mw.myapplication.reponse;

/**
 * Reply of getTagProductList (productGame/listProByTagName).
 */
public class TagProductListBean {

    /**
     * Static nested, so it is created without an outer instance, e.g. new
     * TagProductListBean.DataBean().
     */
    public static class DataBean {
        private String id;
        private String name;
        private String head_image;
        private String game_keywords;
        /**
         * Both game_ave values are Strings, so showing them as numbers needs parsing:
         * Double.parseDouble("8.5") gives 8.5, and null throws NullPointerException.
         */
        private String game_ave_n;
        private String game_ave_w;
        private String connect_num;
        /**
         * A String, so code checking it compares text rather than reading a boolean.
         */
        private String is_follow;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getHead_image() {
            return head_image;
        }

        public void setHead_image(String head_image) {
            this.head_image = head_image;
        }

        public String getGame_keywords() {
            return game_keywords;
        }

        public void setGame_keywords(String game_keywords) {
            this.game_keywords = game_keywords;
        }

        public String getGame_ave_n() {
            return game_ave_n;
        }

        public void setGame_ave_n(String game_ave_n) {
            this.game_ave_n = game_ave_n;
        }

        public String getGame_ave_w() {
            return game_ave_w;
        }

        public void setGame_ave_w(String game_ave_w) {
            this.game_ave_w = game_ave_w;
        }

        public String getConnect_num() {
            return connect_num;
        }

        public void setConnect_num(String connect_num) {
            this.connect_num = connect_num;
        }

        public String getIs_follow() {
            return is_follow;
        }

        public void setIs_follow(String is_follow) {
            this.is_follow = is_follow;
        }
    }
}
