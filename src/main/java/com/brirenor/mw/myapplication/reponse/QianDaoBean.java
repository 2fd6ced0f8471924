package com.brirenor.mw.myapplication.reponse;

import java.util.List;

/**
 * Reply of getQdZhouData (memberSign/weekSignData): this week's sign-in state.
 */
public class QianDaoBean {
    private String days;
    private String checkDays;
    private String checkOnDays;
    private String sumCheckDays;
    private String card_info;
    private List<ListBean> list;

    public String getDays() {
        return days;
    }

    public void setDays(String days) {
        this.days = days;
    }

    public String getCheckDays() {
        return checkDays;
    }

    public void setCheckDays(String checkDays) {
        this.checkDays = checkDays;
    }

    public String getCheckOnDays() {
        return checkOnDays;
    }

    public void setCheckOnDays(String checkOnDays) {
        this.checkOnDays = checkOnDays;
    }

    public String getSumCheckDays() {
        return sumCheckDays;
    }

    public void setSumCheckDays(String sumCheckDays) {
        this.sumCheckDays = sumCheckDays;
    }

    public String getCard_info() {
        return card_info;
    }

    public void setCard_info(String card_info) {
        this.card_info = card_info;
    }

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public static class ListBean {
        private String id;
        private String w;
        private String num;
        private String status;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getW() {
            return w;
        }

        public void setW(String w) {
            this.w = w;
        }

        public String getNum() {
            return num;
        }

        public void setNum(String num) {
            this.num = num;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }
    }
}
