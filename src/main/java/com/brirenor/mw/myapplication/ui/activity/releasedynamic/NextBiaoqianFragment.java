/*
 * Shows a dialog for picking a single tag from a searchable list and hands the choice back as
 * JSON. initData wires the buttons and text input, builds two adapters, and loads a first list
 * through searchGameTj into the main list. Each text change or search key calls searchGame, which
 * fills that list with results for the latest query only. Tapping a row makes it the one selected
 * row and shows it alone in the horizontal strip, and the strip's icon clears that choice again.
 * Confirm serializes the first bean of mSelectSearchBeans, passes it to the listener given through
 * setFabuListener, then dismisses.
 */
package com.brirenor.mw.myapplication.ui.activity.releasedynamic;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.Html;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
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
import com.brirenor.mw.myapplication.ui.activity.search.MHSearchBean;
import com.brirenor.mw.myapplication.utils.ImgUtils;
import com.brirenor.mw.myapplication.utils.JsonUtils;
import com.brirenor.mw.myapplication.utils.KLog;
import com.brirenor.mw.myapplication.utils.KeyBoardUtils;
import com.brirenor.mw.myapplication.utils.UIUtils;
import com.brirenor.mw.myapplication.utils.ZzTool;

import java.util.ArrayList;
import java.util.List;

public class NextBiaoqianFragment extends BaseDialogFragment {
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
    /**
     * Main result list; its beans carry the isSelect flag that loadView draws and that onItemClick
     * and the strip's clear action rewrite.
     */
    private MyBaseRvAdapter<MHSearchBean> myBaseRvAdapter;
    /**
     * Current choice, shared by confirm, the row-click handler and the strip; it stays null until
     * the first row tap and is rebuilt on every tap with zero or one bean.
     */
    private List<MHSearchBean> mSelectSearchBeans;
    /**
     * Feeds the horizontal strip with the list held in mSelectSearchBeans.
     */
    private MyBaseRvAdapter<MHSearchBean> myBaseRvAdapterBiaoqian;
    @BindView(R.id.rv_biaoqian)
    RecyclerView rvBiaoqian;

    @BindView(R.id.ll_view666)
    View llView666;

