/*
 * Shows a row of five share buttons and, when one is tapped, asks the server for share content
 * before handing it to ShareUtils. init fills the objects list and binds im_share1 to entry 0,
 * im_share2 to entry 1, and so on, so list order and layout ids must stay aligned. A tap goes
 * through getShareNODialog, which sends the current index and id to MyNetClient.getShareAddress.
 * The parsed ShareData and the chosen ShareBean then go to ShareUtils.doSelectItem. Callers should
 * call setIndexAndId before the user taps; until then index is 0 and id is null.
 */
package com.brirenor.mw.myapplication.view.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.brirenor.mw.myapplication.R;
import com.brirenor.mw.myapplication.net.MyCallBack;
import com.brirenor.mw.myapplication.net.MyNetClient;
import com.brirenor.mw.myapplication.reponse.ShareBean;
import com.brirenor.mw.myapplication.reponse.ShareData;
import com.brirenor.mw.myapplication.utils.ImgUtils;
import com.brirenor.mw.myapplication.utils.JsonUtils;
import com.brirenor.mw.myapplication.widget.share.ShareUtils;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.ArrayList;

public class NewShareView extends LinearLayout {
    View myView;
    /**
     * The click handlers read index and id when the button is tapped, not when init runs, so a
     * later setIndexAndId changes what the next taps send.
     */
    private int index;
    private String id;
    private ArrayList<ShareBean> objects;

    public NewShareView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(final Context ctx) {
        objects = new ArrayList<>();
        objects.add(new ShareBean(R.drawable.share_wxpyqhei2, SHARE_MEDIA.WEIXIN_CIRCLE, "朋友圈"));
        objects.add(new ShareBean(R.drawable.share_wxhei2, SHARE_MEDIA.WEIXIN, "微信"));
        objects.add(new ShareBean(R.drawable.share_qqhei2, SHARE_MEDIA.QQ, "QQ"));
        objects.add(new ShareBean(R.drawable.share_wbhei2, SHARE_MEDIA.SINA, "微博"));
        objects.add(new ShareBean(R.drawable.share_qqkjhei2, SHARE_MEDIA.QZONE, "QQ空间"));

        // Inflating with this as the root attaches the layout to the view itself, which is why the
        // share buttons can then be looked up through myView.
        myView = LayoutInflater.from(ctx).inflate(R.layout.layout_newshare, this);

        ImgUtils.setOnClick(myView.findViewById(R.id.im_share1), new OnClickListener() {
            @Override
            public void onClick(View v) {
                getShareNODialog(ctx, index, id, objects.get(0));
            }
        });

        ImgUtils.setOnClick(myView.findViewById(R.id.im_share2), new OnClickListener() {
            @Override
            public void onClick(View v) {
                getShareNODialog(ctx, index, id, objects.get(1));
            }
        });

        ImgUtils.setOnClick(myView.findViewById(R.id.im_share3), new OnClickListener() {
            @Override
            public void onClick(View v) {
                getShareNODialog(ctx, index, id, objects.get(2));
            }
        });

        ImgUtils.setOnClick(myView.findViewById(R.id.im_share4), new OnClickListener() {
            @Override
            public void onClick(View v) {
                getShareNODialog(ctx, index, id, objects.get(3));
            }
        });

        ImgUtils.setOnClick(myView.findViewById(R.id.im_share5), new OnClickListener() {
            @Override
            public void onClick(View v) {
                getShareNODialog(ctx, index, id, objects.get(4));
            }
        });
    }

    /**
     * The parameters shadow the fields, so the request uses the values read at the moment of the
     * tap. The index is sent as a string, so 3 becomes "3".
     */
    private void getShareNODialog(final Context ctx, final int index, final String id, final ShareBean item) {
        MyNetClient.getInstance().getShareAddress(index + "", id, new MyCallBack(ctx, new MyCallBack.DataCallback() {
            @Override
            public void onReceiveData(String s) {

                ShareData data = JsonUtils.parse(s, ShareData.class);
                ShareUtils.doSelectItem(item, data, ctx, index, id);
            }

            @Override
            public void onReceiveError(String msg, int code) {

            }
        }));
    }

    /**
     * Can be called any number of times; only the values present at tap time matter.
     */
    public void setIndexAndId(int index, String id) {
        this.index = index;
        this.id = id;
    }
}
