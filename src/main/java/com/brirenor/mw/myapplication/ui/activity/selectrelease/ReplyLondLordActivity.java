/*
 * Sends an HTML reply to the post named by the "postId" extra. Images picked from photos are
 * uploaded first and then inserted into the editor by the returned src. The close, camera and
 * emotion areas reach onClick through the generated binding. The send button calls updateMessage,
 * which posts the editor's HTML and returns result code 105 on success. onActivityResult turns a
 * picked file into an upload and then an inserted image.
 */
package com.brirenor.mw.myapplication.ui.activity.selectrelease;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brirenor.mw.myapplication.R;
import com.brirenor.mw.myapplication.base.MyBaseActivityTmp;
import com.brirenor.mw.myapplication.net.MyCallBack;
import com.brirenor.mw.myapplication.net.MyNetClient;
import com.brirenor.mw.myapplication.reponse.AddSrcBean;
import com.brirenor.mw.myapplication.utils.DialogHelp;
import com.brirenor.mw.myapplication.utils.ImgUtils;
import com.brirenor.mw.myapplication.utils.JsonUtils;
import com.brirenor.mw.myapplication.utils.KLog;
import com.brirenor.mw.myapplication.utils.ShowImgUtils;
import com.brirenor.mw.myapplication.utils.UIUtils;
import com.brirenor.mw.myapplication.utils.ZzTool;
import com.brirenor.mw.myapplication.view.RichEditor;

import java.io.File;

public class ReplyLondLordActivity extends MyBaseActivityTmp {
    @BindView(R.id.status)
    View status;
    @BindView(R.id.finish)
    RelativeLayout finish;
    @BindView(R.id.send)
    TextView send;
    @BindView(R.id.content)
    RichEditor content;
    @BindView(R.id.camera_rl)
    RelativeLayout cameraRl;
    @BindView(R.id.emotion_rl)
    RelativeLayout emotionRl;

    /**
     * Post id taken from the "postId" extra in initView and sent with the reply.
     */
    private String id;
    private String imgPath;
    /**
     * Created by each accepted send and dismissed in both network callbacks.
     */
    private Dialog waitDialog;


    @Override
    protected void isImmersionBarEnabled() {
        mImmersionBar.statusBarDarkFont(true).fitsSystemWindows(true)
                .barColor(R.color.transparent).navigationBarColor(R.color.virtualkeyboard)
                .keyboardEnable(true).init();
    }

    @Override
    public void initView() {
        setContentView(R.layout.activity_replylondlord);
        ButterKnife.bind(this);
        id = getIntent().getStringExtra("postId");
    }

    @Override
    public void bindEvent() {

        // This listener is set through ImgUtils rather than the binding; every click it forwards
        // runs updateMessage.
        ImgUtils.setOnClick(send, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                updateMessage();
            }
        });

    }

    @Override
    protected void initData() {

    }

    @OnClick({R.id.finish, R.id.camera_rl, R.id.emotion_rl})
    public void onClick(View view) {
        switch (view.getId()) {
            // These ids match the three views that the binding wires to this method.
            case R.id.finish:
                finish();
                break;
            case R.id.camera_rl:
                // Starts photo selection; the chosen file comes back through onActivityResult.
                ShowImgUtils.selectByPhoto(ctx);
                break;
            case R.id.emotion_rl:
                break;
        }
    }

    public void updateMessage() {
        String mcontent = content.getHtml();
        KLog.log("请输入内容mcontent",mcontent);
        // An empty HTML string stops the send and shows a prompt; any non-empty markup is sent as
        // it is.
        if (mcontent.isEmpty() | mcontent.equals("")) {
            UIUtils.show(ctx, "请输入内容");
        } else {
            waitDialog = DialogHelp.getWaitDialog(ctx, "发布中...");
            waitDialog.show();
            // Sends the full editor HTML to post id, including img tags that were inserted after
            // earlier uploads.
            MyNetClient.getInstance().sendPostComentSave(id, mcontent, "2", new MyCallBack(ctx, new MyCallBack.DataCallback() {
                @Override
                public void onReceiveData(String data) {
                    UIUtils.show(ctx, "发布成功");
                    waitDialog.dismiss();
                    // On success it sets the base class refresh flag and returns code 105 with the
                    // extra "ok" before closing.
                    setBackOnrefresh(true);
                    Intent intent = new Intent();
                    intent.putExtra("ok", "ok");
                    setResult(105, intent);
                    finish();
                }

                @Override
                public void onReceiveError(String errorMsg, int code) {
                    // Shows the server's error text and keeps the editor content, so the user can
                    // press send again.
                    UIUtils.show(ctx, errorMsg);
                    waitDialog.dismiss();
                }
            }));
        }


    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a path that passes the ZzTool non-empty check is uploaded; any other result does
        // nothing here.
        String resultPath = ShowImgUtils.getResultPath(ctx, requestCode, resultCode, data);
        if (ZzTool.isNoEmpty(resultPath)) {
            KLog.log("resultPath", resultPath);
            MyNetClient.getInstance().upDateImg(new File(resultPath), new MyCallBack(ctx, new MyCallBack.DataCallback() {
                @Override
                public void onReceiveData(String data) {
                    AddSrcBean addSrcBean = JsonUtils.parse(data, AddSrcBean.class);
                    // Inserts the uploaded image by the src parsed from the response, with an
                    // empty second argument.
                    content.insertImage(addSrcBean.getSrc(),"");
                    // When the editor's isBold flag is set, setBold is called again after the
                    // image insertion.
                    if (content.isBold){
                        content.setBold();
                    }

                }

                @Override
                public void onReceiveError(String errorMsg, int code) {

                }
            }));

        }

    }


}
