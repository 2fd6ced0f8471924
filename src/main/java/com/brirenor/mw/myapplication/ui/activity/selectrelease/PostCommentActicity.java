/*
 * Lets the user write and send a two-part review of the item whose id arrives in the intent extra
 * "id": one text each for the 内 and 外 sides, a seek bar that splits ten points between them, and
 * two rows of selectable tags. initView binds the views and reads the id, so it must run before
 * initData, which needs that id to fetch the item's review info. That fetch fills the tag rows
 * through set2adapter, restores draft texts saved in preferences and shows the guide dialogs.
 * progressi1, tagNeiName and tagWaiName are shared by the seek listener and setNeiWaiName, and
 * both rebuild the summary line tvView1 from them. The title-bar send button calls releaseComment,
 * and releaseCommentData then finishes with result 103 or shows the share dialog.
 */
package com.brirenor.mw.myapplication.ui.activity.selectrelease;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.support.v4.widget.NestedScrollView;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.RadioButton;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brirenor.mw.myapplication.R;
import com.brirenor.mw.myapplication.base.MyBaseActivityTmp;
import com.brirenor.mw.myapplication.base.MyOnClick;
import com.brirenor.mw.myapplication.net.MyCallBack;
import com.brirenor.mw.myapplication.net.MyNetClient;
import com.brirenor.mw.myapplication.reponse.AnalysisInfo;
import com.brirenor.mw.myapplication.reponse.GetNewCommInfoBean;
import com.brirenor.mw.myapplication.ui.activity.home.home.recommend.TagsBean;
import com.brirenor.mw.myapplication.utils.BitmapUtils;
import com.brirenor.mw.myapplication.utils.DialogHelp;
import com.brirenor.mw.myapplication.utils.JsonUtils;
import com.brirenor.mw.myapplication.utils.KLog;
import com.brirenor.mw.myapplication.utils.MyspUtils;
import com.brirenor.mw.myapplication.utils.UIUtils;
import com.brirenor.mw.myapplication.utils.ZzTool;
import com.brirenor.mw.myapplication.view.GuideViewDialog;
import com.brirenor.mw.myapplication.view.MyTagsView;
import com.brirenor.mw.myapplication.view.custom.NeiAndWaiView;
import com.brirenor.mw.myapplication.widget.share.MyShareDialogFragment_pj;
import com.brirenor.mw.myapplication.widget.share.ShareUtils;

import java.util.ArrayList;
import java.util.List;

