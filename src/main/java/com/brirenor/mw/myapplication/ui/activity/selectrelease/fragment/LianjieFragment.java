/*
 * First step of sharing a link: the user types a URL, and only text longer than 10 characters
 * activates the button and lets a click do anything. A click normalizes the URL, shows a loading
 * dialog and asks the server for the page info through getCurlInfo. On success the parsed
 * GetUrlInfo, plus the typed URL and an optional product from getIndexData(), is serialized and
 * handed to LianjieFragment2, and this fragment closes. On error only the dialog is dismissed.
 */
package com.brirenor.mw.myapplication.ui.activity.selectrelease.fragment;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;

import com.brirenor.mw.myapplication.R;
import com.brirenor.mw.myapplication.base.MyBaseFragment;
import com.brirenor.mw.myapplication.net.MyCallBack;
import com.brirenor.mw.myapplication.net.MyNetClient;
import com.brirenor.mw.myapplication.reponse.GetUrlInfo;
import com.brirenor.mw.myapplication.utils.ActManager;
import com.brirenor.mw.myapplication.utils.ImgUtils;
import com.brirenor.mw.myapplication.utils.JsonUtils;
import com.brirenor.mw.myapplication.utils.KLog;
import com.brirenor.mw.myapplication.utils.ZzTool;
import com.brirenor.mw.myapplication.view.GuideViewDialog;
import com.brirenor.mw.myapplication.view.LoadingDialog;

public class LianjieFragment extends MyBaseFragment {


    @BindView(R.id.tv_view1)
    View tvView1;
    @BindView(R.id.ev_view)
    EditText EvView1;
    /**
     * Created on the first accepted click and reused by later clicks; both request callbacks
     * dismiss it.
     */
    private LoadingDialog loadingDialog;

    private void setGuideView() {
        GuideViewDialog guideViewHelper = new GuideViewDialog(ctx, "连接1", null);
        guideViewHelper.showYinDaoDialog(ctx);
    }


    @Override
    protected int setLayoutId() {
        return R.layout.fragment_lianjie;
    }

    @Override
    public void initData() {
    }

    @Override
    protected void bindEvent() {
        EvView1.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                if (null != charSequence && charSequence.length() > 10) {
                    tvView1.setBackgroundResource(R.drawable.shape_yellow21);
                } else {
                    tvView1.setBackgroundResource(R.drawable.shape_yellow21_2);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        // Posting defers the guide dialog until the view's queued work runs, instead of opening it
        // while bindEvent is still wiring views.
        EvView1.post(new Runnable() {
            @Override
            public void run() {
                setGuideView();
            }
        });
        ImgUtils.setOnClick(tvView1, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String url = EvView1.getText().toString();
                if (null != url && url.length() > 10) {
                    if (null == loadingDialog) {
                        loadingDialog = new LoadingDialog(ctx, "正在加载...");
                    }
                    loadingDialog.show();
                    if (!url.startsWith("http")) {
                        url = "http://" + url;
                    }
                    KLog.log("url", url);
                    // url is reassigned above, so an unchanging copy is needed for the anonymous
                    // callback to capture.
                    final String finalUrl = url;
                    MyNetClient.getInstance().getCurlInfo(url, new MyCallBack(ctx, new MyCallBack.DataCallback() {
                        @Override
                        public void onReceiveData(String str) {
                            GetUrlInfo parse = JsonUtils.parse(str, GetUrlInfo.class);
                            parse.setUrl2(finalUrl);

                            String indexData = getIndexData();
                            // The index data is read as "id,name"; for 12,Shoes the bean gets gid
                            // 12 and gname Shoes, which LianjieFragment2 then preselects as its
                            // product.
                            if (ZzTool.isNoEmpty(indexData)) {
                                String[] split = indexData.split(",");
                                parse.setGid(split[0]);
                                parse.setGname(split[1]);
                            }
                            // LianjieFragment2 parses its own getIndexData() as GetUrlInfo JSON,
                            // the same shape serialized here; the next screen is opened before
                            // this fragment finishes.
                            ActManager.ShowFragmentFromAct(ctx, LianjieFragment2.class.getName(), "发布分享", JsonUtils.Bean2Str(parse));
                            loadingDialog.myDismiss();
                            finishFragment(ctx);
                        }

                        @Override
                        public void onReceiveError(String info, int errorCode) {
                            loadingDialog.myDismiss();
                        }
                    }));
                }
            }
        });
    }


}
