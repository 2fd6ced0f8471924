/*
 * Acts as a four-tab bottom bar kept in step with a ViewPager, plus a centre button that opens a
 * dialog. init wires each tab to a fixed page index. setViewPager then stores the pager and, on
 * every page change, swaps the old and new tabs' icons and text colours and reports the position
 * to a listener. ShowNum shows a message count and decides whether a separate red dot is visible.
 */
package com.brirenor.mw.myapplication.view.custom;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brirenor.mw.myapplication.R;
import com.brirenor.mw.myapplication.base.MyOnClick;
import com.brirenor.mw.myapplication.utils.DialogHelp;
import com.brirenor.mw.myapplication.utils.ImgUtils;
import com.brirenor.mw.myapplication.utils.KLog;
import com.brirenor.mw.myapplication.utils.ZzTool;

import java.util.ArrayList;
import java.util.List;

public class MyBottomButton extends LinearLayout {

    private TextView mTvView1;
    private TextView mTvView2;
    private View llView4;
    private TextView mTvView4;
    private TextView mTvViewZx;
    View myView;

    ViewPager mViewPager;

    private Context ctx;
    public MyBottomButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }
    private List<View> list;
    private View tvRed;
    private String num;
    private TextView tvXxnum;

    private void init(final Context ctx) {
        this.ctx = ctx;
        myView = LayoutInflater.from(ctx).inflate(R.layout.layout_bottombutton, this);
        mTvView1 = (TextView) myView.findViewById(R.id.tv_view1);
        mTvView2 = (TextView) myView.findViewById(R.id.tv_view2);
        llView4 = myView.findViewById(R.id.ll_view4);
        mTvView4 = (TextView) myView.findViewById(R.id.tv_view4);
        mTvViewZx = (TextView) myView.findViewById(R.id.tv_viewzx);

        tvXxnum = (TextView) myView.findViewById(R.id.tv_xxnum);

        tvRed = myView.findViewById(R.id.tv_red);
        final View imView = myView.findViewById(R.id.im_view);

        // Tapping the centre image opens the selection dialog and hides the image 300 ms later.
        // The dialog's callback makes the image visible again, whatever position it reports.
        ImgUtils.setOnClick(imView, 2000L, new OnClickListener() {
            @Override
            public void onClick(View view) {
                imView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        imView.setVisibility(INVISIBLE);
                    }
                },300);


                //弹出对话框

                DialogHelp.getSelectPostDialog(ctx, new MyOnClick.position() {
                    @Override
                    public void OnClick(int position) {
                        imView.setVisibility(VISIBLE);
                    }
                });

            }
        });

        // The order of this list defines the tab index: 0 mTvView1, 1 mTvViewZx, 2 mTvView2, 3
        // mTvView4. It must match the page order in the pager and the icon order in arr and
        // select.
        list = new ArrayList<>();
        list.add(mTvView1);
        list.add(mTvViewZx);
        list.add(mTvView2);
        list.add(mTvView4);
        for (int i = 0; i<list.size(); i++) {
            // The loop index is copied into a final local so each anonymous listener captures its
            // own tab position.
            final int position = i;
            list.get(i).setOnClickListener(new OnClickListener() {

                @Override
                public void onClick(View view) {
                    // Tab taps do nothing until setViewPager has stored a pager. setCurrentItem
                    // with false switches pages without a scroll animation.
                    if (mViewPager!=null)
                    mViewPager.setCurrentItem(position,false);
                }
            });
        }
        // A tap anywhere on the wrapper row fires mTvView4's click listener.
        llView4.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                mTvView4.performClick();
            }
        });
    }

    /**
     * Bounds are set before setCompoundDrawables because that method draws the drawable at the
     * bounds it already has. The drawable is placed above the text.
     */
    public void setPic(TextView tv,int resId){
        Drawable wallet1 = getResources().getDrawable(resId);
        wallet1.setBounds(0, 0, wallet1.getMinimumWidth(), wallet1.getMinimumHeight());
        tv.setCompoundDrawables(null, wallet1, null, null);
    }


    final int arr[] = {R.mipmap.index_home_nor,
            R.mipmap.index_zixun_nor,
            R.mipmap.index_circle_nor,
            R.mipmap.index_mine_nor};
    final int select[] = {R.mipmap.index_home_select,
            R.mipmap.index_zixun_select,
            R.mipmap.index_circle_select,
            R.mipmap.index_mine_select};

    /**
     * This holds the index of the tab currently highlighted. It starts at 0 and is updated only in
     * onPageSelected, so the first page change resets tab 0's icon.
     */
    int selectPosition = 0;
    /**
     * Replaces any page-change listener already on the pager. The pager must have at most four
     * pages, since the selected position indexes list, arr and select directly.
     */
    public void setViewPager(ViewPager mViewPager, final MyOnClick.position listener) {
        this.mViewPager = mViewPager;

        mViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener(){


            @Override
            public void onPageSelected(int position) {
                KLog.log(getContext(),"onPageSelected,position",position);
                // The previous tab is restored to its normal icon and colour before the new one is
                // highlighted. For example, moving from page 0 to page 2 resets mTvView1 and
                // highlights mTvView2.
                TextView last = (TextView) list.get(selectPosition);
                setPic(last,arr[selectPosition]);
                last.setTextColor(Color.parseColor("#ff666666"));

                TextView now = (TextView) list.get(position);
                setPic(now,select[position]);
                now.setTextColor(Color.parseColor("#ffebc886"));

                selectPosition = position;
                listener.OnClick(position);

                // Only selecting the fourth tab, mTvView4, sends this local broadcast.
                if (position==3){
                    LocalBroadcastManager.getInstance(ctx).sendBroadcast(new Intent("com.brirenor.mw.myapplication.utils.TYPE6"));
                }
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                KLog.log(getContext(),"onPageScrollStateChanged,state",state);
            }
        });
    }

    /**
     * The count text is always passed to ZzTool.setMsgCount. The red dot appears only when num
     * parses to 0 and hasRed parses to non-zero: num "0" with hasRed "1" shows the dot, while num
     * "4" hides it whatever hasRed is.
     */
    public void ShowNum(String num,String hasRed){
        KLog.log("ShowNum",num);
        this.num = num;
        ZzTool.setMsgCount(tvXxnum,num);
        if (ZzTool.parseInt(num)==0){
            if (ZzTool.parseInt(hasRed)!=0){
                this.tvRed.setVisibility(VISIBLE);
            }else{
                this.tvRed.setVisibility(GONE);
            }
        }else{
            this.tvRed.setVisibility(GONE);
        }

    }
}
