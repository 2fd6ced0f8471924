/*
 * Provides the screen for writing or editing a rich-text reply that carries a two-sided weight,
 * where the two weights always add up to 10 once the slider or a saved draft sets them. initView
 * reads the intent extras and builds myspTag, the key prefix for the draft stored in preferences.
 * initData either loads an existing entry from the network when the type extra is "editor" and
 * then lays any saved draft over it, or only restores the draft. Back asks whether to keep the
 * draft, and send posts the HTML with both weights. A successful send clears the draft and then
 * shows a share dialog once or finishes with result 103.
 */
package com.brirenor.mw.myapplication.ui.activity.selectrelease;

import android.app.Dialog;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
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
import com.brirenor.mw.myapplication.reponse.XiugaiGDbean;
import com.brirenor.mw.myapplication.utils.DialogHelp;
import com.brirenor.mw.myapplication.utils.ImgUtils;
import com.brirenor.mw.myapplication.utils.JsonUtils;
import com.brirenor.mw.myapplication.utils.KLog;
import com.brirenor.mw.myapplication.utils.MyspUtils;
import com.brirenor.mw.myapplication.utils.UIUtils;
import com.brirenor.mw.myapplication.utils.ZzTool;
import com.brirenor.mw.myapplication.view.KeyBottomsView;
import com.brirenor.mw.myapplication.view.RichEditor;
import com.brirenor.mw.myapplication.view.custom.NeiAndWaiView;
import com.brirenor.mw.myapplication.widget.share.MyShareDialogFragment_guandian;
import com.brirenor.mw.myapplication.widget.share.ShareUtils;

public class FenxireplyActivity extends MyBaseActivityTmp {

    private static final String TAG = "FenxireplyActivity";

    @BindView(R.id.finish)
    View finish;
    /**
     * Id of the entry being edited, read from extra "gdId"; it is used to fetch that entry in
     * editor mode and is sent with every save.
     */
    private String edit_id;
    private String editor;
    /**
     * Topic id sent with the save; in editor mode the loaded entry's topic id replaces it.
     */
    private String id;
    private String postId;
    private String title;
    private String imgPath;
    @BindView(R.id.tv_neiwai)
    NeiAndWaiView mAppCompatBar;//进度条
    @BindView(R.id.keyBottomsView)
    KeyBottomsView keyBottomsView;
    @BindView(R.id.content)
    RichEditor content;
    /**
     * Set to 3 right before each send and passed as the type argument.
     */
    private int typ = 0;
    /**
     * neiMath and waiMath are the two weights; 0 and 0 together means no weight was chosen yet.
     */
    private int neiMath = 0;
    private int waiMath = 0;
    private Dialog waitDialog;
    private int is_sync = 1;
    /**
     * Starts at 5 so the bar first shows 5 on each side, before any slider movement or loaded
     * value.
     */
    private int progressi1 = 5;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    /**
     * Prefix of the two draft keys, myspTag + "mcontent" and myspTag + "neiMath"; onBackPressed,
     * initData and updateMessage must build the same prefix to find the same draft.
     */
    private String myspTag;
    private MyShareDialogFragment_guandian shareDialog_pj;
    /**
     * post_i_tag and post_k_tag label the two sides of the bar; when both are empty the bar is
     * hidden.
     */
    private String post_i_tag;
    private String post_k_tag;

    @Override
    protected void isImmersionBarEnabled() {
        mImmersionBar
                .statusBarDarkFont(true)
                .fitsSystemWindows(true)
                .barColor(R.color.transparent)
                .navigationBarColor(R.color.virtualkeyboard)
                .keyboardEnable(true)
                .init();
    }

    @Override
    public void initView() {
        setContentView(R.layout.activity_fenxi_reply);
        ButterKnife.bind(this);

        Intent intent1 = getIntent();
        id = intent1.getStringExtra("postId");
        title = intent1.getStringExtra("title");
        if (ZzTool.isNoEmpty(title)) {
            tvTitle.setText(title);
        }
        edit_id = getIntent().getStringExtra("gdId");
        editor = getIntent().getStringExtra("type");
        post_i_tag = getIntent().getStringExtra("post_i_tag");
        post_k_tag = getIntent().getStringExtra("post_k_tag");

        // The key joins the topic id, type and edit id, so drafts for different targets or modes
        // are stored apart.
        myspTag = ctxf + id + postId + editor + edit_id;

        KLog.log(ctx, "edit_id", edit_id, "id", id, "postId", postId, "editor", editor);
    }