    /**
     * Stores the title in the arguments bundle that initData reads; a fragment created any other
     * way has null arguments and initData would fail on getArguments().
     */
    public static NextBiaoqianFragment newInstance(String title) {

        Bundle args = new Bundle();
        args.putString("title", title);
        NextBiaoqianFragment fragment = new NextBiaoqianFragment();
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

    /**
     * Receives the chosen bean as a JSON string on confirm; when it is null, confirm still
     * dismisses but delivers nothing.
     */
    MyOnClick.title mll;
    /**
     * Latest query text; loadView highlights it inside each name and searchGame compares incoming
     * responses against it.
     */
    private String mSearchGame = "";

    @Override
    protected void initData() {
        String title = getArguments().getString("title");
        // Without a non-empty title, the title view and right button keep the text from the
        // layout.
        if (ZzTool.isNoEmpty(title)) {
            titleName.setText(title);
            tvRight.setText("确定");
        }
        tvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only element 0 is sent, which covers the whole choice because onItemClick never
                // puts more than one bean in the list.
                if (ZzTool.isNoNull(mSelectSearchBeans)) {
                    MHSearchBean mhSearchBean = mSelectSearchBeans.get(0);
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
        mEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Reads the edit text trimmed rather than s, so "  ab " searches for "ab"; every
                // accepted keystroke starts a request, and searchGame drops answers for older
                // text.
                if (ZzTool.isNoEmpty(s)) {
                    searchGame(mEditText.getText().toString().trim());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        mEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {

            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Returning false leaves the event unconsumed, so the IME's default handling for
                // the action still runs after the search starts.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    searchGame(mEditText.getText().toString().trim());
                }
                return false;
            }
        });

        // Horizontal strip that lists the chosen tag.
        rvBiaoqian.setLayoutManager(new LinearLayoutManager(ctx, LinearLayoutManager.HORIZONTAL, false));

        myBaseRvAdapterBiaoqian = new MyBaseRvAdapter<MHSearchBean>(ctx, R.layout.itemsearch_biaoqian) {

            @Override
            protected void loadView(MyBaseVHolder holder, MHSearchBean item, int position) {
                holder.setText(R.id.name, item.getName());
                ImageView im_select = holder.getView(R.id.im_select);
                // Clearing from the strip unmarks every selected row in the main list, redrawing
                // only those rows, then empties both the shared selection list and the strip.
                im_select.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        List<MHSearchBean> data = myBaseRvAdapter.getData();
                        for (int i = 0; i < data.size(); i++) {
                            MHSearchBean bean = data.get(i);
                            if (bean.isSelect()) {
                                bean.setSelect(false);
                                myBaseRvAdapter.notifyItemChanged(i);
                            }
                        }

                        mSelectSearchBeans.clear();
                        myBaseRvAdapterBiaoqian.clear();
                    }
                });
            }

            @Override
            protected void onItemClick(MHSearchBean mhSearchBean, int position) {

            }
        };
        rvBiaoqian.setAdapter(myBaseRvAdapterBiaoqian);

        myBaseRvAdapter = new MyBaseRvAdapter<MHSearchBean>(ctx, R.layout.adapter_search_biaoqian) {

            @Override
            protected void loadView(MyBaseVHolder holder, MHSearchBean mhSearchBean, int position) {
                String name = mhSearchBean.getName();
                KLog.log("name", name);
                // Wraps each occurrence of the query in an HTML font tag that Html.fromHtml
                // renders in color; with query "ab", the name "cab" becomes "c<font
                // color='#EBC886'>ab</font>".
                String s = name.replace(mSearchGame, "<font color='#EBC886'>" + mSearchGame + "</font>");
                TextView tv_game = holder.getView(R.id.name);
                tv_game.setText(Html.fromHtml(s));
                ImageView im_select = holder.getView(R.id.im_select);
                // The icon mirrors the flag set in onItemClick or cleared from the strip.
                if (mhSearchBean.isSelect()) {
                    im_select.setImageResource(R.drawable.icon_yitianjiadui);
                } else {
                    im_select.setImageResource(R.drawable.icon_tianjiajia);
                }
            }

            @Override
            protected void onItemClick(MHSearchBean item, int position) {
                KLog.log("position", position);
                // Marks the tapped position selected and every other row unselected, notifying
                // only rows whose flag really changes; tapping an already selected row keeps it
                // selected rather than toggling it off. Example: row 1 selected, tap row 3, and
                // only rows 1 and 3 are redrawn.
                List<MHSearchBean> data = myBaseRvAdapter.getData();
                for (int i = 0; i < data.size(); i++) {
                    MHSearchBean bean = data.get(i);

                    if (i == position) {
                        if (!bean.isSelect()) {
                            bean.setSelect(true);
                            notifyItemChanged(i);
                        }
                    } else {
                        if (bean.isSelect()) {
                            bean.setSelect(false);
                            notifyItemChanged(i);
                        }
                    }

                }
                // A fresh list is built on each tap and holds item only if it ended up selected,
                // so the selection never has more than one bean.
                mSelectSearchBeans = new ArrayList<>();
                if (item.isSelect()) {
                    mSelectSearchBeans.add(item);
                }


                // The strip gets the same list object that confirm reads later.
                myBaseRvAdapterBiaoqian.setData(mSelectSearchBeans);

                Intent intent = new Intent();
                intent.putExtra("id", item.getId());
                intent.putExtra("name", item.getName());
                intent.putExtra("Head_image", item.getHead_image());
                intent.putExtra("C_liver", item.getC_liver_string());

            }
        };
        ImgUtils.setRvAdapter(ctx, mRecyclerView, myBaseRvAdapter);


        // Fills the main list once at start; the error callback does nothing, so a failed load
        // leaves the list as it was.
        MyNetClient.getInstance().searchGameTj(new MyCallBack(
                ctx, new MyCallBack.DataCallback() {
            @Override
            public void onReceiveData(String s) {
                List<MHSearchBean> mhSearchBeans = JsonUtils.parseList(s, MHSearchBean.class);
                myBaseRvAdapter.setData(mhSearchBeans);
            }

            @Override
            public void onReceiveError(String s, int code) {
            }
        }
        ));
    }

    /**
     * Records the query before sending it, so the field always names the newest request; the final
     * copy lets the callback tell its own query apart from later ones.
     */
    public void searchGame(String mSearchGame) {
        this.mSearchGame = mSearchGame;
        final String query = mSearchGame;
        MyNetClient.getInstance().searchGame("", mSearchGame + "", new MyCallBack(
                ctx, new MyCallBack.DataCallback() {
            @Override
            public void onReceiveData(String s) {
                // Drops a response whose query is no longer the latest: typing "a" then "ab" sends
                // two requests, and if the answer for "a" arrives last it is ignored.
                if (!query.equals(NextBiaoqianFragment.this.mSearchGame)) {
                    return;
                }

                List<MHSearchBean> mhSearchBeans = JsonUtils.parseList(s, MHSearchBean.class);
                // Each response for the latest text replaces the whole result list.
                // mSelectSearchBeans and the strip are left as they were.
                myBaseRvAdapter.setData(mhSearchBeans);
                KLog.log("myBaseRvAdapter.size()", myBaseRvAdapter.getData().size());
            }

            // Failures are ignored, so the previous results stay on screen.
            @Override
            public void onReceiveError(String s, int code) {
            }
        }
        ));
    }

    /**
     * Must be set before the user confirms, or the choice is not delivered.
     */
    public void setFabuListener(MyOnClick.title mo) {
        mll = mo;
    }
}
