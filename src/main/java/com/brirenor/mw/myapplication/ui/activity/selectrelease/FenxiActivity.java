/*
 * Screen for writing and sending a topic post. initView reads the intent extras and builds the
 * draft key, and bindEvent wires the two tag labels. initData then either loads an existing post
 * and then calls getTags (when the "type" extra is "editor"), or calls getTags directly. getTags
 * restores a locally saved draft and fetches the two tag lists for the product id. Pressing back
 * can save title, HTML body and both tag labels under the draft key; a successful send clears them
 * and returns result 103.
 */
package com.brirenor.mw.myapplication.ui.activity.selectrelease;

import android.app.Dialog;
import android.content.Intent;
import android.support.v4.widget.NestedScrollView;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brirenor.mw.myapplication.R;
import com.brirenor.mw.myapplication.base.MyBaseActivityTmp;
import com.brirenor.mw.myapplication.net.MyCallBack;
import com.brirenor.mw.myapplication.net.MyNetClient;
import com.brirenor.mw.myapplication.reponse.AuthorInfo;
import com.brirenor.mw.myapplication.reponse.LastPostBean;
import com.brirenor.mw.myapplication.ui.activity.home.home.recommend.TagsBean;
import com.brirenor.mw.myapplication.utils.DialogHelp;
import com.brirenor.mw.myapplication.utils.JsonUtils;
import com.brirenor.mw.myapplication.utils.KLog;
import com.brirenor.mw.myapplication.utils.MyspUtils;
import com.brirenor.mw.myapplication.utils.UIUtils;
import com.brirenor.mw.myapplication.utils.ZzTool;
import com.brirenor.mw.myapplication.view.KeyBottomsView;
import com.brirenor.mw.myapplication.view.RichEditor;
import com.brirenor.mw.myapplication.widget.barlibrary.OnKeyboardListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 发布话题页面
 */
public class FenxiActivity extends MyBaseActivityTmp {

    public static final String TAG = FenxiActivity.class.getSimpleName();


    @BindView(R.id.content)
    RichEditor content;
    @BindView(R.id.keyBottomsView)
    KeyBottomsView keyBottomsView;
    @BindView(R.id.mEdt_title)
    EditText mEdtTitle;
    @BindView(R.id.mTv_nei)
    TextView mTvNei;
    @BindView(R.id.mTv_wai)
    TextView mTvWai;
    @BindView(R.id.sv_view)
    NestedScrollView svView;

    /**
     * Holds the "type" extra; only the exact value "editor" puts initData into edit mode.
     */
    private String editor;
    private String myspTag;
    private String postId;
    /**
     * Starts as the "id" extra; in edit mode it is replaced by the loaded post's product id before
     * getTags uses it.
     */
    String pid;
    /**
     * Both tag lists are replaced by the lists in the getTags response.
     */
    List<TagsBean> list_Wai = new ArrayList<>();
    List<TagsBean> list_Nei = new ArrayList<>();
    private Dialog waitDialog;

