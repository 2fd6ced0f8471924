/*
 * Holds one message record as plain data: four int fields and two String fields, each with a
 * matching getter and setter and no other logic.
 */
package com.brirenor.mw.myapplication.reponse;

public class umMsgBean {

    /**
     * Int fields default to 0 and String fields to null, so an addtime, source, source_uid or uid
     * that was never set reads as 0 and cannot be told apart from a real 0.
     */
    private int addtime;
    private String msg_type;
    private int source;
    private int source_uid;
    private int uid;
    private String user_key;

    public int getAddtime() {
        return addtime;
    }

    public void setAddtime(int addtime) {
        this.addtime = addtime;
    }

    public String getMsg_type() {
        return msg_type;
    }

    public void setMsg_type(String msg_type) {
        this.msg_type = msg_type;
    }

    public int getSource() {
        return source;
    }

    public void setSource(int source) {
        this.source = source;
    }

    public int getSource_uid() {
        return source_uid;
    }

    public void setSource_uid(int source_uid) {
        this.source_uid = source_uid;
    }

    public int getUid() {
        return uid;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    public String getUser_key() {
        return user_key;
    }

    public void setUser_key(String user_key) {
        this.user_key = user_key;
    }
}
