package com.brirenor.mw.myapplication.ui.activity.home.mine.fragment;

import java.util.List;

/**
 * Reply of getScoreRecord: M coin balance and records.
 */
public class MbJlBean {
    private String score;
    private List<ListBean> list;

    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public static class ListBean {
        private String title;
        private String num;
        private String add_day;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getNum() {
            return num;
        }

        public void setNum(String num) {
            this.num = num;
        }

        public String getAdd_day() {
            return add_day;
        }

        public void setAdd_day(String add_day) {
            this.add_day = add_day;
        }
    }
}
