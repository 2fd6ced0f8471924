/*
 * Holds a flat set of String fields with plain accessors and no nested objects, so every value,
 * tag fields included, is one String that callers split or parse themselves. Nothing is validated
 * or defaulted, and any field left unset stays null.
 */
package com.brirenor.mw.myapplication.reponse;

public class XiugaiGDbean {

    private String id;
    private String rec_title;
    /**
     * Under name-based JSON mapping this field is matched by its exact spelling topi_cid, so
     * renaming it changes which key fills it.
     */
    private String topi_cid;
    private String is_sync;
    /**
     * m_value and k_value share their names and String type with the fields in TucaoListsBean, but
     * no code here copies values between the two classes.
     */
    private String m_value;
    private String k_value;
    private String topic_type;
    private String is_news;
    private String content;
    /**
     * Each tag field is a single String, unlike the typed tag lists in TucaoListsBean, so turning
     * it into separate tags is left to the caller.
     */
    private String game_nei_tags;
    private String game_wai_tags;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getM_value() {
        return m_value;
    }

    public void setM_value(String m_value) {
        this.m_value = m_value;
    }

    public String getK_value() {
        return k_value;
    }

    public void setK_value(String k_value) {
        this.k_value = k_value;
    }

    public String getTopic_type() {
        return topic_type;
    }

    public void setTopic_type(String topic_type) {
        this.topic_type = topic_type;
    }

    public String getRec_title() {
        return rec_title;
    }

    public void setRec_title(String rec_title) {
        this.rec_title = rec_title;
    }

    public String getTopi_cid() {
        return topi_cid;
    }

    public void setTopi_cid(String topi_cid) {
        this.topi_cid = topi_cid;
    }

    public String getIs_sync() {
        return is_sync;
    }

    public void setIs_sync(String is_sync) {
        this.is_sync = is_sync;
    }

    public String getIs_news() {
        return is_news;
    }

    public void setIs_news(String is_news) {
        this.is_news = is_news;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getGame_nei_tags() {
        return game_nei_tags;
    }

    public void setGame_nei_tags(String game_nei_tags) {
        this.game_nei_tags = game_nei_tags;
    }

    public String getGame_wai_tags() {
        return game_wai_tags;
    }

    public void setGame_wai_tags(String game_wai_tags) {
        this.game_wai_tags = game_wai_tags;
    }
}