public class
PostCommentActicity extends MyBaseActivityTmp {
    @BindView(R.id.autoflowlayout)
    MyTagsView autoFlowLayout;
    @BindView(R.id.autoflowlayout2)
    MyTagsView autoFlowLayout2;
    @BindView(R.id.rv_dongtai)
    RadioButton rvDongtai;
    @BindView(R.id.rv_guanzhu)
    RadioButton rvGuanzhu;
    @BindView(R.id.tv_neiwai)
    NeiAndWaiView mAppCompatBar;
    @BindView(R.id.tv_nei)
    TextView tvNei;
    @BindView(R.id.tv_wai)
    TextView tvWai;
    @BindView(R.id.tv_view1)
    TextView tvView1;
    @BindView(R.id.tv_viewnei)
    TextView tvViewnei;
    @BindView(R.id.tv_viewwai)
    TextView tvViewwai;
    @BindView(R.id.tv_tagviewnei)
    TextView tvTagviewnei;
    @BindView(R.id.tv_tagviewwai)
    TextView tvTagviewwai;
    @BindView(R.id.sv_view)
    NestedScrollView svView;
    @BindView(R.id.ll_huadongview)
    View llHuadongview;
    /**
     * Eleven score-word pairs: index i holds the words for i and 10 - i points, split at the comma
     * into a 内 prefix and a 外 prefix. For example, index 3 gives "三分" and "七分". The index comes
     * from progressi1, so it must stay within 0 to 10.
     */
    private String[] title = {"零分,十分", "一分,九分", "二分,八分", "三分,七分", "四分,六分", "五分,五分",
            "六分,四分", "七分,三分", "八分,二分", "九分,一分", "十分,零分",};
    private String tagNeiName = "";
    private String tagWaiName = "";
    /**
     * The current title index, which starts at the even 5/5 split. The seek listener overwrites
     * it, and setNeiWaiName reads it.
     */
    private int progressi1 = 5;
    private String pid;
    private boolean isSelect = true;
    /**
     * Selected 内 tags. set2adapter first fills it in row order, and later taps append to it or
     * remove from it. Its first entry names the 内 side in the summary.
     */
    private List<TagsBean> listslectNei;
    private List<TagsBean> listslectWai;
    private Dialog waitDialog;

    //分享的实例
    private MyShareDialogFragment_pj shareDialog_pj;
    private String tid;
    /**
     * Tag data passed to the add-tag dialog when the "+" entry of the 内 row is tapped.
     */
    private List<TagsBean> add_n_tags;
    private List<TagsBean> add_w_tags;
    /**
     * Tags shown in the 内 row, including the appended "+" entry. It stays null until the server
     * answers, which releaseComment checks before sending.
     */
    private List<TagsBean> game_n_tags;
    private List<TagsBean> game_w_tags;
    private int mllHuadongviewheight;
    private int autoFlowLayoutheight;
    /**
     * Prefix of the preference keys for the draft texts. It is built from ctxf and pid, so each
     * item keeps its own draft.
     */
    private String myspTag;


    @Override
    public void initView() {
        setContentView(R.layout.activity_releasecomment2);
        ButterKnife.bind(this);
        setTVTitle("撰写评价");
        setRightText("发送", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                releaseComment();
            }
        });
        pid = getIntent().getStringExtra("id");
        // "commentcontext" and "commentcontextWai" are appended to this prefix wherever drafts are
        // read, saved or cleared.
        myspTag = ctxf + pid;
    }

    @Override
    protected void initData() {
        MyNetClient.getInstance().getGameCommInfo(pid, new MyCallBack(ctx, new MyCallBack.DataCallback() {
            @Override
            public void onReceiveData(String data) {
                // The server's n_con and w_con texts are set first and the saved drafts are
                // applied afterwards, so a non-empty draft takes precedence over the server text.
                GetNewCommInfoBean infoBean = JsonUtils.parse(data, GetNewCommInfoBean.class);
                autoFlowLayout.setVisibility(View.VISIBLE);
                add_n_tags = infoBean.getAdd_n_tags();
                add_w_tags = infoBean.getAdd_w_tags();
                "3".equals(infoBean.getSupport_nw());
                mAppCompatBar.setText("内", infoBean.getUser_ave_n(), "外", infoBean.getUser_ave_w());
                set2adapter(infoBean);
                tvViewnei.setText(infoBean.getN_con());
                tvViewwai.setText(infoBean.getW_con());
                // Runs once the views hold the server data, because the guide background is a
                // snapshot of the current window.
                setGuideView();
                String commentcontext = MyspUtils.getStr(ctx, myspTag + "commentcontext");
                String commentcontextWai = MyspUtils.getStr(ctx, myspTag + "commentcontextWai");
                if (ZzTool.isNoEmpty(commentcontext)) {
                    tvViewnei.setText(commentcontext);
                }
                if (ZzTool.isNoEmpty(commentcontextWai)) {
                    tvViewwai.setText(commentcontextWai);
                }
            }

            // Errors are ignored here, so the tag lists stay null and the send button then does
            // nothing.
            @Override
            public void onReceiveError(String msg, int errorcode) {

            }
        }));
    }

    @Override
    public void bindEvent() {
        tvTagviewnei.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The view tag holds the expand state. A value that parses to 0 expands the row to
                // 100 lines and stores "1"; anything else collapses it to one line and stores "0".
                if (ZzTool.parseInt(tvTagviewnei.getTag() + "") == 0) {
                    autoFlowLayout.setDataMaxLine(100);
                    ZzTool.setDrawableRight(tvTagviewnei, R.drawable.icon_gengduoshouqi);
                    tvTagviewnei.setTag("1");
                } else {
                    autoFlowLayout.setDataMaxLine(1);
                    ZzTool.setDrawableRight(tvTagviewnei, R.drawable.icon_gengduozhankai);
                    tvTagviewnei.setTag("0");
                }
            }
        });
        tvTagviewwai.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ZzTool.parseInt(tvTagviewwai.getTag() + "") == 0) {
                    autoFlowLayout2.setDataMaxLine(100);
                    ZzTool.setDrawableRight(tvTagviewwai, R.drawable.icon_gengduoshouqi);
                    tvTagviewwai.setTag("1");
                } else {
                    autoFlowLayout2.setDataMaxLine(1);
                    ZzTool.setDrawableRight(tvTagviewwai, R.drawable.icon_gengduozhankai);
                    tvTagviewwai.setTag("0");
                }
            }
        });
        tvViewnei.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens an edit dialog prefilled with the current text; the text confirmed there
                // replaces the view's text.
                DialogHelp.getEditTextDialog(ctx, tvViewnei.getText().toString(), "确定", new MyOnClick.title() {
                    @Override
                    public void OnClick(String title) {
                        tvViewnei.setText(title);
                    }
                });
            }
        });
        tvViewwai.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DialogHelp.getEditTextDialog(ctx, tvViewwai.getText().toString(), "确定", new MyOnClick.title() {
                    @Override
                    public void OnClick(String title) {
                        tvViewwai.setText(title);
                    }
                });
            }
        });


        rvDongtai.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The radio buttons act as independent toggles through their selected state, not
                // their checked state. releaseComment later reads that state.
                rvDongtai.setSelected(!rvDongtai.isSelected());
            }
        });
        // Starts selected, so unless the user taps it, the matching flag is sent as selected.
        rvDongtai.setSelected(true);
        rvGuanzhu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rvGuanzhu.setSelected(!rvGuanzhu.isSelected());
            }
        });
        rvGuanzhu.setSelected(true);
        mAppCompatBar.setSeekListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progressi, boolean b) {
                // Integer division buckets the raw progress into a title index; for example, 57
                // becomes 5. The result indexes title, so it must stay within 0 to 10.
                progressi = progressi / 10;
                progressi1 = progressi;
                // For progress bucket 3 this shows 30% for the 内 side and 70% for the 外 side, and
                // the number labels show 3 and 7.
                tvNei.setText("一 作品本身占" + progressi * 10 + "%比重");
                tvWai.setText("一 作品之外占" + (10 - progressi) * 10 + "%比重");
                mAppCompatBar.tvNeiNum.setText(progressi + "");
                mAppCompatBar.tvWaiNum.setText((10 - progressi) + "");
                String[] split = title[progressi].split(",");
                // At the even split, the summary is left alone while both names are empty. That
                // only happens before setNeiWaiName first runs, because it always sets the names
                // to at least "内" and "外".
                if (progressi1 == 5) {
                    if (ZzTool.isEmpty(tagNeiName) && ZzTool.isEmpty(tagWaiName)) {
                        return;
                    }
                }
                tvView1.setText(split[0] + tagNeiName + "," + split[1] + tagWaiName);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });

    }

    @Override
    public void onBackPressed() {
        KLog.log(ctx, "onBackPressed");
        // Both texts are trimmed, so whitespace alone does not count as an edit worth keeping.
        final String mtContent = tvViewnei.getText().toString().trim();
        final String mWaiCon = tvViewwai.getText().toString().trim();
        if (ZzTool.isNoEmpty(mtContent + mWaiCon)) {
            DialogHelp.getMessageDialog(ctx, "保留此次编辑?"
                    , new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The first listener keeps the edit by saving both trimmed texts under
                            // the per-item keys that initData reads back. The second listener
                            // finishes without saving, leaving any earlier draft as it was.
                            MyspUtils.saveStr(ctx, myspTag + "commentcontext", mtContent);
                            MyspUtils.saveStr(ctx, myspTag + "commentcontextWai", mWaiCon);
                            PostCommentActicity.this.finish();
                        }
                    }, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            PostCommentActicity.this.finish();
                        }
                    });
        } else {
            this.finish();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is routed to onBackPressed and consumed, so the draft prompt runs for the
        // key event as well.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            onBackPressed();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }


    /**
     * Takes the tag lists from the response, appends a "+" entry with is_type "3" to the end of
     * each, marks as selected the tags whose id appears in user_click_tags, and builds both rows.
     * Because the "+" entries are added to the response's own lists, the same instances are later
     * scanned by releaseComment.
     */
    public void set2adapter(final GetNewCommInfoBean infoBean) {
        game_n_tags = infoBean.getGame_n_tags();
        game_w_tags = infoBean.getGame_w_tags();
        //添加“+ 内标签”入口
        TagsBean e11 = new TagsBean();
        e11.setIs_type("3");
        e11.setName("+ 内标签");
        game_n_tags.add(e11);
        //添加“+ 外标签”入口
        TagsBean e121 = new TagsBean();
        e121.setIs_type("3");
        e121.setName("+ 外标签");
        game_w_tags.add(e121);

        // Ids the user picked before. Each tag in both lists is compared with every entry, so a
        // tag is selected when any entry matches its id.
        List<String> user_click_tags = infoBean.getUser_click_tags();


        for (int i = 0; i < game_n_tags.size(); i++) {
            final TagsBean e1 = game_n_tags.get(i);
            for (int j = 0; j < user_click_tags.size(); j++) {
                if (user_click_tags.get(j).equals(e1.getId())) {
                    e1.setSelect(true);
                }
            }
        }
        for (int i = 0; i < game_w_tags.size(); i++) {
            final TagsBean e1 = game_w_tags.get(i);
            for (int j = 0; j < user_click_tags.size(); j++) {
                if (user_click_tags.get(j).equals(e1.getId())) {
                    e1.setSelect(true);
                }
            }
        }

        // The selected lists are rebuilt in row order, so the first selected tag in the row
        // becomes the initial side name.
        listslectNei = new ArrayList<>();
        for (int i = 0; i < game_n_tags.size(); i++) {
            TagsBean e1 = game_n_tags.get(i);
            if (e1.isSelect()) {
                listslectNei.add(e1);
            }
        }
        listslectWai = new ArrayList<>();
        for (int i = 0; i < game_w_tags.size(); i++) {
            TagsBean e1 = game_w_tags.get(i);
            if (e1.isSelect()) {
                listslectWai.add(e1);
            }
        }


        // Must run after both selected lists exist, because it reads their sizes.
        setNeiWaiName();

        // Each tag is inflated into its own view, dark when selected and light grey otherwise. The
        // "+" entry overrides that style with its own drawable.
        autoFlowLayout.setDataSingleLine(game_n_tags, Gravity.CENTER, new MyOnClick.setView<TagsBean>() {
            @Override
            public View initView(final TagsBean e, int position) {
                View mInflate = View.inflate(ctx, R.layout.layout_releasecomment_blackview, null);
                final TextView view = mInflate.findViewById(R.id.mTv);
                view.setText(e.getName());
                if (e.isSelect()) {
                    view.setTextColor(getResources().getColor(R.color.white));
                    view.setBackground(BitmapUtils.getShape("#323232", 2));
                } else {
                    view.setTextColor(Color.parseColor("#363636"));
                    view.setBackground(BitmapUtils.getShape("#e7e7e7", 2));
                }
                if ("3".equals(e.getIs_type())) {
                    view.setTextColor(Color.parseColor("#363636"));
                    view.setBackgroundResource(R.drawable.shape_addneitag);
                }
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The "+" entry opens the add-tag dialog for side 1 with add_n_tags. Any
                        // other tag flips its selection, is appended to or removed from
                        // listslectNei, is restyled, and refreshes the names. For example,
                        // selecting A and then B gives [A, B] and the name A; deselecting A then
                        // makes B the name.
                        if ("3".equals(e.getIs_type())) {
                            DialogHelp.initDialogWai(ctx,pid,1,add_n_tags);
                        } else {
                            e.setSelect(!e.isSelect());
                            if (e.isSelect()) {
                                listslectNei.add(e);
                            } else {
                                listslectNei.remove(e);
                            }
                            if (e.isSelect()) {
                                view.setTextColor(getResources().getColor(R.color.white));
                                view.setBackground(BitmapUtils.getShape("#323232", 2));
                            } else {
                                view.setTextColor(Color.parseColor("#363636"));
                                view.setBackground(BitmapUtils.getShape("#e7e7e7", 2));
                            }
                            if ("3".equals(e.getIs_type())) {
                                view.setTextColor(Color.parseColor("#363636"));
                                view.setBackgroundResource(R.drawable.shape_addneitag);
                            }
                            setNeiWaiName();
                        }
                    }
                });
                return mInflate;
            }
        });


        // Same as the 内 row, but with a gold palette, side 2 for the add-tag dialog, and
        // listslectWai.
        autoFlowLayout2.setDataSingleLine(game_w_tags, Gravity.CENTER, new MyOnClick.setView<TagsBean>() {
            @Override
            public View initView(final TagsBean e, int position) {
                View mInflate = View.inflate(ctx, R.layout.layout_releasecomment_blackview, null);
                final TextView view = mInflate.findViewById(R.id.mTv);
                view.setText(e.getName());
                if (e.isSelect()) {
                    view.setTextColor(getResources().getColor(R.color.white));
                    view.setBackground(BitmapUtils.getShape("#e0c28a", 2));
                } else {
                    view.setTextColor(Color.parseColor("#ffedba59"));
                    view.setBackground(BitmapUtils.getShape("#fff8ea", 2));
                }
                if ("3".equals(e.getIs_type())) {
                    view.setTextColor(Color.parseColor("#ebc886"));
                    view.setBackgroundResource(R.drawable.shape_addwaitag);
                }
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if ("3".equals(e.getIs_type())) {
                            DialogHelp.initDialogWai(ctx,pid,2,add_w_tags);
                        } else {
                            e.setSelect(!e.isSelect());
                            if (e.isSelect()) {
                                listslectWai.add(e);
                            } else {
                                listslectWai.remove(e);
                            }
                            if (e.isSelect()) {
                                view.setTextColor(getResources().getColor(R.color.white));
                                view.setBackground(BitmapUtils.getShape("#e0c28a", 2));
                            } else {
                                view.setTextColor(Color.parseColor("#ffedba59"));
                                view.setBackground(BitmapUtils.getShape("#fff8ea", 2));
                            }
                            if ("3".equals(e.getIs_type())) {
                                view.setTextColor(Color.parseColor("#ebc886"));
                                view.setBackgroundResource(R.drawable.shape_addwaitag);
                            }
                            setNeiWaiName();
                        }
                    }
                });
                return mInflate;
            }
        });
    }

    /**
     * Sets each side's name to the first selected tag's name, or to "内" or "外" when none is
     * selected. It writes the names to the bar labels and the summary. With progressi1 at 7, a 内
     * tag named X and no 外 tag, the summary reads "七分X,三分外".
     */
    public void setNeiWaiName() {
        tagNeiName = "内";
        tagWaiName = "外";
        if (listslectNei.size() > 0) {
            TagsBean tagsBean = listslectNei.get(0);
            tagNeiName = tagsBean.getName();
        }
        mAppCompatBar.tvNeiName.setText(tagNeiName);
        if (listslectWai.size() > 0) {
            TagsBean tagsBean = listslectWai.get(0);
            tagWaiName = tagsBean.getName();
        }
        mAppCompatBar.tvWaiName.setText(tagWaiName);
        String[] split = title[progressi1].split(",");
        tvView1.setText(split[0] + tagNeiName + "," + split[1] + tagWaiName);

    }

    /**
     * Returns at once until initData has loaded the tag lists. Otherwise it collects the selected
     * tags from both rows, in row order rather than tap order, and posts them with the texts and
     * toggles.
     */
    private void releaseComment() {
        if (game_n_tags == null || game_w_tags == null) {
            return;
        }
        final String mtContent = tvViewnei.getText().toString().trim();
        final String mWaiCon = tvViewwai.getText().toString().trim();
        List<TagsBean> listslect = new ArrayList<>();
        for (int i = 0; i < game_n_tags.size(); i++) {
            TagsBean e1 = game_n_tags.get(i);
            if (e1.isSelect()) {
                listslect.add(e1);
            }
        }
        for (int i = 0; i < game_w_tags.size(); i++) {
            TagsBean e1 = game_w_tags.get(i);
            if (e1.isSelect()) {
                listslect.add(e1);
            }
        }

        // The score sent is the 内 number label that the seek listener writes, not progressi1.
        String neiScore = mAppCompatBar.tvNeiNum.getText().toString().trim();
        String mtag = "";
        // Joins the tag ids with commas, with no comma before the first; ids 4 and 9 give "4,9".
        for (int i = 0; i < listslect.size(); i++) {
            TagsBean e1 = listslect.get(i);
            if (ZzTool.isEmpty(mtag)) {
                mtag += e1.getId();
            } else {
                mtag += "," + e1.getId();
            }
        }
        // code3Yuan is given each toggle's selected state with "1" and "0". rvDongtai feeds turn
        // and rvGuanzhu feeds mdongtai.
        String turn = ZzTool.code3Yuan(rvDongtai.isSelected(), "1", "0");
        String mdongtai = ZzTool.code3Yuan(rvGuanzhu.isSelected(), "1", "0");
        String tagmsg = mtag;
        KLog.log(ctx, "tagmsg", tagmsg);
        // Kept in a field so that releaseCommentData can dismiss it when either callback arrives.
        waitDialog = DialogHelp.getWaitDialog(ctx, "发布中...");
        waitDialog.show();
        KLog.log(ctx, "发布中mtContent", mtContent);
        MyNetClient.getInstance().opstReleaseComment(pid, neiScore, mtContent, mWaiCon, mdongtai, turn, tagmsg, new MyCallBack(ctx, new MyCallBack.DataCallback() {
            @Override
            public void onReceiveData(String data) {
                // The returned id is kept in tid for the share dialog. The drafts are cleared by
                // saving empty strings, which initData's emptiness checks then skip.
                AnalysisInfo analysisInfo = JsonUtils.parse(data, AnalysisInfo.class);
                tid = analysisInfo.getId();
                MyspUtils.saveStr(ctx, myspTag + "commentcontext", "");
                MyspUtils.saveStr(ctx, myspTag + "commentcontextWai", "");
                releaseCommentData(true);
            }

            @Override
            public void onReceiveError(String msg, int errorcode) {
                // Shows the server message, and releaseCommentData(false) then adds its failure
                // toast. The activity stays open so the user can send again.
                UIUtils.show(ctx, msg);
                releaseCommentData(false);
            }
        }));
    }

    /**
     * Calls setBackOnrefresh(true) and dismisses the wait dialog on both outcomes. On success, the
     * preference key "PostCommentActicity1231241234" works as a flag: while it is empty, the share
     * dialog for tid is obtained and its listener sets the flag. Once the flag is set, later
     * successes finish straight away with result 103 and the extra "ok".
     */
    public void releaseCommentData(boolean istrue) {
        setBackOnrefresh(true);
        waitDialog.dismiss();
        if (istrue) {
            UIUtils.show(ctx, "发布成功");
            String s1 = MyspUtils.getStr(ctx, "PostCommentActicity1231241234");
            KLog.log("postCommentActicity", s1);
            if (ZzTool.isEmpty(s1)) {
                shareDialog_pj = ShareUtils.getShareDialog_pj(ctx, tid);
                shareDialog_pj.setListener(new MyOnClick.position() {
                    @Override
                    public void OnClick(int data) {
                        MyspUtils.saveStr(ctx, "PostCommentActicity1231241234", "PostCommentActicity");
                        // Only a listener value of 999 returns result 103 and closes the activity;
                        // other values only set the flag.
                        if (data == 999) {
                            Intent intent1 = new Intent();
                            intent1.putExtra("ok", "ok");
                            PostCommentActicity.this.setResult(103, intent1);
                            PostCommentActicity.this.finish();
                        }
                    }
                });
            } else {
                Intent intent1 = new Intent();
                intent1.putExtra("ok", "ok");
                PostCommentActicity.this.setResult(103, intent1);
                PostCommentActicity.this.finish();
            }
        } else {
            UIUtils.show(ctx, "发布失败");
        }
    }

    /**
     * Enables the decor view's drawing cache, blurs that snapshot and tints it with translucent
     * white, then shows guide "评价1" over it. Its listener shows guide "评价2" with the same bitmap.
     * The cast requires ctx to be an Activity.
     */
    private void setGuideView() {
        View decorView = ((Activity) ctx).getWindow().getDecorView();
        decorView.setDrawingCacheEnabled(true);
        final Bitmap bitmap = BitmapUtils.addColor(BitmapUtils.blur(decorView.getDrawingCache(), 20, 300),
                Color.parseColor("#66ffffff"));
        final GuideViewDialog mViewDialog = new GuideViewDialog(ctx, "评价1", bitmap);
        mViewDialog.setLister(new MyOnClick.position() {
            @Override
            public void OnClick(int data) {
                GuideViewDialog mViewDialog = new GuideViewDialog(ctx, "评价2", bitmap);
                mViewDialog.showYinDaoDialog(ctx);
            }
        });
        mViewDialog.showYinDaoDialog(ctx);
    }
}
