/*
 * Runs a page for writing and publishing a post made of a short tag, a rich-text body, an optional
 * product and an optional tag category. bindEvent wires the two pickers, the photo and link
 * buttons and the host activity's publish button. initData applies a preselected product and loads
 * the clickable tag list into topView. Tapping a tag copies its name into tvQuan. The ids in gid
 * and biaoqiangid are set by the pickers or the arguments and read only when publishing.
 */
package com.brirenor.mw.myapplication.ui.activity.gamedetail.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.brirenor.mw.myapplication.R;
import com.brirenor.mw.myapplication.base.MyBasePager;
import com.brirenor.mw.myapplication.base.MyOnClick;
import com.brirenor.mw.myapplication.net.MyCallBack;
import com.brirenor.mw.myapplication.net.MyNetClient;
import com.brirenor.mw.myapplication.reponse.AddSrcBean;
import com.brirenor.mw.myapplication.reponse.TuCaobean;
import com.brirenor.mw.myapplication.ui.activity.home.home.recommend.TagsBean;
import com.brirenor.mw.myapplication.ui.activity.search.MHSearchBean;
import com.brirenor.mw.myapplication.utils.BitmapUtils;
import com.brirenor.mw.myapplication.utils.DialogHelp;
import com.brirenor.mw.myapplication.utils.JsonUtils;
import com.brirenor.mw.myapplication.utils.KLog;
import com.brirenor.mw.myapplication.utils.ShowImgUtils;
import com.brirenor.mw.myapplication.utils.UIUtils;
import com.brirenor.mw.myapplication.utils.ZzTool;
import com.brirenor.mw.myapplication.view.GuideViewDialog;
import com.brirenor.mw.myapplication.view.MyTagsView;
import com.brirenor.mw.myapplication.view.RichEditor;
import com.brirenor.mw.myapplication.view.custom.SelectChanPinView;

import java.io.File;
import java.util.List;

public class TuCaoFragment extends MyBasePager {

    @BindView(R.id.autoflowlayout)
    MyTagsView topView;
    @BindView(R.id.tv_quan)
    EditText tvQuan;
    @BindView(R.id.tv_viewnei)
    RichEditor evViewnei;
    @BindView(R.id.lv_cpin)
    SelectChanPinView lvCpin;
    @BindView(R.id.lv_biaoqian)
    SelectChanPinView lvBiaoqian;
    @BindView(R.id.im_tupian)
    View imTupian;
    @BindView(R.id.im_tupianlianjie)
    View imTupianlianjie;
    /**
     * These hold the product id and name, set from the arguments in initData or by the lvCpin
     * picker. Only the id is sent on publish.
     */
    private String gid;
    private String gname;
    /**
     * These hold the id and name chosen in the lvBiaoqian picker. Only the id is sent on publish.
     */
    private String biaoqiangid;
    private String biaoqiangname;

    public TuCaoFragment(Context context) {
        super(context);
    }


    /**
     * Opens the guide dialog. bindEvent reaches it only through lvCpin.post, so it appears after
     * binding has finished.
     */
    private void setGuideView() {
        new GuideViewDialog(ctx, "小本本", null).showYinDaoDialog(ctx);
    }

