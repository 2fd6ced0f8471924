/*
 * Shows a dialog over a blurred, darkened snapshot of the calling activity, with a floating menu
 * of five publishing choices. setUrl must run before the dialog builds its view, because initData
 * blurs the bitmap that setUrl stored. Menu positions 0 to 2 open ReleaseDynamicActivity, 3 shows
 * LianjieFragment titled for sharing, and 4 goes to the deep-water post screen. The menu opens 300
 * ms after setup, and tapping the background dismisses the dialog.
 */
package com.brirenor.mw.myapplication.ui.activity.selectrelease;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;

import butterknife.BindView;

import com.brirenor.mw.myapplication.R;
import com.brirenor.mw.myapplication.base.BaseDialogFragment;
import com.brirenor.mw.myapplication.base.MyOnClick;
import com.brirenor.mw.myapplication.ui.activity.releasedynamic.ReleaseDynamicActivity;
import com.brirenor.mw.myapplication.ui.activity.selectrelease.fragment.LianjieFragment;
import com.brirenor.mw.myapplication.utils.ActManager;
import com.brirenor.mw.myapplication.utils.ActTo;
import com.brirenor.mw.myapplication.utils.BitmapUtils;
import com.brirenor.mw.myapplication.utils.KLog;
import com.brirenor.mw.myapplication.widget.barlibrary.BarHide;
import com.brirenor.mw.myapplication.widget.boommenu.FloatingActionMenu;

public class MySelectDialogFragment extends BaseDialogFragment {

    @BindView(R.id.top_view)
    View topView;
    /**
     * Labels indexed by menu position for logging, so the menu must report positions 0 to 4.
     */
    String[] name = {"文章", "心情", "话题", "江湖", "深水区"};
    @BindView(R.id.ll_menu)
    FloatingActionMenu mMenu;
    private Bitmap murl;

    /**
     * Stores the given title in the arguments under "title".
     */
    public static MySelectDialogFragment newInstance(String title) {
        MySelectDialogFragment pictureFrogment = new MySelectDialogFragment();
        Bundle args = new Bundle();
        args.putString("title", title);
        pictureFrogment.setArguments(args);
        return pictureFrogment;
    }

    @Override
    protected void isImmersionBarEnabled() {
        mImmersionBar
                .hideBar(BarHide.FLAG_HIDE_STATUS_BAR)
                .init();
    }
    @Override
    protected int setLayoutId() {
        return R.layout.activity_blurred;
    }

    @Override
    protected void initData() {

        Bitmap blurredBitmap = BitmapUtils.blur(murl, 20, 300);/*模糊处理*/
        // Lays semi-transparent black, with alpha 0x40 of 0xFF, over the blur to darken it.
        Bitmap blurredBitmap1 = BitmapUtils.addColor(blurredBitmap, Color.parseColor("#40000000"));
        Drawable blurredBitmapDrawable = BitmapUtils.bitmap2Drawable(blurredBitmap1);
        topView.setBackground(blurredBitmapDrawable);


        mMenu.setOnClick(new MyOnClick.position() {
            @Override
            public void OnClick(int position) {
                if (position == 0) {
                    ActTo.go(ctx, ReleaseDynamicActivity.class);
                }
                if (position == 1) {
                    ActTo.go(ctx, ReleaseDynamicActivity.class);
                }
                if (position == 2) {
                    ActTo.go(ctx, ReleaseDynamicActivity.class);
                }
                if (position == 3) {
                    ActManager.ShowFragmentFromAct(ctx, LianjieFragment.class.getName(),"发布分享", "");
                }
                if (position == 4) {
                    ActManager.goToPostShenShui(ctx, "");
                }
                // Logs the chosen entry's label after handling it.
                KLog.log(name[position]);
            }
        });
        // The delay lets the layout settle before the menu animates open.
        mMenu.postDelayed(new Runnable() {
            public void run() {
                mMenu.open();
            }
        }, 300);

        //毛玻璃点击弹回
        topView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
    }
    //设置毛玻璃效果用户
    public  void setUrl(Context context){
        // context must be an Activity, because the cast needs its window.
        View decorView = ((Activity) context).getWindow().getDecorView();
        decorView.setDrawingCacheEnabled(true);
        Bitmap cache = decorView.getDrawingCache();
        // The cache is copied because destroyDrawingCache below releases the original; a null
        // cache leaves murl null.
        this.murl = cache != null ? cache.copy(Bitmap.Config.ARGB_8888, false) : null;
        decorView.destroyDrawingCache();
        decorView.setDrawingCacheEnabled(false);
    }
}
