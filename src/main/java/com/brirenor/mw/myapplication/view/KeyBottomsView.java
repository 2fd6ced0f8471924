/*
 * A toolbar under a RichEditor that toggles a sync flag, bold text, an attachment panel and the
 * soft keyboard, and inserts images, games and topics into the editor. setEditor wires every
 * button and is the only place mContent is set, so it must run before any click or any call to
 * doResultPath. Picking a game or topic starts an activity for result with request code 100 or
 * 120. The host activity passes its onActivityResult arguments to doResultPath, which inserts the
 * chosen item or uploads a picked image. is_tongbu and the selected label id and name are public
 * state for the host to read.
 */
package com.brirenor.mw.myapplication.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brirenor.mw.myapplication.R;
import com.brirenor.mw.myapplication.base.MyOnClick;
import com.brirenor.mw.myapplication.net.MyCallBack;
import com.brirenor.mw.myapplication.net.MyNetClient;
import com.brirenor.mw.myapplication.reponse.AddSrcBean;
import com.brirenor.mw.myapplication.ui.activity.AddGameActivity;
import com.brirenor.mw.myapplication.ui.activity.AddHuatiActivity;
import com.brirenor.mw.myapplication.ui.activity.search.MHSearchBean;
import com.brirenor.mw.myapplication.utils.JsonUtils;
import com.brirenor.mw.myapplication.utils.KLog;
import com.brirenor.mw.myapplication.utils.KeyBoardUtils;
import com.brirenor.mw.myapplication.utils.ShowImgUtils;
import com.brirenor.mw.myapplication.utils.ZzTool;
import com.brirenor.mw.myapplication.view.custom.SelectChanPinView;

import java.io.File;

public class KeyBottomsView extends LinearLayout {
    View myView;
    private RichEditor mContent;
    public TextView hidetitleTv;
    public TextView tvImg;
    public TextView tvGame;
    public TextView tvHauti;
    public SelectChanPinView lvBiaoqian;
    public View llView2;
    public View llView3;
    public View addview;
    private ImageView imView1;
    private ImageView imView2;
    private ImageView imView3;
    private ImageView imView4;
    private ImageView tongbuimg;
    /**
     * Starts at 1; 0 means off. setState and the imView1 listener keep this flag, the icon and
     * tongbuimg visibility in step.
     */
    public int is_tongbu=1;
    public String biaoqiangid;
    public String biaoqiangname;
    public KeyBottomsView(Context context,AttributeSet attrs) {
        super(context,attrs);
        init(context);
    }

    private void init(Context context) {
        myView = LayoutInflater.from(context).inflate(R.layout.fragmentdialog_login, this);
        imView1 = (ImageView) myView.findViewById(R.id.im_view1);
        imView2 = (ImageView) myView.findViewById(R.id.im_view2);
        imView3 = (ImageView) myView.findViewById(R.id.im_view3);
        imView4 = (ImageView) myView.findViewById(R.id.im_view4);
        tongbuimg = (ImageView) myView.findViewById(R.id.tongbuimg);
        hidetitleTv = (TextView) myView.findViewById(R.id.hidetitle_tv);
        addview = myView.findViewById(R.id.addview);
        tvImg = (TextView) myView.findViewById(R.id.tv_img);
        tvGame = (TextView) myView.findViewById(R.id.tv_game);
        tvHauti = (TextView) myView.findViewById(R.id.tv_hauti);
        lvBiaoqian = (SelectChanPinView) myView.findViewById(R.id.lv_biaoqian);
        // The selector hands back a JSON string. It is parsed as MHSearchBean and only its id and
        // name are kept, replacing any earlier choice.
        lvBiaoqian.setIsSelect(new MyOnClick.title() {
            @Override
            public void OnClick(String id) {
                MHSearchBean list = JsonUtils.parse(id, MHSearchBean.class);
                biaoqiangid = list.getId();
                biaoqiangname = list.getName();
            }
        });
    }

