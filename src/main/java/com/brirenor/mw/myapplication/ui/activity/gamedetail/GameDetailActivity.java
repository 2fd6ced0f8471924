/*
 * Shows a product's detail screen with four tabs. A collapsing AppBarLayout header fades from
 * transparent to solid as the user scrolls. bindEvent builds the four tab pages in a fixed order,
 * wires the buttons, and registers a local broadcast receiver. initData fetches the details for
 * gid, fills the header views and two of the pages, and only then attaches the pager adapter,
 * opening on the tab whose rating is higher. The floating publish button picks its target screen
 * from the current tab, and for the last tab also from that page's inner tab. onActivityResult
 * swaps the background image and uploads it.
 */
package com.brirenor.mw.myapplication.ui.activity.gamedetail;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.brirenor.mw.myapplication.R;
import com.brirenor.mw.myapplication.base.MyBaseActivity;
import com.brirenor.mw.myapplication.base.MyBasePager;
import com.brirenor.mw.myapplication.base.MyCommPagerAdapter;
import com.brirenor.mw.myapplication.base.MyOnClick;
import com.brirenor.mw.myapplication.net.MyCallBack;
import com.brirenor.mw.myapplication.net.MyNetClient;
import com.brirenor.mw.myapplication.ui.activity.dynamic.PraisePresenter;
import com.brirenor.mw.myapplication.ui.activity.gamedetail.fragment.PingjiaFragment;
import com.brirenor.mw.myapplication.ui.activity.gamedetail.fragment.PingjiaFragmentWai;
import com.brirenor.mw.myapplication.ui.activity.gamedetail.fragment.TaolunFragment_wuwai;
import com.brirenor.mw.myapplication.ui.activity.gamedetail.fragment.newDetailBean;
import com.brirenor.mw.myapplication.ui.activity.gamedetail.fragment.xiangqingFragment;
import com.brirenor.mw.myapplication.ui.activity.selectrelease.fragment.LianjieFragment;
import com.brirenor.mw.myapplication.utils.ActManager;
import com.brirenor.mw.myapplication.utils.BitmapUtils;
import com.brirenor.mw.myapplication.utils.ImgUtils;
import com.brirenor.mw.myapplication.utils.JsonUtils;
import com.brirenor.mw.myapplication.utils.KLog;
import com.brirenor.mw.myapplication.utils.ShowImgUtils;
import com.brirenor.mw.myapplication.utils.StatusBarUtils;
import com.brirenor.mw.myapplication.utils.UIUtils;
import com.brirenor.mw.myapplication.utils.ZzTool;
import com.brirenor.mw.myapplication.view.GuideViewDialog;
import com.brirenor.mw.myapplication.view.LoadingDialog;
import com.brirenor.mw.myapplication.view.MyNestScrollView;
import com.brirenor.mw.myapplication.view.MyTabLayout;
import com.brirenor.mw.myapplication.view.custom.GameHeadJD;
import com.brirenor.mw.myapplication.view.custom.GameHeadName;
import com.brirenor.mw.myapplication.view.custom.GameWodePL;
import com.brirenor.mw.myapplication.view.custom.NeiAndWaiView2;
import com.brirenor.mw.myapplication.widget.share.ShareUtils;

import java.util.ArrayList;
import java.util.List;

public class GameDetailActivity extends MyBaseActivity {
    @BindView(R.id.mImg_setting)
    ImageView mImgSetting;
    @BindView(R.id.tablayout)
    MyTabLayout mMyTabLayout;
    @BindView(R.id.viewpager)
    ViewPager mViewPager;
    // 顶部布局
    @BindView(R.id.mGameHeadJD)
    GameHeadJD mmGameHeadJD;
    @BindView(R.id.mGameHeadName)
    GameHeadName mmGameHeadName;
    @BindView(R.id.mGameWodePL)
    GameWodePL mmGameWodePL;
    @BindView(R.id.tv_neiwai)
    NeiAndWaiView2 tvNeiwai;

    @BindView(R.id.headview)
    View header;//头部
    //吸顶布局
    @BindView(R.id.im_xiangqingdingbu)
    View imXiangqingdingb;
    @BindView(R.id.im_xiangqingfabu)
    View imXiangqingfabu;

    @BindView(R.id.im_back)
    ImageView im_back;


