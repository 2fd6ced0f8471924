/*
 * Plain holder for the outer reply envelope: status and message describe the result, and data
 * keeps the payload as raw text for the caller to parse into its own type.
 */
package com.brirenor.mw.myapplication.net;

/**
 * 接口返回的外层: {"status":"10000","message":"ok","data":...},data 以文本交给调用方
 */
public class MyReceiveData {
    private String status;
    private String message;
    private String data;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
