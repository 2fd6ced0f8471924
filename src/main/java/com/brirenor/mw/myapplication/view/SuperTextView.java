/*
 * Builds a clickable row with a top and a bottom text on the left, a text on the right, and left
 * and right images. The constructor reads two styleable sets and inflates a layout into this view,
 * which defaults to layout_supertextview. It then sets the background, then binds the children.
 * The public set* methods later refill the texts and left image and attach navigation clicks by
 * id.
 */
package com.brirenor.mw.myapplication.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.os.Build;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brirenor.mw.myapplication.R;
import com.brirenor.mw.myapplication.utils.ActManager;
import com.brirenor.mw.myapplication.utils.BitmapUtils;
import com.brirenor.mw.myapplication.utils.ImgUtils;
import com.brirenor.mw.myapplication.utils.UIUtils;
import com.brirenor.mw.myapplication.utils.ZzTool;

public class SuperTextView extends LinearLayout {

    private Context ctx;

    private int mLeftTopTextColor;  //左侧文字颜色
    private int mLeftBottomTextColor;
    private int mRightTextColor;  //右侧文字颜色

    private int mLeftTopTextSize; //左侧字体大小
    private int mLeftBottomTextSize;
    private int mRightTextSize;  //右侧字体大小

    private String mLeftTopTextString; //左侧文字内容
    private String mLeftBottomTextString; //左侧文字内容
    private String mRightTextString; //右侧文字内容

    public TextView leftTopView;  //Left文本内容
    public TextView leftBottomView;  //Left文本内容
    public TextView rightView;  //Right文本内容

    private int normalColor;
    private int pressedColor;

    private float cornersRadius;

    /**
     * A custom layout given here must contain ll_viewsp, tv_left_top, tv_left_bottom, tv_right,
     * im_viewleft and im_viewright, because initView uses each of them without a null check.
     */
    private int resourceId;

    private View myView;

    private boolean useRipple = false;

    public ImageView imViewleft;
    public ImageView imViewright;

    private Drawable srcLeft;
    private Drawable srcRight;

    private int srcW;
    private int srcH;
    /**
     * getLayoutDimension can return negative match_parent or wrap_content values; only a positive
     * pixel height is applied to the root.
     */
    private int viewHeight;

    public SuperTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        ctx = context;

        TypedArray a = ctx.obtainStyledAttributes(attrs, R.styleable.SuperTextView);
        mLeftTopTextString = a.getString(7);
        mLeftBottomTextString = a.getString(6);
        mRightTextString = a.getString(8);
        mLeftTopTextColor = a.getColor(1, 0);
        mLeftBottomTextColor = a.getColor(0, 0);
        mRightTextColor = a.getColor(2, 0);
        mLeftTopTextSize = a.getDimensionPixelSize(4, 0);
        mLeftBottomTextSize = a.getDimensionPixelSize(3, 0);
        mRightTextSize = a.getDimensionPixelSize(5, 0);
        a.recycle();

        a = context.obtainStyledAttributes(attrs, R.styleable.MyView);

        srcLeft = a.getDrawable(26);
        srcRight = a.getDrawable(27);

        srcW = a.getDimensionPixelSize(28, 0);
        srcH = a.getDimensionPixelSize(25, 0);

        useRipple = a.getBoolean(37, false);
        cornersRadius = a.getDimensionPixelSize(23, 0);

        viewHeight = a.getLayoutDimension(1, 0);
        resourceId = a.getResourceId(11, R.layout.layout_supertextview);
        pressedColor = a.getColor(17, 0);
        normalColor = a.getColor(14, 0);

        a.recycle();

