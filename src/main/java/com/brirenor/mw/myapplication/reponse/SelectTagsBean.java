package com.brirenor.mw.myapplication.reponse;

import java.util.List;

/**
 * Reply of getSelectTags (indexApp/listTags): the tags a user can pick.
 */
public class SelectTagsBean {
    private List<ComDataBean> comData;
    private List<ComDataBean> bcData;

    public List<ComDataBean> getComData() {
        return comData;
    }

    public void setComData(List<ComDataBean> comData) {
        this.comData = comData;
    }

    public List<ComDataBean> getBcData() {
        return bcData;
    }

    public void setBcData(List<ComDataBean> bcData) {
        this.bcData = bcData;
    }

    public static class ComDataBean {
        private String id;
        private String name;
        private String image;
        private String image_sel;
        private String is_selected;
        private boolean select;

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

        public String getImage() {
            return image;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public String getImage_sel() {
            return image_sel;
        }

        public void setImage_sel(String image_sel) {
            this.image_sel = image_sel;
        }

        public String getIs_selected() {
            return is_selected;
        }

        public void setIs_selected(String is_selected) {
            this.is_selected = is_selected;
        }

        public boolean isSelect() {
            return select;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }
    }
}
