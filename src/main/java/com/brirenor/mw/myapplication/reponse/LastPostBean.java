/*
 * Wraps the post being edited in a single nested RecommendIdBean, reached through getRecommend_id
 * and null until set. The nested class keeps five String fields and one int, each with a plain
 * getter and setter and no checks between them.
 */
package com.brirenor.mw.myapplication.reponse;

/**
 * Reply of recommendEditDetail: the post being edited.
 */
public class LastPostBean {
    /**
     * Holds the whole nested record, not a plain id value; callers must check it for null before
     * reading title or content.
     */
    private RecommendIdBean recommend_id;

    public RecommendIdBean getRecommend_id() {
        return recommend_id;
    }

    public void setRecommend_id(RecommendIdBean recommend_id) {
        this.recommend_id = recommend_id;
    }

    public static class RecommendIdBean {
        private String title;
        private String content;
        /**
         * product_id, k_tag and l_tag are free text; nothing here splits, validates or links them.
         */
        private String product_id;
        private String k_tag;
        private String l_tag;
        /**
         * is_sync is the only primitive here, so when never set it reads 0 rather than null, and
         * that default cannot be told apart from an explicit 0.
         */
        private int is_sync;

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

        public String getProduct_id() {
            return product_id;
        }

        public void setProduct_id(String product_id) {
            this.product_id = product_id;
        }

        public String getK_tag() {
            return k_tag;
        }

        public void setK_tag(String k_tag) {
            this.k_tag = k_tag;
        }

        public String getL_tag() {
            return l_tag;
        }

        public void setL_tag(String l_tag) {
            this.l_tag = l_tag;
        }

        public int getIs_sync() {
            return is_sync;
        }

        public void setIs_sync(int is_sync) {
            this.is_sync = is_sync;
        }
    }
}