    @Override
    public void initView() {
        setContentView(R.layout.activity_fenxi_release);
        ButterKnife.bind(this);


        pid = getIntent().getStringExtra("id");
        postId = getIntent().getStringExtra("postId");
        editor = getIntent().getStringExtra("type");


        setTVTitle("发布话题");
        setRightText("发送", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // isNewsFenxi runs only after the user confirms this dialog, not on the first tap
                // of the send button.
                DialogHelp.getMessageDialog(ctx, "确认发布话题?", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        isNewsFenxi();
                    }
                });
            }
        });

        // Draft key built by string concatenation, so a missing extra becomes the text "null". For
        // example, pid "7" with no postId or type gives ctxf + "7nullnull". Each combination of
        // extras therefore keeps its own draft.
        myspTag = ctxf + pid + postId + editor;


    }


    @Override
    public void bindEvent() {
        keyBottomsView.setEditor(content);
        keyBottomsView.hidetitleTv.setVisibility(View.INVISIBLE);

        mTvNei.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // One helper serves both tag labels; the first argument (1 here, 0 for mTvWai)
                // tells them apart.
                DialogHelp.initDialogWai(1, mTvNei);

            }
        });


        mTvWai.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DialogHelp.initDialogWai(0, mTvWai);
            }
        });
    }

    @Override
    protected void isImmersionBarEnabled() {

        mImmersionBar.
                statusBarDarkFont(true).//设置状态栏字色（文字是否为深色）
                fitsSystemWindows(true).
                barColor(R.color.transparent).
                navigationBarColor(R.color.virtualkeyboard).
                keyboardEnable(true).init();

        mImmersionBar.setOnKeyboardListener(new OnKeyboardListener() {
            @Override
            public void onKeyboardChange(boolean isPopup, int keyboardHeight) {
                // Only when the keyboard closes is the scroll view sent back to the top.
                if (isPopup == false) {
                    svView.fullScroll(View.FOCUS_UP);
                }
            }
        });
    }

    @Override
    public void onBackPressed() {
        KLog.log(ctx, "onBackPressed");

        String name_Nei = mTvNei.getText().toString();
        String name_Wai = mTvWai.getText().toString();
        String mtitle = mEdtTitle.getText().toString().trim();
        String mcontent = content.getHtml();

        if (ZzTool.isNoEmpty(ZzTool.isNoEmpty(mtitle, mcontent, name_Nei, name_Wai))) {

            // The first listener saves the four fields and finishes; the second finishes without
            // saving.
            DialogHelp.getMessageDialog(ctx, "保留此次编辑?", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Keys are myspTag plus a field name and must match the keys getTags reads
                    // back.
                    MyspUtils.saveStr(ctx, myspTag + "mtitle", mtitle);
                    MyspUtils.saveStr(ctx, myspTag + "mcontent", mcontent);
                    MyspUtils.saveStr(ctx, myspTag + "name_Nei", name_Nei);
                    MyspUtils.saveStr(ctx, myspTag + "name_Wai", name_Wai);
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
    public boolean onKeyDown(int keyCode, KeyEvent keyEvent) {
        // The back key is routed through onBackPressed and consumed, so the save prompt is shown
        // instead of the default close.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            onBackPressed();
            return true;
        }
        return super.onKeyDown(keyCode, keyEvent);
    }

    @Override
    protected void initData() {

        // The literal comes first, so a missing "type" extra (null) just means a new post.
        if ("editor".equals(editor)) {

            MyNetClient.getInstance().recommendEditDetail(postId, new MyCallBack(ctx, new MyCallBack.DataCallback() {
                @Override
                public void onReceiveData(String obj) {

                    LastPostBean.RecommendIdBean postbean = JsonUtils.parse(obj, LastPostBean.class).getRecommend_id();

                    String nr = postbean.getContent();
                    int is_syncInt = postbean.getIs_sync();

                    // pid is updated before getTags so the tag lists are fetched for the edited
                    // post's product.
                    pid = postbean.getProduct_id();

                    keyBottomsView.setState(is_syncInt);
                    mEdtTitle.setText(postbean.getTitle());
                    content.setHtml(nr);
                    mTvNei.setText(postbean.getL_tag());
                    mTvWai.setText(postbean.getK_tag());

                    // getTags runs only after the server values are shown, so a saved draft is
                    // applied on top of them.
                    getTags();
                }

                // Errors are ignored here, so if the fetch fails in edit mode getTags is never
                // called and no tags are loaded.
                @Override
                public void onReceiveError(String error, int state) {

                }
            }));

        } else {
            getTags();
        }


    }

    /**
     * First fills the form from any saved draft, then requests the inner and outer tag lists for
     * pid.
     */
    public void getTags() {


        String title = MyspUtils.getStr(ctx, myspTag + "mtitle");
        String content = MyspUtils.getStr(ctx, myspTag + "mcontent");
        String nameNei = MyspUtils.getStr(ctx, myspTag + "name_Nei");
        String nameWai = MyspUtils.getStr(ctx, myspTag + "name_Wai");
        // Only a saved (non-empty) value replaces what the form holds, e.g. the post being edited.
        if (ZzTool.isNoEmpty(title)) mEdtTitle.setText(title);
        if (ZzTool.isNoEmpty(content)) this.content.setHtml(content);
        if (ZzTool.isNoEmpty(nameNei)) mTvNei.setText(nameNei);
        if (ZzTool.isNoEmpty(nameWai)) mTvWai.setText(nameWai);

        // The request uses pid as it stands at this moment, which is the post's product id in edit
        // mode.
        MyNetClient.getInstance().getWithinTagsData(pid, new MyCallBack(ctx, new MyCallBack.DataCallback() {
            @Override
            public void onReceiveData(String obj) {


                AuthorInfo infoBean = JsonUtils.parse(obj, AuthorInfo.class);
                list_Nei = infoBean.getlTagsData();
                list_Wai = infoBean.getkTagsData();

            }

            @Override
            public void onReceiveError(String error, int state) {

            }
        }));

    }


    private void isNewsFenxi() {

        String title = mEdtTitle.getText().toString().trim();
        String html = content.getHtml();

        // Checks run on the trimmed title: an empty title is rejected, and so is one over 25
        // characters. A 25-character title passes; a 26-character one does not.
        if (ZzTool.isEmpty(title)) {
            UIUtils.show(ctx, "标题不能为空");
            return;
        }
        if (title.length() > 25) {
            UIUtils.show(ctx, "标题太长");
            return;
        }

        String s1 = mTvNei.getText().toString();
        String s2 = mTvWai.getText().toString();
        // The sync flag is read from keyBottomsView and sent as a string.
        int is_tongbu = keyBottomsView.is_tongbu;

        // The wait dialog is stored in a field so both callbacks can dismiss it.
        waitDialog = DialogHelp.getWaitDialog(ctx, "发布中...");
        waitDialog.show();


        // Sends biaoqiangid, pid, title, HTML body, sync flag, the literal "2", both tag labels
        // and postId.
        MyNetClient.getInstance().postHuatiImgs(keyBottomsView.biaoqiangid, pid, title, html, is_tongbu + "", "2"
                , s1, s2, postId, new MyCallBack(ctx, new MyCallBack.DataCallback() {
            @Override
            public void onReceiveData(String obj) {


                UIUtils.show(ctx, "发布成功");
                waitDialog.dismiss();
                // The draft is cleared by writing empty strings, which getTags' non-empty checks
                // then skip.
                MyspUtils.saveStr(ctx, myspTag + "mtitle", "");
                MyspUtils.saveStr(ctx, myspTag + "mcontent", "");
                MyspUtils.saveStr(ctx, myspTag + "name_Nei", "");
                MyspUtils.saveStr(ctx, myspTag + "name_Wai", "");

                Intent intent = new Intent();
                intent.putExtra("ok", "ok");
                // The caller receives result code 103 with extra "ok" set to "ok".
                setResult(103, intent);

                finish();
            }

            @Override
            public void onReceiveError(String error, int state) {
                // On error only the dialog closes; the form and any saved draft are left as they
                // are, so the user can send again.
                waitDialog.dismiss();
            }
        }));

    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Each result is passed to keyBottomsView after the base class has handled it.
        keyBottomsView.doResultPath(requestCode, resultCode, data);
    }


}