        // Inflating with this view as root attaches the layout and returns this view, so myView
        // and its click listener cover the whole row.
        myView = LayoutInflater.from(ctx).inflate(resourceId, this);
        // The background is set first, before the child views are bound; the texts and images only
        // need the attribute fields read above.
        initSuperTextView();
        initView();
    }

    /**
     * 初始化控件
     */
    private void initView() {
        View root = myView.findViewById(R.id.ll_viewsp);

        if (viewHeight > 0) {
            UIUtils.setViewWH(root, LinearLayout.LayoutParams.MATCH_PARENT, viewHeight);
        }

        leftTopView = (TextView) myView.findViewById(R.id.tv_left_top);
        leftBottomView = (TextView) myView.findViewById(R.id.tv_left_bottom);
        rightView = (TextView) myView.findViewById(R.id.tv_right);
        imViewleft = (ImageView) myView.findViewById(R.id.im_viewleft);
        imViewright = (ImageView) myView.findViewById(R.id.im_viewright);

        leftTopView.setText(ZzTool.isNoEmpty(mLeftTopTextString,""));
        // With no bottom text the view is hidden. The set* methods change its text but not its
        // visibility.
        if(ZzTool.isEmpty(mLeftBottomTextString)){
            leftBottomView.setVisibility(GONE);
        }else{
            leftBottomView.setText(mLeftBottomTextString);
        }

        rightView.setText(ZzTool.isNoEmpty(mRightTextString,""));

        setTextViewSizeColor(leftTopView, mLeftTopTextSize, mLeftTopTextColor);
        setTextViewSizeColor(leftBottomView, mLeftBottomTextSize, mLeftBottomTextColor);
        setTextViewSizeColor(rightView, mRightTextSize, mRightTextColor);


        // The size applies only to the left image, and only when both the width and the height are
        // non-zero.
        if (srcW != 0 && srcH != 0) {
            UIUtils.setViewWH(imViewleft, srcW, srcH);
        }

        imViewleft.setImageDrawable(srcLeft);
        imViewright.setImageDrawable(srcRight);

    }

    /**
     * 设置textView的字体大小和颜色
     *
     * @param textView
     * @param size
     * @param color
     */
    private void setTextViewSizeColor(TextView textView, int size, int color) {
        // 0 means keep the size or color from the layout. Sizes come from getDimensionPixelSize,
        // so they are applied in pixels. A color attribute that is exactly 0 (fully transparent)
        // cannot be set this way.
        if (size != 0) textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
        if (color != 0) textView.setTextColor(color);
    }

    private void initSuperTextView() {
        // The ripple background is set first, so a selector built from the normal or pressed
        // colors below replaces it.
        if (useRipple) {
            TypedValue typedValue = new TypedValue();
            getContext().getTheme().resolveAttribute(android.R.attr.selectableItemBackground, typedValue, true);
            this.setBackgroundResource(typedValue.resourceId);
            this.setClickable(true);
        }
        if (normalColor != 0 || pressedColor != 0) {
            // When only one color is given, the other state falls back to transparent.
            if (normalColor == 0) {
                normalColor = Color.TRANSPARENT;
            }
            if (pressedColor == 0) {
                pressedColor = Color.TRANSPARENT;
            }
            // setBackground exists only from API 16, so older devices use setBackgroundDrawable.
            if (Build.VERSION.SDK_INT < 16)
                this.setBackgroundDrawable(getSelector());
            else
                this.setBackground(getSelector());
        }
    }

    public StateListDrawable getSelector() {
        StateListDrawable stateListDrawable = new StateListDrawable();
        // StateListDrawable uses the first matching state set, so the pressed entry must come
        // before the empty set, which matches every state.
        stateListDrawable.addState(new int[]{android.R.attr.state_pressed, android.R.attr.state_enabled}, BitmapUtils.getShapeDrawable(pressedColor, 0, 0, cornersRadius));
        stateListDrawable.addState(new int[]{}, BitmapUtils.getShapeDrawable(normalColor, 0, 0, cornersRadius));
        return stateListDrawable;
    }

    /*
    对外公布的方法，更新游戏view
     */
    public void setGameImgAndId(String url,String id, String GameTitle, String score) {

        leftTopView.setText(GameTitle);
        leftBottomView.setText(score);
        ImgUtils.setImg_shape(imViewleft, url);

        // A tap anywhere on the row opens the game detail screen for this id.
        myView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {

                   ActManager.goToGameDetailFromAct(ctx,id);
            }
        });
    }

    /*
   对外公布的方法，更新用户view
    */
    public void setUserImgAndId(String url,final String id, String name, String time,String vip) {

        leftTopView.setText(name);
        leftBottomView.setText(time);
        ImgUtils.setImg_Guajian(imViewleft, url,vip);

        // Only the left image opens the person screen; the texts are not clickable.
        imViewleft.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                ActManager.goToPersionAct(ctx,id);
            }
        });
    }

    /*
   对外公布的方法，更新用户view
    */
    public void setUserImgAndIdAndV(String url,final String id, String name, String time,String vip) {

        leftTopView.setText(name);
        leftBottomView.setText(time);
        // Same as setUserImgAndId, except an empty string is passed in place of the vip value.
        ImgUtils.setImg_Guajian(imViewleft, url,"");

        imViewleft.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                ActManager.goToPersionAct(ctx,id);
            }
        });
    }


    /*
 对外公布的方法，更新用户view
  */
    public void setHeadBaiAndId(String url,final String id, String topText, String bottomText) {
        leftTopView.setText(topText);
        leftBottomView.setText(bottomText);
        // Loads the left image with a white outline color; the image opens the person screen.
        ImgUtils.setImg_avaOutCircle(imViewleft, url,Color.WHITE);

        imViewleft.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                ActManager.goToPersionAct(ctx,id);
            }
        });
    }


    /*
    对外公布的方法，设置图片、左上文字和右侧文字
     */
    public void setShuyuanData(String url, String topText, String rightText, String bottomText) {
        leftTopView.setText(topText);
        rightView.setText(rightText);
        ImgUtils.setImg_ava(imViewleft, url);

        // The empty listener still makes the row clickable, so it takes taps and can show the
        // pressed background without navigating.
        myView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
    }

}
