/*
 * Holds one shop item's image address, name and price, set once through the constructor. With no
 * setters and private fields, code outside the class cannot change them after creation.
 */
package com.brirenor.mw.myapplication.reponse;

/**
 * One of the hard-coded items of the merchandise shop (ZhouBianShopFragment).
 */
public class ZhouBianShopBean {
    private String goodsImgUrl;
    private String goodsName;
    /**
     * The price is text, so any currency symbol or formatting is kept exactly as passed.
     */
    private String goodsPrice;

    public ZhouBianShopBean(String goodsImgUrl, String goodsName, String goodsPrice) {
        this.goodsImgUrl = goodsImgUrl;
        this.goodsName = goodsName;
        this.goodsPrice = goodsPrice;
    }

    public String getGoodsImgUrl() {
        return goodsImgUrl;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public String getGoodsPrice() {
        return goodsPrice;
    }
}
