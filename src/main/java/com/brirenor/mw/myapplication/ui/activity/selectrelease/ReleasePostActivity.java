/*
 * Lets the user write or edit a long post with a plain title and a rich-text HTML body, keeps an
 * unsent draft through MyspUtils, and submits the post to the server. initView reads the intent
 * extras and builds myspTag, the prefix of the draft keys. initData then either loads an existing
 * post for editing or restores a draft, and a non-empty draft overrides the server text. Back
 * presses open a dialog that offers to save the draft. The send action in checked validates the
 * input, posts it through MyNetClient, clears the draft and returns result code 103.
 */
package com.brirenor.mw.myapplication.ui.activity.selectrelease;

import android.app.Dialog;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brirenor.mw.myapplication.R;
import com.brirenor.mw.myapplication.base.MyBaseActivityTmp;
import com.brirenor.mw.myapplication.net.MyCallBack;
import com.brirenor.mw.myapplication.net.MyNetClient;
import com.brirenor.mw.myapplication.reponse.LastPostBean;
import com.brirenor.mw.myapplication.utils.AppUtils;
import com.brirenor.mw.myapplication.utils.DialogHelp;
import com.brirenor.mw.myapplication.utils.JsonUtils;
import com.brirenor.mw.myapplication.utils.KLog;
import com.brirenor.mw.myapplication.utils.MyspUtils;
import com.brirenor.mw.myapplication.utils.UIUtils;
import com.brirenor.mw.myapplication.utils.ZzTool;
import com.brirenor.mw.myapplication.view.KeyBottomsView;
import com.brirenor.mw.myapplication.view.RichEditor;

public class ReleasePostActivity extends MyBaseActivityTmp {


    @BindView(R.id.title)
    EditText title;
    @BindView(R.id.titleline)
    View titleline;
    @BindView(R.id.keyBottomsView)
    KeyBottomsView keyBottomsView;
    @BindView(R.id.content)
    RichEditor content;
    /**
     * Product id from the "id" extra. In edit mode it is replaced by the loaded post's product id,
     * and checked sends it.
     */
    private String pid;
    /**
     * Id of the post being edited, or null when no "postId" extra was given. checked uses it to
     * decide whether to set the refresh flag on success.
     */
    private String postId;
    /**
     * Holds the "type" extra; only the value "editor" makes initData load an existing post.
     */
    private String editor;
    /**
     * Created anew by each checked call that passes validation, and dismissed by either network
     * callback.
     */
    private Dialog waitDialog;
    /**
     * Prefix for the draft keys; "mtitle" and "mcontent" are appended to it for the two saved
     * values.
     */
    private String myspTag;

    @Override
    protected void isImmersionBarEnabled() {
        mImmersionBar.statusBarDarkFont(true).fitsSystemWindows(true)
                .barColor(R.color.transparent).navigationBarColor(R.color.virtualkeyboard)
                .keyboardEnable(true).init();
    }

