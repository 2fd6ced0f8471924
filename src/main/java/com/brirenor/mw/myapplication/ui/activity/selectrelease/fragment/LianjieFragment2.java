/*
 * Second step of sharing a link: it shows the page title fetched in the first step, lets the user
 * edit up to 150 characters, pick a product and a tag, and publish with the title-bar action.
 * initData parses the GetUrlInfo JSON from getIndexData() into parse and copies any preselected
 * product. The two SelectChanPinView callbacks overwrite gid and biaoqiangid. The publish click
 * sends those ids, the edited text and parse's two URLs to releaseUrlContent; success shows a
 * toast and closes the fragment.
 */
package com.brirenor.mw.myapplication.ui.activity.selectrelease.fragment;

import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.brirenor.mw.myapplication.R;
import com.brirenor.mw.myapplication.base.MyBaseFragment;
import com.brirenor.mw.myapplication.base.MyOnClick;
import com.brirenor.mw.myapplication.net.MyCallBack;
import com.brirenor.mw.myapplication.net.MyNetClient;
import com.brirenor.mw.myapplication.reponse.GetUrlInfo;
import com.brirenor.mw.myapplication.ui.activity.search.MHSearchBean;
import com.brirenor.mw.myapplication.utils.JsonUtils;
import com.brirenor.mw.myapplication.utils.UIUtils;
import com.brirenor.mw.myapplication.utils.ZzTool;
import com.brirenor.mw.myapplication.view.GuideViewDialog;
import com.brirenor.mw.myapplication.view.custom.SelectChanPinView;

public class LianjieFragment2 extends MyBaseFragment {

    @BindView(R.id.tv_view1)
    TextView tvView1;
    @BindView(R.id.ev_view)
    EditText EvView1;
    @BindView(R.id.lv_cpin)
    SelectChanPinView lvCpin;
    @BindView(R.id.lv_biaoqian)
    SelectChanPinView lvBiaoqian;
    private String gid;//产品id
    private String gname;//产品名称
    /**
     * Page info from the first step; url2 holds the URL the user typed, and url the value parsed
     * from the server response.
     */
    private GetUrlInfo parse;
    /**
     * Tag id from lvBiaoqian; it stays null until the user picks a tag and is sent as it is.
     */
    private String biaoqiangid;
    private String biaoqiangname;

    private void setGuideView() {
        GuideViewDialog guideViewHelper = new GuideViewDialog(ctx, "连接2", null);
        guideViewHelper.showYinDaoDialog(ctx);
    }

    @Override
    protected int setLayoutId() {
        return R.layout.fragment_lianjie2;
    }

    @Override
    public void initData() {
        String indexData = getIndexData();
        parse = JsonUtils.parse(indexData, GetUrlInfo.class);
        // The title is wrapped in corner brackets with spaces, so a title Foo becomes 「 Foo 」,
        // which is 7 characters of editable text.
        EvView1.setText("「 " + parse.getTitle() + " 」");
        // A product is preselected only when the previous step supplied a gid; it is sent unless
        // the user picks another.
        if (ZzTool.isNoEmpty(parse.getGid())) {
            gid = parse.getGid();
            gname = parse.getGname();
            lvCpin.setName(parse.getGname(), parse.getGid());
        }
    }

    @Override
    protected void bindEvent() {
        lvCpin.setIsSelect(new MyOnClick.title() {
            @Override
            public void OnClick(String str) {
                MHSearchBean mhSearchBean = JsonUtils.parse(str, MHSearchBean.class);
                // A pick in lvCpin replaces the preselection of initData.
                gid = mhSearchBean.getId();
                gname = mhSearchBean.getName();
            }
        });
        lvBiaoqian.setIsSelect(new MyOnClick.title() {
            @Override
            public void OnClick(String str) {
                MHSearchBean mhSearchBean = JsonUtils.parse(str, MHSearchBean.class);
                biaoqiangid = mhSearchBean.getId();
                biaoqiangname = mhSearchBean.getName();
            }
        });
        lvCpin.post(new Runnable() {
            @Override
            public void run() {
                setGuideView();
            }
        });
        // The publish action sits on the hosting activity's right-side title text; it sends the
        // edited text, the chosen ids and both URLs, with an empty string in the fourth position.
        getEmptyAct().setRightTextFs("发布", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String content = EvView1.getText().toString();
                MyNetClient.getInstance().releaseUrlContent(biaoqiangid, gid, parse.getUrl2(), "", content, parse.getUrl(), new MyCallBack(ctx, new MyCallBack.DataCallback() {
                    @Override
                    public void onReceiveData(String str) {
                        UIUtils.show(ctx, "发布成功");
                        finishFragment(ctx);
                    }

                    // On failure nothing happens here, so the fragment stays open and the user can
                    // press publish again.
                    @Override
                    public void onReceiveError(String info, int errorCode) {

                    }
                }));
            }
        });
        // The 150 here matches the base of the remaining count that the watcher below shows.
        EvView1.setFilters(new InputFilter[]{new InputFilter.LengthFilter(150)});
        EvView1.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                // The counter is updated only for non-empty text; for 30 characters it shows 120.
                if (null != charSequence && charSequence.length() > 0) {
                    tvView1.setText((150 - charSequence.length()) + "");
                    // At 150 or more characters the field is disabled for 2000 ms, which is 2 s,
                    // and then enabled again. Input past 150 characters is blocked by the length filter.
                    if (charSequence.length() > 149) {
                        EvView1.setEnabled(false);
                        UIUtils.show(ctx, "最多输入150字");
                        EvView1.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                EvView1.setEnabled(true);
                            }
                        }, 2000);
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }
}
