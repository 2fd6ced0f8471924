/*
 * Profile screen for the user whose id arrives as the "uid" intent extra, with a collapsing header
 * above four paged tabs. initView binds the views and sets isSelf by comparing the id with the
 * stored current member id. bindEvent relies on both values: it shows either the edit controls or
 * the follow button, fades the header as the bar collapses and builds the tab fragments. initData
 * fetches the profile and fills the header, counters and medal row. A pull on the refresh layout
 * reloads the visible tab and the header. A picked image becomes the background and is uploaded.
 */
package com.brirenor.mw.myapplication.ui.activity.mineactivity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.support.design.widget.AppBarLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brirenor.mw.myapplication.R;
import com.brirenor.mw.myapplication.base.MyBaseActivityTmp;
import com.brirenor.mw.myapplication.base.MyBaseFragment;
import com.brirenor.mw.myapplication.base.MyBaseRvAdapter;
import com.brirenor.mw.myapplication.base.MyOnClick;
import com.brirenor.mw.myapplication.base.MyPagerFragmentAdapter;
import com.brirenor.mw.myapplication.net.MyCallBack;
import com.brirenor.mw.myapplication.net.MyNetClient;
import com.brirenor.mw.myapplication.reponse.IndexUserBean;
import com.brirenor.mw.myapplication.reponse.ShareBean;
import com.brirenor.mw.myapplication.reponse.ShareData;
import com.brirenor.mw.myapplication.ui.activity.collection.MyCollectionsActivity;
import com.brirenor.mw.myapplication.ui.activity.dynamic.PraisePresenter;
import com.brirenor.mw.myapplication.ui.activity.home.mine.fragment.GuajianFragment;
import com.brirenor.mw.myapplication.ui.activity.home.mine.fragment.NewFragment_Collect;
import com.brirenor.mw.myapplication.ui.activity.home.mine.fragment.NewFragment_Coment;
import com.brirenor.mw.myapplication.ui.activity.home.mine.fragment.NewFragment_Discuss;
import com.brirenor.mw.myapplication.ui.activity.home.mine.fragment.NewFragment_Discuss_huati;
import com.brirenor.mw.myapplication.ui.activity.home.mine.fragment.NewFragment_Dynamic;
import com.brirenor.mw.myapplication.utils.ActManager;
import com.brirenor.mw.myapplication.utils.ActTo;
import com.brirenor.mw.myapplication.utils.BitmapUtils;
import com.brirenor.mw.myapplication.utils.ImgUtils;
import com.brirenor.mw.myapplication.utils.JsonUtils;
import com.brirenor.mw.myapplication.utils.KLog;
import com.brirenor.mw.myapplication.utils.MyspUtils;
import com.brirenor.mw.myapplication.utils.ShowImgUtils;
import com.brirenor.mw.myapplication.utils.SpannableStringUtils;
import com.brirenor.mw.myapplication.utils.UIUtils;
import com.brirenor.mw.myapplication.utils.ZzTool;
import com.brirenor.mw.myapplication.view.HeadImageView;
import com.brirenor.mw.myapplication.view.LoadingDialog;
import com.brirenor.mw.myapplication.view.MyTabLayout;
import com.brirenor.mw.myapplication.view.custom.MyScoreSeekBar;
import com.brirenor.mw.myapplication.widget.share.ShareUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener;

import java.util.ArrayList;
import java.util.List;

public class NewPersonActivity extends MyBaseActivityTmp {

