/*
 * Shows a bar of three text counters and one toggle icon, inflated from layout_huifudianzan. init
 * looks up the children once, and setText then writes all three texts and picks the icon. The
 * three container views are public so that callers can attach their own click handlers.
 */
package com.brirenor.mw.myapplication.view.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brirenor.mw.myapplication.R;

public class HuifuDianzanView extends LinearLayout {
    private TextView tvZanview1;
    private TextView tvZanview2;
    private TextView tvZanview3;
    View myView;
    private ImageView imZanview2;
    public View llView1, llView2, llView3;

    public HuifuDianzanView(Context context, AttributeSet set) {
        super(context, set);
        init(context);
    }

    private void init(Context ctx) {
        // Inflating with this as the root attaches the layout, so myView is this view itself.
        myView = LayoutInflater.from(ctx).inflate(R.layout.layout_huifudianzan, this);
        tvZanview1 = myView.findViewById(R.id.tv_zanview1);
        tvZanview2 = myView.findViewById(R.id.tv_zanview2);
        tvZanview3 = myView.findViewById(R.id.tv_zanview3);
        imZanview2 = myView.findViewById(R.id.im_zanview2);
        llView1 = myView.findViewById(R.id.ll_view1);
        llView2 = myView.findViewById(R.id.ll_view2);
        llView3 = myView.findViewById(R.id.ll_view3);
    }

    public void setText(String text1, String text2, String text3, String flag2) {
        tvZanview1.setText(text1);
        tvZanview2.setText(text2);
        tvZanview3.setText(text3);
        // Only the exact string "1" selects icon_huifuguanzhu4. Null, "0" or any other value falls
        // back to icon_huifuguanzhu3.
        if ("1".equals(flag2)) imZanview2.setImageResource(R.drawable.icon_huifuguanzhu4);
        else imZanview2.setImageResource(R.drawable.icon_huifuguanzhu3);
    }
}
