/*
 * Shows a row with reply, share and like controls, and routes their taps to one position-based
 * callback. Callers fill in the counts with setDataZan and register the callback through the
 * overloaded setOnClickListener. The layout's views must be inflated in init before either method
 * is used.
 */
package com.brirenor.mw.myapplication.view.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brirenor.mw.myapplication.R;
import com.brirenor.mw.myapplication.base.MyOnClick;
import com.brirenor.mw.myapplication.utils.ZzTool;

public class LayoutXqHFView extends LinearLayout {

    public TextView dianzannum;
    public TextView replycomment;
    public TextView tvShare;
    View myView;
    private Context ctx;

    public LayoutXqHFView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        this.ctx = context;
        // Only the two-argument constructor exists, so this view is built from XML inflation, and
        // the fields below are ready once construction ends.
        myView = LayoutInflater.from(context).inflate(R.layout.layout_persondata, this);
        replycomment = (TextView) myView.findViewById(R.id.replycomment);
        tvShare = (TextView) myView.findViewById(R.id.tv_share);
        dianzannum = (TextView) myView.findViewById(R.id.dianzannum);
    }

    /**
     * Sets the like state through ZzTool first, then writes the raw like and share count strings
     * into the two text views.
     */
    public void setDataZan(String isZan, String zanNum, String shareNum) {
        ZzTool.setIsZan(dianzannum, isZan);
        dianzannum.setText(zanNum);
        tvShare.setText(shareNum);
    }

    /**
     * Overloads rather than overrides View.setOnClickListener, because the parameter type differs.
     * The listener receives 0 for reply, 1 for share and 2 for like. It must not be null, since
     * each child click calls it directly.
     */
    public void setOnClickListener(final MyOnClick.position listener) {

        replycomment.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.OnClick(0);
            }
        });
        tvShare.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.OnClick(1);
            }
        });
        dianzannum.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.OnClick(2);
            }
        });

    }
}
