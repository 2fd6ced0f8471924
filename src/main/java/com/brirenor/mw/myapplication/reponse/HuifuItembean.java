package com.brirenor.mw.myapplication.reponse;

/**
 * One reply preview line of HuifuItemView: "fromUsername 回复 toUsername :content".
 * Built on the device and passed through JSON, so it keeps a no-argument constructor.
 */
public class HuifuItembean {
    private String content;
    private String fromUsername;
    private String toUsername;

    public HuifuItembean() {
    }

    public HuifuItembean(String content, String fromUsername, String toUsername) {
        this.content = content;
        this.fromUsername = fromUsername;
        this.toUsername = toUsername;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getFromUsername() {
        return fromUsername;
    }

    public void setFromUsername(String fromUsername) {
        this.fromUsername = fromUsername;
    }

    public String getToUsername() {
        return toUsername;
    }

    public void setToUsername(String toUsername) {
        this.toUsername = toUsername;
    }
}
