/*
 * A test screen on MyBaseActivity: initView supplies the layout, bindEvent wires the views and
 * listeners, initData only logs screen measurements, and onActivityResult handles picked and
 * cropped photos. Tapping the second image sends the text box contents as a search and loads the
 * parsed MHSearchBean list into the adapter. The adapter's loadView then highlights that same
 * query in each name, so mSearchGame must be stored before results arrive. Tab clicks open dialogs
 * that write a preference flag, show a UETMenu, or start photo selection, whose result returns
 * through onActivityResult. A static main edits layout XML files on a development machine, apart
 * from the app.
 */
package com.brirenor.mw.myapplication.ui.test;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.brirenor.mw.myapplication.R;
import com.brirenor.mw.myapplication.base.MyBaseActivity;
import com.brirenor.mw.myapplication.base.MyBaseRvAdapter;
import com.brirenor.mw.myapplication.base.MyOnClick;
import com.brirenor.mw.myapplication.net.MyCallBack;
import com.brirenor.mw.myapplication.net.MyNetClient;
import com.brirenor.mw.myapplication.ui.activity.search.MHSearchBean;
import com.brirenor.mw.myapplication.utils.ActTo;
import com.brirenor.mw.myapplication.utils.DialogHelp;
import com.brirenor.mw.myapplication.utils.ImgUtils;
import com.brirenor.mw.myapplication.utils.JsonUtils;
import com.brirenor.mw.myapplication.utils.KLog;
import com.brirenor.mw.myapplication.utils.MyFileUtils;
import com.brirenor.mw.myapplication.utils.MyTimeUtils;
import com.brirenor.mw.myapplication.utils.MyspUtils;
import com.brirenor.mw.myapplication.utils.ShowImgUtils;
import com.brirenor.mw.myapplication.utils.SpannableStringUtils;
import com.brirenor.mw.myapplication.utils.StatusBarUtils;
import com.brirenor.mw.myapplication.utils.UIUtils;
import com.brirenor.mw.myapplication.utils.ZzTool;
import com.brirenor.mw.myapplication.view.MyImageView;
import com.brirenor.mw.myapplication.view.MyPopupWindow;
import com.brirenor.mw.myapplication.view.MyTabLayout;
import com.brirenor.mw.myapplication.view.MyTextView;
import com.brirenor.mw.myapplication.view.UETMenu;
import com.brirenor.mw.myapplication.widget.channel.ChannelAttr;
import com.brirenor.mw.myapplication.widget.photopicker.MyCropImageActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class TestActivity extends MyBaseActivity {

    @BindView(R.id.im_testview1)
    MyImageView imView1;
    @BindView(R.id.im_testview2)
    MyImageView imView2;
    @BindView(R.id.tv_view1)
    MyTextView mPreview;
    @BindView(R.id.tv_edit)
    EditText tvedit;
    @BindView(R.id.main_radio)
    RadioGroup rgp;
    @BindView(R.id.recyclerview6666)
    RecyclerView mRecyclerView;
    private boolean isSelect;
    private MyBaseRvAdapter<MHSearchBean> myBaseRvAdapter;
    private MyTabLayout tabLayout;
    private MyPopupWindow pop;
    private List<ChannelAttr> list;
    private String sURL;
    int intposition = 0;
    /**
     * Last query sent by the search click; loadView reads it to highlight matches, so rows bound
     * before any search use the empty initial value.
     */
    private String mSearchGame = "";

    @Override
    protected int initView() {
        return R.layout.test_activity;
    }

    @Override
    protected void bindEvent() {
        // Rows use the adapter_search_biaoqian layout; loadView renders one MHSearchBean, and
        // onItemClick keeps the selection to a single row.
        myBaseRvAdapter = new MyBaseRvAdapter<MHSearchBean>(ctx, R.layout.adapter_search_biaoqian) {
            @Override
            protected void loadView(MyBaseVHolder holder, MHSearchBean bean, int position) {
                String name = bean.getName();
                KLog.log("name", name);
                // Every occurrence of the query in the name is wrapped in a coloured font tag,
                // then rendered by Html.fromHtml; for example name "abab" with query "ab" becomes
                // two tagged "ab" runs.
                String replace = name.replace(mSearchGame, "<font color='#EBC886'>" + mSearchGame + "</font>");
                TextView name1 = holder.getView(R.id.name);
                name1.setText(Html.fromHtml(replace));
                ImageView im_select = holder.getView(R.id.im_select);
                // The icon follows the bean's own flag, so after onItemClick flips flags and calls
                // notifyItemChanged, the rebind shows the new icon.
                if (bean.isSelect()) {
                    im_select.setImageResource(R.drawable.icon_yitianjiadui);
                } else {
                    im_select.setImageResource(R.drawable.icon_tianjiajia);
                }
            }

            @Override
            protected void onItemClick(MHSearchBean bean, int position) {
                KLog.log("position", position);
                List<MHSearchBean> data = myBaseRvAdapter.getData();
                // Sets the clicked row to selected and every other row to unselected, but calls
                // notifyItemChanged only where the flag actually changes; moving the selection
                // from row 2 to row 5 rebinds just those two rows.
                for (int i = 0; i < data.size(); i++) {
                    MHSearchBean deg = data.get(i);
                    if (i == position) {
                        if (!deg.isSelect()) {
                            deg.setSelect(true);
                            notifyItemChanged(i);
                        }
                    } else {
                        if (deg.isSelect()) {
                            deg.setSelect(false);
                            notifyItemChanged(i);
                        }
                    }
                }
                Intent intent = new Intent();
                intent.putExtra("id", bean.getId());
                intent.putExtra("name", bean.getName());
                intent.putExtra("Head_image", bean.getHead_image());
                intent.putExtra("C_liver", bean.getC_liver_string());
            }
        };
        ImgUtils.setRvAdapter(ctx, mRecyclerView, myBaseRvAdapter);
        isSelect = true;
        MyTimeUtils.getTimeStamp();
        mPreview.setText(
                SpannableStringUtils.getBuilder(ctx, "1 • ")
                        .setForegroundColor(Color.parseColor("#ea8010"))
                        .append("小 ， ").setProportion(0.3f)
                        .append("21 …").setForegroundColor(Color.parseColor("#ea8010")).append("分钟").setProportion(0.3f)
                        .create()
        );

        // density is the scale factor against 160 dpi and densityDpi is the raw dots per inch, so
        // a 480 dpi screen reports 3.0 and 480.
        DisplayMetrics dm = ctx.getResources().getDisplayMetrics();
        //获取屏幕像素密度
        float xdpi = dm.density;
        //获取屏幕每寸像素点数
        int dpi = dm.densityDpi;

        // setText clears the preview, then each append adds one line: density, dpi, screen width
        // and height in pixels, the same two converted by px2dip, and the status bar height.
        mPreview.setText("屏幕密度density=======>==" + xdpi + "\n");
        mPreview.append("屏幕密度dpi=======>==" + dpi + "\n");
        mPreview.append("UIUtils.getScreenWidth()==" + UIUtils.getScreenWidth() + "\n");
        mPreview.append("UIUtils.getScreenHeight()==" + UIUtils.getScreenHeight() + "\n");
        mPreview.append("dp==" + UIUtils.px2dip(UIUtils.getScreenWidth()) + "\n");
        mPreview.append("dp==" + UIUtils.px2dip(UIUtils.getScreenHeight()) + "\n");
        int statusBarHeight = StatusBarUtils.getStatusBarHeight(ctx);
        mPreview.append("statusBarHeight==" + statusBarHeight);

        // The same address feeds both images and both ZzTool.getList calls.
        sURL = "https://cms-bucket.ws.126.net/2019/05/23/08893debdb964ee6ace5539aaf3da2df.jpeg?imageView&thumbnail=300y400";
        ImgUtils.setImg_ava(imView1, sURL);
        ImgUtils.setImg_Guajian(imView2, sURL, "https://img.example/adm/2019012919155749959.png");
        ZzTool.getList(4, sURL);
        // On each tap the query is read from the edit box into mSearchGame before the request, so
        // the highlight in loadView matches the text that was searched.
        ImgUtils.setOnClick(imView2, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mSearchGame = tvedit.getText().toString();
                MyNetClient.getInstance().searchGame("", mSearchGame + "",
                        new MyCallBack(ctx, new MyCallBack.DataCallback() {
                            @Override
                            public void onReceiveData(String result) {
                                // Replaces the adapter's whole data set with the parsed list; the
                                // error callback is empty, so a failed search leaves the previous
                                // results on screen.
                                myBaseRvAdapter.setData(JsonUtils.parseList(result, MHSearchBean.class));
                                KLog.log("myBaseRvAdapter.size()", myBaseRvAdapter.getData().size());
                                // The posted Runnable runs after work already queued on the
                                // RecyclerView, logging the size again once that work has run.
                                mRecyclerView.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        KLog.log("myBaseRvAdapter.size()", myBaseRvAdapter.getData().size());
                                    }
                                });
                            }

                            @Override
                            public void onReceiveError(String errorMsg, int errorCode) {
                            }
                        }));
            }
        });
        ZzTool.getList(5, sURL);

        // Looked up with findViewById instead of a binding, so unbind does not clear this field.
        tabLayout = (MyTabLayout) findViewById(R.id.tablayout);
        // Each position runs at most one branch: 0 and 1 open dialogs that store "" or
        // "ceshifuwuqi" under the "ceshifuwuqi" key only when their listener fires, 2 shows a
        // UETMenu built with 10, 4 starts photo selection, and 3 or any other position does
        // nothing.
        tabLayout.setOnClickListener(new MyOnClick.position() {
            @Override
            public void OnClick(int position) {
                if (position == 0) {
                    DialogHelp.getMessageDialog(ctx, "切换到正式服务器", new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            MyspUtils.saveStr(ctx, "ceshifuwuqi", "");
                        }
                    });
                }
                if (position == 1) {
                    DialogHelp.getMessageDialog(ctx, "切换到测试服务器", new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            MyspUtils.saveStr(ctx, "ceshifuwuqi", "ceshifuwuqi");
                        }
                    });
                }
                if (position == 2) {
                    UETMenu uetMenu = new UETMenu(ctx, 10);
                    uetMenu.show();
                }
                if (position == 4) {
                    ShowImgUtils.selectByPhoto(ctx);
                }
            }
        });
    }

    @Override
    protected void initData() {
        // Only logs unit conversions and display metrics; no fields or views change here.
        int contenti = UIUtils.px2dip(28);
        KLog.log(ctx, "contenti", contenti);

        int contenti2 = UIUtils.dip2px(14);
        KLog.log(ctx, "contenti2", contenti2);

        DisplayMetrics dm = ctx.getResources().getDisplayMetrics();
        //获取屏幕像素密度
        float xdpi = dm.density;
        //获取屏幕每寸像素点数
        int dpi = dm.densityDpi;
        KLog.log("屏幕密度density=======>", xdpi + "");
        KLog.log("屏幕密度dpi=======>", dpi + "");
        KLog.log(ctx, "UIUtils.getScreenWidth()", UIUtils.getScreenWidth());
        KLog.log(ctx, "UIUtils.getScreenWidth()", UIUtils.getScreenWidth());
        KLog.log(ctx, "dp", UIUtils.px2dip(UIUtils.getScreenWidth()));
        KLog.log(ctx, "dp", UIUtils.px2dip(UIUtils.getScreenHeight()));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A non-empty picked image path opens MyCropImageActivity with request code 110, so the
        // crop screen's answer comes back through this same method.
        String imgfile = ShowImgUtils.getResultPath(ctx, requestCode, resultCode, data);
        if (ZzTool.isNoEmpty(imgfile)) {
            ActTo.goFor(ctx, MyCropImageActivity.class, "显示", imgfile, 110);
        }
        // RESULT_OK with code 110 marks the crop screen's return, and its image path is read from
        // the "data" extra.
        if (resultCode == Activity.RESULT_OK && requestCode == 110) {
            String sbitimgPath = data.getStringExtra("data");
        }
    }


    /**
     * A plain Java entry point run on a desktop, not from the app: myDFS collects every .xml path
     * under the fixed layout directory, and each file is passed to modifyFileContent with the old
     * and new text and the flag true.
     */
    public static void main(String[] args) {
        //布局文件中 @dimen/sp375_ 引用替换为 sp
        String filesPath = "C:\\Users\\devuser\\Desktop\\mw\\app\\src\\main\\res\\layout";
        ArrayList<String> strings = MyFileUtils.myDFS(new File(filesPath), ".xml");
        for (int i = 0; i < strings.size(); i++) {
            ZzTool.modifyFileContent(strings.get(i), "@dimen/sp375_", "sp",true);
        }
    }

}
