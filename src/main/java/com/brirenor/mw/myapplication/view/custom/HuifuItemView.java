/*
 * Shows a comment's text, a preview of at most two replies and, when the reported total exceeds
 * two, a 查看全部 row. setData rebuilds the reply area on each call. Each list entry is turned into
 * JSON by the caller's MyOnClick.data callback and parsed as HuifuItembean, so the list can hold
 * any element type.
 */
package com.brirenor.mw.myapplication.view.custom;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brirenor.mw.myapplication.R;
import com.brirenor.mw.myapplication.base.MyOnClick;
import com.brirenor.mw.myapplication.reponse.HuifuItembean;
import com.brirenor.mw.myapplication.utils.JsonUtils;
import com.brirenor.mw.myapplication.utils.SpannableStringUtils;
import com.brirenor.mw.myapplication.utils.UIUtils;
import com.brirenor.mw.myapplication.utils.ZzTool;

import java.util.List;

/**
 * 评论内容及最多两条回复预览
 */
public class HuifuItemView extends LinearLayout {
    private Context ctx;
    View myView;
    LinearLayout llView;
    TextView tvContent;

    public HuifuItemView(Context context, AttributeSet set) {
        super(context, set);
        init(context);
    }

    private void init(Context ctx) {
        this.ctx = ctx;
        myView = LayoutInflater.from(ctx).inflate(R.layout.layout_huifuitemview,
                this);
        tvContent = (TextView) myView.findViewById(R.id.content);
        llView = myView.findViewById(R.id.content_rl);
    }

    public void setData(String contentValue, List list, String size, MyOnClick.data data) {
        tvContent.setText(contentValue);
        // When ZzTool.isNoNull rejects the list, the whole reply area is hidden and the total row
        // is skipped as well.
        if (ZzTool.isNoNull(list)) {
            llView.setVisibility(VISIBLE);
            // Clearing first lets a reused view be refilled without stacking rows from earlier
            // calls.
            llView.removeAllViews();
            for (int i = 0; i < list.size(); i++) {
                // Only indexes 0 and 1 produce rows; the loop walks the rest without effect. A
                // list of five entries therefore adds two rows.
                if (i < 2) {
                    Object itemList = list.get(i);
                    TextView textview = UIUtils.getTextView(ctx, "", Color.parseColor("#585858"), UIUtils.dip2px(13));
                    // -2 equals ViewGroup.LayoutParams.WRAP_CONTENT for both width and height.
                    UIUtils.setViewWH(textview, -2, -2);
                    HuifuItembean huiFuItem = JsonUtils.parse(data.getdata(itemList), HuifuItembean.class);
                    String fromUsername = huiFuItem.getFromUsername();
                    String contentresponse = huiFuItem.getContent();
                    String toUsername = huiFuItem.getToUsername();
                    // With a toUsername the row reads "fromUsername 回复 toUsername :content";
                    // without one it reads "fromUsername:content". The colour #EBC886 is set after
                    // each name.
                    if (ZzTool.isNoEmpty(toUsername)) {
                        textview.setText(SpannableStringUtils.getBuilder(ctx, fromUsername).setForegroundColor(Color.parseColor("#EBC886")).append
                                (" 回复 ").append(toUsername + " ").setForegroundColor(Color.parseColor("#EBC886")).append(":" +
                                contentresponse).create());
                    } else
                        textview.setText(SpannableStringUtils.getBuilder(ctx, fromUsername).setForegroundColor(Color.parseColor("#EBC886")).append(":" +
                                contentresponse).create());
                    llView.addView(textview);
                }
            }
            // size is the total count passed in by the caller, not list.size(). With size "5" the
            // row reads 查看全部5条回复 >, while "2" adds no row.
            if (ZzTool.parseInt(size) >2) {
                TextView textview = UIUtils.getTextView(ctx, "查看全部" + size + "条回复 >", Color.parseColor("#EBC886"), UIUtils.dip2px(13));
                UIUtils.setViewWH(textview, -2, UIUtils.dip2px(23));
                llView.addView(textview);
            }
        } else
            llView.setVisibility(GONE);

    }
}
