/*
 * Shows a list of image URLs either as one sized image or as a three-column grid, and passes taps
 * that miss a picture to the parent view's click. setData chooses the layout on each call. A
 * single URL uses imPicview, several use rvPicview with a MyBaseRvAdapter, and a list that
 * ZzTool.isNoNull rejects hides the whole view. Tapping a picture opens the full-size viewer
 * through ShowImgUtils.
 */
package com.brirenor.mw.myapplication.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.brirenor.mw.myapplication.R;
import com.brirenor.mw.myapplication.base.MyBaseRvAdapter;
import com.brirenor.mw.myapplication.utils.ImgUtils;
import com.brirenor.mw.myapplication.utils.ShowImgUtils;
import com.brirenor.mw.myapplication.utils.UIUtils;
import com.brirenor.mw.myapplication.utils.ZzTool;

import java.util.ArrayList;
import java.util.List;

public class ManyPictureView extends LinearLayout {
    View myView;
    private ImageView imPicview;
    private RecyclerView rvPicview;
    /**
     * Pixel size of the single image, read from attribute indices 28 and 25. Both stay 0 with the
     * one-argument constructor, which keeps the layout's own size.
     */
    private int srcW;
    private int srcH;

    public ManyPictureView(Context context) {
        super(context);
        init(context);
    }

    public ManyPictureView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.MyView);
        srcW = array.getDimensionPixelSize(28, 0); // 获取自定义属性值
        srcH = array.getDimensionPixelSize(25, 0);
        array.recycle();//回收
        init(context);
    }

    private void init(Context context) {
        myView = LayoutInflater.from(context).inflate(R.layout.layout_manypicview, this);
        imPicview = (ImageView) myView.findViewById(R.id.im_picview);
        rvPicview = (RecyclerView) myView.findViewById(R.id.rv_picview);
        // Sizing applies only when both values are non-zero, and a negative value becomes
        // WRAP_CONTENT.
        if (srcW!=0&&srcH!=0) {
            if (srcW < 0)
                srcW = ViewGroup.LayoutParams.WRAP_CONTENT;
            if (srcH < 0)
                srcH = ViewGroup.LayoutParams.WRAP_CONTENT;
            UIUtils.setViewWH(imPicview, srcW, srcH);
        }
        // A single tap on the grid is passed to the parent's performClick. The other callbacks
        // return false, which leaves scrolling to the RecyclerView.
        final GestureDetector detector = new GestureDetector(context, new GestureDetector.OnGestureListener() {
            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                ViewParent parent = getParent();
                if (parent!=null)
                    ((View) parent).performClick();
                return true;
            }
            @Override public boolean onDown(MotionEvent e) {return false;}
            @Override public void onShowPress(MotionEvent e) {}
            @Override public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {return false;}
            @Override public void onLongPress(MotionEvent e) {}
            @Override public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {return false;}
        });
        rvPicview.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return detector.onTouchEvent(event);
            }
        });
    }

    public void setData(final List<String> data) {
        if (ZzTool.isNoNull(data)) {
            setVisibility(VISIBLE);
            if (data.size() == 1) {
                imPicview.setVisibility(VISIBLE);
                rvPicview.setVisibility(GONE);
                String s = data.get(0);
                ImgUtils.setImg_shape(imPicview, s);
                imPicview.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The raw cast requires the caller to pass an ArrayList.
                        ShowImgUtils.showBigPic(getContext(), (ArrayList) data, 0);
                    }
                });
            } else {
                imPicview.setVisibility(GONE);
                rvPicview.setVisibility(VISIBLE);
                GridItemDecoration.addItemDecoration(rvPicview, UIUtils.dip2px(6));
                List<String> datas = new ArrayList<>();
                // 四张图时每行补一个空位，排成两行两列
                if (data.size() == 4) {
                    // For URLs A, B, C, D the padded list is A, B, empty, C, D, empty. With three
                    // columns, A and B fill the first row and C and D the second.
                    datas.add(data.get(0));
                    datas.add(data.get(1));
                    datas.add("");
                    datas.add(data.get(2));
                    datas.add(data.get(3));
                    datas.add("");
                } else
                    datas = data;
                // Empty entries draw the main_bg colour instead of an image, and clicking one acts
                // like a tap on the parent.
                MyBaseRvAdapter mAdapter = new MyBaseRvAdapter<String>(getContext(), R.layout.my_item_banner3, datas) {
                    @Override
                    protected void loadView(final MyBaseVHolder holder, String model, int pos) {
                        if (ZzTool.isNoEmpty(model))
                            holder.setImg_shape(R.id.img, model);
                        else
                            holder.setImageResid(R.id.img, R.color.main_bg);
                    }

                    @Override
                    protected void onItemClick(String model, int pos) {
                        if (ZzTool.isNoEmpty(model)) {
                            // The viewer list is rebuilt from the caller's data rather than the
                            // padded list, skipping empty strings. The start index is the first
                            // occurrence of the tapped URL, so duplicate URLs open at the earlier
                            // one.
                            ArrayList<String> img = new ArrayList<>();
                            for (int i = 0; i < data.size(); i++) {
                                String s = data.get(i);
                                if (ZzTool.isNoEmpty(s))
                                    img.add(s);
                            }
                            ShowImgUtils.showBigPic(ctx, img, img.indexOf(model));
                        }else {
                            ViewParent parent = ManyPictureView.this.getParent();
                            if (parent!=null)
                                ((View) parent).performClick();
                        }

                    }
                };
                // Always three columns when there is more than one URL. Two or three images fill
                // one row, and five make a row of three and a row of two.
                GridLayoutManager manager = new GridLayoutManager(getContext(), 3);
                ImgUtils.setRvAdapter(rvPicview, manager, mAdapter);
            }
        } else
            setVisibility(GONE);
    }
}
