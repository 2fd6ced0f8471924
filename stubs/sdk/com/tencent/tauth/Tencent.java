// Stand-in for the Tencent QQ SDK (com.tencent.tauth): QQ sign-in answers with an identity set on this machine; nothing reaches QQ.
package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.tencent.connect.auth.QQToken;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * login() answers with openid (stub.login.openid, default stub.login.uid), access_token (stub.login.token,
 * default the uid) and expires_in; onError when the Java system property stub.login.uid is not set.
 */
public class Tencent {
    private final QQToken token = new QQToken();

    public static Tencent createInstance(String appId, Context context) {
        return new Tencent();
    }

    /** Answers on the main thread. */
    public void login(Activity activity, String scope, final IUiListener listener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                String uid = System.getProperty("stub.login.uid");
                if (uid == null || uid.isEmpty()) {
                    listener.onError(new UiError(-1, "stub.login.uid is not set", null));
                    return;
                }
                try {
                    listener.onComplete(new JSONObject()
                            .put("openid", System.getProperty("stub.login.openid", uid))
                            .put("access_token", System.getProperty("stub.login.token", uid))
                            .put("expires_in", "7776000"));
                } catch (JSONException e) {
                    listener.onError(new UiError(-1, e.getMessage(), null));
                }
            }
        });
    }

    public void setAccessToken(String accessToken, String expiresIn) {
        token.setAccessToken(accessToken, expiresIn);
    }

    public void setOpenId(String openId) {
        token.setOpenId(openId);
    }

    public QQToken getQQToken() {
        return token;
    }
}
