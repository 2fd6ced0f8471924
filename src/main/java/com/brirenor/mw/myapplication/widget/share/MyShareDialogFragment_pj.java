/*
 * Loads one comment record with commentInfoDetail and lays out its product, scores and author as a
 * card. It puts a blurred copy of the product image behind the card and then offers to save or
 * share a snapshot of it. The flow matches the guandian variant: newInstance stores the id, and
 * initData wires the close and share clicks and starts the request. The response fills the views
 * and schedules the share options 500 ms later, and onDestroyView cancels that task. setUrl
 * fetches the product image on its own path to build the blurred background.
 */
package com.brirenor.mw.myapplication.widget.share;

import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.brirenor.mw.myapplication.R;
import com.brirenor.mw.myapplication.base.BaseDialogFragment;
import com.brirenor.mw.myapplication.base.MyOnClick;
import com.brirenor.mw.myapplication.net.MyCallBack;
import com.brirenor.mw.myapplication.net.MyNetClient;
import com.brirenor.mw.myapplication.reponse.NewCommentDetailBean;
import com.brirenor.mw.myapplication.reponse.ShareBean;
import com.brirenor.mw.myapplication.ui.activity.home.home.recommend.TagsBean;
import com.brirenor.mw.myapplication.utils.BitmapUtils;
import com.brirenor.mw.myapplication.utils.ImgUtils;
import com.brirenor.mw.myapplication.utils.JsonUtils;
import com.brirenor.mw.myapplication.utils.KLog;
import com.brirenor.mw.myapplication.utils.MyTimeUtils;
import com.brirenor.mw.myapplication.utils.UIUtils;
import com.brirenor.mw.myapplication.utils.ZzTool;
import com.brirenor.mw.myapplication.view.MyCommonDialog;
import com.brirenor.mw.myapplication.view.MyNestScrollView;
import com.brirenor.mw.myapplication.view.custom.HeadView2;
import com.brirenor.mw.myapplication.view.custom.LayoutQrCodeView;

import java.util.List;

