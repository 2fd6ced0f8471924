package com.brirenor.mw.myapplication.ui.activity.home.home.news;

import com.brirenor.mw.myapplication.base.MyBaseRvAdapter;

import java.util.Arrays;
import java.util.List;

/**
 * Reply of getListNewsLists; every list entry is a JSON string read by its type.
 */
public class HomeNewsBean {
    private SearchInfoBean search_info;
    private List<CardInfoBean> card_info;
    private List<String> list;

    public SearchInfoBean getSearch_info() {
        return search_info;
    }

    public void setSearch_info(SearchInfoBean search_info) {
        this.search_info = search_info;
    }

    public List<CardInfoBean> getCard_info() {
        return card_info;
    }

    public void setCard_info(List<CardInfoBean> card_info) {
        this.card_info = card_info;
    }

    public List<String> getList() {
        return list;
    }

    public void setList(List<String> list) {
        this.list = list;
    }

    public static class SearchInfoBean {
        private String title;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }

    public static class CardInfoBean {
        private String pid;
        private int type;
        private String name;
        private String img_url;
        private String curl;

        public String getPid() {
            return pid;
        }

        public void setPid(String pid) {
            this.pid = pid;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getImg_url() {
            return img_url;
        }

        public void setImg_url(String img_url) {
            this.img_url = img_url;
        }

        public String getCurl() {
            return curl;
        }

        public void setCurl(String curl) {
            this.curl = curl;
        }
    }

    /**
     * One row built on the device from a list entry: its id, its type and the whole JSON string.
     */
    public static class ListBean implements MyBaseRvAdapter.MultiItemEntity {
        /**
         * Row types in the order HoneNewsAdapter registers their layouts:
         * 1观点 2帖子 3长文 5评价 6话题 7推荐用户 8动态.
         */
        private static final List<String> TYPES = Arrays.asList("1", "2", "3", "5", "6", "7", "8");

        private String id;
        private String type;
        private String data;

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

        public String getData() {
            return data;
        }

        public void setData(String data) {
            this.data = data;
        }

        /**
         * Index of the layout for this row; an unknown type gets the first one.
         */
        @Override
        public int getItemType() {
            return Math.max(TYPES.indexOf(type), 0);
        }
    }
}
