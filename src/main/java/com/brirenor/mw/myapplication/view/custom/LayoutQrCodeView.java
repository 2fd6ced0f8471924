/*
 * Inflates a fixed layout into this LinearLayout and keeps references to its description text and
 * its image view. All three constructors run the same init, so the view is built the same way from
 * code or from XML.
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

public class LayoutQrCodeView extends LinearLayout {

    View myView;
    private Context ctx;
    private ImageView imView;
    private TextView tvDesc;

    public LayoutQrCodeView(Context context) {
        super(context);
        init(context);
    }

    public LayoutQrCodeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public LayoutQrCodeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context ctx){
        this.ctx=ctx;
        // Passing this as the root attaches the inflated children directly to this layout and
        // returns this layout, so the lookups below search the view's own children.
        myView= LayoutInflater.from(ctx).inflate(R.layout.layout_qrcodeview,this);
        tvDesc = (TextView) myView.findViewById(R.id.tv_desc);
        imView = (ImageView) myView.findViewById(R.id.showlogo);
    }

    public void setImg(String desc, String url){
    }
}
