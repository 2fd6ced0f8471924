/*
 * Holds one item's data as ten String fields, id through connect_num, each with a plain getter and
 * setter and no checks. Values whose names suggest numbers or flags, such as game_ave_n, is_follow
 * and connect_num, are still stored as text. Callers must therefore parse them and handle null,
 * empty or non-numeric content themselves. No field has a default, so each reads null until set.
 */
package com.brirenor.mw.myapplication.reponse;

public class GuanzhuChanpin {
    private String id;
    private String name;
    /**
     * Stored exactly as given; nothing here checks its form before a caller uses it.
     */
    private String head_image;
    private String game_word_nei;
    private String game_word_wai;
    private String game_keywords;
    private String game_ave_n;
    private String game_ave_w;
    private String is_follow;
    /**
     * This is a String rather than an int, so a missing value or a count beyond int range reaches
     * callers unchanged.
     */
    private String connect_num;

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

    public String getGame_word_nei() {
        return game_word_nei;
    }

    public void setGame_word_nei(String game_word_nei) {
        this.game_word_nei = game_word_nei;
    }

    public String getGame_word_wai() {
        return game_word_wai;
    }

    public void setGame_word_wai(String game_word_wai) {
        this.game_word_wai = game_word_wai;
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

    public String getIs_follow() {
        return is_follow;
    }

    public void setIs_follow(String is_follow) {
        this.is_follow = is_follow;
    }

    public String getConnect_num() {
        return connect_num;
    }

    public void setConnect_num(String connect_num) {
        this.connect_num = connect_num;
    }
}
