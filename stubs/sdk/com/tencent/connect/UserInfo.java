// Stand-in for the Tencent QQ SDK (com.tencent.connect): the QQ profile of the signed-in user, from this machine's settings.
package com.tencent.connect;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.tencent.connect.auth.QQToken;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

import org.json.JSONException;
import org.json.JSONObject;

/** nickname = Java system property stub.login.name, figureurl_qq = stub.login.iconurl (both default ""). */
public class UserInfo {
    private final QQToken token;

    public UserInfo(Context context, QQToken token) {
        this.token = token;
    }

    /** Answers on the main thread; onError when nobody is signed in. */
    public void getUserInfo(final IUiListener listener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (token.getAccessToken() == null || token.getOpenId() == null) {
                    listener.onError(new UiError(-1, "not signed in", null));
                    return;
                }
                try {
                    listener.onComplete(new JSONObject()
                            .put("nickname", System.getProperty("stub.login.name", ""))
                            .put("figureurl_qq", System.getProperty("stub.login.iconurl", "")));
                } catch (JSONException e) {
                    listener.onError(new UiError(-1, e.getMessage(), null));
                }
            }
        });
    }
}