    @Override
    protected void bindEvent() {
        // The picker hands back its selection as JSON, which is parsed into MHSearchBean. Each
        // pick overwrites the previous id and name.
        lvBiaoqian.setIsSelect(new MyOnClick.title() {
            @Override
            public void OnClick(String title) {
                MHSearchBean bean = JsonUtils.parse(title, MHSearchBean.class);
                biaoqiangid = bean.getId();
                biaoqiangname = bean.getName();
            }
        });
        lvBiaoqian.setType(1);
        imTupian.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Starts photo selection. The chosen image comes back through the host activity's
                // result callback registered below.
                ShowImgUtils.selectByPhoto(ctx);
            }
        });

        getEmptyAct().setOnActivityResult(new MyOnClick.onActivityResult() {
            @Override
            public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
                // Every result the host activity receives passes through here. getResultPath turns
                // it into a file path, and an empty path skips the upload.
                String resultPath = ShowImgUtils.getResultPath(ctx, requestCode, resultCode, data);
                if (ZzTool.isNoEmpty(resultPath)) {
                    KLog.log("resultPath", resultPath);
                    // Uploads the file. The response JSON carries the stored image's src, which is
                    // inserted into the editor with an empty second argument.
                    MyNetClient.getInstance().upDateImg(new File(resultPath), new MyCallBack(ctx, new MyCallBack.DataCallback() {
                        @Override
                        public void onReceiveData(String data) {
                            AddSrcBean bean = JsonUtils.parse(data, AddSrcBean.class);
                            evViewnei.insertImage(bean.getSrc(), "");
                        }

                        @Override
                        public void onReceiveError(String error, int error_code) {

                        }
                    }));
                }
            }
        });
        imTupianlianjie.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog returns the typed link text, which is used as both the link target
                // and its visible text.
                DialogHelp.getEditLinkDialog(ctx, new MyOnClick.title() {
                    @Override
                    public void OnClick(String title) {
                        KLog.log("data", title);
                        evViewnei.focusEditor();
                        evViewnei.insertLink(title, title);
                        KLog.log("html", evViewnei.getHtml());
                    }
                });
            }
        });
        // This works the same way as the lvBiaoqian picker, but it fills the product id and name
        // instead.
        lvCpin.setIsSelect(new MyOnClick.title() {
            @Override
            public void OnClick(String title) {

                MHSearchBean bean = JsonUtils.parse(title, MHSearchBean.class);
                gid = bean.getId();
                gname = bean.getName();

            }
        });
        // Posting defers the guide dialog to the view's message queue, so it runs after bindEvent
        // returns.
        lvCpin.post(new Runnable() {
            @Override
            public void run() {
                setGuideView();
            }
        });
        // Registers the publish action on the host activity's right-hand title text. The checks
        // run in this order: tag empty, content empty, tag length. The first failure shows a
        // message and stops.
        getEmptyAct().setRightTextFs("发布", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String title = tvQuan.getText().toString();
                String content = evViewnei.getHtml();
                if (ZzTool.isEmpty(title)) {
                    UIUtils.show(ctx, "请输入标签");
                    return;
                }
                if (ZzTool.isEmpty(content)) {
                    UIUtils.show(ctx, "请输入内容");
                    return;
                }
                // English tags are limited by byte count, others by character count
                if (ZzTool.isEnglish(title)) {
                    // Example: a 13-letter English tag is 13 bytes and is rejected, while 12
                    // letters pass.
                    if (title.getBytes().length > 12) {
                        UIUtils.show(ctx, "长度不能超过12个字母");
                        return;
                    }
                } else {
                    // Example: a 7-character non-English tag is rejected, while 6 characters pass.
                    if (title.length() > 6) {
                        UIUtils.show(ctx, "长度不能超过6个字");
                        return;
                    }
                }
                // biaoqiangid and gid stay null until the user picks from lvBiaoqian or lvCpin (gid
                // may be preselected), and they are sent as they stand. On success the page closes.
                MyNetClient.getInstance().postTuCao(biaoqiangid, gid, title, content, new MyCallBack(ctx, new MyCallBack.DataCallback() {
                    @Override
                    public void onReceiveData(String data) {
                        UIUtils.show(ctx, "发布成功");
                        finishFragment(ctx);
                    }

                    @Override
                    public void onReceiveError(String error, int error_code) {

                    }
                }));
            }
        });
    }

    @Override
    public void initData() {
        // When present, the argument must be a comma-separated pair "id,name": the preselected
        // product, sent unless the user picks another. The host sets it after bindEvent.
        String data = getArguments();
        if (ZzTool.isNoEmpty(data)) {
            // Example: "12,Foo" gives gid "12" and gname "Foo", and lvCpin receives the name first
            // and the id second.
            String[] split = data.split(",");
            gid = split[0];
            gname = split[1];
            lvCpin.setName(split[1], split[0]);
        }
        // Loads the tag list. cTags is shared by every tag view, so one tap can update the
        // selection across all of them.
        MyNetClient.getInstance().getTucaoList(new MyCallBack(ctx, new MyCallBack.DataCallback() {
            @Override
            public void onReceiveData(String data) {
                TuCaobean dataBean = JsonUtils.parse(data, TuCaobean.class);
                List<TagsBean> cTags = dataBean.getCTags();
                topView.setData(cTags, 17, new MyOnClick.setView<TagsBean>() {
                    @Override
                    public View initView(TagsBean item, int position) {
                        // Each tag is drawn from its isSelect flag: white text on a dark shape
                        // when selected, grey text on a light shape otherwise.
                        View inflate = View.inflate(ctx, R.layout.layout_releasecomment_blackview, null);
                        TextView tv = (TextView) inflate.findViewById(R.id.mTv);
                        tv.setText(item.getName());
                        if (item.isSelect()) {
                            tv.setTextColor(ctx.getResources().getColor(R.color.white));
                            tv.setBackground(BitmapUtils.getShape("#323232", 2));
                        } else {
                            tv.setTextColor(Color.parseColor("#5D5D5D"));
                            tv.setBackground(BitmapUtils.getShape("#e7e7e7", 2));
                        }
                        tv.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Clears every selected tag and repaints its view through
                                // topView.getView, so only the tapped tag is selected afterwards.
                                for (int i = 0; i < cTags.size(); i++) {
                                    TagsBean bean = cTags.get(i);
                                    if (bean.isSelect()) {
                                        bean.setSelect(false);
                                        TextView view = (TextView) topView.getView(i, R.id.mTv);
                                        view.setTextColor(Color.parseColor("#5D5D5D"));
                                        view.setBackground(BitmapUtils.getShape("#e7e7e7", 2));
                                    }
                                }
                                item.setSelect(true);
                                TextView textView = (TextView) topView.getView(position, R.id.mTv);
                                textView.setTextColor(ctx.getResources().getColor(R.color.white));
                                textView.setBackground(BitmapUtils.getShape("#343434", 2));
                                // The tapped tag's name replaces whatever was typed in the tag
                                // field, and publish then validates it like typed text.
                                tvQuan.setText(item.getName());
                            }
                        });
                        return inflate;
                    }
                });
            }

            @Override
            public void onReceiveError(String error, int error_code) {

            }
        }));
    }

    @Override
    protected int setLayoutId() {
        return R.layout.released_ssnian;
    }
}
