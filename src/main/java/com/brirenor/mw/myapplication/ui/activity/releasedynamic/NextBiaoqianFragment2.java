/*
 * Shows a dialog for picking one tag from a server-provided list and reports it as JSON built from
 * the chosen id and name. initData hides llView, wires the buttons, then requests the tags. The
 * response takes the bcData list when type is 1 and the comData list otherwise, and only then is
 * an adapter created over that list. Tapping a row toggles it and clears every other row, and
 * selectid and selectname are updated at the same time. setType has to run before the response is
 * handled, because the callback reads type at that moment.
 */
package com.brirenor.mw.myapplication.ui.activity.releasedynamic;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.brirenor.mw.myapplication.R;
import com.brirenor.mw.myapplication.base.BaseDialogFragment;
import com.brirenor.mw.myapplication.base.MyBaseRvAdapter;
import com.brirenor.mw.myapplication.base.MyOnClick;
import com.brirenor.mw.myapplication.net.MyCallBack;
import com.brirenor.mw.myapplication.net.MyNetClient;
import com.brirenor.mw.myapplication.reponse.SelectTagsBean;
import com.brirenor.mw.myapplication.ui.activity.search.MHSearchBean;
import com.brirenor.mw.myapplication.utils.ImgUtils;
import com.brirenor.mw.myapplication.utils.JsonUtils;
import com.brirenor.mw.myapplication.utils.KeyBoardUtils;
import com.brirenor.mw.myapplication.utils.UIUtils;
import com.brirenor.mw.myapplication.utils.ZzTool;

import java.util.List;

public class NextBiaoqianFragment2 extends BaseDialogFragment {
    @BindView(R.id.back_rl)
    View finishView;
    @BindView(R.id.tv_shanchu)
    View tvShanchu;
    @BindView(R.id.content)
    EditText mEditText;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.titlename)
    TextView titleName;
    @BindView(R.id.recyclerview6666)
    RecyclerView mRecyclerView;
    private MyBaseRvAdapter<SelectTagsBean.ComDataBean> myBaseRvAdapter;
    private List<MHSearchBean> mSelectSearchBeans;
    @BindView(R.id.rv_biaoqian)
    RecyclerView rvBiaoqian;

    @BindView(R.id.ll_view)
    View llView;

    public static NextBiaoqianFragment2 newInstance(String title) {

        Bundle args = new Bundle();
        args.putString("title", title);
        NextBiaoqianFragment2 fragment = new NextBiaoqianFragment2();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activiy_nextbiaoqian;
    }

    @Override
    protected void isImmersionBarEnabled() {
        mImmersionBar.statusBarDarkFont(true)
                .fitsSystemWindows(true)
                .barColor(R.color.transparent)
                .navigationBarColor(R.color.virtualkeyboard)
                .init();
    }

    MyOnClick.title mll;

    /**
     * The list on screen and the one onItemClick walks; the adapter is built over this same list,
     * so flags changed here are what loadView draws.
     */
    private List<SelectTagsBean.ComDataBean> comData;

    /**
     * Confirm looks only at this value to decide whether a tag was chosen; on deselect it is
     * emptied, while selectname keeps its old value.
     */
    private String selectid;
    private String selectname;
    /**
     * 1 selects bcData; any other value, including the default 0, selects comData.
     */
    private int type;
    private String mSearchGame ="";
    @Override
    protected void initData() {
        llView.setVisibility(View.GONE);
        String title = getArguments().getString("title");
        if (ZzTool.isNoEmpty(title)) {
            titleName.setText(title);
            tvRight.setText("确定");
        }
        tvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A new MHSearchBean carrying only the id and name is serialized, not the bean
                // from the list.
                if (ZzTool.isNoEmpty(selectid)) {
                    MHSearchBean mhSearchBean = new MHSearchBean();
                    mhSearchBean.setId(selectid);
                    mhSearchBean.setName(selectname);
                    if (mll != null) {
                        mll.OnClick(JsonUtils.Bean2Str(mhSearchBean));
                    }
                    dismiss();
                    KeyBoardUtils.closeKeybord(mEditText); //强制隐藏键盘
                } else
                    UIUtils.show(ctx, "请选择标签");
            }
        });
        tvShanchu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mEditText.setText("");
            }
        });
        finishView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });


        // Until this response arrives myBaseRvAdapter stays null and the list has no adapter; on
        // error it never gets one.
        MyNetClient.getInstance().getSelectTags(new MyCallBack(ctx, new MyCallBack.DataCallback() {
            @Override
            public void onReceiveData(String s) {
                SelectTagsBean selectTagsBean = JsonUtils.parse(s, SelectTagsBean.class);
                if (type == 1) {
                    comData = selectTagsBean.getBcData();
                } else {
                    comData = selectTagsBean.getComData();
                }
                myBaseRvAdapter = new MyBaseRvAdapter<SelectTagsBean.ComDataBean>(ctx, R.layout.adapter_search_biaoqian, comData) {
                    @Override
                    protected void loadView(MyBaseVHolder holder, SelectTagsBean.ComDataBean item, int position) {
                        // Wraps occurrences of mSearchGame in a colored font tag that
                        // Html.fromHtml renders.
                        String gameName = item.getName().replace(mSearchGame,
                                "<font color='#EBC886'>"+mSearchGame+"</font>");
                        TextView tv_game = holder.getView(R.id.name);
                        tv_game.setText(Html.fromHtml(gameName));

                        ImageView im_select = holder.getView(R.id.im_select);
                        if (item.isSelect()) {
                            im_select.setImageResource(R.drawable.icon_yitianjiadui);
                        } else {
                            im_select.setImageResource(R.drawable.icon_tianjiajia);
                        }
                    }

                    @Override
                    protected void onItemClick(SelectTagsBean.ComDataBean item, int position) {
                        // Clears every other selected row first, then toggles the tapped one.
                        // Example: A selected, tap B, and A goes off, B goes on and selectid
                        // becomes B's id; tap B again, and B goes off and selectid is emptied.
                        for (int i = 0; i < comData.size(); i++) {
                            if (i == position) {
                                continue;
                            }
                            SelectTagsBean.ComDataBean comDataBean = comData.get(i);
                            if (comDataBean.isSelect()) {
                                comDataBean.setSelect(!comDataBean.isSelect());
                            }
                        }
                        item.setSelect(!item.isSelect());
                        // Redraws every row because both the tapped row and a previously selected
                        // one may have changed.
                        notifyDataSetChanged();
                        if (item.isSelect()) {
                            selectid = item.getId();
                            selectname = item.getName();
                        } else {
                            selectid = "";
                        }
                    }
                };
                ImgUtils.setRvAdapter(ctx, mRecyclerView, myBaseRvAdapter);

            }

            @Override
            public void onReceiveError(String s, int code) {

            }
        }));

    }


    /**
     * The listener receives the JSON on confirm; without one, confirm only dismisses.
     */
    public void setFabuListener(MyOnClick.title mo) {
        mll = mo;
    }

    public void setType(int type) {
        this.type = type;
    }
}
