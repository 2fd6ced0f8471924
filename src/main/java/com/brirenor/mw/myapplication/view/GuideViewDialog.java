/*
 * Shows a guide overlay only once per screen and guide. The title picks the layout.
 * showYinDaoDialog attaches the view over the activity's content frame only if nothing is stored
 * under a key built from the context's class name plus the title. Tapping the top view calls hide,
 * which notifies the optional position listener, stores the key so the guide does not return, and
 * detaches the overlay. The optional Boolean listener tells the caller whether the guide was
 * shown.
 */
package com.brirenor.mw.myapplication.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.brirenor.mw.myapplication.R;
import com.brirenor.mw.myapplication.base.MyOnClick;
import com.brirenor.mw.myapplication.utils.BitmapUtils;
import com.brirenor.mw.myapplication.utils.KLog;
import com.brirenor.mw.myapplication.utils.MyspUtils;
import com.brirenor.mw.myapplication.utils.ZzTool;

public class GuideViewDialog extends LinearLayout {
    /**
     * Title keys, matched with equals in setLayoutId to choose the guide layout.
     */
    public static final String TYPE1 = "发现";
    public static final String TYPE2 = "世界";

    public static final String TYPE4 = "评价1";
    public static final String TYPE5 = "评价2";
    public static final String TYPE3 = "产品详情";

    public static final String TYPE6 = "连接1";
    public static final String TYPE7 = "连接2";

    public static final String TYPE8 = "小本本";


    private FrameLayout contentLayout;
    private final Context ctx;
    private String title;
    private Bitmap backgroundBitmap;
    MyOnClick.position positionListener;
    private String sTag;

    View topView;


    public GuideViewDialog(Context ctx, String title, Bitmap backgroundBitmap) {
        super(ctx);
        this.ctx = ctx;
        this.title = title;
        // Preference key, for example an activity class HomeActivity with title TYPE8 gives
        // HomeActivity followed by that title. The same guide is therefore tracked separately on
        // each screen.
        sTag = this.ctx.getClass().getSimpleName() + this.title;
        // Runs during construction and reads title, which must already be assigned above and
        // should be one of the TYPE constants so a layout id is found.
        LayoutInflater.from(ctx).inflate(setLayoutId(), this);
        // Every guide layout must contain top_view, since a tap on it closes the guide.
        topView = findViewById(R.id.top_view);
        topView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                KLog.log("topView", "销毁");
                hide();
            }
        });
        // The background is applied only when a bitmap is given; the two-argument constructor
        // passes null and keeps the layout's own background.
        if (backgroundBitmap != null)
            topView.setBackground(BitmapUtils.bitmap2Drawable(backgroundBitmap));
    }

    public GuideViewDialog(Context ctx, String s1) {
        this(ctx, s1, null);
    }

    public static GuideViewDialog newInstance(Context ctx, String title) {
        return new GuideViewDialog(ctx, title);
    }

    protected int setLayoutId() {
        if (TYPE1.equals(title)) {
            return R.layout.layout_guideviewxiangqing5;
        } else if (TYPE2.equals(title)) {
            return R.layout.layout_guideviewxiangqing6;
        } else if (TYPE6.equals(title)) {
            return R.layout.layout_guideviewlianjie5;
        } else if (TYPE7.equals(title)) {
            return R.layout.layout_guideviewlianjie6;
        } else if (TYPE8.equals(title)) {
            return R.layout.layout_guideviewlianjie7;
        } else if (TYPE4.equals(title)) {
            return R.layout.layout_guideviewpingjia;
        } else if (TYPE5.equals(title)) {
            return R.layout.layout_guideviewxiangqing1;
        } else if (TYPE3.equals(title)) {
            return R.layout.layout_guideviewxiangqing2;
        }
        return 0;
    }

    public void showYinDaoDialog(Context ctx) {
        showYinDaoDialog(ctx, null);
    }

    public void showYinDaoDialog(Context ctx, final MyOnClick.Boolean listener) {
        // An empty stored value means this guide has not been dismissed before on this screen.
        String str = MyspUtils.getStr(ctx, sTag);
        if (ZzTool.isEmpty(str)) {
            if (listener != null)
                listener.isBoolean(true);
            KLog.log("title",sTag);
            setBackgroundResource(R.color.transparent);
            // getContext() must be an Activity for this cast. android.R.id.content is the frame
            // holding the activity's views, so adding here lays the guide over the whole screen
            // content.
            contentLayout = (FrameLayout) ((Activity) getContext()).getWindow().getDecorView().findViewById(android.R.id.content);
            contentLayout.addView(this);
        } else {
            if (listener != null)
                listener.isBoolean(false);
        }
    }

    public void hide() {
        if (positionListener != null)
            positionListener.OnClick(0);
        // The key is saved as its own value, and any non-empty value marks the guide as seen.
        MyspUtils.saveStr(ctx, sTag, sTag);
        removeAllViews();
        // contentLayout is set only when showYinDaoDialog displays the guide, so hide must follow
        // a show that actually attached the view.
        contentLayout.removeView(this);
    }

    /**
     * The position listener receives 0 when the guide is hidden.
     */
    public void setLister(MyOnClick.position positionListener) {
        this.positionListener = positionListener;
    }
}
