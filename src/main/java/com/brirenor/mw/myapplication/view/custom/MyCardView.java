/*
 * Adds an image and a status badge to a CardView on demand. setImgUrl and setIsFollow each create
 * their child view on the first call, add it to the card and reuse it on later calls. Each call
 * only refreshes the content, so the card never holds more than one of each.
 */
package com.brirenor.mw.myapplication.view.custom;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.support.v7.widget.CardView;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.brirenor.mw.myapplication.R;
import com.brirenor.mw.myapplication.utils.BitmapUtils;
import com.brirenor.mw.myapplication.utils.ImgUtils;
import com.brirenor.mw.myapplication.utils.UIUtils;
import com.brirenor.mw.myapplication.utils.ZzTool;

public class MyCardView extends CardView {

    private ImageView imageView;
    private View myScView;
    private TextView tvView;
    private String mIsFollow;
    private View llviewview;
    private ImageView imView;

    public MyCardView(Context context) {
        super(context);
    }

    public MyCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyCardView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void init(){


    }

    /**
     * The ImageView is created and added only once, so repeated calls just load a new URL into the
     * same view.
     */
    public void setImgUrl(String url){
        if (imageView==null) {
            imageView = new ImageView(this.getContext());
            addView(imageView);
        }
        ImgUtils.setImg(imageView,url);
    }

    /**
     * Inflates the badge layout with no parent and gives it wrap-content size before adding it,
     * then caches the badge's background row, icon and label for later calls.
     */
    public void setIsFollow(String isFollow,String zbTime,String starttime){
            if (myScView==null) {
                myScView = View.inflate(this.getContext(),R.layout.layout_shouyesc,null);
                UIUtils.setViewWH(myScView, ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT);
                llviewview = myScView.findViewById(R.id.ll_viewview);
                imView = (ImageView) myScView.findViewById(R.id.im_mycardview_view);
                tvView = (TextView) myScView.findViewById(R.id.tv_mycardview_view);
                addView(myScView);
            }
            // Both strings are parsed as numbers and compared. For example, isFollow "5" with
            // zbTime "3" takes the first branch, which shows isFollow on the dark background.
            // isFollow "2" with zbTime "3" shows zbTime on the light background instead.
            if (ZzTool.parseDouble(isFollow)>=ZzTool.parseDouble(zbTime)) {
                tvView.setText("内 " + isFollow);
                GradientDrawable shapeDrawableDui = BitmapUtils.getShapeDrawableDui(Color.parseColor("#cc2E2E2E"));
                llviewview.setBackground(shapeDrawableDui);
            }else{
                GradientDrawable shapeDrawableDui = BitmapUtils.getShapeDrawableDui(Color.parseColor("#ccEBC886"));
                llviewview.setBackground(shapeDrawableDui);
                tvView.setText("外 " + zbTime);
            }
    }
}
