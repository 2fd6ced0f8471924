/*
 * Screen for writing and publishing a post in one of two modes: a topic, where the title is
 * required, or a long article, where the content is required. Tapping the title switches between
 * the modes. "下一步" opens NextBiaoqianFragment, whose callback stores the chosen id in gid, asks
 * for confirmation, and then runs isNewsFenxi to validate and upload. A draft is kept in MyspUtils
 * under keys prefixed with myspTag. initData reads it, a confirmed back press writes it, and a
 * successful publish blanks it. Because myspTag is assigned in initView, initView must run before
 * initData.
 */
package com.brirenor.mw.myapplication.ui.activity.releasedynamic;

import android.app.Dialog;
import android.content.Intent;
import android.support.v4.widget.NestedScrollView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brirenor.mw.myapplication.R;
import com.brirenor.mw.myapplication.base.MyBaseActivityTmp;
import com.brirenor.mw.myapplication.base.MyOnClick;
import com.brirenor.mw.myapplication.net.MyCallBack;
import com.brirenor.mw.myapplication.net.MyNetClient;
import com.brirenor.mw.myapplication.reponse.AuthorInfo;
import com.brirenor.mw.myapplication.reponse.TuijianHuatiBean;
import com.brirenor.mw.myapplication.ui.activity.home.home.recommend.TagsBean;
import com.brirenor.mw.myapplication.ui.activity.search.MHSearchBean;
import com.brirenor.mw.myapplication.utils.ActTo;
import com.brirenor.mw.myapplication.utils.AppUtils;
import com.brirenor.mw.myapplication.utils.DialogHelp;
import com.brirenor.mw.myapplication.utils.JsonUtils;
import com.brirenor.mw.myapplication.utils.KLog;
import com.brirenor.mw.myapplication.utils.MyspUtils;
import com.brirenor.mw.myapplication.utils.UIUtils;
import com.brirenor.mw.myapplication.utils.ZzTool;
import com.brirenor.mw.myapplication.view.KeyBottomsView;
import com.brirenor.mw.myapplication.view.MyPopupWindow;
import com.brirenor.mw.myapplication.view.RichEditor;
import com.brirenor.mw.myapplication.widget.barlibrary.OnKeyboardListener;

import java.util.ArrayList;
import java.util.List;

public class NewPostHuatiActivity extends MyBaseActivityTmp  {

    @BindView(R.id.keyBottomsView)
    KeyBottomsView keyBottomsView;
    @BindView(R.id.content)
    RichEditor content;

    @BindView(R.id.mEdt_title)
    EditText mEdtTitle;
    @BindView(R.id.mTv_nei)
    TextView mTvNei;
    @BindView(R.id.mTv_wai)
    TextView mTvWai;
    @BindView(R.id.sv_view)
    NestedScrollView svView;
    @BindView(R.id.rl_xzbq)
    View rlZzbq;
    @BindView(R.id.im_shanchu2)
    View imShanchu2;

    private String mTitle, mcontent;

    /**
     * Measured height of the tag area. It is captured after layout so UIUtils.ShowView can restore
     * it, and it stays 0 until the posted runnable below has run.
     */
    private int rlZzbqHeaght;
    /**
     * true is topic mode and false is article mode. It is flipped both by the title toggle and by
     * the start-up check.
     */
    boolean isHuati = true;
    private TextView tvTitle;
    private String myspTag;
    /**
     * Id of the item picked in NextBiaoqianFragment. Publishing is refused while it is empty.
     */
    private String gid;

    /**
     * Replaced with the lists from the getWithinTagsData response in initData.
     */
    List<TagsBean> list_Wai=new ArrayList<>(),list_Nei=new ArrayList<>();
    private String name_nei,name_wai;
    private Dialog waitDialog;
    /**
     * Title text as it was just before the current edit, used to tell whether the text grew.
     */
    private CharSequence befores;


