/*
 * Shows up to three image URLs in one of three fixed arrangements chosen by list size. init
 * resolves the single-image view and the two row containers with their image slots. setData then
 * makes one arrangement visible, hides the other two and loads the URLs through
 * ImgUtils.setImg_shape.
 */
package com.brirenor.mw.myapplication.view.custom;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.brirenor.mw.myapplication.R;
import com.brirenor.mw.myapplication.utils.ImgUtils;
import com.brirenor.mw.myapplication.utils.ZzTool;

import java.util.List;

public class ManyPictureView2 extends LinearLayout {

    View myView;
    private View rvPicview;
    private ImageView imPicview1;
    private ImageView imPicview3;
    private ImageView imPicview2;
    private View rvPicview2;
    private ImageView imPicview6;
    private ImageView imPicview5;
    private ImageView imPicview4;
    private int srcW;
    private int srcH;

    public ManyPictureView2(Context context) {
        super(context);
        init(context);
    }

    public ManyPictureView2(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The styled attributes are read only in this constructor. A view created through the
        // one-argument constructor leaves srcW and srcH at 0.
        TypedArray tp = context.obtainStyledAttributes(attrs, R.styleable.MyView);
        // styleable indices of the MyView width and height attributes
        srcW = tp.getDimensionPixelSize(28, 0);
        srcH = tp.getDimensionPixelSize(25, 0);
        // The TypedArray must be recycled once the values are read, and it cannot be used after
        // this call.
        tp.recycle();


        init(context);
    }

    private void init(Context context) {
        myView = LayoutInflater.from(context).inflate(R.layout.layout_manypicview2, this);

        imPicview1 = (ImageView) myView.findViewById(R.id.im_picview1);
        imPicview2 = (ImageView) myView.findViewById(R.id.im_picview2);
        imPicview3 = (ImageView) myView.findViewById(R.id.im_picview3);
        imPicview4 = (ImageView) myView.findViewById(R.id.im_picview4);
        imPicview5 = (ImageView) myView.findViewById(R.id.im_picview5);
        imPicview6 = (ImageView) myView.findViewById(R.id.im_picview6);

        rvPicview = myView.findViewById(R.id.rv_picview);
        rvPicview2 = myView.findViewById(R.id.rv_picview2);
    }

    /**
     * Picks the arrangement by size: 1 shows imPicview1 alone, 2 shows the rvPicview row with
     * slots 2 and 3, and 3 or more shows the rvPicview2 row with slots 4 to 6. For example, a
     * five-item list shows only its first three URLs. When ZzTool.isNoNull rejects the list, the
     * whole view is set to GONE instead.
     */
    public void setData(List<String> data) {
        if (ZzTool.isNoNull(data)) {
            // The view is made visible again here because an earlier call with no data may have
            // hidden it.
            setVisibility(VISIBLE);
            if (data.size() == 1) {
                imPicview1.setVisibility(VISIBLE);
                rvPicview.setVisibility(GONE);
                rvPicview2.setVisibility(GONE);
                ImgUtils.setImg_shape(imPicview1, data.get(0));
            } else if (data.size() == 2) {
                imPicview1.setVisibility(GONE);
                rvPicview2.setVisibility(GONE);

                rvPicview.setVisibility(VISIBLE);
                ImgUtils.setImg_shape(imPicview2, data.get(0));
                ImgUtils.setImg_shape(imPicview3, data.get(1));
            } else {
                imPicview1.setVisibility(GONE);
                rvPicview.setVisibility(GONE);

                rvPicview2.setVisibility(VISIBLE);
                ImgUtils.setImg_shape(imPicview4, data.get(0));
                ImgUtils.setImg_shape(imPicview5, data.get(1));
                ImgUtils.setImg_shape(imPicview6, data.get(2));

            }
        }else{
            setVisibility(GONE);
        }
    }
}
