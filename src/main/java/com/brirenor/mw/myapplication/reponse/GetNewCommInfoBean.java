/*
 * Holds one response's values as plain fields, each with a getter and a setter and no logic
 * between them. Ten fields are Strings, including is_follow, is_sync and support_nw, so callers
 * must parse any numeric or flag meaning themselves. Four fields are lists of TagsBean, and
 * user_click_tags is a list of plain strings. Every field stays null until its setter runs.
 * Setters store the list reference they are given and getters return that same reference, so a
 * caller's changes to a returned list show up in later getter calls.
 */
package com.brirenor.mw.myapplication.reponse;

import com.brirenor.mw.myapplication.ui.activity.home.home.recommend.TagsBean;

import java.util.List;

public class GetNewCommInfoBean {

    /**
     * The _n and _w fields here and below are independent. Nothing in this class keeps a pair in
     * step, so one can be set while its partner stays null.
     */
    private String n_con;
    private String w_con;
    private String game_ave_n;
    private String game_ave_w;
    private String is_follow;
    private String is_sync;
    private String support_nw;
    private String user_ave_n;
    private String user_ave_w;
    /**
     * This is a single String rather than a structured type, so its content reaches callers as raw
     * text for them to interpret.
     */
    private String user_comment_data;
    private List<TagsBean> add_n_tags;
    private List<TagsBean> add_w_tags;
    private List<TagsBean> game_n_tags;
    private List<TagsBean> game_w_tags;
    /**
     * Unlike the four tag lists above, these entries are bare strings rather than TagsBean
     * objects, so they hold only text.
     */
    private List<String> user_click_tags;


    public String getN_con() {
        return n_con;
    }

    public void setN_con(String n_con) {
        this.n_con = n_con;
    }

    public String getW_con() {
        return w_con;
    }

    public void setW_con(String w_con) {
        this.w_con = w_con;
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

    public String getIs_sync() {
        return is_sync;
    }

    public void setIs_sync(String is_sync) {
        this.is_sync = is_sync;
    }

    public String getSupport_nw() {
        return support_nw;
    }

    public void setSupport_nw(String support_nw) {
        this.support_nw = support_nw;
    }

    public String getUser_ave_n() {
        return user_ave_n;
    }

    public void setUser_ave_n(String user_ave_n) {
        this.user_ave_n = user_ave_n;
    }

    public String getUser_ave_w() {
        return user_ave_w;
    }

    public void setUser_ave_w(String user_ave_w) {
        this.user_ave_w = user_ave_w;
    }

    public String getUser_comment_data() {
        return user_comment_data;
    }

    public void setUser_comment_data(String user_comment_data) {
        this.user_comment_data = user_comment_data;
    }

    public List<TagsBean> getAdd_n_tags() {
        return add_n_tags;
    }

    public void setAdd_n_tags(List<TagsBean> add_n_tags) {
        this.add_n_tags = add_n_tags;
    }

    public List<TagsBean> getAdd_w_tags() {
        return add_w_tags;
    }

    public void setAdd_w_tags(List<TagsBean> add_w_tags) {
        this.add_w_tags = add_w_tags;
    }

    public List<TagsBean> getGame_n_tags() {
        return game_n_tags;
    }

    public void setGame_n_tags(List<TagsBean> game_n_tags) {
        this.game_n_tags = game_n_tags;
    }

    public List<TagsBean> getGame_w_tags() {
        return game_w_tags;
    }

    public void setGame_w_tags(List<TagsBean> game_w_tags) {
        this.game_w_tags = game_w_tags;
    }

    public List<String> getUser_click_tags() {
        return user_click_tags;
    }

    public void setUser_click_tags(List<String> user_click_tags) {
        this.user_click_tags = user_click_tags;
    }

}
