/*
 * A text block that folds when its content is long: setText puts the same emoji-converted text
 * into two TextViews, waits for the first layout pass, counts lines on tvFold2 and, above 30
 * lines, shows tvFold plus a toggle bar instead of tvFold2. Clicking the bar calls SetViewExp,
 * which swaps the two views, relabels the bar and rotates the arrow. isExp is the only state
 * shared between the click handler and SetViewExp.
 */
package com.brirenor.mw.myapplication.view.custom;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Build;
import android.text.SpannableStringBuilder;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brirenor.mw.myapplication.R;
import com.brirenor.mw.myapplication.utils.ZzTool;
import com.brirenor.mw.myapplication.widget.EmotionView.EmojiEditText;

/**
 * 自定义布局 可折叠展开的文本
 */
public class FoldFenxiTextView extends LinearLayout {
    /**
     * tvFold is the copy shown in the folded state; tvFold2 is the copy whose line count decides
     * the mode and which is shown for short text or when expanded.
     */
    private TextView tvFold;
    private TextView tvFold2;
    /**
     * Flipped only by SetViewExp; setText does not reset it, so a new text keeps the previous
     * expanded flag.
     */
    boolean isExp=false;//是否展开
    private TextView tv_desc;
    private View llFold;
    private ImageView ivFold;
    View myView;
    private RotateAnimation expIconAnimation, foldIconAnimation;
    private String TextString;//文本的内容
    private int intline;
    private RelativeLayout rlView;

    public FoldFenxiTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.SuperTextView);
        // attribute index 7 of the SuperTextView styleable
        TextString = typedArray.getString(7);
        typedArray.recycle();
        init(context);
    }

    private void init(final Context context) {
        myView = LayoutInflater.from(context).inflate(R.layout.foldtextview_fenxi2, this);
        tvFold = myView.findViewById(R.id.tvFold);
        tvFold2 = myView.findViewById(R.id.tvFold2);
        tv_desc = myView.findViewById(R.id.tv_desc);
        llFold = myView.findViewById(R.id.llFold);
        rlView = myView.findViewById(R.id.rl_view);
        ivFold = myView.findViewById(R.id.ivFold);
        // When the XML attribute is absent the label keeps whatever the inflated layout gives it.
        if (ZzTool.isNoEmpty(TextString)) {
            tv_desc.setText(TextString);
        }
        // Both rotations pivot on the icon's centre (0.5, 0.5 of its own size) and use fillAfter,
        // so the arrow stays at 180 or 0 degrees after the 300 ms run.
        expIconAnimation = new RotateAnimation(0, 180, RotateAnimation.RELATIVE_TO_SELF, 0.5f,RotateAnimation.RELATIVE_TO_SELF, 0.5f);
        expIconAnimation.setDuration(300);
        expIconAnimation.setFillAfter(true);
        foldIconAnimation = new RotateAnimation(180, 0, RotateAnimation.RELATIVE_TO_SELF, 0.5f,RotateAnimation.RELATIVE_TO_SELF, 0.5f);
        foldIconAnimation.setDuration(300);
        foldIconAnimation.setFillAfter(true);
    }

    public void setText(String text, final boolean isExpEffect) {
        // Null is treated as empty text, so the emoji conversion and the line count always get a
        // string.
        if (null == text) {
            text = "";
        }
        SpannableStringBuilder style = EmojiEditText.getEmotionContent(getContext(), text);
        tvFold.setText(style);
        tvFold2.setText(style);
        // Line counts are only known after layout, so the decision waits for a global layout
        // callback instead of being made here.
        tvFold.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Until tvFold2 has a Layout there is nothing to count; returning without removing
                // the listener lets the next layout pass try again.
                if (tvFold2.getLayout() == null) {
                    return;
                }
                // The listener removes itself once it gets a result, so later layout passes do not
                // override a state chosen by SetViewExp.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                    tvFold.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                } else {
                    tvFold.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                }
                intline = tvFold2.getLayout().getLineCount();
                // Example: 31 lines shows tvFold and the toggle bar, while exactly 30 lines shows
                // only tvFold2 with the bar gone.
                if(intline>30){
                    tvFold2.setVisibility(GONE);
                    tvFold.setVisibility(VISIBLE);
                    llFold.setVisibility(VISIBLE);
                }else{
                    llFold.setVisibility(GONE);
                    tvFold.setVisibility(GONE);
                    tvFold2.setVisibility(VISIBLE);
                }
            }
        });
        // Each click passes the opposite of the stored flag, so clicks alternate between expanded
        // and folded.
        llFold.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                SetViewExp(!isExp);
            }
        });
    }

    /**
     * true shows tvFold2 with the label "收起" and runs the 180-to-0 rotation; false shows tvFold
     * with "展开" and runs the 0-to-180 rotation.
     */
    public void SetViewExp(boolean isExp){
        if (isExp) {
            tvFold.setVisibility(GONE);
            tvFold2.setVisibility(VISIBLE);
            tv_desc.setText("收起");
            ivFold.setAnimation(foldIconAnimation);
            foldIconAnimation.startNow();
        } else{
            tvFold.setVisibility(VISIBLE);
            tvFold2.setVisibility(GONE);
            tv_desc.setText("展开");
            ivFold.setAnimation(expIconAnimation);
            expIconAnimation.startNow();
        }
        // The field is written last, after the views are swapped, so the next click reads the
        // state just shown.
        this.isExp=isExp;
    }

}
