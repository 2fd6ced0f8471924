/*
 * Displays two named values side by side over a seek bar whose progress is ten times the first
 * value, so 6.5 becomes 65. The bar swallows touches until setSeekListener swaps in a listener
 * that returns false, which makes it draggable and reports changes to the caller. setText also
 * keeps its four raw arguments for getAllString.
 */
package com.brirenor.mw.myapplication.view.custom;

import android.content.Context;
import android.support.v7.widget.AppCompatSeekBar;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.brirenor.mw.myapplication.R;
import com.brirenor.mw.myapplication.utils.ZzTool;

public class NeiAndWaiView extends LinearLayout {
    View myView;
    public TextView tvNeiNum;
    public TextView tvWaiNum;
    public TextView tvNeiName;
    public TextView tvWaiName;
    private AppCompatSeekBar mappCompatBar;
    public NeiAndWaiView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        myView = LayoutInflater.from(context).inflate(R.layout.layout_neiwaiview,this);
        tvNeiNum = (TextView) myView. findViewById(R.id.mTv_details_n);
        tvNeiName = (TextView) myView. findViewById(R.id.mTv_game_nei);
        tvWaiNum = (TextView) myView. findViewById(R.id.mTv_details_w);
        tvWaiName= (TextView) myView. findViewById(R.id.mTv_game_wai);
        mappCompatBar = (AppCompatSeekBar) myView.findViewById(R.id.mAppCompatBar);
        // Returning true consumes every touch, so the bar cannot be dragged in display-only use.
        mappCompatBar.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });
    }

    public void setNeinum(String neinum) {
        double d1=ZzTool.parseDouble(neinum);
        // Casting truncates: 7.25 becomes 72.5 and then 72.
        int pro=(int)(d1*10);
        mappCompatBar.setProgress(pro);
    }

    private String sss1,sss2,sss3,sss4;
    public void setText(String name1, String num1, String name2, String num2) {
        sss1=name1;
        sss2=num1;
        sss3=name2;
        sss4=num2;
        double num1Double=ZzTool.parseDouble(num1);
        double num2Double=ZzTool.parseDouble(num2);
        // When both values parse to zero, both show 5.0 and the bar sits at 50.
        if (num1Double==0&&num2Double==0){
            num1="5.0";
            num2="5.0";
            num1Double=5d;
        }
        int pro=(int)(num1Double*10);
        tvNeiName.setText(ZzTool.isNoEmpty(name1,"• • •"));
        tvWaiName.setText(ZzTool.isNoEmpty(name2,"• • •"));
        tvNeiNum.setText(num1);
        tvWaiNum.setText(num2);
        mappCompatBar.setProgress(pro);
    }
    public String getAllString(){
        // Joins the raw arguments as passed, before the 5.0 default; a null argument appears as
        // "null".
        String ss= sss1+sss2+sss3+sss4;
        return ss;
    }
    public void setSeekListener(final SeekBar.OnSeekBarChangeListener onSeekBarChangeListener) {
        mappCompatBar.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                return false;
            }
        });
        mappCompatBar.setOnSeekBarChangeListener(onSeekBarChangeListener);
        // The drag thumb is set only here, when the bar becomes interactive.
        mappCompatBar.setThumb(getResources().getDrawable(R.mipmap.huakuai_progress));
    }
    public void NoData(){
        tvNeiNum.setText("•••");
        tvWaiNum.setText("•••");
        mappCompatBar.setProgress(50);
    }
}