    @Override
    public void initView() {
        setContentView(R.layout.activity_fenxi_releasenew);
        ButterKnife.bind(this);
         tvTitle = setTVTitle("发话题");
        ZzTool.setDrawableRight(tvTitle,R.drawable.icon_huanyipi);
        tvTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Leaving topic mode requires confirming a dialog. Returning to topic mode happens
                // at once and re-shows the tag area at its saved height.
                if (isHuati){

                    DialogHelp.getDialogFachangwen(ctx, new MyOnClick.position() {
                        @Override
                        public void OnClick(int position) {
                            tvTitle.setText("发长文");
                            mEdtTitle.setHint("输入标题(选填)");
                            content.setPlaceholder("分享你想说的...");
                            UIUtils.HideView(rlZzbq);
                            isHuati = !isHuati;
                        }
                    });
                }else {
                    UIUtils.ShowView(rlZzbq,rlZzbqHeaght);
                    mEdtTitle.setHint("输入话题标题...");
                    content.setPlaceholder("描述(选填)");
                    tvTitle.setText("发话题");
                    isHuati = !isHuati;
                }
            }
        });
        // Posting delays this until after layout, so getHeight() returns the real height instead
        // of 0.
        rlZzbq.post(new Runnable() {
            @Override
            public void run() {
                rlZzbqHeaght = rlZzbq.getHeight();
                KLog.log("rlZzbqHeaght",rlZzbqHeaght);
                    // A screen opened with the title "发长文" starts in article mode. This check sits
                    // inside the runnable so the height is recorded before the area is hidden;
                    // otherwise switching back would restore a height of 0.
                    if ("发长文".equals(ActTo.title(ctx))) {
                        tvTitle.setText("发长文");
                        mEdtTitle.setHint("输入标题(选填)");
                        content.setPlaceholder("分享你想说的...");
                        UIUtils.HideView(rlZzbq);
                        isHuati = !isHuati;
                    }
            }
        });
        setRightTextFs("下一步", new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Each click creates a new fragment. Its callback JSON is parsed as MHSearchBean,
                // the id becomes gid, and publishing starts only after the confirm dialog.
                NextBiaoqianFragment fragment = NextBiaoqianFragment.newInstance("");
                fragment.showDialog(ctx);
                fragment.setFabuListener(new MyOnClick.title() {
                    @Override
                    public void OnClick(String data) {
                        MHSearchBean bean = JsonUtils.parse(data, MHSearchBean.class);
                        gid = bean.getId();

                        DialogHelp.getMessageDialog(ctx, "确认发布?", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                                isNewsFenxi();
                            }
                        });

                         KLog.log("data", data);
                    }
                });


            }
        });
        // initData builds its draft keys from this prefix.
        myspTag = ctxf;
    }

    @Override
    public void bindEvent() {

        imShanchu2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UIUtils.HideView(rlZzbq);
            }
        });
        // At publish time isNewsFenxi reads is_tongbu and biaoqiangid from this view.
        keyBottomsView.setEditor(content);
        keyBottomsView.hidetitleTv.setVisibility(View.INVISIBLE);

        mTvNei.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                DialogHelp.initDialogWai(1,mTvNei);

            }
        });

        mTvWai.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DialogHelp.initDialogWai(0,mTvWai);
            }
        });
    }

    @Override
    protected void isImmersionBarEnabled() {
        mImmersionBar
                .statusBarDarkFont(true)
                .fitsSystemWindows(true)
                .barColor(R.color.transparent)
                .navigationBarColor(R.color.virtualkeyboard)
                .keyboardEnable(true)
                .init();
        mImmersionBar.setOnKeyboardListener(new OnKeyboardListener() {    //软键盘监听回调
            @Override
            public void onKeyboardChange(boolean isPopup, int keyboardHeight) {
                // When the keyboard closes, the form scrolls back to the top.
                if (!isPopup){
                    svView.fullScroll(View.FOCUS_UP);
                }
            }
        });
    }
    @Override
    protected void initData() {
        String mtitle = MyspUtils.getStr(ctx, myspTag + "mtitle");
        String mcontent = MyspUtils.getStr(ctx, myspTag + "mcontent");
        String name_Nei = MyspUtils.getStr(ctx, myspTag + "name_Nei");
        String name_Wai = MyspUtils.getStr(ctx, myspTag + "name_Wai");
        mEdtTitle.setText(mtitle);
        mEdtTitle.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                 befores =  s + "";
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (ZzTool.isNoEmpty(s)){
                    // Suggestions are requested only when the text gets longer. For example,
                    // typing "ab" to "abc" queries for "abc", while deleting back to "ab" sends
                    // nothing. beforeTextChanged always runs first, so befores is set here. The
                    // draft title is set before this watcher is attached, so restoring it never
                    // triggers a query.
                    if (befores.length()<s.length()){
                        MyNetClient.getInstance().getHuatiTj(s+"",new MyCallBack(ctx,new MyCallBack.DataCallback() {
                            @Override
                            public void onReceiveData(String data) {
                                TuijianHuatiBean bean = JsonUtils.parse(data, TuijianHuatiBean.class);
                                List<String> keys = bean.getKeys();
                                List<TuijianHuatiBean.ListBean> list = bean.getList();
                                // Each response that passes ZzTool's check opens a new popup
                                // anchored to the title field.
                                if (ZzTool.isNoNull(list)){
                                    MyPopupWindow popupWindow=new MyPopupWindow(ctx,mEdtTitle,R.layout.activity_empty_content);
                                    popupWindow.MyShow(list,keys,mEdtTitle);
                                }
                            }

                            @Override
                            public void onReceiveError(String msg, int code) {

                            }
                        }));
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // Restoring the content and the two names does not touch the title watcher.
        content.setHtml(mcontent);
        mTvNei.setText(name_Nei);
        mTvWai.setText(name_Wai);
        // Loads the tag lists with an empty argument. Errors are ignored, so the lists keep their
        // previous values.
        MyNetClient.getInstance().getWithinTagsData("",new MyCallBack(ctx, new MyCallBack.DataCallback() {
            @Override
            public void onReceiveData(String data) {

                    AuthorInfo authorInfo = JsonUtils.parse(data, AuthorInfo.class);
                    list_Nei = authorInfo.getlTagsData();
            list_Wai = authorInfo.getkTagsData();

            }

            @Override
            public void onReceiveError(String msg, int code) {

            }
        }));
    }




@Override
    public void onBackPressed() {
        KLog.log(ctx, "onBackPressed");
         // These values are captured now. The save button then writes exactly what was shown when
         // back was pressed.
         mcontent = content.getHtml();
         String mtitle = mEdtTitle.getText().toString();
         String name_Nei = mTvNei.getText().toString();
         String name_Wai = mTvWai.getText().toString();
        // The save prompt appears only when ZzTool's check on content and title passes. Otherwise
        // the screen closes and the stored draft is left unchanged.
        if (ZzTool.isNoEmpty(ZzTool.isNoEmpty(mcontent,mtitle))) {
            DialogHelp.getMessageDialog(ctx, "保留此次编辑?", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // These are the same keys initData reads, so the next time the screen opens,
                    // this text is restored.
                    MyspUtils.saveStr(ctx, myspTag+"mtitle", mtitle);
                    MyspUtils.saveStr(ctx, myspTag+"mcontent", mcontent);
                    MyspUtils.saveStr(ctx, myspTag+"name_Nei", name_Nei);
                    MyspUtils.saveStr(ctx, myspTag+"name_Wai", name_Wai);
                    finish();
                }
            }, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
        } else  {
            finish();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The hardware back key goes through the same prompt, and returning true stops the default
        // handling from also closing the screen.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            onBackPressed();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
    //校验输入后发布话题或长文
    private void isNewsFenxi() {
        // Checks run in order: title or content, then title length, then gid. The first failure
        // shows a toast and stops before any request is made.
        mTitle = mEdtTitle.getText().toString().trim();
        mcontent = content.getHtml();
        name_nei = mTvNei.getText().toString();
        name_wai = mTvWai.getText().toString();

        // Topic mode needs a trimmed title that is not empty. Article mode needs non-empty content
        // instead and accepts an empty title.
        if (isHuati) {
            if (mTitle.equals("")) {
                UIUtils.show(ctx,"标题不能为空");
                return;
            }
        } else {
            if (ZzTool.isEmpty(mcontent)){
                UIUtils.show(ctx,"请输入内容");
                return;
            }
        }

            // Applies in both modes to the trimmed title: 25 characters pass and 26 are rejected.
            if (mTitle.length() > 25) {
                UIUtils.show(ctx,"标题太长");
                return;
            }
        KLog.log("name_Nei", name_nei);
        KLog.log("name_Wai", name_wai);
        if (ZzTool.isEmpty(gid)) {
            UIUtils.show(ctx,"请先选择产品");
            return;
        }
        int is_tongbu = keyBottomsView.is_tongbu;
        // The dialog is shown before the request. Each callback below dismisses it, so it never
        // stays open after a reply.
        waitDialog = DialogHelp.getWaitDialog(ctx, "发布中...");
        waitDialog.show();
        if (isHuati){
            // Topic mode sends the two tag names. Article mode uses a different endpoint that
            // sends the device model instead. Both send keyBottomsView's id and sync flag.
            MyNetClient.getInstance().postHuatiImgs( keyBottomsView.biaoqiangid,gid, mTitle, mcontent, is_tongbu+"", "2",
                    name_nei,name_wai,"",new MyCallBack(ctx,new MyCallBack.DataCallback() {
                        @Override
                        public void onReceiveData(String data) {
                            UIUtils.show(ctx,"发布成功");
                            waitDialog.dismiss();
                            // Blanking the draft keys makes the next open start empty.
                            MyspUtils.saveStr(ctx, myspTag+"mtitle", "");
                            MyspUtils.saveStr(ctx, myspTag+"mcontent", "");
                            MyspUtils.saveStr(ctx, myspTag+"name_Nei", "");
                            MyspUtils.saveStr(ctx, myspTag+"name_Wai", "");
                            finish();
                        }

                        @Override
                        public void onReceiveError(String msg, int code) {
                            // On failure only the dialog closes. The screen stays open and the
                            // draft keys are left as they were, so the user can try again.
                            waitDialog.dismiss();
                        }
                    }));
        }else {

            MyNetClient.getInstance().postPostImgs( keyBottomsView.biaoqiangid,"1",gid, mTitle, mcontent, AppUtils.getSystemModel(), "0", is_tongbu + "","",
                    new MyCallBack(ctx, new MyCallBack.DataCallback() {
                        @Override
                        public void onReceiveData(String data) {
                            UIUtils.show(ctx,"发布成功");
                            waitDialog.dismiss();
                            MyspUtils.saveStr(ctx, myspTag+"mtitle", "");
                            MyspUtils.saveStr(ctx, myspTag+"mcontent", "");
                            MyspUtils.saveStr(ctx, myspTag+"name_Nei", "");
                            MyspUtils.saveStr(ctx, myspTag+"name_Wai", "");
                            finish();
                        }

                        @Override
                        public void onReceiveError(String msg, int code) {
                            waitDialog.dismiss();
                        }
                    }));
        }



    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result is passed on to keyBottomsView, whatever the requestCode.
        keyBottomsView.doResultPath(requestCode, resultCode, data);
    }

}
