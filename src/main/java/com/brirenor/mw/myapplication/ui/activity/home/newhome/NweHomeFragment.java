/*
 * Builds the home screen as a tab pager: a fixed 关注 page, a fixed 推荐 page, then one
 * tuijianTagsFragment for each saved tag, with a matching title for each page in MyTabLayout.
 * initData builds the pages at once, or on first launch waits until SelectTagsDialogFragment
 * reports back. bindEvent wires the buttons and registers two local broadcast receivers: TYPE1
 * rebuilds every page from the stored tags, and TYPE3 replaces only page 0 through
 * changedHaveGuanzhu. getListData must run before changedHaveGuanzhu, and onDestroyView
 * unregisters both receivers.
 */
package com.brirenor.mw.myapplication.ui.activity.home.newhome;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.brirenor.mw.myapplication.R;
import com.brirenor.mw.myapplication.base.MyBaseFragment;
import com.brirenor.mw.myapplication.base.MyBasePager;
import com.brirenor.mw.myapplication.base.MyCommPagerAdapter;
import com.brirenor.mw.myapplication.base.MyOnClick;
import com.brirenor.mw.myapplication.reponse.SelectTagsBean;
import com.brirenor.mw.myapplication.ui.activity.home.circle.attention.CircleAttentionFragment;
import com.brirenor.mw.myapplication.ui.activity.home.home.guanzhu.NoGuanzhuFragment;
import com.brirenor.mw.myapplication.ui.activity.home.home.news.HomeNewNewsFragment;
import com.brirenor.mw.myapplication.ui.activity.home.home.tagfragment.SelectTagsDialogFragment;
import com.brirenor.mw.myapplication.ui.activity.home.home.tagfragment.SelectTagsFragment;
import com.brirenor.mw.myapplication.ui.activity.home.home.tagfragment.tuijianTagsFragment;
import com.brirenor.mw.myapplication.ui.activity.search.Searchactivity;
import com.brirenor.mw.myapplication.utils.ActManager;
import com.brirenor.mw.myapplication.utils.ActTo;
import com.brirenor.mw.myapplication.utils.KLog;
import com.brirenor.mw.myapplication.utils.MyspUtils;
import com.brirenor.mw.myapplication.utils.ZzTool;
import com.brirenor.mw.myapplication.view.MyPopupWindow;
import com.brirenor.mw.myapplication.view.MyTabLayout;

import java.util.ArrayList;
import java.util.List;

public class NweHomeFragment extends MyBaseFragment {


    @BindView(R.id.tablayout)
    MyTabLayout tabLayout;
    @BindView(R.id.vp_view)
    public     ViewPager                vpView;
    @BindView(R.id.tv_view1)
    TextView    searchimg;
    @BindView(R.id.tv_post)
    View        tvPost;
    @BindView(R.id.im_gengduo)
    View        imGengduo;
    /**
     * Created on the first click of tvPost and reused on later clicks.
     */
    private    MyPopupWindow            pop;
    ArrayList<MyBasePager> list;
    private    int                 isSelectPosition = 0;
    private    HomeNewNewsFragment homeNewsFragment;
    private    boolean             isSelect         = false;
    /**
     * Stays null until getListData first runs with views bound, and that null decides between
     * creating the adapter and replacing its pages.
     */
    private    MyCommPagerAdapter  myPagerFragmentAdapter;
    List<String> mTitles;
    /**
     * Set the first time the first-launch dialog listener fires, so any later call to that
     * listener does not rebuild the pages again.
     */
    private boolean isLoad;
    private BroadcastReceiver guanzhuReceiver;
    private BroadcastReceiver tagsReceiver;

    public static NweHomeFragment newInstance() {
        return new NweHomeFragment();
    }