    @BindView(R.id.headview)
    View header;
    @BindView(R.id.im_head)
    HeadImageView imHead;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.attention_tv)
    TextView attentionTv;
    @BindView(R.id.im_gengduo)
    View imGengduo;
    @BindView(R.id.tv_guanzhu1)
    TextView tvGuanzhu1;
    @BindView(R.id.tv_guanzhu2)
    TextView tvGuanzhu2;
    @BindView(R.id.tv_guanzhu3)
    TextView tvGuanzhu3;
    @BindView(R.id.tv_introduce)
    TextView tvIntroduce;
    @BindView(R.id.rv_xunzhang)
    RecyclerView rvXunzhang;
    @BindView(R.id.im_back)
    ImageView im_back;
    @BindView(R.id.mImg_setting)
    ImageView mImgSetting;
    @BindView(R.id.abl_bar)
    AppBarLayout mHeader;
    @BindView(R.id.tablayout)
    MyTabLayout mMyTabLayout;
    @BindView(R.id.viewpager)
    ViewPager mViewPager;
    @BindView(R.id.im_bg)
    ImageView imBg;
    @BindView(R.id.refresh_widget)
    SmartRefreshLayout refreshWidget;
    /**
     * Labels handed to the share dialog; showAddPop refills this on every open.
     */
    private String[] string;
    /**
     * 是否是自己
     */
    private boolean isSelf;
    private String userid;
    /**
     * Tab labels, which must stay in the same order as the fragments added to fragmentList in
     * bindEvent.
     */
    private String[] title = { "动态", "评价", "讨论" ,"话题"};
    /**
     * Kept as a field so the refresh listener can reach the fragment on the current ViewPager
     * page.
     */
    private List<Fragment> fragmentList;
    @BindView(R.id.myScoreSeekBar)
    MyScoreSeekBar myScoreSeekBar;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.im_fengmian)
    ImageView imFengmian;

    @Override
    protected void initView() {

        setContentView(R.layout.persionnew_activity);
        ButterKnife.bind(this);

        // equals is called on the stored member id, so a missing extra just makes isSelf false.
        userid = getIntent().getStringExtra("uid");
        isSelf = MyspUtils.getCurrentUser(ctx).getMember_id().equals(userid);
    }

    @Override
    protected void bindEvent() {

        imGengduo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens GuajianFragment in a host screen with a fixed title and an empty argument.
                ActManager.ShowFragmentFromAct(ctx, GuajianFragment.class.getName(), "勋章与挂件", "");
            }
        });
        // Created here because the follow click set up in initData uses it.
        presenter = new PraisePresenter(ctx);
        // On one's own profile, the medal button and cover picker show and follow is hidden. For
        // anyone else, only the follow button shows.
        if (isSelf){
            imGengduo.setVisibility(View.VISIBLE);
            imFengmian.setVisibility(View.VISIBLE);
            attentionTv.setVisibility(View.GONE);
        }else {
            attentionTv.setVisibility(View.VISIBLE);
            imGengduo.setVisibility(View.GONE);
            imFengmian.setVisibility(View.GONE);
        }
        im_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mImgSetting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showAddPop();
            }
        });
        imFengmian.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ShowImgUtils.selectByPhoto(ctx);
            }
        });
        mHeader.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // verticalOffset runs from 0 when expanded down to minus the total scroll range
                // when collapsed, so rate goes from 0 to 1. For example, an offset of -150 with a
                // range of 300 gives 0.5, which is passed to ZzTool.getColor for both the bar and
                // the title color.
                float offset = Math.abs(verticalOffset);
                float rate = offset / appBarLayout.getTotalScrollRange();
                header.setBackgroundColor(ZzTool.getColor(rate, 0, Color.parseColor("#ffffff")));
                tvTitle.setTextColor(ZzTool.getColor(rate, 0, Color.parseColor("#ff323232")));
                // The header's top margin tracks the scrolled distance in pixels.
                UIUtils.setMargins(header, 0, (int) offset, 0, 0);

                // The dark back and menu icons are used only when rate is exactly 1, meaning fully
                // collapsed. Any partial scroll keeps the white icons.
                if (rate == 1) {
                    im_back.setImageResource(R.drawable.icon_fanhuihei);
                    mImgSetting.setImageResource(R.drawable.pic_sandian);
                } else {
                    im_back.setImageResource(R.drawable.icon_fanhuibai);
                    mImgSetting.setImageResource(R.drawable.pic_sandianbai);
                }
            }
        });
        // All four tabs receive the same user id, and their order must match title.
        fragmentList = new ArrayList<>();

            fragmentList.add(NewFragment_Dynamic.newInstance(userid));
            fragmentList.add(NewFragment_Coment.newInstance(userid));
            fragmentList.add(NewFragment_Discuss.newInstance(userid));
        fragmentList.add(NewFragment_Discuss_huati.newInstance(userid));

        mViewPager.setAdapter(new MyPagerFragmentAdapter(getSupportFragmentManager(), fragmentList));
        mMyTabLayout.init(title);
        mMyTabLayout.setWithViewpager(mViewPager);
        // The refresh listener indexes into fragmentList, so it is installed only after the list
        // is filled.
        setRefresh();
    }

    private void showAddPop() {
        // The callback branches on the item's name. 生成名片 opens the card dialog, and 我的收藏 and 设置
        // open favorites and settings. Any other item first fetches a share payload for this user.
        string = new String[] { "生成名片" };
        KLog.log(string.length,string.length);
        ShareUtils.getNewShareDialogOther(ctx, new ShareUtils.OnChecked() {
            @Override
            public void OnChecked(ShareBean item, int position) {
                KLog.log("position",position);
                if ("生成名片".equals(item.getName())){
                    ShareUtils.getShareDialog_gr(ctx,userid);
                }else if ("我的收藏".equals(item.getName())) {
                    ActManager.ShowFragmentFromAct(ctx, NewFragment_Collect.class.getName(), "我的收藏",userid);
                }else if("设置".equals(item.getName())) {
                    ActManager.goToSettingFromAct(ctx);
                } else {
                    // Type "6" is sent here and passed again to doSelectItem, so the two values
                    // must stay in step.
                    MyNetClient.getInstance().getShareAddress("6", userid, new MyCallBack(ctx, new MyCallBack.DataCallback() {

                        @Override
                        public void onReceiveData(String data) {
                            ShareData dynamicDetailBean = JsonUtils.parse(data, ShareData.class);
                            ShareUtils.doSelectItem(item, dynamicDetailBean, ctx, 6, userid);
                        }

                        @Override
                        public void onReceiveError(String msg, int code) {

                        }
                    }));
                }

            }
        },string);


    }


    @Override
    protected void initData() {
        // The dialog is created and shown only while the field is null. Later calls, such as a
        // pull-to-refresh, show nothing new, yet each response still dismisses it.
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(ctx);
            loadingDialog.show();
        }
        MyNetClient.getInstance().indexPersonUser(userid, new MyCallBack(ctx, new MyCallBack.DataCallback() {

            @Override
            public void onReceiveData(String data) {
                IndexUserBean parse = JsonUtils.parse(data, IndexUserBean.class);
                loadingDialog.myDismiss();
                if (userBean == parse) { return; }
                // The follow button reflects the fetched flag. The click handler captures this
                // parse object, so each click updates it in place.
                ZzTool.setIsGuanzhu(attentionTv, parse.getIs_follow(), userid);
                attentionTv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // As in the list rows, getIsZan's result is both sent, with type "3" for a
                        // user, and stored back as the new flag before redrawing.
                        int isZan = ZzTool.getIsZan(parse.getIs_follow());
                        presenter.addMyAttention(isZan, userid+"","3");
                        parse.setIs_follow(isZan+"");
                        ZzTool.setIsGuanzhu(attentionTv, parse.getIs_follow(),parse.getMember_id());


                    }
                });
                userBean = parse;
                String aveFor_n = parse.getAveFor_n();
                String aveFor_w = parse.getAveFor_w();

                // getUser_hanger() and getScore() are dereferenced directly, so the response must
                // include both objects.
                imHead.setUrlAndV(parse.getHead_photo(), "", parse.getUser_hanger().getImage(), "");
                // ZzTool.isNoEmpty chooses between the background and head photo URLs. The loaded
                // bitmap passes through BitmapUtils.addColor before display.
                ImgUtils.setImg_Transform(imBg, ZzTool.isNoEmpty(parse.getBackground(), parse.getHead_photo()), new MyOnClick.bitmapSet() {

                    @Override
                    public Bitmap get(Bitmap bitmap) {

                        return BitmapUtils.addColor(bitmap);
                    }
                });
                IndexUserBean.ScoreBean score = parse.getScore();
                // Level, total XP and level threshold arrive as strings and are parsed here.
                // isSelf is passed through to the seek bar.
                myScoreSeekBar.setText(ZzTool.parseInt(score.getLevel()), ZzTool.parseFloat(score.getUser_total_xp()), ZzTool.parseFloat(score.getLevelScoreTotal()),isSelf);
                tvIntroduce.setText(parse.getProfile());
                tvName.setText(parse.getUsername());
                tvTitle.setText(parse.getUsername());
                // Each counter is a bold number followed by a grey label. For example, a follow
                // count of 12 shows a bold "12" and then " 关注  " in #999999.
                tvGuanzhu1.setText(SpannableStringUtils.getBuilder(ctx, "").append(parse.getFollow_num()).setBold().append(" 关注  ").setForegroundColor(Color.parseColor("#999999")).create());
                tvGuanzhu2.setText(SpannableStringUtils.getBuilder(ctx, "").append(parse.getFans_num()).setBold().append(" 粉丝  ").setForegroundColor(Color.parseColor("#999999")).create());
                tvGuanzhu3.setText(SpannableStringUtils.getBuilder(ctx, "").append(parse.getThumbs_num()).setBold().append(" 获赞  ").setForegroundColor(Color.parseColor("#999999")).create());
                ImgUtils.setOnClick(tvGuanzhu1, new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {

                        // The follow count opens MyCollectionsActivity for this user, and the fans
                        // count opens FansFragment with the id as its argument.
                        ActTo.go(ctx, MyCollectionsActivity.class, userid, "");
                    }
                });
                ImgUtils.setOnClick(tvGuanzhu2, new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {

                        ActManager.ShowFragmentFromAct(ctx, FansFragment.class.getName(), "粉丝", userid);
                    }
                });
                ImgUtils.setOnClick(tvGuanzhu3, new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {

                    }
                });

                List<IndexUserBean.UserMedalBean> user_medal = parse.getUser_medal();
                // The medal row is shown only for a non-empty list, with each medal image in a
                // horizontal RecyclerView.
                if (ZzTool.isNoNull(user_medal)) {
                    rvXunzhang.setVisibility(View.VISIBLE);
                    LinearLayoutManager layoutManager = new LinearLayoutManager(ctx, LinearLayoutManager.HORIZONTAL, false);
                    ImgUtils.setRvAdapter(rvXunzhang, layoutManager, new MyBaseRvAdapter<IndexUserBean.UserMedalBean>(ctx, R.layout.item_imview, user_medal) {

                        @Override
                        protected void loadView(MyBaseVHolder holder, IndexUserBean.UserMedalBean data,int position) {

                            holder.setImg(R.id.im_view1, data.getMedal_img());
                        }

                        @Override
                        protected void onItemClick(IndexUserBean.UserMedalBean data,int position) {

                        }
                    });
                } else {
                    rvXunzhang.setVisibility(View.GONE);
                }
                endRefresh();
            }

            @Override
            public void onReceiveError(String msg, int code) {
                loadingDialog.myDismiss();
                endRefresh();
            }
        }));
    }

    @Override
    protected void isImmersionBarEnabled() {
        // Dark status-bar icons over a transparent bar, with a separate navigation bar color.
        mImmersionBar.statusBarDarkFont(true).barColor(R.color.transparent).navigationBarColor(R.color.virtualkeyboard).init();
    }

    public void endRefresh() {

    }

    public void setRefresh() {
        refreshWidget.setOnMultiPurposeListener(new SimpleMultiPurposeListener() {
            @Override
            public void onHeaderMoving(RefreshHeader header, boolean isDragging, float percent, int offset, int headerHeight, int maxDragHeight) {

                // percent is 0 when the header is back at rest. At that point the current tab
                // reloads and the profile is fetched again. The cast requires every tab fragment
                // to extend MyBaseFragment.
                if (percent == 0){
                    int currentItem = mViewPager.getCurrentItem();
                    MyBaseFragment myBaseFragment = (MyBaseFragment) fragmentList.get(currentItem);
                    myBaseFragment.initData();
                    KLog.log("MyScrollView", "刷新");
                    // The refresh indicator is closed right away, not when the reloaded data
                    // arrives.
                    refreshWidget.finishRefresh();
                    initData();
                }
            }
        });
    }

    private LoadingDialog loadingDialog;
    private PraisePresenter presenter;
    private IndexUserBean userBean;
    private String imgPath;
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // An empty path from the picker result skips both the preview and the upload.
        imgPath = ShowImgUtils.getResultPath(ctx, requestCode, resultCode, data);
        if (ZzTool.isNoEmpty(imgPath)){
            // The local file is shown at once, before the upload reports back.
            ImgUtils.setImg(imBg,imgPath);
           MyNetClient.getInstance().uploadBackground(imgPath, new MyCallBack(ctx, new MyCallBack.DataCallback() {
               @Override
               public void onReceiveData(String data) {

               }

               @Override
               public void onReceiveError(String msg, int code) {

               }
           }));
        }
    }
}
