/*
 * Builds popup windows in four ways: from a caller's layout id, as a single tappable image, as a
 * two-choice dialog, or as a vertical list of text choices with dividers. Each constructor sets a
 * transparent background, calls UIUtils.setWindowColor with the context and 1, sets its content
 * view and enables outside touches. The choice popups report the tapped index through
 * MyOnClick.position. MyShow fills the layout-id popup's RecyclerView with topic items and shows
 * the popup below an anchor view.
 */
package com.brirenor.mw.myapplication.view;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.brirenor.mw.myapplication.R;
import com.brirenor.mw.myapplication.base.MyBaseRvAdapter;
import com.brirenor.mw.myapplication.base.MyOnClick;
import com.brirenor.mw.myapplication.reponse.TuijianHuatiBean;
import com.brirenor.mw.myapplication.utils.ActManager;
import com.brirenor.mw.myapplication.utils.ActTo;
import com.brirenor.mw.myapplication.utils.ImgUtils;
import com.brirenor.mw.myapplication.utils.UIUtils;
import com.brirenor.mw.myapplication.utils.ZzTool;

import java.util.List;

public class MyPopupWindow extends PopupWindow {
    private View rootView;
    private Context ctx;

    public MyPopupWindow(Context mContext, View rootView, int layoutId) {
        // The given rootView only goes to the superclass constructor. The content view set below
        // is the one inflated from layoutId, and that one is kept in the rootView field.
        super(rootView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        this.ctx = mContext;
        // Only this constructor sets rootView, so MyShow can be used only on a popup built this
        // way, and the inflated layout must contain rv_view.
        this.rootView = LayoutInflater.from(ctx).inflate(layoutId, null);
        setBackgroundDrawable(ctx.getResources().getDrawable(R.color.transparent));
        UIUtils.setWindowColor(ctx, 1);
        setContentView(this.rootView);
        setOutsideTouchable(true);
    }

    public MyPopupWindow(final Context mContext, View.OnClickListener listener) {
        super(mContext);
        final View view = LayoutInflater.from(mContext).inflate(R.layout.layout_showimgbig, null);
        ImageView imView = (ImageView) view.findViewById(R.id.im_view);//设置图片
        imView.setImageResource(R.drawable.icon_fuzhi);//默认图片
        setBackgroundDrawable(mContext.getResources().getDrawable(R.color.transparent));
        UIUtils.setWindowColor(mContext, 1);
        this.setContentView(view);
        setOutsideTouchable(true);
        imView.setOnClickListener(listener);
    }

    public MyPopupWindow(final Context mContext, MyOnClick.position listener) {
        super(mContext);
        final View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_view5, null);
        View imView1 = view.findViewById(R.id.tv_view1);
        View imView2 = view.findViewById(R.id.tv_view2);
        // The first view reports index 0 and the second reports index 1.
        imView1.setOnClickListener((new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.OnClick(0);
            }
        }));
        imView2.setOnClickListener((new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.OnClick(1);
            }
        }));
        setBackgroundDrawable(mContext.getResources().getDrawable(R.color.transparent));
        UIUtils.setWindowColor(mContext, 1);
        this.setContentView(view);
        setOutsideTouchable(true);
    }

    public MyPopupWindow(final Context mContext, String[] strs, MyOnClick.position listener) {
        super(mContext);
        final View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_view4, null);
        ViewGroup ll = view.findViewById(R.id.ll_view);
        for (int i = 0; i < strs.length; i++) {
            // Copied into an effectively final local so that each click listener captures its own
            // index.
            int finalI = i;
            TextView tv = UIUtils.getTextView(mContext, strs[i], Color.parseColor("#ff363636"), UIUtils.dip2px(15));
            UIUtils.setViewWH(tv, ViewGroup.LayoutParams.WRAP_CONTENT, UIUtils.dip2px(49));
            ll.addView(tv);
            tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.OnClick(finalI);
                }
            });
            // A 1 dp divider goes after every entry except the last, so three strings give three
            // rows (indices 0 to 2) and two dividers.
            if (i != strs.length - 1) {
                View view1 = new View(mContext);
                UIUtils.setViewWH(view1, ViewGroup.LayoutParams.MATCH_PARENT, UIUtils.dip2px(1));
                view1.setBackgroundColor(Color.parseColor("#F0F0F0"));
                ll.addView(view1);
            }
        }
        setBackgroundDrawable(mContext.getResources().getDrawable(R.color.transparent));
        UIUtils.setWindowColor(mContext, 1);
        this.setContentView(view);
        setOutsideTouchable(true);
    }

    public void MyShow(final List<TuijianHuatiBean.ListBean> lists, final List<String> words, View view) {
        RecyclerView rv = rootView.findViewById(R.id.rv_view);
        // The list height is a quarter of the screen height, however many items there are.
        UIUtils.setViewWH(rv, ViewGroup.LayoutParams.MATCH_PARENT, UIUtils.getScreenHeight() / 4);
        ImgUtils.setRvAdapter(rv, new MyBaseRvAdapter<TuijianHuatiBean.ListBean>(ctx, R.layout.search_itemhuati, lists) {
            @Override
            protected void loadView(MyBaseRvAdapter<TuijianHuatiBean.ListBean>.MyBaseVHolder holder, TuijianHuatiBean.ListBean bean, int pos) {
                // The title goes through ZzTool.getStringReplace with the search words, while the
                // second text shows getCom_str unchanged.
                holder.setText(R.id.tv_title, ZzTool.getStringReplace(bean.getTitle(), words));
                holder.setText(R.id.tv_guandian, bean.getCom_str());
            }

            @Override
            protected void onItemClick(TuijianHuatiBean.ListBean bean, int pos) {
                // Opens the detail screen for the tapped item's id as a string, then finishes the
                // activity that ActTo.GetAct returns for ctx.
                ActManager.goToHuatiDetailFromAct(ctx, bean.getId() + "");
                ActTo.GetAct(ctx).finish();
            }
        });
        showAsDropDown(view);
    }
}