public class MyShareDialogFragment_pj extends BaseDialogFragment {
    @BindView(R.id.im_headbg)
    ImageView im_headbg;
    @BindView(R.id.top_view)
    View topView;
    @BindView(R.id.tv_text)
    TextView tvText;
    @BindView(R.id.tv_conwai)
    TextView tvConwai;
    @BindView(R.id.tv_desc)
    TextView tvDesc;
    @BindView(R.id.tv_desc2)
    TextView tvDesc2;
    @BindView(R.id.tv_desc3)
    TextView tvDesc3;
    @BindView(R.id.tv_desc4)
    TextView tvDesc4;
    @BindView(R.id.ll_view)
    View llView;
    @BindView(R.id.finish)
    View finishView;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.im_view)
    ImageView imView;
    @BindView(R.id.ll_macard)
    View llMacard;
    @BindView(R.id.layoutperson_view)
    HeadView2 layoutpersonView;
    /**
     * Each llView click replaces this with a new dialog, so only the latest one can be dismissed.
     */
    private MyCommonDialog shareDialog;
    private String view_id;
    /**
     * Holds the last parsed response; it is set only inside onReceiveData.
     */
    private NewCommentDetailBean parse;
    /**
     * Stays null until the response has been bound, and remains null if the request fails.
     */
    private Runnable autoShowTask;
    @BindView(R.id.sv_view)
    MyNestScrollView svView;
    @BindView(R.id.tv_nei)
    TextView tvNei;
    @BindView(R.id.tv_wai)
    TextView tvWai;
    @BindView(R.id.qrcode_view)
    LayoutQrCodeView qrcodeView;

    /**
     * The id is stored under the "title" key, and initData reads it back from there.
     */
    public static MyShareDialogFragment_pj newInstance(String url) {
        MyShareDialogFragment_pj editNickNameDialog = new MyShareDialogFragment_pj();
        Bundle args = new Bundle();
        args.putString("title", url);
        editNickNameDialog.setArguments(args);
        return editNickNameDialog;
    }


    @Override
    protected int setLayoutId() {
        return R.layout.layout_mysharedialog_pj;
    }

    @Override
    protected void initData() {
        finishView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Null until llView has been clicked once, so the dialog is dismissed only if it
                // was opened.
                if (shareDialog != null) {
                    shareDialog.dismiss();
                }
                dismiss();
            }
        });
        llView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                String[] sha = {"本地保存"};
                //显示分享选项
                shareDialog = ShareUtils.getNewShareDialogOther(ctx, new ShareUtils.OnChecked() {
                    @Override
                    public void OnChecked(ShareBean info, int pos) {
                        // Hidden before svView is drawn into the bitmap; it is not shown again
                        // because the fragment is dismissed right after.
                        finishView.setVisibility(View.GONE);
                        Bitmap bitmap = BitmapUtils.getViewBitmap(svView);
                        // Position 5 is handled as local save. Every other position passes the
                        // bitmap and the chosen ShareBean to NewSelectShareImg.
                        if (pos == 5) {
                            //保存到本地
                            BitmapUtils.saveBitmap(bitmap);
                            UIUtils.show(ctx, "保存成功");
                        } else {
                            //分享
                            ShareUtils.NewSelectShareImg(ctx, info, bitmap);
                        }
                        dismiss();
                    }
                }, sha);
                shareDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
                    @Override
                    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                        // Any key event, press or release and of any key, closes both dialogs;
                        // returning true consumes it.
                        shareDialog.dismiss();
                        dismiss();
                        return true;
                    }
                });
            }
        });
        // The value from newInstance is the id for commentInfoDetail.
        view_id = getArguments().getString("title");
        MyNetClient.getInstance().commentInfoDetail(view_id, new MyCallBack(ctx, new MyCallBack.DataCallback() {
            @Override
            public void onReceiveData(String data) {
                parse = JsonUtils.parse(data, NewCommentDetailBean.class);
                // Product, author and scores all come from the single comment_info block of the
                // response.
                NewCommentDetailBean.CommentInfoBean.ProductInfoBean product_info = parse.getComment_info().getProduct_info();
                NewCommentDetailBean.CommentInfoBean comment_info = parse.getComment_info();
                NewCommentDetailBean.CommentInfoBean.UserInfoBean userInfoBean = comment_info.getUser_info();
                tvName.setText(product_info.getName());
                tvDesc.setText(product_info.getAbstractX());
                // Joins the L and K tag strings with a full-width comma and a space.
                tvDesc2.setText(product_info.getLTagStr() + "， " + product_info.getKTagStr());
                // The two values are compared as numbers, but the raw string is displayed. A tie
                // falls to the else branch. For example, N "7.2" and W "7.2" show "外/" with "7.2",
                // while N "8" and W "7.5" show "内/" with "8".
                if (ZzTool.parseDouble(product_info.getN_val()) > ZzTool.parseDouble(product_info.getW_val())) {
                    tvDesc3.setText("内/");
                    tvDesc4.setText(product_info.getN_val());
                } else {
                    tvDesc3.setText("外/");
                    tvDesc4.setText(product_info.getW_val());
                }
                tvText.setText(comment_info.getN_con());
                tvConwai.setText(comment_info.getW_con());
                List<TagsBean> n_tag_info = comment_info.getN_tag_info();
                List<TagsBean> w_tag_info = comment_info.getW_tag_info();
                String nei_txt = "";
                String wai_txt = "";
                // The suffix starts with the first tag name. The second name is added only while
                // the text so far, leading comma included, is shorter than five characters, and
                // "主导" is appended last. Names "AB" and "CD" give "，AB" (length 3), which then
                // becomes "，AB和CD主导". If the first name has four characters, the text is already
                // five long and ends as "，ABCD主导". Tags after the second are looped over but have
                // no effect.
                if (ZzTool.isNoNull(n_tag_info)) {
                    for (int i = 0; i < n_tag_info.size(); i++) {
                        if (i == 0)
                            nei_txt = "，" + n_tag_info.get(i).getName();
                        if (i == 1 && nei_txt.length() < 5)
                            nei_txt += "和" + n_tag_info.get(i).getName();
                    }
                    nei_txt += "主导";
                }
                // The outer tag list follows the same rule as the inner one above.
                if (ZzTool.isNoNull(w_tag_info)) {

                    for (int i = 0; i < w_tag_info.size(); i++) {
                        if (i == 0)
                            wai_txt = "，" + w_tag_info.get(i).getName();
                        if (i == 1 && wai_txt.length() < 5)
                            wai_txt += "和" + w_tag_info.get(i).getName();
                    }
                    wai_txt += "主导";
                }
                String k_value = parse.getComment_info().getK_value();
                // The value is multiplied by ten and truncated toward zero, so "6.57" becomes 65
                // and the line reads "内在65%" plus the tag suffix. M_value feeds the inner line and
                // K_value the outer one.
                int a = (int) (ZzTool.parseDouble(parse.getComment_info()
                        .getM_value()) * 10);
                int b = (int) (ZzTool.parseDouble(k_value) * 10);
                tvNei.setText("内在" + a + "%" + nei_txt);
                tvWai.setText("外在" + b + "%" + wai_txt);

                // Avatar, name and average values come from user_info. The header label joins the
                // comment's N and W tag strings with a full-width comma.
                ImgUtils.setImg_ava(imView, userInfoBean.getHead_photo());
                layoutpersonView
                        .setNameAndNeiWai(userInfoBean.getUsername(),
                                comment_info.getN_tag_str() + "， " +
                                        comment_info.getW_tag_str(),
                                userInfoBean
                                        .getUser_val().getAveFor_n(),
                                userInfoBean
                                        .getUser_val().getAveFor_w());
                // The product image is shown in im_headbg and also handed to setUrl to build the
                // blurred backdrop.
                ImgUtils.setImg(im_headbg, product_info.getAdv_image());
                setUrl(product_info.getAdv_image());
                // Opens the share options without user input half a second after the card is
                // filled, by simulating a click on llView.
                autoShowTask = new Runnable() {
                    @Override
                    public void run() {
                        llView.performClick();
                    }
                };
                // Posted on qrcodeView so that onDestroyView can remove it from the same view.
                qrcodeView.postDelayed(autoShowTask, 500);
            }

            @Override
            public void onReceiveError(String msg, int code) {

            }
        }));
    }

    @Override
    public void onDestroyView() {
        // Removes the pending prompt before the view is torn down. The null checks cover a request
        // that never returned data.
        if (qrcodeView != null && autoShowTask != null) {
            qrcodeView.removeCallbacks(autoShowTask);
        }
        super.onDestroyView();
    }

    /**
     * Downloads the image at url, clips it to the screen's width and height, and blurs it with
     * BitmapUtils.blur. The result becomes the background of svView's first child, inside the view
     * that is later drawn into the shared snapshot. Nothing is downloaded when svView has no
     * child.
     */
    public void setUrl(String url) {
        KLog.log("url", url);
        // Start time for the two log entries, which report the time taken up to the blur and up to
        // setting the background.
        long time = MyTimeUtils.getTimeStamp();
        if (svView.getChildCount() > 0) {
            // Taken before the download starts and captured by the callback, so the background
            // goes to the child present when setUrl ran.
            View childAt = svView.getChildAt(0);
            ImgUtils.setImg_Down(getContext(), url, new MyOnClick.bitmap() {
                @Override
                public void get(Bitmap bitmap) {
                    // The clip comes before the blur, so the blur runs on a screen-sized bitmap.
                    Bitmap bitmap1 = BitmapUtils.clip(bitmap, UIUtils.getScreenWidth(), UIUtils.getScreenHeight());
                    Bitmap blur = BitmapUtils.blur(bitmap1, 20, 300);
                    KLog.log("blur11", MyTimeUtils.getTimeStamp() - time);
                    childAt.setBackground(BitmapUtils.bitmap2Drawable(blur));
                    KLog.log("blur", MyTimeUtils.getTimeStamp() - time);
                }
            });
        }

    }

}