    @Override
    public void initView() {
        setContentView(R.layout.activity_releasepost);
        // Binding has to follow setContentView, because the views are looked up in the window that
        // this layout fills.
        ButterKnife.bind(this);
        pid = (getIntent()).getStringExtra("id");
        postId = (getIntent()).getStringExtra("postId");
        editor = (getIntent()).getStringExtra("type");
        setTVTitle("发布长文");
        setRightText("发送", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                checked();
            }
        });
        // Missing extras enter the string as "null". With pid "7" and neither postId nor type, the
        // prefix is ctxf followed by "7nullnull". The prefix is built once here, so the later
        // change to pid in initData does not move the draft key.
        myspTag = ctxf + pid + postId + editor;


    }

    /**
     * 返回时执行的动作
     */
    @Override
    public void onBackPressed() {
        KLog.log(ctx, "onBackPressed");
        final String mtitle = title.getText().toString().trim();
        final String mcontent = content.getHtml();
        // The draft dialog appears only when the ZzTool check on title and content passes;
        // otherwise the screen closes without saving anything.
        if (ZzTool.isNoEmpty(ZzTool.isNoEmpty(mtitle, mcontent))) {
            DialogHelp.getMessageDialog(ctx, "保留此次编辑?", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Saves the title and HTML captured when back was pressed, under the same keys
                    // that initData reads.
                    MyspUtils.saveStr(ctx, myspTag + "mtitle", mtitle);
                    MyspUtils.saveStr(ctx, myspTag + "mcontent", mcontent);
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
        // Consumes the back key and routes it to onBackPressed, so the save dialog appears instead
        // of the default immediate finish.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            onBackPressed();
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void bindEvent() {
        // Connects the toolbar to this editor so the toolbar's actions apply to the post body.
        keyBottomsView.setEditor(content);
        keyBottomsView.hidetitleTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The title and its divider line always switch visibility together; each click
                // flips both.
                if (title.getVisibility() == View.VISIBLE) {
                    title.setVisibility(View.GONE);
                    titleline.setVisibility(View.GONE);
                } else {
                    title.setVisibility(View.VISIBLE);
                    titleline.setVisibility(View.VISIBLE);
                }

            }
        });

    }

    @Override
    protected void initData() {
        // Only the exact string "editor" selects edit mode; a null type falls through to the
        // draft-only branch.
        if ("editor".equals(editor)) {
            MyNetClient.getInstance().recommendEditDetail(postId, new MyCallBack(ctx, new MyCallBack.DataCallback() {
                @Override
                public void onReceiveData(String data) {
                    LastPostBean lastPostBean = JsonUtils.parse(data, LastPostBean.class);
                    final LastPostBean.RecommendIdBean recommendIdBean = lastPostBean.getRecommend_id();
                    String contents = recommendIdBean.getContent();
                    int is_sync = recommendIdBean.getIs_sync();
                    // pid is overwritten here, so checked later sends the loaded post's product
                    // id.
                    pid = recommendIdBean.getProduct_id();
                    // Restores the toolbar's sync state from the server's is_sync value before the
                    // texts are filled in.
                    keyBottomsView.setState(is_sync);
                    title.setText(lastPostBean.getRecommend_id().getTitle());
                    content.setHtml(contents);
                    // The draft is read after the server values are applied, so a saved draft wins
                    // over the server's title and body.
                    String mtitle = MyspUtils.getStr(ctx, myspTag + "mtitle");
                    String mcontent = MyspUtils.getStr(ctx, myspTag + "mcontent");
                    if (ZzTool.isNoEmpty(mtitle)) {
                        title.setText(mtitle);
                    }
                    if (ZzTool.isNoEmpty(mcontent)) {
                        content.setHtml(mcontent);
                    }

                }

                @Override
                public void onReceiveError(String errorMsg, int code) {

                }
            }));
        } else {
            String mtitle = MyspUtils.getStr(ctx, myspTag + "mtitle");
            String mcontent = MyspUtils.getStr(ctx, myspTag + "mcontent");
            if (ZzTool.isNoEmpty(mtitle)) {
                title.setText(mtitle);
            }
            if (ZzTool.isNoEmpty(mcontent)) {
                content.setHtml(mcontent);
            }
        }
    }

    public void checked() {
        String mtitle = title.getText().toString().trim();
        String mcontent = content.getHtml();
        KLog.log("getHtml", mcontent);
        // The trimmed title's length is checked: 26 characters are rejected, while 25 characters,
        // or an empty title, pass on to the content check.
        if (mtitle.length() > 25) {
            UIUtils.show(ctx, "标题太长");
        } else if (mcontent.isEmpty() | mcontent.equals("")) {
            UIUtils.show(ctx, "请输入内容");
        } else {
            // The tag id and the sync flag are read from the toolbar at send time, not when the
            // screen opens.
            String biaoqiangId = keyBottomsView.biaoqiangid;
            int is_tongbu = keyBottomsView.is_tongbu;
            waitDialog = DialogHelp.getWaitDialog(ctx, "发布中...");
            waitDialog.show();
            // is_tongbu is concatenated into a decimal string, so 1 is sent as "1"; postId is null
            // for a new post.
            MyNetClient.getInstance().postPostImgs(biaoqiangId, "1", pid, mtitle, mcontent,
                    AppUtils.getSystemModel(), "0", "" + is_tongbu, postId, new MyCallBack(ctx, new MyCallBack.DataCallback() {
                        @Override
                        public void onReceiveData(String data) {
                            UIUtils.show(ctx, "发布成功");
                            waitDialog.dismiss();
                            // Overwrites both draft values with empty strings, so the sent text is
                            // not offered again under this key.
                            MyspUtils.saveStr(ctx, myspTag + "mtitle", "");
                            MyspUtils.saveStr(ctx, myspTag + "mcontent", "");
                            Intent intent = new Intent();
                            intent.putExtra("ok", "ok");
                            // Result code 103 with the extra "ok" lets the calling screen see that
                            // the post was sent.
                            setResult(103, intent);
                            KLog.log("postId", postId);

                            // Only a new post, one started without postId, sets the base class
                            // refresh flag.
                            if (postId == null) setBackOnrefresh(true);
                            finish();
                        }

                        @Override
                        public void onReceiveError(String errorMsg, int code) {
                            // On failure only the wait dialog is closed; the editor text and the
                            // stored draft are left as they were.
                            waitDialog.dismiss();
                        }
                    }));
        }


    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result is forwarded to the toolbar after the base class has handled it.
        keyBottomsView.doResultPath(requestCode, resultCode, data);

    }
}