    @Override
    protected void initData() {
        mAppCompatBar.setText(post_i_tag, progressi1 + "", post_k_tag, progressi1 + "");
        // The bar is hidden when ZzTool.isEmpty treats both tags as empty.
        if (ZzTool.isEmpty(post_i_tag) && ZzTool.isEmpty(post_k_tag)) {
            mAppCompatBar.setVisibility(View.GONE);
        } else {
            mAppCompatBar.setVisibility(View.VISIBLE);
        }
        // Calling equals on the constant keeps a missing type extra from throwing and sends it to
        // the new-reply branch.
        if ("editor".equals(editor)) {
            MyNetClient.getInstance().commentEditDetail(edit_id, new MyCallBack(ctx, new MyCallBack.DataCallback() {
                @Override
                public void onReceiveData(String data) {
                    XiugaiGDbean xiugaiGDbean = JsonUtils.parse(data, XiugaiGDbean.class);
                    String content1 = xiugaiGDbean.getContent();
                    String is_sync = xiugaiGDbean.getIs_sync();
                    id = xiugaiGDbean.getTopi_cid();
                    // The server's sync flag sets the bottom bar's state; ZzTool.parseInt turns
                    // the string into the int it takes.
                    keyBottomsView.setState(ZzTool.parseInt(is_sync));
                    title = xiugaiGDbean.getRec_title();
                    if (ZzTool.isNoEmpty(title)) {
                        tvTitle.setText(title);
                    }
                    content.setHtml(content1);

                    post_i_tag = xiugaiGDbean.getGame_nei_tags();
                    post_k_tag = xiugaiGDbean.getGame_wai_tags();
                    String m_value = xiugaiGDbean.getM_value();
                    String k_value = xiugaiGDbean.getK_value();
                    mAppCompatBar.setText(post_i_tag, "" + m_value, post_k_tag, "" + k_value);
                    // The loaded weights are sent again unless the slider moves.
                    neiMath = ZzTool.parseInt(m_value);
                    waiMath = ZzTool.parseInt(k_value);
                    if (ZzTool.isEmpty(post_i_tag) && ZzTool.isEmpty(post_k_tag)) {
                        mAppCompatBar.setVisibility(View.GONE);
                    } else {
                        mAppCompatBar.setVisibility(View.VISIBLE);
                    }

                    // The draft is read after the server values are applied, so unsaved local
                    // edits win over the stored entry.
                    String mcontent = MyspUtils.getStr(ctx, myspTag + "mcontent");
                    String neiMath1 = MyspUtils.getStr(ctx, myspTag + "neiMath");
                    if (ZzTool.isNoEmpty(mcontent)) {
                        content.setHtml(mcontent);
                    }
                    if (ZzTool.isNoEmpty(neiMath1)) {
                        neiMath = ZzTool.parseInt(neiMath1);
                        // Only the first weight is saved, so the second is derived: a saved "7"
                        // gives 7 and 3.
                        waiMath = 10 - neiMath;
                        mAppCompatBar.setNeinum(neiMath1);
                    }

                }

                @Override
                public void onReceiveError(String message, int code) {

                }
            }));
        } else {
            // New reply: there is nothing to fetch, so only a saved draft can fill the editor and
            // the weights.
            String mcontent = MyspUtils.getStr(ctx, myspTag + "mcontent");
            String neiMath1 = MyspUtils.getStr(ctx, myspTag + "neiMath");
            if (ZzTool.isNoEmpty(mcontent)) {
                content.setHtml(mcontent);
            }
            if (ZzTool.isNoEmpty(neiMath1)) {
                neiMath = ZzTool.parseInt(neiMath1);
                waiMath = 10 - neiMath;
                mAppCompatBar.setNeinum(neiMath1);
            }
        }

    }

