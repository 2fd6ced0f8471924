/*
 * Builds a header row from layout_headview2 with a top text, an optional bottom text, a value text
 * and an image. The constructor reads text, colour and size attributes from the SuperTextView
 * styleable and a height from the MyView styleable, inflates the layout into this view, then calls
 * initView to apply them. The attributes must be read before initView, since initView consumes
 * those fields. setNameAndXz and setNameAndNeiWai later overwrite the texts at runtime, and
 * callers can also change the public TextView fields directly.
 */
package com.brirenor.mw.myapplication.view.custom;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brirenor.mw.myapplication.R;
import com.brirenor.mw.myapplication.utils.ImgUtils;
import com.brirenor.mw.myapplication.utils.KLog;
import com.brirenor.mw.myapplication.utils.UIUtils;
import com.brirenor.mw.myapplication.utils.ZzTool;

/**
 * 包括名字和您路径和图片的总view
 */
public class HeadView2 extends LinearLayout {
    /**
     * tvValue, leftTopView and leftBottomView are public and are filled by initView, so they stay
     * null until the constructor has finished.
     */
    public TextView tvValue;
    private Context ctx;
    public TextView leftTopView;
    public TextView leftBottomView;
    private ImageView imView;
    //定义默认的属性的值
    private String mLeftTopTextString;
    private String mLeftBottomTextString;
    private int mLeftTopTextColor;
    private int mLeftBottomTextColor;
    private int mLeftTopTextSize;
    private int mLeftBottomTextSize;
    private View myView;
    private int viewHeight;

    public HeadView2(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.ctx = context;
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.SuperTextView);
        //获取自定义属性和默认值
        mLeftTopTextString = typedArray.getString(7);
        mLeftBottomTextString = typedArray.getString(6);
        mLeftTopTextColor = typedArray.getColor(1, 0);
        mLeftBottomTextColor = typedArray.getColor(0, 0);
        mLeftTopTextSize = typedArray.getDimensionPixelSize(4, 0);
        mLeftBottomTextSize = typedArray.getDimensionPixelSize(3, 0);
        //销毁资源
        typedArray.recycle();
        //获取自定义属性高
        TypedArray typedArray2 = context.obtainStyledAttributes(attrs, R.styleable.MyView);
        // getLayoutDimension returns -1 or -2 for match_parent or wrap_content, a pixel size
        // otherwise, and the default 0 when the attribute is absent. initView applies only a
        // positive result.
        viewHeight = typedArray2.getLayoutDimension(1, 0);
        typedArray2.recycle();
        // Inflating with this as the root attaches the layout and returns this view, so the later
        // findViewById calls search the inflated children.
        myView = LayoutInflater.from(ctx).inflate(R.layout.layout_headview2, this);
        initView();
    }

    private void initView() {
        View llview = myView.findViewById(R.id.ll_viewsp);
        // The width argument -1 equals ViewGroup.LayoutParams.MATCH_PARENT. Only the height comes
        // from the attribute.
        if (viewHeight > 0) UIUtils.setViewWH(llview, -1, viewHeight);
        leftTopView = myView.findViewById(R.id.tv_left_top);
        leftBottomView = myView.findViewById(R.id.tv_left_bottom);
        tvValue = myView.findViewById(R.id.tv_value);
        imView = myView.findViewById(R.id.im_headview);
        leftTopView.setText(ZzTool.isNoEmpty(mLeftTopTextString, ""));
        // A null or empty bottom string hides the bottom row instead of showing empty text.
        if (ZzTool.isEmpty(mLeftBottomTextString)) leftBottomView.setVisibility(GONE);
        else leftBottomView.setText(mLeftBottomTextString);
        setTextViewSizeColor(leftTopView, mLeftTopTextSize, mLeftTopTextColor);
        setTextViewSizeColor(leftBottomView, mLeftBottomTextSize, mLeftBottomTextColor);
    }

    private void setTextViewSizeColor(TextView v, int size, int color) {
        // A size or colour of 0 means the attribute was not given, so the layout value stays. A
        // fully transparent colour (0) therefore cannot be applied this way. The size is set in
        // raw pixels because getDimensionPixelSize has already converted it.
        if (size != 0)
            v.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
        if (color != 0)
            v.setTextColor(color);
    }

    /** 设置名字和性质 **/
    public void setNameAndXz(String imgUrl, String name, String xz2) {
        leftTopView.setText(name);
        // Unlike initView, this path sets the bottom row VISIBLE again, so a reused header
        // recovers after an earlier empty value.
        if (ZzTool.isEmpty(xz2)) leftBottomView.setVisibility(GONE);
        else {
            leftBottomView.setVisibility(VISIBLE);
            leftBottomView.setText(xz2);
        }
        // The image view is shown and loaded only for a non-empty URL; otherwise it is hidden.
        if (ZzTool.isNoEmpty(imgUrl)) {
            imView.setVisibility(VISIBLE);
            ImgUtils.setImg(imView, imgUrl);
        } else imView.setVisibility(GONE);
    }

    public void setNameAndNeiWai(String name, String desc, String neiWai1, String neiWai2) {
        KLog.log("name", name);
        KLog.log("desc", desc);
        leftTopView.setText(name);
        leftBottomView.setText(desc);
        // tvValue is made visible here before ZzTool.setNeiWai fills it from the two values.
        // setNameAndXz never touches tvValue.
        tvValue.setVisibility(VISIBLE);
        ZzTool.setNeiWai(tvValue, neiWai1, neiWai2);
    }
}
