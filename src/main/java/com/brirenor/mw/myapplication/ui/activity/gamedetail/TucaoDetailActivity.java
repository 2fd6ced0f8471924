/*
 * Shows one post, identified by the "tid" intent extra, together with its paged reply list, and
 * lets the user vote on the post, reply, like replies, share, edit or delete. initView binds the
 * views, builds the reply adapter and hooks pull-to-refresh and load-more to getList. initData
 * then requests the post detail and page 1 of replies in parallel. commentInfoDetail fills the
 * header from the detail response and stores uid, gid and bean, which the share menu, avatar click
 * and vote handlers read later. Replies and reply deletes reload the list or the whole screen
 * through getList(false) or initData, while deleting the post itself finishes the activity after
 * setBackOnrefresh(true).
 */
package com.brirenor.mw.myapplication.ui.activity.gamedetail;

import android.content.Intent;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brirenor.mw.myapplication.R;
import com.brirenor.mw.myapplication.base.MyBaseActivityTmp;
import com.brirenor.mw.myapplication.base.MyBaseRvAdapter;
import com.brirenor.mw.myapplication.base.MyOnClick;
import com.brirenor.mw.myapplication.net.MyCallBack;
import com.brirenor.mw.myapplication.net.MyNetClient;
import com.brirenor.mw.myapplication.reponse.ShareBean;
import com.brirenor.mw.myapplication.reponse.ShareData;
import com.brirenor.mw.myapplication.reponse.TucaoDetailBean;
import com.brirenor.mw.myapplication.reponse.TucaoHuifuBean;
import com.brirenor.mw.myapplication.ui.activity.dynamic.PraisePresenter;
import com.brirenor.mw.myapplication.utils.ActManager;
import com.brirenor.mw.myapplication.utils.DialogHelp;
import com.brirenor.mw.myapplication.utils.ImgUtils;
import com.brirenor.mw.myapplication.utils.JsonUtils;
import com.brirenor.mw.myapplication.utils.KLog;
import com.brirenor.mw.myapplication.utils.MyspUtils;
import com.brirenor.mw.myapplication.utils.SpannableStringUtils;
import com.brirenor.mw.myapplication.utils.UIUtils;
import com.brirenor.mw.myapplication.utils.ZzTool;
import com.brirenor.mw.myapplication.view.CommentDialog;
import com.brirenor.mw.myapplication.view.LoadingDialog;
import com.brirenor.mw.myapplication.view.MyWebView;
import com.brirenor.mw.myapplication.view.SuperTextView;
import com.brirenor.mw.myapplication.view.custom.MyHeadView;
import com.brirenor.mw.myapplication.widget.share.ShareUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;