    @BindView(R.id.abl_bar)
    AppBarLayout ablBar;
    private xiangqingFragment xiangqingF;
    private PingjiaFragment pingjiaFragment;
    private PingjiaFragmentWai pingjiaFragmentWai;

    private TaolunFragment_wuwai taolunFragment_wuwai;
    /**
     * Tab labels; their order must match the order pages are added to fragmentList, because every
     * index check in this class (1 and 2 for the two rating pages, 3 for the last page) relies on
     * it.
     */
    private String title[] = new String[]{"详情", "内评", "外评", "幕外"};

    private ArrayList<MyBasePager> fragmentList;

    private PraisePresenter presenter;
    private MyCommPagerAdapter myPagerFragmentAdapter;
    private LoadingDialog loadingDialog;
    private String gid;
    private BroadcastReceiver hideReceiver;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.im_bg)
    ImageView imBg;

    @Override
    protected int initView() {
        // gid comes from the "gid" intent extra and is null if the caller did not set it; every
        // page and request below receives it.
        gid = getIntent().getStringExtra("gid");
        return R.layout.gamedetail_activity;
    }


    @Override
    protected void bindEvent() {
        presenter = new PraisePresenter(ctx);
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageScrolled(int i, float v, int i1) {
            }

            @Override
            public void onPageSelected(int i) {
                // Tab 0 hides the publish button, so its click handler only runs on tabs 1 to 3.
                if (i == 0) {
                    imXiangqingfabu.setVisibility(View.GONE);
                } else {
                    imXiangqingfabu.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {
            }
        });
        // Kept in hideReceiver so onDestroy can unregister the same instance; this is a
        // LocalBroadcastManager registration, so only in-process broadcasts with this action reach
        // it.
        LocalBroadcastManager.getInstance(ctx).registerReceiver(hideReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                String stringExtra = intent.getStringExtra("hide");
                // An empty "hide" extra, as judged by ZzTool.isEmpty, shows the back-to-top
                // button; any other value hides it.
                if (ZzTool.isEmpty(stringExtra)) {
                    imXiangqingdingb.setVisibility(View.VISIBLE);
                } else {
                    imXiangqingdingb.setVisibility(View.GONE);
                }
            }
        }, new IntentFilter("com.brirenor.mw.myapplication.utils.TYPE8"));

        //发布
        imXiangqingfabu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int currentItem = mViewPager.getCurrentItem();

                // Both rating tabs (1 and 2) open the comment-posting screen; tab 3 routes by the
                // inner ViewPager of taolunFragment_wuwai instead.
                if (currentItem == 2 || currentItem == 1) {
                    //发布点评
                    ActManager.goToPostCommentFromAct(ctx, gid);
                } else {
                    //帖子二级判断

                    ViewPager ss = taolunFragment_wuwai.getViewPager();
                    if (ss != null) {
                        int currentItem1 = ss.getCurrentItem();
                        if (currentItem1 == 0) {
                            // gamename is set only once initData's response arrives, so a tap
                            // before that concatenates the string "null" after the comma.
                            ActManager.goToPostShenShui(ctx, gid + "," + gamename);
                        }
                        if (currentItem1 == 1) {
                            ActManager.ShowFragmentFromAct(ctx, LianjieFragment.class.getName(), "发布分享", gid + "," + gamename);
                        }
                        if (currentItem1 == 2) {
                            //话题
                            ActManager.goToReleaseHuati(ctx, gid);
                        }
                        // Inner tabs 3 and 4 open the same release screen; an inner index outside
                        // 0 to 4, or a null inner pager, does nothing.
                        if (currentItem1 == 3) {
                            ActManager.goToReleasePost(ctx, gid);
                        }
                        if (currentItem1 == 4) {
                            ActManager.goToReleasePost(ctx, gid);
                        }
                    }
                }
            }
        });

        imXiangqingdingb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //隐藏吸顶按钮
                imXiangqingdingb.setVisibility(View.GONE);

                //回到顶部
                CoordinatorLayout.Behavior behavior = ((CoordinatorLayout.LayoutParams) ablBar.getLayoutParams()).getBehavior();

                // Setting the behavior's offset to 0 puts the app bar back in its fully expanded
                // position; the instanceof check skips this if the layout uses another behavior.
                if (behavior instanceof AppBarLayout.Behavior) {
                    AppBarLayout.Behavior appBarLayoutBehavior = (AppBarLayout.Behavior) behavior;
                    int topAndBottomOffset = appBarLayoutBehavior.getTopAndBottomOffset();
                    if (topAndBottomOffset != 0) {
                        appBarLayoutBehavior.setTopAndBottomOffset(0);
                    }

                }
                // The scroll view comes from the current tab's page; tab 0 has none, so only the
                // app bar is reset there.
                MyNestScrollView recyclerView = getRecyclerView();
                if (recyclerView != null) {
                    recyclerView.scrollTo(0, 0);
                    KLog.log("recyclerView ", recyclerView);
                } else {
                    KLog.log("", "recyclerView == null");
                }
            }
        });


        //头部
        im_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mImgSetting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ShareUtils.getShareDialog(ctx, 1, gid);
            }
        });
        ablBar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {

            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int currPosition) {
                // currPosition is the app bar's offset, 0 when expanded and negative when scrolled
                // up. x is the collapsed fraction: for a scroll range of 400, an offset of -100
                // gives h = 100 and x = 0.25.
                int h = Math.abs(currPosition);
                float x = 0;
                int color = Color.parseColor("#ffffff");
                // If getTotalScrollRange() is 0, the float division yields NaN when h is 0, or
                // Infinity otherwise, and neither compares equal to 1 below.
                x = (float) (h / (float) appBarLayout.getTotalScrollRange());
                header.setBackgroundColor(ZzTool.getColor(x, 0, color));
                int color1 = Color.parseColor("#ff323232");
                tvTitle.setTextColor(ZzTool.getColor(x, 0, color1));
                // The header's margin is set from h on each offset change, so it tracks the
                // distance scrolled.
                UIUtils.setMargins(header, 0, h, 0, 0);
                // Only a fully collapsed bar (h equal to the scroll range) switches to the dark
                // icons and dark status-bar text; every other position uses the light set.
                if (x == 1) {
                    im_back.setImageResource(R.drawable.icon_fanhuihei);
                    mImgSetting.setImageResource(R.drawable.icon_fenxianghei);
                    StatusBarUtils.setStatusBarDarkText(ctx, true);
                } else {
                    StatusBarUtils.setStatusBarDarkText(ctx, false);
                    im_back.setImageResource(R.drawable.icon_fanhuibai);
                    mImgSetting.setImageResource(R.drawable.icon_fenxiangbai);
                }
            }
        });


        // Adding the pages in this order fixes their indices at 0 to 3, matching title.
        // setArguments(gid) returns the page itself, which is what gets added.
        fragmentList = new ArrayList();
        xiangqingF = new xiangqingFragment(ctx);
        fragmentList.add(xiangqingF.setArguments(gid));
        pingjiaFragment = new PingjiaFragment(ctx);
        fragmentList.add(pingjiaFragment.setArguments(gid));

        pingjiaFragmentWai = new PingjiaFragmentWai(ctx);
        fragmentList.add(pingjiaFragmentWai.setArguments(gid));
        taolunFragment_wuwai = new TaolunFragment_wuwai(ctx);
        fragmentList.add(taolunFragment_wuwai.setArguments(gid));


        mMyTabLayout.init(title);
        // The adapter is only created here; it is attached to mViewPager later in initData, so the
        // pager stays empty until the detail request succeeds.
        myPagerFragmentAdapter = new MyCommPagerAdapter(fragmentList);
        mMyTabLayout.setWithViewpager(mViewPager);
    }

    /**
     * Maps the current tab to its page's scroll view for the back-to-top button. Tab 0 and any
     * unknown index return null.
     */
    private MyNestScrollView getRecyclerView() {
        int currentItem = mViewPager.getCurrentItem();
        if (currentItem == 1) {
            return pingjiaFragment.getRvView();
        }
        if (currentItem == 2) {
            return pingjiaFragmentWai.getRvView();
        }


        if (currentItem == 3) {
            return taolunFragment_wuwai.getRvView();
        }
        return null;
    }

    @Override
    protected void isImmersionBarEnabled() {
        StatusBarUtils.addStatusBarWithImg(header);
    }

    private String gamename;

    @Override
    protected void initData() {
        // The dialog is created and shown only on the first call; a later call reuses it without
        // showing it again.
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(ctx, 1);
            loadingDialog.show();
        }
        MyNetClient.getInstance().productContentDetails(gid, new MyCallBack(ctx, new MyCallBack.DataCallback() {
            @Override
            public void onReceiveData(String data) {
                // The parsed bean feeds the detail page, the last page and all header views; the
                // two rating pages receive only gid.
                final newDetailBean parse = JsonUtils.parse(data, newDetailBean.class);

                xiangqingF.setData(parse);
                taolunFragment_wuwai.setData(parse);

                loadingDialog.myDismiss();
                List<newDetailBean.NLabelRankBean> n_label_rank = parse.getN_label_rank();
                List<newDetailBean.NLabelRankBean> w_label_rank = parse.getW_label_rank();

                List<String> photos_data = parse.getPhotos_data();
                mmGameHeadJD.setHeadUrl(parse.getComments_num(), photos_data, "");
                mmGameHeadJD.setData(n_label_rank, w_label_rank, gid, parse.getMy_contents());
                // The callback passes the downloaded bitmap through BitmapUtils.addColor before it
                // is shown as the header background.
                ImgUtils.setImg_Transform(imBg, parse.getAdv_image(), new MyOnClick.bitmapSet() {
                    @Override
                    public Bitmap get(Bitmap bitmap) {
                        Bitmap bi = bitmap;
                        bi = BitmapUtils.addColor(bi);
                        return bi;
                    }
                });
                tvNeiwai.setText("", parse.getC_liver(), "", parse.getW_liver());

                gamename = parse.getName();
                tvTitle.setText(parse.getName() + "的内外之道");
                mmGameHeadName.setText(parse.getName(), parse.getHead_image(), parse, parse.getProduct_tag_data(), parse.getIs_follow(), gid);
                mmGameWodePL.setText(parse.getMy_contents(), gid);


                double neiv = ZzTool.parseDouble(parse.getC_liver());
                double waiv = ZzTool.parseDouble(parse.getW_liver());
                KLog.log("neiv", neiv);
                KLog.log("waiv", waiv);

                // The null check attaches the adapter only once, even if initData runs again. The
                // opening tab follows the higher rating: waiv 8.1 against neiv 7.5 opens tab 2,
                // the reverse opens tab 1, and equal values use the overload without an index.
                if (myPagerFragmentAdapter.getViewPager() == null) {
                    if (waiv > neiv) {
                        myPagerFragmentAdapter.addViewPager(mViewPager, 2);
                    }
                    if (waiv < neiv) {
                        myPagerFragmentAdapter.addViewPager(mViewPager, 1);
                    }
                    if (waiv == neiv) {
                        myPagerFragmentAdapter.addViewPager(mViewPager);
                    }
                }
            }

            @Override
            public void onReceiveError(String message, int code) {
                // On error the dialog is dismissed but the adapter is never attached, so the pager
                // stays empty.
                loadingDialog.myDismiss();

            }
        }));
    }

    private String imgPath;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // getResultPath turns the activity result into a local image path. An empty result skips
        // both the preview and the upload.
        imgPath = ShowImgUtils.getResultPath(ctx, requestCode, resultCode, data);
        if (ZzTool.isNoEmpty(imgPath)) {
            // The local file is shown before the upload starts, and both callbacks are empty, so
            // the preview stays even if the upload fails.
            ImgUtils.setImg(imBg, imgPath);
            MyNetClient.getInstance().uploadBackground(imgPath, new MyCallBack(ctx, new MyCallBack.DataCallback() {
                @Override
                public void onReceiveData(String data) {

                }

                @Override
                public void onReceiveError(String message, int code) {

                }
            }));
        }
    }

    @Override
    protected void onDestroy() {
        // Unregisters the receiver before super.onDestroy() and clears the field, so a repeated
        // call skips the unregister.
        if (hideReceiver != null) {
            LocalBroadcastManager.getInstance(ctx).unregisterReceiver(hideReceiver);
            hideReceiver = null;
        }
        super.onDestroy();
    }

    private void setGuideView() {
        // Assumes ctx is an Activity. It captures the decor view's drawing cache, blurs and tints
        // it, and uses the result as the guide dialog's background.
        Activity a = (Activity) ctx;
        View view = a.getWindow().getDecorView();
        view.setDrawingCacheEnabled(true);
        Bitmap b = view.getDrawingCache();
        b = BitmapUtils.blur(b, 20, 300);
        b = BitmapUtils.addColor(b, Color.parseColor("#66ffffff"));
        new GuideViewDialog(ctx, "产品详情", b).showYinDaoDialog(ctx);
    }
}
