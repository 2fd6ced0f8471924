/*
 * Shows the comments on one viewpoint as a vertical pager of GuandianItemFragment pages, starting
 * from the comment id passed in the "cid" extra. Each page gets that starting id plus its
 * position; the pager starts with 20 pages. doCurrent receives a page's item and that page's own
 * like and reply bar. On its first call it resets the page count from the viewpoint's comment
 * count, then points the title, the bottom bar, the right-hand button and cid at that item. The
 * fab and getList step the pager, and the loading dialog from initData is closed by doCurrent.
 */
package com.brirenor.mw.myapplication.ui.activity.guandiandetail;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brirenor.mw.myapplication.R;
import com.brirenor.mw.myapplication.base.MyBaseActivityTmp;
import com.brirenor.mw.myapplication.base.MyOnClick;
import com.brirenor.mw.myapplication.ui.activity.dynamic.PraisePresenter;
import com.brirenor.mw.myapplication.utils.ActManager;
import com.brirenor.mw.myapplication.utils.ActTo;
import com.brirenor.mw.myapplication.utils.ImgUtils;
import com.brirenor.mw.myapplication.utils.KLog;
import com.brirenor.mw.myapplication.utils.UIUtils;
import com.brirenor.mw.myapplication.utils.ZzTool;
import com.brirenor.mw.myapplication.view.LoadingDialog;
import com.brirenor.mw.myapplication.view.VerticalViewPager;
import com.brirenor.mw.myapplication.view.custom.HuifuDianzanView2;

import java.util.ArrayList;
import java.util.List;

public class ReplyFenxiDetailActivity extends MyBaseActivityTmp {