    public void setEditor(RichEditor mContentDongTai) {
        this.mContent = mContentDongTai;
        // Taken from the editor, so the casts to Activity below require the editor to live in an
        // Activity.
        final Context ctx=mContent.getContext();
        imView1.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Any value other than 0 counts as on, so a click from any such value sets it to
                // 0.
                if (is_tongbu==0) {
                    tongbuimg.setVisibility(VISIBLE);
                    imView1.setImageResource(R.mipmap.dongtai_gold);
                    is_tongbu=1;
                }else {
                    tongbuimg.setVisibility(INVISIBLE);
                    imView1.setImageResource(R.mipmap.dongtai_gray);
                    is_tongbu=0;
                }
            }
        });
        imView2.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Bold is toggled only while the editor holds input focus. The icon is chosen from
                // the state before setBold flips it.
                View input = KeyBoardUtils.getInput(getContext());
                if (input==mContent){
                    if (mContent.getBold()){
                        imView2.setImageResource(R.mipmap.jiacu_gray);
                    } else {
                        imView2.setImageResource(R.drawable.icon_jiacu);
                    }
                    mContent.setBold();
                }
            }
        });
        imView3.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Focus goes to the editor first. Opening the panel also closes the keyboard,
                // while hiding the panel leaves the keyboard as it is.
                mContent.focusEditor();
                if (addview.getVisibility()==VISIBLE) {
                    addview.setVisibility(GONE);
                } else {
                    addview.setVisibility(VISIBLE);
                    KeyBoardUtils.closeKeybord(mContent);
                }
            }
        });
        imView4.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                KeyBoardUtils.toggleSoftInput(mContent);
            }
        });
        tvImg.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                ShowImgUtils.selectByPhoto(ctx);
                addview.setVisibility(GONE);
            }
        });
        tvGame.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Request code 100 marks a game pick when the result reaches doResultPath.
                Intent intent=new Intent(ctx, AddGameActivity.class);
                ((Activity) ctx).startActivityForResult(intent,100);
                addview.setVisibility(GONE);
            }
        });
        tvHauti.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Request code 120 marks a topic pick, which is inserted with the "话题" tag.
                Intent intent2=new Intent(ctx, AddHuatiActivity.class);
                ((Activity) ctx).startActivityForResult(intent2,120);
                addview.setVisibility(GONE);
            }
        });
    }

    /**
     * Makes two independent checks. A non-empty image path from ShowImgUtils is uploaded and the
     * returned src inserted. Data with resultCode 105 inserts a game or topic. A result that
     * matches both runs both.
     */
    public void doResultPath(int requestCode, int resultCode, Intent data) {
        String resultPath = ShowImgUtils.getResultPath(getContext(),requestCode, resultCode, data);
        if (ZzTool.isNoEmpty(resultPath)) {
            KLog.log("resultPath",resultPath);
            MyNetClient.getInstance().upDateImg(new File(resultPath), new MyCallBack(getContext(), new MyCallBack.DataCallback() {
                @Override
                public void onReceiveData(String result) {
                    // Runs in the upload callback, so the image is inserted after this method has
                    // already returned.
                    AddSrcBean addSrcBean = JsonUtils.parse(result, AddSrcBean.class);
                    mContent.insertImage(addSrcBean.getSrc(), "");
                    if (mContent.isBold)
                        mContent.setBold();
                }
                @Override
                public void onReceiveError(String msg, int code) {

                }
            }));
        }
        if (data != null && resultCode==105) {
            String id ;
            String name;
            // The id and name extras come from the launched activity; request 100 inserts with an
            // empty tag and 120 with the topic tag. Any other request code inserts nothing but
            // still reaches the bold check.
            if (requestCode == 100) {
                id = data.getStringExtra("id");
                name = data.getStringExtra("name");
                mContent.insertInput(id,name,"");
            }
            if (requestCode == 120) {
                id = data.getStringExtra("id");
                name = data.getStringExtra("name");
                KLog.log("id",id);
                KLog.log("name",name);
                mContent.insertInput(id,name,"话题");
            }
            if (mContent.isBold)
                mContent.setBold();
        }
    }

    /**
     * 0 turns sync off; any other value turns it on, matching the imView1 click.
     */
    public void setState(int state) {
        if (state==0) {
            tongbuimg.setVisibility(INVISIBLE);
            imView1.setImageResource(R.mipmap.dongtai_gray);
            is_tongbu=0;
        } else {
            tongbuimg.setVisibility(VISIBLE);
            imView1.setImageResource(R.mipmap.dongtai_gold);
            is_tongbu=1;
        }
    }
}