public class TucaoDetailActivity extends MyBaseActivityTmp {
    private int jumpposition=-1;
    /**
     * Current reply page, counted from 1. getList resets it to 1 on refresh and advances it on
     * load-more.
     */
    private int page=1;
    private int pagesize=20;
    @BindView(R.id.myheadview)
    MyHeadView avatar;
    @BindView(R.id.allnum)
    TextView allnum;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.smartrefresh)
    SmartRefreshLayout smartrefresh;
    @BindView(R.id.commentcontent)
    MyWebView commentContent;
    @BindView(R.id.replycomment)
    TextView replycomment;
    @BindView(R.id.tv_tag)
    TextView tvTag;
    @BindView(R.id.rb_zan)
    RadioButton rbZan;
    @BindView(R.id.rb_cai)
    RadioButton rbCai;
    @BindView(R.id.rv_zan1)
    RadioButton rbZan1;
    @BindView(R.id.rv_cai1)
    RadioButton rbCai1;
    @BindView(R.id.layoutperson_view)
    SuperTextView layoutpersonView;

    private String is_zan;
    private String zan_count;
    private String isAttention="";
    /**
     * Member id of the post's author. It stays empty until commentInfoDetail runs, so the owner
     * check in shareLl and the avatar click see an empty id before the detail arrives.
     */
    private String uid="";
    private LoadingDialog loadingDialog;
    /**
     * Post id taken from the launching intent. Every request on this screen is keyed by it, and a
     * missing extra leaves it null.
     */
    private String tid;
    /**
     * Product id of the post, set by commentInfoDetail and passed to the edit screen from the
     * share menu.
     */
    private String gid;
    private String contentString;
    private String name1;
    /**
     * Reply rows. getList replaces its data for page 1 and appends to it for later pages.
     */
    private MyBaseRvAdapter<TucaoHuifuBean.ListBean> adapter;
    private TucaoDetailBean bean;
    private PraisePresenter presenter;





    @Override
    public void initView() {
        // The content view must be set before ButterKnife.bind, because binding looks up each view
        // inside it.
        setContentView(R.layout.activity_tucaodetail);
        ButterKnife.bind(this);
        presenter = new PraisePresenter(ctx);
        setTVTitle("深水区");
        // The top-right icon opens the action menu built in shareLl.
        setRightText(R.drawable.pic_sandian, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shareLl();
            }
        });
        tid = getIntent().getStringExtra("tid");
        getAdapter();
        ImgUtils.setRvAdapter(recyclerview,adapter);
        ImgUtils.setSmartrefresh(smartrefresh,ctx);
        smartrefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // A pull-to-refresh reloads from page 1 and replaces the list; load-more below
                // appends the next page.
                getList(false);
            }
        });
        smartrefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                getList(true);
            }
        });
    }

    /**
     * Builds the action list for the share dialog and routes the chosen entry. The author gets
     * copy link, generate image, delete and edit, and anyone else gets copy link, generate image
     * and report. Because uid is empty until the detail loads, every user sees the three-entry
     * list before then.
     */
    private void shareLl() {
        String[] ss;
        String uid=this.uid;
        if (MyspUtils.getCurrentUser(ctx).getMember_id().equals(uid)) {
            ss = new String[]{"复制链接", "生成图片", "删除", "编辑"};
        } else {
            ss = new String[]{"复制链接", "生成图片", "举报"};
        }
        KLog.log(ss.length,ss.length);
        ShareUtils.getNewShareDialogOther(ctx, new ShareUtils.OnChecked() {
            @Override
            public void OnChecked(ShareBean item, int position) {
                KLog.log("position", position);
                // Generate image opens the image share dialog directly, edit opens the comment
                // editor for gid, and delete asks for confirmation first. Copy link and report
                // fall through to the last branch.
                if ("生成图片".equals(item.getName())) {
                    ShareUtils.getShareDialog_pj(ctx, tid);
                } else if ("编辑".equals(item.getName())) {
                    ActManager.goToPostCommentFromAct(ctx, gid);
                } else if ("删除".equals(item.getName())) {
                    DialogHelp.getMessageDialog(ctx, "确认删除这条内容么?", new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            MyNetClient.getInstance().postDel(tid, "2", new MyCallBack(ctx, new MyCallBack.DataCallback() {
                                @Override
                                public void onReceiveData(String data) {
                                    // Marks the previous screen for refresh, then closes this one
                                    // because the post no longer exists.
                                    setBackOnrefresh(true);
                                    finish();
                                }

                                @Override
                                public void onReceiveError(String msg, int code) {

                                }
                            }));
                        }
                    });
                } else {
                    // The remaining entries first fetch the share address for tid, then hand the
                    // parsed ShareData and the chosen item to doSelectItem.
                    MyNetClient.getInstance().getShareAddress("5", tid, new MyCallBack(ctx, new MyCallBack.DataCallback() {
                        @Override
                        public void onReceiveData(String data) {
                            ShareData bean = JsonUtils.parse(data, ShareData.class);
                            ShareUtils.doSelectItem(item, bean, ctx, 5, tid);
                        }

                        @Override
                        public void onReceiveError(String msg, int code) {

                        }
                    }));
                }
            }
        }, ss);
    }

    @Override
    public void bindEvent() {
        //评论
        replycomment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                //发送回复的内容
                new CommentDialog(ctx, new MyOnClick.title() {
                    @Override
                    public void OnClick(String data) {
                        // The empty third argument makes this a reply to the post itself; the row
                        // reply buttons pass a reply's id in this position instead.
                        MyNetClient.getInstance().postTucaoReply(data,tid,"",new MyCallBack(ctx, new MyCallBack.DataCallback() {
                            @Override
                            public void onReceiveData(String data) {
                                // Reloads from page 1 so that the new reply appears.
                                getList(false);
                                UIUtils.show(ctx,"评价成功");

                            }

                            @Override
                            public void onReceiveError(String msg, int code) {

                            }
                        }));

                    }
                }).show();
            }
        });
        avatar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the author's profile; before the detail has loaded, uid is still empty.
                ActManager.goToPersionAct(ctx,uid);
            }
        });
    }

    @Override
    protected void initData() {
        // The dialog is created and shown only on the first call. Later calls, such as the one
        // after a reply delete, reuse it without showing it again but still dismiss it.
        if (loadingDialog==null){
            loadingDialog=new LoadingDialog(ctx);
            loadingDialog.show();
        }
        MyNetClient.getInstance().getTocaoInfoDetail(tid, new MyCallBack(ctx, new MyCallBack.DataCallback() {
            @Override
            public void onReceiveData(String data) {
                TucaoDetailBean bean = JsonUtils.parse(data, TucaoDetailBean.class);
                commentInfoDetail(bean);
                loadingDialog.myDismiss();
            }

            @Override
            public void onReceiveError(String msg, int code) {

                loadingDialog.myDismiss(0L);
                // Error code 10001 shows ActManager.ShowState and closes this screen; any other
                // error only hides the loader.
                if (10001==code){
                    ActManager.ShowState(ctx);
                    finish();
                }
            }
        }));
        // The reply list is requested at once rather than after the detail returns, so the two
        // responses may arrive in either order.
        getList(false);
    }
    /**
     * Loads one page of replies for tid: true advances page, false resets it to 1. reqPage freezes
     * the number that was sent, so the callbacks are not misled when later calls change page.
     * Example: page is 3, load-more sets it to 4 and the request fails; page still equals 4, so it
     * drops back to 3 and the next load-more retries page 4. If a refresh had reset page to 1 in
     * between, the failing callback leaves it at 1.
     */
    public  void getList(boolean loadmode){
        if (loadmode){
            page++;
        }else {
            page=1;
        }
        final int reqPage=page;
        MyNetClient.getInstance().getTucaoDetailList(tid,page+"",new MyCallBack(ctx, new MyCallBack.DataCallback() {
            @Override
            public void onReceiveData(String data) {
                TucaoHuifuBean bean = JsonUtils.parse(data, TucaoHuifuBean.class);
                String count = bean.getCount();
                // Every page's response carries the total count, so the label is refreshed on each
                // load.
                ZzTool.setQBHF(allnum, count);
                List<TucaoHuifuBean.ListBean> list = bean.getList();
                // Only the gesture in progress is finished, judged by the layout's state name. A
                // reload triggered by a reply, with no gesture active, leaves the layout
                // untouched.
                if (smartrefresh.getState().toString().equals("Loading")){
                    smartrefresh.finishLoadMore();
                }
                if (smartrefresh.getState().toString().equals("Refreshing")){
                    smartrefresh.finishRefresh();
                }
                // Reads the page that was requested, not the current value of page.
                if (reqPage==1){
                    adapter.setData(list);
                }else {
                    adapter.addData(list);
                }

            }

            @Override
            public void onReceiveError(String msg, int code) {
                if (loadmode&&page==reqPage){
                    page--;
                }
                if (smartrefresh.getState().toString().equals("Loading")){
                    smartrefresh.finishLoadMore();
                }
                if (smartrefresh.getState().toString().equals("Refreshing")){
                    smartrefresh.finishRefresh();
                }
            }
        }));



    }
    /**
     * Populates the header from the detail response and installs the vote handlers. It reads
     * product_info, user_info and the nested hanger and medal objects without null checks. Vote
     * type 0 means neither button is selected, 1 means rbZan and 2 means rbCai, as setSelectedView
     * applies them.
     */
    public void commentInfoDetail(final TucaoDetailBean bean) {
        this.bean = bean;
        gid = bean.getProduct_info().getId();
        tvTag.setText(bean.getTag());

        final TucaoDetailBean.ProductInfoBean product_info = bean.getProduct_info();
        //游戏图
        layoutpersonView.setGameImgAndId(product_info.getHead_image(),product_info.getId(),product_info.getName(),product_info.getLTagStr()+","+product_info.getKTagStr());
        final TucaoDetailBean.UserInfoBean user_info = bean.getUser_info();
        //头像
        avatar.setImgAndId(user_info.getHead_photo(),user_info.getMember_id(),user_info.getUsername(),bean.getAddtime(),user_info.getUser_hanger().getImage(),user_info.getUser_medal_show().getMedal_img());
        //内容
        contentString = bean.getConDetail();
        commentContent.setData(contentString,"");
        uid = user_info.getMember_id();
        String bad_count = bean.getBad_count();
        String zan_count = bean.getZan_count();
        int vote_type = bean.getVote_type();
        setSelectedView(rbZan,rbCai,vote_type,zan_count,bad_count);
        // Tapping an already selected rbZan sends 0 to clear the vote; otherwise it sends 1 and,
        // if rbCai was selected, first takes one off the bad count. Example: with rbCai selected
        // and a bad count of 5, tapping rbZan sets the count to 4 and sends 1. Counts change on
        // bean before the request, and the callbacks are empty, so the display follows the local
        // change.
        rbZan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int i;
                if (rbZan.isSelected()){
                    i = 0;
                }else {
                    if (rbCai.isSelected()){
                        int i1 = ZzTool.parseInt(bean.getBad_count()) - 1;
                        bean.setBad_count("" +i1);
                    }
                    i = 1;
                }
                // The zan count moves by the value code3Yuan picks from -1 and 1 for rbZan's
                // selection. That selection is read here, before setSelectedView changes it.
                int code3Yuan = ZzTool.code3Yuan(rbZan.isSelected(), -1, 1);
                int i1 = ZzTool.parseInt(bean.getZan_count()) + code3Yuan;
                bean.setZan_count("" +i1);
                MyNetClient.getInstance().getZhichiTucao(bean.getId(), i+"", new MyCallBack(ctx, new MyCallBack.DataCallback() {
                    @Override
                    public void onReceiveData(String data) {
                    }
                    @Override
                    public void onReceiveError(String msg, int code) {
                    }
                }));
                // Redraws both button pairs from the new vote type and the counts just written to
                // bean.
                setSelectedView(rbZan,rbCai,i,bean.getZan_count(),bean.getBad_count());
            }
        });
        // Mirrors the rbZan handler: 0 clears the vote, 2 casts it, and an existing rbZan
        // selection first lowers the zan count by one.
        rbCai.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int i;
                if (rbCai.isSelected()){
                    i = 0;
                }else {
                    if (rbZan.isSelected()){
                        int i1 = ZzTool.parseInt(bean.getZan_count()) - 1;
                        bean.setZan_count("" +i1);
                    }
                    i = 2;
                }
                int code3Yuan = ZzTool.code3Yuan(rbCai.isSelected(), -1, 1);
                int i1 = ZzTool.parseInt(bean.getBad_count()) + code3Yuan;
                bean.setBad_count("" +i1);
                MyNetClient.getInstance().getZhichiTucao(bean.getId(), i+"", new MyCallBack(ctx, new MyCallBack.DataCallback() {
                    @Override
                    public void onReceiveData(String data) {
                    }
                    @Override
                    public void onReceiveError(String msg, int code) {
                    }
                }));
                setSelectedView(rbZan,rbCai,i,bean.getZan_count(),bean.getBad_count());
            }
        });
        ImgUtils.setOnClickToView(rbCai1,rbCai);
        ImgUtils.setOnClickToView(rbZan1,rbZan);
    }

    /**
     * Applies a vote type and both counts to the given pair, and through setSelectedView2 to the
     * rbZan1/rbCai1 pair, so the two pairs stay in step. A vote type other than 0, 1 or 2 keeps
     * the current selection but still updates the texts. The parameters shadow the fields of the
     * same name.
     */
    private void setSelectedView(final RadioButton rbZan, final RadioButton rbCai, int vote_type,String zan,String cai) {
        setSelectedView2(rbZan1,rbCai1,vote_type,zan,cai);
        if (vote_type==1){
            rbZan.setSelected(true);
            rbCai.setSelected(false);
        }
        if (vote_type==2){
            rbZan.setSelected(false);
            rbCai.setSelected(true);
        }
        if (vote_type==0){
            rbZan.setSelected(false);
            rbCai.setSelected(false);
        }
        rbZan.setText(zan);
        rbCai.setText(cai);

    }
    /**
     * Applies the same selection and text rules as setSelectedView, to one pair only and without
     * further delegation.
     */
    private void setSelectedView2(final RadioButton rbZan, final RadioButton rbCai, int vote_type,String zan,String cai) {
        if (vote_type==1){
            rbZan.setSelected(true);
            rbCai.setSelected(false);
        }
        if (vote_type==2){
            rbZan.setSelected(false);
            rbCai.setSelected(true);
        }
        if (vote_type==0){
            rbZan.setSelected(false);
            rbCai.setSelected(false);
        }
        rbZan.setText(zan);
        rbCai.setText(cai);
    }



    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 1000 returning result 103 marks the previous screen for refresh and closes this
        // one.
        if (requestCode==1000&&resultCode==103){
         setBackOnrefresh(true);
            finish();
        }
    }
    /**
     * Creates the reply adapter: loadView binds each row and onItemClick opens the row menu. Rows
     * read user_info, its hanger and medal objects, and to_data without null checks.
     */
    public void getAdapter(){
        adapter = new MyBaseRvAdapter<TucaoHuifuBean.ListBean>(ctx, R.layout.adapter_commentdetaillist) {
            @Override
            protected void loadView(MyBaseVHolder myBaseVHolder, final TucaoHuifuBean.ListBean item, int position) {
                myBaseVHolder.setImg_Guajian(R.id.avatar,item.getUser_info().getHead_photo(),item.getUser_info().getUser_hanger().getImage());
                // The medal icon is shown only when the medal image string is non-empty. The else
                // branch hides it so that a recycled row does not keep a previous row's medal.
                if (ZzTool.isNoEmpty(item.getUser_info().getUser_medal_show().getMedal_img())){
                    myBaseVHolder.setVisible(R.id.im_xuanzhang,true);
                    myBaseVHolder.setImg(R.id.im_xuanzhang,item.getUser_info().getUser_medal_show().getMedal_img());
                }else {
                    myBaseVHolder.setVisible(R.id.im_xuanzhang,false);
                }
                myBaseVHolder.getView(R.id.avatar).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ActManager.goToPersionAct(ctx,item.getUser_info().getMember_id());
                    }
                });
                myBaseVHolder.getView(R.id.tv_huifu).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        //发送回复的内容
                        new CommentDialog(ctx, new MyOnClick.title() {
                            @Override
                            public void OnClick(String data) {
                                // Passing the reply's id makes this a reply to that reply; success
                                // reloads page 1.
                                MyNetClient.getInstance().postTucaoReply(data,tid,item.getId(),new MyCallBack(ctx, new MyCallBack.DataCallback() {
                                    @Override
                                    public void onReceiveData(String data) {
                                        getList(false);
                                        UIUtils.show(ctx,"评价成功");
                                    }

                                    @Override
                                    public void onReceiveError(String msg, int code) {

                                    }
                                }));

                            }
                        }).show();
                    }
                });

                myBaseVHolder.setText(R.id.name,item.getUser_info().getUsername());
                myBaseVHolder.setText(R.id.time,item.getAddtime());
                TextView tvZan = (TextView) myBaseVHolder.getView(R.id.zannum_tv);
                tvZan.setText(item.getZan_count());
                ZzTool.setIsZan(tvZan,item.getIs_zan());
                tvZan.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The new like state and count are derived from the item's current values
                        // and sent through the presenter. They are then written back to the item,
                        // so rebinding this row shows the same state.
                        int isZan = ZzTool.getIsZan(item.getIs_zan());
                        final int zanCount = ZzTool.getZanCount(item.getZan_count(), item.getIs_zan());
                        presenter.NewClickPost(isZan,item.getId(),"12");
                        item.setIs_zan(isZan+"");
                        item.setZan_count(zanCount+"");
                        tvZan.setText(item.getZan_count());
                        ZzTool.setIsZan(tvZan, item.getIs_zan());
                    }
                });
                TextView content1 = (TextView)myBaseVHolder.getView(R.id.replycontent);
                TextView content2 = (TextView)myBaseVHolder.getView(R.id.content);
                // With no quoted user, only the reply text shows and the quoted block is hidden.
                // Otherwise the quoted block shows "username:" in #e0c28a followed by the quoted
                // content.
                if (ZzTool.isEmpty(item.getTo_data().getUsername())){
                    content2.setText(item.getContent());
                    myBaseVHolder.setVisible(R.id.content_rl,false);
                }else {
                    myBaseVHolder.setVisible(R.id.content_rl,true);
                    String username = item.getTo_data().getUsername();
                    String content = item.getTo_data().getContent();
                    content2.setText(item.getContent());
                    content1.setText(SpannableStringUtils.getBuilder(ctx,username+":").setForegroundColor(Color.parseColor("#e0c28a")).append(content).create());
                }
            }

            @Override
            protected void onItemClick(final TucaoHuifuBean.ListBean item, int position) {
                // The menu is titled with the author and the text, and the author's member id is
                // passed along. Any position other than 999 opens a reply dialog aimed at this
                // reply.
                DialogHelp.getMenuDialog(ctx, item.getUser_info().getUsername()+":"+item.getContent(), item.getUser_info().getMember_id(), new MyOnClick.position() {
                    @Override
                    public void OnClick(int position) {
                        // 999 is the menu's delete entry
                        if (position==999){
                MyNetClient.getInstance().postDel(item.getId(),"13",new MyCallBack(ctx, new MyCallBack.DataCallback() {
                    @Override
                    public void onReceiveData(String data) {
                        UIUtils.show(ctx,"删除成功");
                        // Reloads the whole screen, both the detail and page 1 of replies, rather
                        // than removing the row locally.
                        initData();

                    }

                    @Override
                    public void onReceiveError(String msg, int code) {

                    }
                }));

                        }else {
                            new CommentDialog(ctx, new MyOnClick.title() {
                                @Override
                                public void OnClick(String data) {
                                    MyNetClient.getInstance().postTucaoReply(data,tid,item.getId(),new MyCallBack(ctx, new MyCallBack.DataCallback() {
                                        @Override
                                        public void onReceiveData(String data) {
                                            getList(false);
                                            UIUtils.show(ctx,"评价成功");
                                        }

                                        @Override
                                        public void onReceiveError(String msg, int code) {

                                        }
                                    }));

                                }
                            }).show();
                        }
                    }
                });
            }
        };

    }
    }
