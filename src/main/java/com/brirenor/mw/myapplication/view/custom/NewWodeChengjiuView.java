/*
 * A titled tag panel that collapses and expands: a header row switches the MyTagsView between a
 * two-line limit and a limit of 100 lines, and an arrow icon turns half a circle. Tapping
 * mLine_expand flips isExp through SetViewExp, which applies the limit, starts the rotation and
 * records the new state. Because SetViewExp stores the state, outside callers can set it directly
 * and the next tap still toggles from there.
 */
package com.brirenor.mw.myapplication.view.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brirenor.mw.myapplication.R;
import com.brirenor.mw.myapplication.ui.activity.home.mine.fragment.newWodeChengjiu;
import com.brirenor.mw.myapplication.utils.ImgUtils;
import com.brirenor.mw.myapplication.view.MyTagsView;

import java.util.List;

public class NewWodeChengjiuView extends LinearLayout {
    private Context ctx;
    private RotateAnimation foldIconAnimation;
    View myView;
    private RotateAnimation expIconAnimation;
    private TextView mTvView1;
    private TextView mTvView2;
    private TextView mTvView3;
    public MyTagsView autoFlowlayout;
    private ImageView ivFold;
    boolean isExp = false;

    public NewWodeChengjiuView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(final Context ctx) {
        this.ctx = ctx;
        myView = LayoutInflater.from(ctx).inflate(R.layout.layout_view_wodechengjiu, this);
        mTvView1 = (TextView) myView.findViewById(R.id.mTv_title);
        ivFold = (ImageView) myView.findViewById(R.id.mImg_expand);
        autoFlowlayout = (MyTagsView) myView.findViewById(R.id.autoflowlayout);
        // Both rotations pivot on the icon's centre. This one turns from 180 back to 0 degrees and
        // is used when collapsing, while foldIconAnimation turns from 0 to 180 and is used when
        // expanding.
        expIconAnimation = new RotateAnimation(180, 0, Animation.RELATIVE_TO_SELF,
                0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        expIconAnimation.setDuration(300);
        expIconAnimation.setFillAfter(true);// 动画执行完后一直保持这个状态

        foldIconAnimation = new RotateAnimation(0, 180, Animation.RELATIVE_TO_SELF,
                0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        foldIconAnimation.setDuration(300);
        foldIconAnimation.setFillAfter(true);// 动画执行完后一直保持这个状态
        ImgUtils.setOnClick(myView.findViewById(R.id.mLine_expand), new OnClickListener() {
            @Override
            public void onClick(View v) {
                    SetViewExp(!isExp);
            }
        });
    }
    /**
     * Nothing in init calls this, so until the first call the tag view keeps whatever line limit
     * it already has, even though isExp starts false.
     */
    public void SetViewExp(boolean isExp) {
        if (isExp) {
            autoFlowlayout.setDataMaxLine(100);
            ivFold.setAnimation(foldIconAnimation);
            foldIconAnimation.startNow();
        } else {
            autoFlowlayout.setDataMaxLine(2);
            ivFold.setAnimation(expIconAnimation);
            expIconAnimation.startNow();
        }
        // Stored only after the limit and animation are applied, so the click handler's next
        // toggle starts from the state just shown.
        this.isExp = isExp;
    }

    public void setName(String str) {
        mTvView1.setText(str);
    }

    public void addData(List<newWodeChengjiu.ListBeanX.ListBean> list) {
    }
}
