/*
 * Dialog fragment that renders a user's share card and lets it be saved or shared as an image.
 * newInstance stores the id under the "title" argument. initData wires the close and share
 * buttons, then requests the card data with getShareAddress_gr and fills the text, avatar, score
 * label and medal list from the parsed ShareBean_gr. setUrl then loads one image URL twice: once
 * into the card background with color and rounded corners, and once blurred as the background of
 * svView, the view captured for sharing.
 */
package com.brirenor.mw.myapplication.widget.share;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.brirenor.mw.myapplication.R;
import com.brirenor.mw.myapplication.base.BaseDialogFragment;
import com.brirenor.mw.myapplication.base.MyBaseRvAdapter;
import com.brirenor.mw.myapplication.base.MyOnClick;
import com.brirenor.mw.myapplication.net.MyCallBack;
import com.brirenor.mw.myapplication.net.MyNetClient;
import com.brirenor.mw.myapplication.reponse.ShareBean;
import com.brirenor.mw.myapplication.reponse.ShareBean_gr;
import com.brirenor.mw.myapplication.utils.BitmapUtils;
import com.brirenor.mw.myapplication.utils.ImgUtils;
import com.brirenor.mw.myapplication.utils.JsonUtils;
import com.brirenor.mw.myapplication.utils.KLog;
import com.brirenor.mw.myapplication.utils.MyTimeUtils;
import com.brirenor.mw.myapplication.utils.UIUtils;
import com.brirenor.mw.myapplication.utils.ZzTool;
import com.brirenor.mw.myapplication.view.custom.LayoutQrCodeView;

import java.util.List;

