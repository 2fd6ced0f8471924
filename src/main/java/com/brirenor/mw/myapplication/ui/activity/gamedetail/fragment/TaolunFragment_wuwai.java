/*
 * Hosts a five-tab ViewPager of sub-pages that all receive the same argument string. initData
 * builds the tabs and pages on its first call and only refreshes the adapter on later calls.
 * setData stores the detail bean and resizes the pager. After the tabs are laid out, the counts
 * from that bean are drawn onto the tab backgrounds if the bean is set by then. getRvView returns
 * the scroll view of the page currently shown, so callers can reach the visible list.
 */
package com.brirenor.mw.myapplication.ui.activity.gamedetail.fragment;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.support.v4.view.ViewPager;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.brirenor.mw.myapplication.R;
import com.brirenor.mw.myapplication.base.MyBasePager;
import com.brirenor.mw.myapplication.base.MyBaseRvAdapter;
import com.brirenor.mw.myapplication.base.MyCommPagerAdapter;
import com.brirenor.mw.myapplication.utils.BitmapUtils;
import com.brirenor.mw.myapplication.utils.KLog;
import com.brirenor.mw.myapplication.utils.UIUtils;
import com.brirenor.mw.myapplication.view.MyNestScrollView;
import com.brirenor.mw.myapplication.view.MyPopupWindow;
import com.brirenor.mw.myapplication.view.MyTabLayout;

import java.util.ArrayList;

public class TaolunFragment_wuwai extends MyBasePager {

    private MyCommPagerAdapter myPagerFragmentAdapter;
    private int mPage = 1;
    private String sort_type = "hot";
    /**
     * The order of these titles matches the order of the pages added to pagerList and the indexes
     * that getRvView casts by.
     */
    private String[] title = {"深水区", "江湖", "话题", "观点", "长文"};
    @BindView(R.id.tablayout_bottom)
    MyTabLayout tablayouBottom;
    @BindView(R.id.vp_view_bottom)
    ViewPager vpViewBottom;
    private MyPopupWindow mPop;
    private String id;
    private MyBaseRvAdapter<newTaolunBean2.ListBean> myBaseRvAdapter;
    private ArrayList<Object> mFragmentList;
    private ArrayList<MyBasePager> pagerList;

    public TaolunFragment_wuwai(Context ctx) {
        super(ctx);
    }

    public ViewPager getViewPager() {
        return vpViewBottom;
    }


    /**
     * Casts the current page by its index, so it depends on the page order built in initData. It
     * returns null when the pager is not bound or the index is outside 0 to 4.
     */
    public MyNestScrollView getRvView() {
        if (vpViewBottom != null) {
            int currentItem = vpViewBottom.getCurrentItem();
            if (currentItem == 0) { //深水区
                return (((Page_xiaobenben1) pagerList.get(currentItem)).getRvView());
            } else if (currentItem == 1) { //江湖
                return ((Page_jianghu1) pagerList.get(currentItem)).getRvView();
            } else if (currentItem == 2) { //话题
                return ((Page_huati) pagerList.get(currentItem)).getRvView();
            } else if (currentItem == 3) { //观点
                return ((Page_guandian) pagerList.get(currentItem)).getRvView();
            } else if (currentItem == 4) { //长文
                return ((Page_changwen1) pagerList.get(currentItem)).getRvView();
            }
        }
        return null;
    }


    @Override
    protected void bindEvent() {
        mFragmentList = new ArrayList<>();
    }

    private String gid;
    private newDetailBean parse;

    public void setData(newDetailBean parse) {
        this.parse = parse;
        // The pager is given full width and a height of the screen height less 100.
        UIUtils.setViewWH(vpViewBottom, ViewGroup.LayoutParams.MATCH_PARENT, UIUtils.getScreenHeight() - 100);
    }

    /**
     * A value of "0" leaves the tab's background unchanged. Any other value is drawn at offset
     * (10, 2) onto a white bitmap of the tab's current size, which then becomes the tab
     * background.
     */
    public void setDataText(int position, String value) {
        if ("0".equals(value))
            return;
        TextView textView = tablayouBottom.getChildTextViewAt(position);
        int width1 = textView.getWidth();
        int height = textView.getHeight();
        Bitmap bitmapByColor = BitmapUtils.getBitmapByColor(width1, height, Color.WHITE);
        Bitmap left = BitmapUtils.drawTextToBitmap(bitmapByColor, value, 10,2);
        textView.setBackground(BitmapUtils.bitmap2Drawable(left));

    }

    @Override
    public void initData() {
        // This string is handed to each of the five pages below as their argument.
        gid = getArguments();
        KLog.log("tvView1.getText().toString()", gid);

        // A null adapter marks the first call; tabs and pages are built only once.
        if (myPagerFragmentAdapter == null) {
            tablayouBottom.init(title);
            // Posting defers the count labels until after layout. Before that, the tab text views
            // report a width and height of 0 to setDataText.
            tablayouBottom.post(
              new Runnable() {
                  @Override
                  public void run() {
                      if (parse != null) {
                          newDetailBean.NumsDataBean nums_data = parse.getNums_data();
                          setDataText(0, nums_data.getBc_nums());
                          setDataText(1, nums_data.getLink_nums());
                          setDataText(2, nums_data.getTopic_nums());
                          setDataText(3, nums_data.getCom_nums());
                          setDataText(4, nums_data.getRec_nums());
                      }
                  }
              });


            pagerList = new ArrayList<>();
            pagerList.add(new Page_xiaobenben1(ctx).setArguments(gid));
            pagerList.add(new Page_jianghu1(ctx).setArguments(gid));
            pagerList.add(new Page_huati(ctx).setArguments(gid));
            pagerList.add(new Page_guandian(ctx).setArguments(gid));
            pagerList.add(new Page_changwen1(ctx).setArguments(gid));

            tablayouBottom.setWithViewpager(vpViewBottom);
            myPagerFragmentAdapter = new MyCommPagerAdapter(pagerList);
            myPagerFragmentAdapter.addViewPager(vpViewBottom);
        } else {
            // On later calls the existing pages are kept and only the adapter is notified.
            myPagerFragmentAdapter.notifyDataSetChanged();
        }
    }

    @Override
    protected int setLayoutId() {
        return R.layout.game_detail_activity;
    }

}
