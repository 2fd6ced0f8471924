// Stand-in for the Tencent X5 web engine (com.tencent.smtt): the answer to a JavaScript alert/confirm.
package com.tencent.smtt.export.external.interfaces;

public interface JsResult {
    void confirm();

    void cancel();
}
