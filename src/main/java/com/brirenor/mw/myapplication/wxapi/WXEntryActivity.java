/*
 * Receives WeChat SDK responses through the library's callback activity, logs resume events and
 * the result code, and then hands every response on to the parent.
 */
package com.brirenor.mw.myapplication.wxapi;

import com.brirenor.mw.myapplication.utils.KLog;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.umeng.socialize.weixin.view.WXCallbackActivity;

public class WXEntryActivity extends WXCallbackActivity {
    @Override
    protected void onResume() {
        super.onResume();
        KLog.log(this, "onResume");
    }

    @Override
    public void onResp(BaseResp resp) {
        // Each branch logs by error code and then calls super.onResp, so the library's own result
        // handling runs for every code, including unknown ones.
        switch (resp.errCode) {
            case BaseResp.ErrCode.ERR_OK:
                KLog.log(this, "分享成功", "");
                super.onResp(resp);
                return;
            case BaseResp.ErrCode.ERR_USER_CANCEL:
                KLog.log("支付取消", "");
                super.onResp(resp);
                return;
            case BaseResp.ErrCode.ERR_COMM:
                KLog.log("支付失败！", "");
                super.onResp(resp);
                return;
            default:
                KLog.log("支付出错！", "");
                super.onResp(resp);
                return;
        }
    }
}