    @Override
    public void bindEvent() {
        imGengduo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActManager.ShowPagerFromAct(ctx, SelectTagsFragment.class.getName(),"自定义标签","");
            }
        });
        tvPost.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Position 0 opens the post editor with an empty argument, and any other position
                // passes "发长文". The popup is dismissed after either choice.
                if (pop == null) {
                    pop = new MyPopupWindow(ctx, new MyOnClick.position() {
                        @Override
                        public void OnClick(int position) {
                            if(position==0){
                                ActManager.goToPostNewPostFromAct(ctx,"");
                            }else{
                                ActManager.goToPostNewPostFromAct(ctx,"发长文");

                            }
                            pop.dismiss();
                        }
                    });
                }
                pop.showAsDropDown(tvPost);

            }
        });
        searchimg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActTo.go(ctx, Searchactivity.class);
            }
        });
        // A TYPE3 broadcast rebuilds page 0. A missing "booleanExtra" counts as false and installs
        // NoGuanzhuFragment.
        LocalBroadcastManager.getInstance(ctx).registerReceiver(guanzhuReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {

                boolean booleanExtra = intent.getBooleanExtra("booleanExtra", false);
                KLog.log("收到通知booleanExtra", booleanExtra);
                changedHaveGuanzhu(booleanExtra);
            }
        }, new IntentFilter("com.brirenor.mw.myapplication.utils.TYPE3"));
        LocalBroadcastManager.getInstance(ctx).registerReceiver(tagsReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                List<SelectTagsBean.ComDataBean> tagsList = MyspUtils.getTagsList(ctx);
                    getListData(tagsList);
            }
        }, new IntentFilter("com.brirenor.mw.myapplication.utils.TYPE1"));

    }


    /**
     * Fills mTitles and list in step, so title i labels page i. For example, two stored tags A and
     * B give four pages: 关注, 推荐, A, B. An empty tag list gives only the two fixed pages. Both
     * lists are rebuilt from scratch on every call.
     */
    public void getListData(List<SelectTagsBean.ComDataBean> tagsList) {
        mTitles = new ArrayList<>();
        mTitles.add("关注");
        mTitles.add("推荐");
        this.list = new ArrayList<>();
        this.list.add(new CircleAttentionFragment(ctx));
        homeNewsFragment = new HomeNewNewsFragment(ctx);
        homeNewsFragment.setParent(this);
        this.list.add(homeNewsFragment);

        for (int i = 0; i < tagsList.size(); i++) {
            SelectTagsBean.ComDataBean dataBean = tagsList.get(i);
            mTitles.add(dataBean.getName());
            this.list.add(new tuijianTagsFragment(ctx).setArguments(dataBean.getId()));
        }
        // Before the views are bound, the lists are still rebuilt but nothing is shown and the
        // adapter is left untouched.
        if (tabLayout == null) {
            return;
        }
        tabLayout.init(ZzTool.getArray(mTitles));
        setTitle();
        // On the first call, the tab layout is linked to the pager and the adapter is created with
        // index 1, which is the 推荐 page. On later calls the adapter's pages are swapped instead,
        // and after 300 ms the pager moves to index 1.
        if (myPagerFragmentAdapter == null) {
            tabLayout.setWithViewpager(vpView);
            myPagerFragmentAdapter = new MyCommPagerAdapter(list);
            vpView.setAdapter(myPagerFragmentAdapter);
            myPagerFragmentAdapter.addViewPager(vpView, 1);
        } else {
            myPagerFragmentAdapter.setPages(list);
            vpView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    vpView.setCurrentItem(1);
                }
            },300);
        }
    }


    /**
     * The stored "hometitle" text replaces the search box text only when it is non-empty;
     * otherwise the layout's text stays.
     */
    public void setTitle() {
        String str = MyspUtils.getStr(ctx, "hometitle");
        if (ZzTool.isNoEmpty(str)) {
            searchimg.setText(str);
        }

    }

    /**
     * Only the 关注 page (index 0) is replaced and only that index is refreshed. getListData must
     * have run first, because list and the adapter are created there.
     */
    public void changedHaveGuanzhu(boolean havaGuanzhu) {
        if (havaGuanzhu) {
            list.set(0, new CircleAttentionFragment(ctx));
        } else {
            KLog.log("NoGuanzhuFragment", "通过");
            list.set(0, new NoGuanzhuFragment(ctx));
        }
        myPagerFragmentAdapter.setPages(list, 0);
    }

    /**
     * An empty value under "SelectTagsDialogFragmentshowDialog" means first launch. In that case
     * the tag dialog is shown, and only its listener saves the flag and builds the pages. On later
     * launches the pages are built at once from the stored tags.
     */
    @Override
    public void initData() {
        List<SelectTagsBean.ComDataBean> tagsList = MyspUtils.getTagsList(ctx);
        String sting = MyspUtils.getStr(ctx, "SelectTagsDialogFragmentshowDialog");
        if (ZzTool.isEmpty(sting)) {
            //首次启动
            SelectTagsDialogFragment selectTagsDialogFragment = SelectTagsDialogFragment.newInstance("");
            selectTagsDialogFragment.setListener(new MyOnClick.position() {
                @Override
                public void OnClick(int position) {
                    KLog.log("selectTagsDialogFragment", "销毁");
                        if (!isLoad){
                            isLoad = true;
                            // Reads the tag list again when the listener fires, instead of reusing
                            // the list read before the dialog opened.
                            List<SelectTagsBean.ComDataBean> tagsList = MyspUtils.getTagsList(ctx);
                            MyspUtils.saveStr(ctx, "SelectTagsDialogFragmentshowDialog", "SelectTagsDialogFragmentshowDialog");
                            getListData(tagsList);
                        }
                }
            });
            selectTagsDialogFragment.showDialog(ctx);
        } else {
            getListData(tagsList);
        }

    }

    @Override
    public int setLayoutId() {
        return R.layout.fragment_home_indexnew;
    }

    /**
     * Unregistering before super and nulling each receiver makes a repeated call do nothing.
     */
    @Override
    public void onDestroyView() {
        if (guanzhuReceiver != null) {
            LocalBroadcastManager.getInstance(ctx).unregisterReceiver(guanzhuReceiver);
            guanzhuReceiver = null;
        }
        if (tagsReceiver != null) {
            LocalBroadcastManager.getInstance(ctx).unregisterReceiver(tagsReceiver);
            tagsReceiver = null;
        }
        super.onDestroyView();
    }


}