    @BindView(R.id.recyclerView)
    VerticalViewPager rvPicview;
    @BindView(R.id.titlename)
    TextView tvTitle;
    @BindView(R.id.titledesc)
    TextView tvDesc;
    @BindView(R.id.im_titledesc)
    ImageView imTitledesc;
    @BindView(R.id.im_right)
    View imRight;
    @BindView(R.id.ll_title)
    View llTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.huifuDianzanView2buttom)
    HuifuDianzanView2 huifuDianzanView2buttom;
    @BindView(R.id.fab)
    ImageView fab;

    /**
     * firstId keeps the id from the intent and is handed to every page; cid starts equal to it and
     * then follows whichever comment doCurrent last showed.
     */
    private String firstId,cid;

    private List<NewGuandianBean> listBean;
    /**
     * Stays null until doCurrent gets a non-null item; doCurrent uses that null to set the page
     * count only once, and the title click does nothing until then.
     */
    private NewGuandianBean currentParse;
    private LoadingDialog loadingDialog;
    private DummyAdapter dummyAdapter;
    private int nextId = 0;
    private PraisePresenter praisePresenter;

    @Override
    public void initView() {
        setContentView(R.layout.activity_detail_coment_fx);
        ButterKnife.bind(this);
        listBean = new ArrayList<>();
        praisePresenter = new PraisePresenter(this);
        //第一次应该获取的id号  cid 用于点赞等
        firstId = getIntent().getStringExtra("cid");
        cid = firstId;

        // 20 pages let the pager build before the real count is known; the first doCurrent call
        // replaces this count.
        rvPicview.setAdapter(dummyAdapter = new DummyAdapter(getSupportFragmentManager(),20));//默认20个

    }

    public void setBottom(boolean gone) {
        if (gone)
            huifuDianzanView2buttom.setVisibility(View.GONE);
        else
            huifuDianzanView2buttom.setVisibility(View.VISIBLE);
    }

    /**
     * Alpha 0 only makes the title bar invisible; it keeps its place in the layout.
     */
    public void setTitleAnddescColor(float f) {
            llTitle.setAlpha(f);
    }

    public void setTvRight(String msg) {
        tvRight.setText(msg);
        // This listener only shows a message; a later doCurrent call replaces it with one that
        // opens the release screen, so the last of the two calls wins.
        tvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                UIUtils.show(ctx, "当前已是你的观点");
            }
        });
    }

    public class DummyAdapter extends FragmentPagerAdapter {


        private int mcomments_count;

        public void setMcomments_count(int mcomments_count) {
            this.mcomments_count = mcomments_count;
            // Without notifyDataSetChanged the pager would keep using the old count.
            notifyDataSetChanged();
        }

        public DummyAdapter(FragmentManager fm, int mcomments_count) {
            super(fm);
            this.mcomments_count = mcomments_count;
        }

        @Override
        public Fragment getItem(int position) {
            // Pages differ only by position, passed as text, so page 3 gets firstId and "3".
            return GuandianItemFragment.newInstance(firstId,position+"");
        }

        @Override
        public int getCount() {
            return mcomments_count;
        }
    }

    @Override
    public void bindEvent() {
        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getList(true);
            }
        });
        findViewById(R.id.back_rl).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        //议题跳转详情
        ImgUtils.setOnClick(this, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (currentParse == null)
                    return;
                ActManager.goToHuatiDetailFromAct(ctx, currentParse.getViewpoint().getId());
            }
        }, new int[]{R.id.titledesc});

        // Worked example for position 0.1 on a 500 by 1000 page: scale is max(0.75, 0.9) = 0.9 and
        // alpha is 0.75 + 0.15 / 0.25 * 0.25 = 0.9. The vertical margin is 50 and the horizontal
        // margin is 25, so translationY is -50 + 12.5 = -37.5.
        rvPicview.setPageTransformer(true, new ViewPager.PageTransformer() {
            @Override
            public void transformPage(View view, float position) {
                int pageWidth = view.getWidth();
                int pageHeight = view.getHeight();

                if (position < -1) { // [-Infinity,-1)
                    // This page is way off-screen to the left.
                    view.setAlpha(0);
                } else if (position <= 1) { // [-1,1]
                    // Modify the default slide transition to
                    // shrink the page as well
                    float scaleFactor = Math.max(MIN_SCALE, 1 - Math.abs(position));
                    float vertMargin = pageHeight * (1 - scaleFactor) / 2;
                    float horzMargin = pageWidth * (1 - scaleFactor) / 2;
                    if (position < 0) {
                        view.setTranslationY(vertMargin - horzMargin / 2);
                    } else {
                        view.setTranslationY(-vertMargin + horzMargin / 2);
                    }
                    view.setScaleX(scaleFactor);
                    view.setScaleY(scaleFactor);
                    view.setAlpha(MIN_ALPHA + (scaleFactor - MIN_SCALE) /
                            (1 - MIN_SCALE) * (1 - MIN_ALPHA));

                } else { // (1,+Infinity]
                    // This page is way off-screen to the right.
                    view.setAlpha(0);
                }
            }
        });
    }

    /**
     * MIN_SCALE is the smallest scale a page shrinks to in the transformer, and MIN_ALPHA is the
     * alpha it has at that scale.
     */
    private static final float MIN_SCALE = 0.75f;
    private static final float MIN_ALPHA = 0.75f;

    @Override
    protected void initData() {
        KLog.log("getNetData", "第一次加载");
        loadingDialog = new LoadingDialog(ctx);
        // The dialog stays up until doCurrent dismisses it.
        loadingDialog.show();
    }

    public void getList(boolean isAdd) {
        huifuDianzanView2buttom.setVisibility(View.GONE);
        KLog.log("getList,当前页",rvPicview.getCurrentItem(),"isAdd",isAdd);
        int currentItem;
        if (isAdd) {
            // With 20 pages, at item 19 this shows a message and leaves the pager where it is.
            if(rvPicview.getCurrentItem()==dummyAdapter.getCount()-1){
                UIUtils.show(ctx, "没有更多");
                return;
            }
            currentItem = rvPicview.getCurrentItem() + 1;

        } else {
            currentItem = rvPicview.getCurrentItem() - 1;
        }
        rvPicview.setCurrentItem(currentItem);
    }

    public void doCurrent(final NewGuandianBean item, HuifuDianzanView2 refreshlikeandtocomments) {
        // The dismiss comes before the null checks, so the dialog closes even when no item
        // arrives.
        loadingDialog.myDismiss();
        if (item == null)
            return;
        if (refreshlikeandtocomments == null)
            return;
        // Only the first reported item sets the page count; later items leave it alone.
        if(currentParse==null){//只有第一次进来 设置页数
            String comments_count = item.getViewpoint().getComments_count();
            dummyAdapter.setMcomments_count(ZzTool.parseInt(comments_count));
        }

        currentParse = item;
        // The listener captures this item, so the release screen gets this item's viewpoint id,
        // its tags and its viewpoint title.
        tvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                NewGuandianBean.ViewpointBean viewpoint = item.getViewpoint();
                ActManager.goToReleaseGuandian(ctx, viewpoint.getId(),item.getCommentsInfo().getL_tag(),item.getCommentsInfo().getK_tag(),viewpoint.getTitle());
            }
        });

        // The title bar is made transparent on the comment the screen was opened with, and made
        // opaque on every other comment.
        if(item.getCommentsInfo().getId().equals(firstId))//第一条发言时隐藏标题栏
            setTitleAnddescColor(0);
        else
            setTitleAnddescColor(1);

        final NewGuandianBean.CommentsInfoBean cInfo = item.getCommentsInfo();
        tvTitle.setText(cInfo.getTitle());
        tvDesc.setText(item.getViewpoint().getReply_count());
        cid = cInfo.getId();//当前的cid

        String is_zan = cInfo.getIs_zan();
        String is_collect = cInfo.getIs_collect();
        KLog.log("cInfo.getShare_num()","","",cInfo.getShare_num());
        // The bottom bar and the page's own bar are given the same share, collect, reply and like
        // counts and flags, so both show the same state.
        huifuDianzanView2buttom.setText(cInfo.getShare_num(), cInfo.getCollect_num(), cInfo.getReply_count(),
                cInfo.getZan_count(), is_zan, is_collect);
        huifuDianzanView2buttom.setShare(ctx,cInfo,cid,praisePresenter,refreshlikeandtocomments,new MyOnClick.position() {
            @Override
            public void OnClick(int p) {
                // A callback value of 0 marks the result for refresh and closes the screen; any
                // other value flips the refresh flag.
                if(p==0){//退出刷新
                    setBackOnrefresh(true);
                    finish();
                }else {
                    setBackOnrefresh(!isBackOnrefresh());
                }
            }
        });

        refreshlikeandtocomments.setText(cInfo.getShare_num(), cInfo.getCollect_num(), cInfo.getReply_count(),
                cInfo.getZan_count(), is_zan, is_collect);
        // ShareOnClick links the page's bar to the bottom bar.
        refreshlikeandtocomments.ShareOnClick(huifuDianzanView2buttom);

        //回复
        imRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Replies go through the bottom bar's llView1 click, so both entry points behave
                // the same.
                huifuDianzanView2buttom.llView1.performClick();//执行回复
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
            // On request 100 with result 105, this sets result 105 with an "ok" extra on the
            // activity returned by ActTo.GetAct(ctx), then closes this screen.
            if(requestCode == 100&&resultCode == 105){
                Intent intent = new Intent();
                intent.putExtra("ok","ok");
                ActTo.GetAct(ctx).setResult(105,intent);
                finish();
            }
    }
}
