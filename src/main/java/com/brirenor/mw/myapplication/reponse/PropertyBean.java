package com.brirenor.mw.myapplication.reponse;

import java.util.List;

/**
 * Reply of getProperty (Discover/intExtAttributes): a product's ratings and label ranking.
 */
public class PropertyBean {
    private String name;
    private String image;
    private String c_liver;
    private String w_liver;
    private String comments_num;
    private List<LabelRankBean> label_rank;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getC_liver() {
        return c_liver;
    }

    public void setC_liver(String c_liver) {
        this.c_liver = c_liver;
    }

    public String getW_liver() {
        return w_liver;
    }

    public void setW_liver(String w_liver) {
        this.w_liver = w_liver;
    }

    public String getComments_num() {
        return comments_num;
    }

    public void setComments_num(String comments_num) {
        this.comments_num = comments_num;
    }

    public List<LabelRankBean> getLabel_rank() {
        return label_rank;
    }

    public void setLabel_rank(List<LabelRankBean> label_rank) {
        this.label_rank = label_rank;
    }

    public static class LabelRankBean {
        private String name;
        private String count;
        private String percentage;
        private String sort;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getCount() {
            return count;
        }

        public void setCount(String count) {
            this.count = count;
        }

        public String getPercentage() {
            return percentage;
        }

        public void setPercentage(String percentage) {
            this.percentage = percentage;
        }

        public String getSort() {
            return sort;
        }

        public void setSort(String sort) {
            this.sort = sort;
        }
    }
}
