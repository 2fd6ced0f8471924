/*
 * Shows two named values over a bar image whose width is a percentage of this view's measured
 * width. The constructor reads a tag string and a boolean from the MyView styleable before
 * inflating, and the boolean shows or hides ll_view. onMeasure records the width, applies the tag
 * once as a starting percentage, and re-applies the stored percentage when the width changes,
 * because setProgress converts it to pixels from widthSize. setText maps the first value to a
 * percentage by multiplying it by ten.
 */
package com.brirenor.mw.myapplication.view.custom;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brirenor.mw.myapplication.R;
import com.brirenor.mw.myapplication.utils.KLog;
import com.brirenor.mw.myapplication.utils.UIUtils;
import com.brirenor.mw.myapplication.utils.ZzTool;

public class NeiAndWaiView2 extends LinearLayout {
    View myView;
    public TextView tvNeiNum;
    public TextView tvWaiNum;
    public TextView tvNeiName;
    public TextView tvWaiName;
    private ImageView imViewhei;
    private View llView;
    private String mytag;
    private final boolean sizeToFit;

    public NeiAndWaiView2(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Reads the attributes at indexes 13 and 24 of MyView, with the boolean defaulting to
        // true, and recycles the array. This must come before init, which reads sizeToFit.
        TypedArray typedArray= context.obtainStyledAttributes(attrs, R.styleable.MyView);
        mytag = typedArray.getString(13);
        sizeToFit =typedArray.getBoolean(24,true);
        typedArray.recycle();
        init(context);
    }

    private void init(Context context) {
        myView = LayoutInflater.from(context).inflate(R.layout.layout_neiwaiview2,this);
        imViewhei = (ImageView) myView. findViewById(R.id.im_viewhei);
        llView = (View) myView. findViewById(R.id.ll_view);
        tvNeiNum = (TextView) myView. findViewById(R.id.tv_nei);
        tvWaiNum = (TextView) myView. findViewById(R.id.tv_wai);
        tvNeiName = (TextView) myView. findViewById(R.id.tv_neitag);
        tvWaiName= (TextView) myView. findViewById(R.id.tv_waitag);
        if (sizeToFit)
        {
            llView.setVisibility(VISIBLE);
        }else{
            llView.setVisibility(GONE);
        }
    }

    private int widthSize;
    private int progress;
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // A provisional size is set so that getMeasuredWidth is valid here. The bar width is then
        // set before super.onMeasure measures the children, so it takes effect in the same pass.
        setMeasuredDimension(getDefaultSize(0, widthMeasureSpec), getDefaultSize(0, heightMeasureSpec));
        int oldWidth=widthSize;
        widthSize=getMeasuredWidth();
        getMeasuredHeight();
        if (ZzTool.isNoEmpty(mytag)){
            setProgress(ZzTool.parseInt(mytag));
            // Cleared so that the tag applies only on the first measure; later passes take the
            // width-change branch.
            mytag="";
        }else if (widthSize!=oldWidth&&progress>0&&progress<100){
            setProgress(progress);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    //设置进度
    private void setProgress(int i) {
        // Multiplying before dividing keeps the integer math exact: widthSize 600 and i=35 give
        // 600*35/100 = 210 px, whereas 35/100 alone would be 0.
        int width=widthSize*i/100;
        progress=i;
        // 0 shows a transparent image and 100 a full-size variant image, both sized with -1
        // instead of the computed width.
        if (i==0){
             UIUtils.setViewWH(imViewhei,-1,-1);
             imViewhei.setImageResource(R.color.transparent);
        }else if(i==100){
            UIUtils.setViewWH(imViewhei,-1,-1);
            imViewhei.setImageResource(R.drawable.icon_jinduhei2);
        }else{
            imViewhei.setImageResource(R.drawable.icon_jinduhei);
            UIUtils.setViewWH(imViewhei,width,-1);
        }
    }

    private String sss1,sss2,sss3,sss4;
    public void setText(String name1, String num1, String name2, String num2) {
        KLog.log("neitext",name1,"neinum",num1,"waitext",name2,"wainum",num2);
        sss1=name1;
        sss2=num1;
        sss3=name2;
        sss4=num2;
        double num1Double=ZzTool.parseDouble(num1);
        double num2Double=ZzTool.parseDouble(num2);
        if (num1Double==0&&num2Double==0){
            num1="5.0";
            num2="5.0";
            num1Double=5d;
        }
        // For example, 6.5 becomes 65 percent. When both values are zero, 5.0 becomes 50 percent.
        int pro=(int)(num1Double*10);
        setProgress(pro);
        tvNeiName.setText(ZzTool.isNoEmpty(name1,"• • •"));
        tvWaiName.setText(ZzTool.isNoEmpty(name2,"• • •"));
        tvNeiNum.setText(num1);
        tvWaiNum.setText(num2);
    }
    public void NoData(){
        tvNeiNum.setText("•••");
        tvWaiNum.setText("•••");
        // Places the bar at the midpoint; the width is recomputed by onMeasure if the measured
        // width changes.
        setProgress(50);
    }
}
