// Stand-in for the Tencent QQ SDK (com.tencent.connect): the signed-in QQ user's token.
package com.tencent.connect.auth;

public class QQToken {
    private String accessToken, openId;

    public String getAccessToken() {
        return accessToken;
    }

    public void setAccessToken(String accessToken, String expiresIn) {
        this.accessToken = accessToken; // expiry is not tracked
    }

    public String getOpenId() {
        return openId;
    }

    public void setOpenId(String openId) {
        this.openId = openId;
    }
}
