// Stand-in for the UMeng share SDK (com.umeng.socialize): the platforms the app shares to / signs in with.
package com.umeng.socialize.bean;

import java.util.Locale;

public enum SHARE_MEDIA {
    WEIXIN, WEIXIN_CIRCLE, QQ, QZONE, SINA;

    /** Lower-case platform name, e.g. "weixin_circle". */
    public String getName() {
        return name().toLowerCase(Locale.ROOT);
    }
}