    @Override
    public void bindEvent() {
        // The bottom bar needs the editor reference to act on its content.
        keyBottomsView.setEditor(content);
        keyBottomsView.hidetitleTv.setVisibility(View.INVISIBLE);
        keyBottomsView.lvBiaoqian.setVisibility(View.GONE);
        //设置进度监听
        mAppCompatBar.setSeekListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

                // Integer division maps progress to a whole weight, e.g. 73 gives 7 on one side
                // and 10 - 7 = 3 on the other.
                progressi1 = progress / 10;
                mAppCompatBar.tvNeiNum.setText(progressi1 + "");
                mAppCompatBar.tvWaiNum.setText((10 - progressi1) + "");
                neiMath = progressi1;
                waiMath = 10 - progressi1;
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
        finish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        View send = ImgUtils.getView(ctx, R.id.send);
        ImgUtils.setOnClick(send, 5000L, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                updateMessage();
            }
        });
    }


    /**
     * Dismisses any open share dialog first. If the editor holds content, the user chooses between
     * saving a draft and leaving. Declining leaves any earlier draft untouched, and empty content
     * finishes at once without changing it.
     */
    @Override
    public void onBackPressed() {
        KLog.log(ctx, "onBackPressed");
        if (shareDialog_pj != null) {
            shareDialog_pj.dismiss();
        }
        String mcontent = content.getHtml();
        KLog.log("neiMath", neiMath);
        if (ZzTool.isNoEmpty(mcontent)) {
            DialogHelp.getMessageDialog(ctx, "保留此次编辑?", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    MyspUtils.saveStr(ctx, myspTag + "mcontent", mcontent);
                    // A weight pair of 0 and 0 is saved as an empty string, so initData skips
                    // restoring it and the weights stay unset.
                    MyspUtils.saveStr(ctx, myspTag + "neiMath", (neiMath == 0 && waiMath == 0) ? "" : neiMath + "");
                    finish();
                }
            }, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
        } else {
            finish();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is routed to the draft prompt and returns true so the default handling does
        // not also close the screen.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            onBackPressed();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }


    public void updateMessage() {
        String str = content.getHtml();
        // Empty content only shows a prompt, and no request is sent.
        if (ZzTool.isEmpty(str)) {
            UIUtils.show(ctx, "请输入内容");
        } else {
            // With no weight chosen, the send uses an even 5 and 5.
            if (neiMath == 0 && waiMath == 0) {
                neiMath = 5;
                waiMath = 5;
            }
            waitDialog = DialogHelp.getWaitDialog(ctx, "发布中...");
            waitDialog.show();
            typ = 3;
            MyNetClient.getInstance().sendHuatiComentSave(keyBottomsView.biaoqiangid, "" + is_sync, id, str, typ + "", neiMath + "", waiMath + "", edit_id, new MyCallBack(ctx, new MyCallBack.DataCallback() {
                @Override
                public void onReceiveData(String data) {
                    UIUtils.show(ctx, "发布成功");
                    waitDialog.dismiss();

                    // Both draft keys are blanked on success so the next open starts empty.
                    MyspUtils.saveStr(ctx, myspTag + "mcontent", "");
                    MyspUtils.saveStr(ctx, myspTag + "neiMath", "");


                    AnalysisInfo analysisInfo = JsonUtils.parse(data, AnalysisInfo.class);
                    // The share dialog appears only while this preference key is empty. Any click
                    // in the dialog stores a value under it, so later sends skip the dialog. Only
                    // position 999 then finishes the screen with result 103.
                    if (ZzTool.isEmpty(MyspUtils.getStr(ctx, "FenxireplyActivity123"))) {
                        String id = analysisInfo.getId();
                        shareDialog_pj = ShareUtils.getShareDialog_guandian(ctx, id);
                        shareDialog_pj.setListener(new MyOnClick.position() {
                            @Override
                            public void OnClick(int position) {
                                MyspUtils.saveStr(ctx, "FenxireplyActivity123", "FenxireplyActivity");
                                if (position == 999) {
                                    Intent intent = new Intent();
                                    intent.putExtra("ok", "ok");
                                    setResult(103, intent);
                                    finish();
                                }
                            }
                        });
                    } else {
                        // Once the dialog has been handled before, a successful send finishes at
                        // once with result 103 and extra "ok".
                        Intent intent = new Intent();
                        intent.putExtra("ok", "ok");
                        setResult(103, intent);
                        finish();
                    }
                }

                @Override
                public void onReceiveError(String message, int code) {
                    // On failure only the wait dialog closes; the editor content stays so the user
                    // can retry.
                    waitDialog.dismiss();
                }
            }));
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Forwards every result to the bottom bar, which reads the returned path from it.
        keyBottomsView.doResultPath(requestCode, resultCode, data);
    }
}
