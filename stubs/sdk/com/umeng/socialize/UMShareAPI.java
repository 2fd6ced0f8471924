// Stand-in for the UMeng share SDK (com.umeng.socialize): sign-in answers with an identity set on this machine; nothing reaches WeChat/QQ.
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.HashMap;
import java.util.Map;

/**
 * The identity comes from the Java system properties stub.login.uid (required), stub.login.openid,
 * stub.login.unionid (both default to the uid), stub.login.token (access_token, defaults to the uid),
 * stub.login.name and stub.login.iconurl.
 */
public class UMShareAPI {
    private static UMShareAPI api;

    public static synchronized UMShareAPI get(Context context) {
        if (api == null) api = new UMShareAPI();
        return api;
    }

    public void setShareConfig(UMShareConfig config) {
    }

    /** Answers on the main thread: onStart, then onComplete with the identity, or onError when stub.login.uid is not set. */
    public void getPlatformInfo(Activity activity, final SHARE_MEDIA platform, final UMAuthListener listener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onStart(platform);
                String uid = System.getProperty("stub.login.uid");
                if (uid == null || uid.isEmpty()) {
                    listener.onError(platform, 2, new IllegalStateException("stub.login.uid is not set"));
                    return;
                }
                Map<String, String> data = new HashMap<>();
                data.put("uid", uid);
                data.put("openid", System.getProperty("stub.login.openid", uid));
                data.put("unionid", System.getProperty("stub.login.unionid", uid));
                data.put("access_token", System.getProperty("stub.login.token", uid));
                data.put("name", System.getProperty("stub.login.name", ""));
                data.put("iconurl", System.getProperty("stub.login.iconurl", ""));
                data.put("profile_image_url", data.get("iconurl"));
                listener.onComplete(platform, 2, data); // 2: get profile
            }
        });
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    public void release() {
    }
}