public class MyShareDialogFragment extends BaseDialogFragment {
    @BindView(R.id.finish)
    View finishView;
    @BindView(R.id.tv_baocun)
    TextView tvBaocun;
    @BindView(R.id.tv_desc)
    TextView tvDesc;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_num)
    TextView tvNum;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.qrcode_view)
    LayoutQrCodeView qrcodeView;
    @BindView(R.id.im_headview)
    ImageView imHeadview;
    @BindView(R.id.rv_xunzhang)
    RecyclerView rvXunzhang;
    @BindView(R.id.ll_view)
    View llView;
    private String userid;
    private ShareBean_gr parse;
    @BindView(R.id.tv_xunzhang)
    View tvXunzhang;
    @BindView(R.id.ll_backgroundview)
    ImageView llBackgroundview;
    @BindView(R.id.sv_view)
    View svView;
    /**
     * Eleven score labels, indexed 0 to 10 by the truncated average in onReceiveData.
     */
    String[] arr = {"零分","一分","二分","三分","四分","五分","六分","七分","八分","九分","十分"};

    /**
     * The value stored under "title" is read back as the user id in initData.
     */
    public static MyShareDialogFragment newInstance(String title) {
        MyShareDialogFragment and_dialogFragment = new MyShareDialogFragment();
        //创建bundle
        Bundle bundle = new Bundle();
        //设置要传递的参数
        bundle.putString("title", title);
        and_dialogFragment.setArguments(bundle);
        return and_dialogFragment;
    }

    @Override
    protected int setLayoutId() {
        return R.layout.layout_mysharedialog;
    }

    @Override
    protected void initData() {
        finishView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        llView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String[] items = {"本地保存"};
                // items has one entry. The callback's index selects the action: index 5 saves the
                // bitmap locally, and any other index shares it through NewSelectShareImg with the
                // chosen ShareBean.
                ShareUtils.getNewShareDialogOther(ctx, new ShareUtils.OnChecked() {
                    @Override
                    public void OnChecked(ShareBean shareBean, int index) {
                        // Hides the close button before capturing svView, so it is left out of the
                        // saved or shared bitmap; the dialog is dismissed after either action.
                        finishView.setVisibility(View.GONE);
                        Bitmap viewBitmap = BitmapUtils.getViewBitmap(svView);
                        if (index == 5){
                            BitmapUtils.saveBitmap(viewBitmap);
                            UIUtils.show(ctx, "保存成功");
                        }else {
                            ShareUtils.NewSelectShareImg(ctx, shareBean,viewBitmap);
                        }
                        dismiss();
                    }
                }, items);
            }
        });
        userid = getArguments().getString("title");
        // Views are filled only when the response arrives; onReceiveError leaves them as laid out.
        MyNetClient.getInstance().getShareAddress_gr(userid, new MyCallBack(ctx, new MyCallBack.DataCallback() {
            @Override
            public void onReceiveData(String data) {
                long timeStamp = MyTimeUtils.getTimeStamp();
                parse = JsonUtils.parse(data, ShareBean_gr.class);
                // Logs the time elapsed since the response arrived, here for parsing and again at
                // the end for filling the views.
                KLog.log("parse",MyTimeUtils.getTimeStamp()-timeStamp);
                tvDesc.setText(parse.getDescription());
                tvName.setText(parse.getUsername());
                tvBaocun.setText("“ "+parse.getProfile()+" ”");
                String aveFor = parse.getUser_val().getAveFor_n()+"";
                String aveFor_w = parse.getUser_val().getAveFor_w()+"";
                ImgUtils.setImg_avaOutCircle(imHeadview,parse.getHead_photo(),-1);
                // The larger of the two averages picks the label and background, and ties take the
                // second branch. The cast truncates, so 7.8 selects arr[7]; the value must lie in
                // 0 to 10 to index arr.
                if (ZzTool.parseFloat(aveFor) < ZzTool.parseFloat(aveFor_w)) {
                    tvContent.setText(arr[(int) ZzTool.parseFloat(aveFor_w)] + "外");
                    tvContent.setBackgroundResource(R.drawable.icon_wodexinwai);
                } else {
                    tvContent.setText(arr[(int) ZzTool.parseFloat(aveFor)] + "内");
                    tvContent.setBackgroundResource(R.drawable.icon_wodexinnei);
                }
                tvNum.setText(parse.getWordsNum());
                List<ShareBean_gr.UserMedalBean> user_medal = parse.getUser_medal();
                // When there are medals, the list and its heading are shown with a horizontal row
                // of medal images; otherwise both are hidden.
                if (ZzTool.isNoNull(user_medal)){
                    rvXunzhang.setVisibility(View.VISIBLE);
                    tvXunzhang.setVisibility(View.VISIBLE);
                    LinearLayoutManager manager = new LinearLayoutManager(ctx, LinearLayoutManager.HORIZONTAL, false);
                    ImgUtils.setRvAdapter(rvXunzhang, manager, new MyBaseRvAdapter<ShareBean_gr.UserMedalBean>(ctx, R.layout.item_imview, user_medal) {
                        @Override
                        protected void loadView(MyBaseVHolder holder, ShareBean_gr.UserMedalBean data, int position) {
                            holder.setImg(R.id.im_view1,data.getMedal_img());
                        }
                        @Override
                        protected void onItemClick(ShareBean_gr.UserMedalBean data, int position) {

                        }
                    });
                }else {
                    rvXunzhang.setVisibility(View.GONE);
                    tvXunzhang.setVisibility(View.GONE);
                }
                setUrl( ZzTool.isNoEmpty(parse.getBackground(), parse.getHead_photo()));
                KLog.log("qrcodeView",MyTimeUtils.getTimeStamp()-timeStamp);
            }

            @Override
            public void onReceiveError(String message, int Code) {

            }
        }));
    }

    /**
     * Both loads use the same URL independently. The transform recolors and rounds the bitmap for
     * llBackgroundview, and the downloaded copy is blurred for svView, so the captured card
     * carries the blurred backdrop.
     */
    public void setUrl(String url){
        ImgUtils.setImg_Transform(llBackgroundview, url, new MyOnClick.bitmapSet() {
            @Override
            public Bitmap get(Bitmap bitmap) {
                return BitmapUtils.toRoundCorner(BitmapUtils.addColor(bitmap) , UIUtils.dip2px(6),5);
            }
        });
        KLog.log("url",url);
        // Start time for the two blur logs, measured from when this method begins the requests.
        long timeStamp = MyTimeUtils.getTimeStamp();
        ImgUtils.setImg_Down(getContext(), url, new MyOnClick.bitmap() {
            @Override
            public void get(Bitmap bitmap) {
                Bitmap blur = BitmapUtils.blur(bitmap,20, 300);
                KLog.log("blur11",MyTimeUtils.getTimeStamp()-timeStamp);
                svView.setBackground(BitmapUtils.bitmap2Drawable(blur));
                KLog.log("blur",MyTimeUtils.getTimeStamp()-timeStamp);
            }
        });


    }
}
