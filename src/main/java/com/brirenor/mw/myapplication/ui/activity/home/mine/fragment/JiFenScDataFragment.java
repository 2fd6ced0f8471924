/*
 * Shows the detail of one goods item and lets the user exchange it for M币. initData reads the
 * "index" argument and fetches the item. The response fills the title, the amount, the web content
 * and the image pager, and decides whether the exchange button works. A confirmed exchange sends
 * the same index to exChageGoods. On success it broadcasts a local TYPE4 action, then finishes the
 * fragment, either after an image dialog closes or straight after a toast.
 */
package com.brirenor.mw.myapplication.ui.activity.home.mine.fragment;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.support.v4.content.LocalBroadcastManager;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.brirenor.mw.myapplication.R;
import com.brirenor.mw.myapplication.base.MyBaseFragment;
import com.brirenor.mw.myapplication.net.MyCallBack;
import com.brirenor.mw.myapplication.net.MyNetClient;
import com.brirenor.mw.myapplication.reponse.ShangChengDataBean;
import com.brirenor.mw.myapplication.reponse.TypeBean;
import com.brirenor.mw.myapplication.utils.DialogHelp;
import com.brirenor.mw.myapplication.utils.JsonUtils;
import com.brirenor.mw.myapplication.utils.UIUtils;
import com.brirenor.mw.myapplication.view.LoadingDialog;
import com.brirenor.mw.myapplication.view.MyWebView;
import com.brirenor.mw.myapplication.view.custom.MyRVViewPager;

import java.util.List;

public class JiFenScDataFragment extends MyBaseFragment {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_num)
    TextView tvNum;
    @BindView(R.id.tv_content222)
    MyWebView tvContent22;
    @BindView(R.id.tv_lijiduihuan)
    TextView tvLijiduihuan;
    @BindView(R.id.myRVViewPager)
    MyRVViewPager myRVViewPager;
    /**
     * Created on the first initData call and reused afterwards; both network callbacks dismiss it.
     */
    private LoadingDialog loadingDialog;

    @Override
    public void initData() {
        // The goods key arrives as the "index" fragment argument, so getArguments() must be
        // non-null when initData runs.
        final String index = getArguments().getString("index");
        // The dialog is only shown when it is first created; a later initData call fetches again
        // without showing it.
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(ctx);
            loadingDialog.show();
        }
        MyNetClient.getInstance().getGoodsDetail("" + index, new MyCallBack(ctx, new MyCallBack.DataCallback() {
            @Override
            public void onReceiveError(String result, int errorType) {
                loadingDialog.myDismiss();
            }

            @Override
            public void onReceiveData(String result) {
                loadingDialog.myDismiss();
                // Declared final because the click listeners below read its num for the
                // confirmation text.
                final ShangChengDataBean parse = JsonUtils.parse(result, ShangChengDataBean.class);
                tvTitle.setText(parse.getTitle());
                tvNum.setText(parse.getNum());
                tvContent22.setData(parse.getContent(),parse.getTitle());
                List<String> image = parse.getImage();
                myRVViewPager.setData("5",image);

                // Only the exact string "1" enables the exchange; "1".equals is null-tolerant, so
                // a null val also falls to the disabled branch.
                if ("1".equals(parse.getIsExchange().getVal())) {
                    tvLijiduihuan.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // The confirmation text quotes the item's num as the M币 price; the
                            // exchange request is sent only from this dialog's confirm listener.
                            DialogHelp.getMessageDialog(ctx, "确定使用" + parse.getNum() + "M币兑换？", new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    MyNetClient.getInstance().exChageGoods("" + index, new MyCallBack(ctx, new MyCallBack.DataCallback() {
                                        @Override
                                        public void onReceiveError(String result, int errorType) {

                                        }

                                        @Override
                                        public void onReceiveData(String result) {
                                            // Sent on every successful exchange response, before
                                            // the type is checked. JiFenScFragment registers a
                                            // receiver for this action to refresh the balance in
                                            // its header.
                                            LocalBroadcastManager.getInstance(ctx).sendBroadcast(new Intent("com.brirenor.mw.myapplication.utils.TYPE4"));
                                            TypeBean typeBean = JsonUtils.parse(result, TypeBean.class);
                                            // A type of "0" shows an image dialog and closes the
                                            // fragment only when that dialog is dismissed; any
                                            // other type, including null, toasts success and
                                            // closes at once.
                                            if ("0".equals(typeBean.getType())) {
                                                DialogHelp.getDialogShowImg(ctx, new DialogInterface.OnDismissListener() {
                                                    @Override
                                                    public void onDismiss(DialogInterface dialogInterface) {
                                                        finishFragment(ctx);
                                                    }
                                                });
                                            } else {
                                                UIUtils.show(ctx, "兑换成功");
                                                finishFragment(ctx);
                                            }

                                        }
                                    }));
                                }
                            });
                        }
                    });

                } else {
                    // Without a click listener the button stays inert; it shows the
                    // server-supplied reason text on a grey background.
                    tvLijiduihuan.setText(parse.getIsExchange().getCon());
                    tvLijiduihuan.setBackgroundColor(Color.parseColor("#cccccc"));
                }
            }
        }));
    }

    @Override
    protected void bindEvent() {

    }

    @Override
    protected int setLayoutId() {
        return R.layout.fragment_shangchengdata;
    }


}
