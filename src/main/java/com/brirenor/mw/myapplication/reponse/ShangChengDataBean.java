package com.brirenor.mw.myapplication.reponse;

import java.util.List;

/**
 * Reply of getGoodsDetail (scoreGoods/goodsDetail): one shop item.
 */
public class ShangChengDataBean {
    private String title;
    private String content;
    private String num;
    private List<String> image;
    private IsExchangeBean isExchange;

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

    public String getNum() {
        return num;
    }

    public void setNum(String num) {
        this.num = num;
    }

    public List<String> getImage() {
        return image;
    }

    public void setImage(List<String> image) {
        this.image = image;
    }

    public IsExchangeBean getIsExchange() {
        return isExchange;
    }

    public void setIsExchange(IsExchangeBean isExchange) {
        this.isExchange = isExchange;
    }

    public static class IsExchangeBean {
        private String val;
        private String con;

        public String getVal() {
            return val;
        }

        public void setVal(String val) {
            this.val = val;
        }

        public String getCon() {
            return con;
        }

        public void setCon(String con) {
            this.con = con;
        }
    }
}
