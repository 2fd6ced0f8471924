// Stand-in for the Tencent QQ SDK (com.tencent.tauth): the answer to a QQ request.
package com.tencent.tauth;

public interface IUiListener {
    /** o is a JSONObject. */
    void onComplete(Object o);

    void onError(UiError e);

    void onCancel();
}
