/*
 * Pairs a product list with a tag list. The two lists are not linked here: a ProductListBean holds
 * no tag id, so any filtering by tag happens outside this class. Both lists are kept by reference
 * and stay null until set, and every product and tag value is a String stored unchanged.
 */
package com.brirenor.mw.myapplication.reponse;

import java.util.List;

/**
 * Reply of productDataLists (Navigation/productDataLists): products and the tags to filter them.
 */
public class ProductDataListsBean {
    private List<ProductListBean> productList;
    private List<ProductTagBean> productTag;

    public List<ProductListBean> getProductList() {
        return productList;
    }

    public void setProductList(List<ProductListBean> productList) {
        this.productList = productList;
    }

    public List<ProductTagBean> getProductTag() {
        return productTag;
    }

    public void setProductTag(List<ProductTagBean> productTag) {
        this.productTag = productTag;
    }

    public static class ProductListBean {
        private String id;
        private String name;
        /**
         * abstract is a reserved word in Java and cannot name a field, so the summary text is held
         * under this name.
         */
        private String abstracts;
        private String adv_image;
        private String c_liver;
        /**
         * The follower count is kept as text and must be parsed before it is compared or summed.
         */
        private String follow_num;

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

        public String getAbstracts() {
            return abstracts;
        }

        public void setAbstracts(String abstracts) {
            this.abstracts = abstracts;
        }

        public String getAdv_image() {
            return adv_image;
        }

        public void setAdv_image(String adv_image) {
            this.adv_image = adv_image;
        }

        public String getC_liver() {
            return c_liver;
        }

        public void setC_liver(String c_liver) {
            this.c_liver = c_liver;
        }

        public String getFollow_num() {
            return follow_num;
        }

        public void setFollow_num(String follow_num) {
            this.follow_num = follow_num;
        }
    }

    /**
     * One tag as an id and a name. The id is a String, so compare ids with equals, not with ==.
     */
    public static class ProductTagBean {
        private String id;
        private String name;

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
    }
}
