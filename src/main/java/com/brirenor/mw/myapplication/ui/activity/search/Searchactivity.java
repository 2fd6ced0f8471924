/*
 * Runs a search screen with three panels that step() swaps: history plus recommendations, tabbed
 * results, and live suggestions. Typing sends a suggestion request, and its reply fills the
 * suggestion list. Submitting from the keyboard, or tapping a suggestion, history entry,
 * recommendation or tab, all go through doSearch. doSearch shows the results panel, stores the
 * term in doSearchname, hands it to the fragment of the selected tab and appends it to stored
 * history. initData builds the history list, the five result fragments and the recommendation
 * list; doSearch reads mFragmentList, so that list must exist before any search runs.
 */
package com.brirenor.mw.myapplication.ui.activity.search;

import android.graphics.Color;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.brirenor.mw.myapplication.R;
import com.brirenor.mw.myapplication.base.MyBaseActivity;
import com.brirenor.mw.myapplication.base.MyBaseRvAdapter;
import com.brirenor.mw.myapplication.base.MyOnClick;
import com.brirenor.mw.myapplication.base.MyPagerFragmentAdapter;
import com.brirenor.mw.myapplication.net.MyCallBack;
import com.brirenor.mw.myapplication.net.MyNetClient;
import com.brirenor.mw.myapplication.ui.activity.search.fragment.PostFragment;
import com.brirenor.mw.myapplication.ui.activity.search.fragment.SearchZhFragment;
import com.brirenor.mw.myapplication.utils.BitmapUtils;
import com.brirenor.mw.myapplication.utils.DialogHelp;
import com.brirenor.mw.myapplication.utils.ImgUtils;
import com.brirenor.mw.myapplication.utils.JsonUtils;
import com.brirenor.mw.myapplication.utils.KLog;
import com.brirenor.mw.myapplication.utils.MyspUtils;
import com.brirenor.mw.myapplication.utils.ZzTool;
import com.brirenor.mw.myapplication.view.MyTabLayout;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class Searchactivity extends MyBaseActivity {

    @BindView(R.id.back_rl) View backRl;
    @BindView(R.id.content) EditText content;
    @BindView(R.id.recyclerview) RecyclerView recyclerview;
    @BindView(R.id.recyclerview2) RecyclerView recyclerview2;
    @BindView(R.id.recyclerview3) RecyclerView recyclerview3;
    @BindView(R.id.viewpager) ViewPager mViewPager;
    @BindView(R.id.canale_rl) View canaleRl;
    @BindView(R.id.deletehistory) TextView deletehistory;
    @BindView(R.id.tablayout) MyTabLayout tablayout;
    @BindView(R.id.step1) LinearLayout searchview;
    @BindView(R.id.step2) LinearLayout resultview;
    @BindView(R.id.step3) View step3;

    /**
     * Index of the selected tab and also the index into mFragmentList; 0 means the
     * SearchZhFragment page and any other value a PostFragment page.
     */
    private int isSelectPisition;//current pager
    private List<Fragment> mFragmentList;
    /**
     * Last submitted term. It starts empty, so a tab switch before any search does nothing. It is
     * also compared with the typed text so that doSearch writing the term into the box does not
     * trigger suggestions.
     */
    private String doSearchname = "";
    /**
     * History adapter; it stays null when there was no history at start, which is why the clear
     * handler checks it.
     */
    private MyBaseRvAdapter<String> myBaseRvAdapter;

    @Override public int initView() {
        return R.layout.activity_search;
    }

    @Override public void bindEvent() {
        // Switching tabs reruns the last term on the newly selected page; with no earlier search,
        // doSearch returns at its empty check.
        tablayout.setWithViewpager(mViewPager, new MyOnClick.position() {
            @Override public void OnClick(int position) {
                isSelectPisition = position;
                doSearch(doSearchname);
            }
        });


        content.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action submits; returning false leaves the event to
                // the default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    String result = content.getText().toString();
                    doSearch(result);
                }
                return false;
            }
        });

        content.addTextChangedListener(new TextWatcher() {
            @Override public void onTextChanged(CharSequence s, int start, int before, int count) {

                // Skips the request when the new text equals the last submitted term. That is the
                // case right after doSearch calls setText, so a submitted search never reopens the
                // suggestion panel this way.
                if (ZzTool.isNoEmpty(s) && !doSearchname.equals("" + s)) {
                    //search
                    MyNetClient.getInstance()
                            .searchGame("1", "" + s, new MyCallBack(ctx, new MyCallBack.DataCallback() {
                                @Override public void onReceiveData(String data) {
                                    // A suggestion response switches to the suggestion panel,
                                    // unless the current text has since been submitted as a search.
                                    if (doSearchname.equals(content.getText().toString())) {
                                        return;
                                    }
                                    step(3);
                                    List<MHSearchBean> list = JsonUtils.parseList(data, MHSearchBean.class);
                                    ImgUtils.setRvAdapter(ctx, recyclerview3,
                                            new MyBaseRvAdapter<MHSearchBean>(ctx, R.layout.adapter_search_game, list) {
                                                @Override
                                                protected void loadView(MyBaseVHolder holder, MHSearchBean m, int position) {
                                                    // Uses the text s captured when the request went
                                                    // out, not the box's current content, so a late
                                                    // reply is matched against the text that triggered
                                                    // it.
                                                    holder.setText(R.id.name, ZzTool.getStringReplace(m.getName(), "" + String.valueOf(s)));
                                                }

                                                @Override protected void onItemClick(MHSearchBean m, int position) {
                                                    // Choosing a suggestion submits its full name as the
                                                    // search term.
                                                    doSearch(m.getName());
                                                }
                                            });
                                }

                                // A failed suggestion request leaves the current panel unchanged.
                                @Override public void onReceiveError(String message, int code) {

                                }
                            }));
                }
            }

            @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override public void afterTextChanged(Editable s) {

            }
        });

    }

    /**
     * 指定显示页
     */
    private void step(int num) {
        KLog.log("step", num);
        // Each branch shows one panel and hides the other two; a num other than 1, 2 or 3 changes
        // nothing.
        if (num == 3) {
            step3.setVisibility(View.VISIBLE);
            searchview.setVisibility(View.GONE);
            resultview.setVisibility(View.GONE);
        }

        if (num == 2) {
            resultview.setVisibility(View.VISIBLE);
            searchview.setVisibility(View.GONE);
            step3.setVisibility(View.GONE);
        }

        if (num == 1) {
            searchview.setVisibility(View.VISIBLE);
            resultview.setVisibility(View.GONE);
            step3.setVisibility(View.GONE);
        }
    }

    /**
     * Public so code holding this activity can switch the result page directly.
     */
    public void setCurrentItem(int i) {
        mViewPager.setCurrentItem(i);
    }

    public void doSearch(String sname) {

        // Empty terms return before any state changes, so the panel, doSearchname and history stay
        // as they were.
        if (ZzTool.isEmpty(sname)) {
            return;
        }
        step(2);
        // doSearchname must be set before setText, because setText fires onTextChanged, whose
        // equality check then skips the suggestion request.
        doSearchname = sname;
        content.setText(doSearchname);
        // The casts depend on the order built in initData: index 0 holds the SearchZhFragment and
        // indices 1 to 4 hold PostFragments.
        if (isSelectPisition == 0) {
            SearchZhFragment searchZhFragment = (SearchZhFragment) mFragmentList.get(isSelectPisition);
            searchZhFragment.beginSearch(doSearchname);
        } else {
            PostFragment postFragment = (PostFragment) mFragmentList.get(isSelectPisition);
            postFragment.beginSearch(doSearchname);
        }
        //save search history
        ArrayList<String> list = MyspUtils.getStrList(ctx);
        // Each search is appended at the end, repeats included, so searching a, b, a stores [a, b,
        // a] oldest to newest; initData reverses it for display.
        list.add(sname);
        MyspUtils.saveStrList(ctx, list);
    }

    @Override protected void initData() {
        recyclerview2.setLayoutManager(new GridLayoutManager(ctx, 2));
        //历史记录
        ArrayList<String> strList = MyspUtils.getStrList(ctx);
        // Reversed so the newest search is shown first; for example, stored [a, b, c] displays as
        // c, b, a.
        Collections.reverse(strList);
        // With no history the list gets no adapter and the clear button is hidden, which leaves
        // myBaseRvAdapter null.
        if (strList.size() > 0) {
            deletehistory.setVisibility(View.VISIBLE);
            recyclerview.setLayoutManager(new LinearLayoutManager(ctx));
            myBaseRvAdapter = new MyBaseRvAdapter<String>(ctx, R.layout.adapter_search_history, strList) {

                @Override
                protected void loadView(MyBaseVHolder holder, String o, int position) {
                    holder.setText(R.id.gamename, o);
                    holder.getView(R.id.delete_rl).setOnClickListener(new View.OnClickListener() {
                        @Override public void onClick(View v) {
                            DialogHelp.getMessageDialog(ctx, "确认删除搜索记录?", new View.OnClickListener() {
                                @Override public void onClick(View v) {
                                    // Reloads from storage rather than using the displayed,
                                    // reversed list. remove(Object) drops only the first equal
                                    // entry, so with duplicates the oldest one goes.
                                    ArrayList<String> strList1 = MyspUtils.getStrList(ctx);
                                    strList1.remove(o);
                                    MyspUtils.saveStrList(ctx, strList1);
                                    // newest first, as shown initially
                                    Collections.reverse(strList1);
                                    myBaseRvAdapter.setData(strList1);
                                }
                            });
                        }
                    });
                }

                @Override protected void onItemClick(String o, int position) {
                    doSearch(o);
                }
            };
            recyclerview.setAdapter(myBaseRvAdapter);
        } else {
            deletehistory.setVisibility(View.GONE);
        }
        // Starts on the history and recommendation panel.
        step(1);

        //viewpager
        mFragmentList = new ArrayList();
        // Page order is fixed here and must match the index casts in doSearch.
        mFragmentList.add(SearchZhFragment.newInstance(""));
        mFragmentList.add(PostFragment.newInstance("3"));
        mFragmentList.add(PostFragment.newInstance("4"));
        mFragmentList.add(PostFragment.newInstance("1"));
        mFragmentList.add(PostFragment.newInstance("2"));
        MyPagerFragmentAdapter adapter = new MyPagerFragmentAdapter(getSupportFragmentManager(), mFragmentList);
        mViewPager.setAdapter(adapter);
        isSelectPisition = 0;

        //推荐
        MyNetClient.getInstance().getSearch_tj(new MyCallBack(ctx, new MyCallBack.DataCallback() {
            @Override public void onReceiveData(String data) {
                List<TuijianBean> list = JsonUtils.parseList(data, TuijianBean.class);
                recyclerview2.setAdapter(new MyBaseRvAdapter<TuijianBean>(ctx, R.layout.recycler_header, list) {
                    @Override
                    protected void loadView(MyBaseVHolder holder, TuijianBean m, int position) {
                        TextView view = (TextView) holder.getView(R.id.tv_view1);
                        // Every item first gets the default background and positions 0 to 2 then
                        // overwrite it, so a recycled view never keeps a top-three color.
                        view.setBackground(BitmapUtils.getShapeDrawable(Color.parseColor("#ffd1d1d1"), 0, 0, 5));
                        if (position == 0) {
                            view.setBackground(BitmapUtils.getShapeDrawable(Color.parseColor("#fffd7f5d"), 0, 0, 5));
                        }
                        if (position == 1) {
                            view.setBackground(BitmapUtils.getShapeDrawable(Color.parseColor("#fffdca50"), 0, 0, 5));
                        }
                        if (position == 2) {
                            view.setBackground(BitmapUtils.getShapeDrawable(Color.parseColor("#ff5dbbfd"), 0, 0, 5));
                        }
                        // Shows a one-based rank: position 0 displays 1.
                        holder.setText(R.id.tv_view1, position + 1);
                        holder.setText(R.id.tv_view2, m.getTitle());
                    }

                    @Override protected void onItemClick(TuijianBean m, int position) {
                        doSearch(m.getTitle());
                    }
                });
            }

            // A failed recommendation request leaves recyclerview2 without an adapter.
            @Override public void onReceiveError(String message, int code) {

            }
        }));

    }

    public static final int TYPE1 = 1;
    public static final int TYPE2 = 2;
    public static final int TYPE3 = 3;

    /**
     * Handles the three views wired in Searchactivity_ViewBinding.
     */
    @OnClick({ R.id.back_rl, R.id.canale_rl, R.id.deletehistory })
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.back_rl) {
            finish();
        } else if (id == R.id.canale_rl) {
            // Only clears the box; the visible panel and doSearchname are left as they are.
            content.setText("");
        }else if(id==R.id.deletehistory){//清空搜索记录
            DialogHelp.getMessageDialog(ctx, "确认清除历史记录?", new View.OnClickListener() {
                @Override public void onClick(View v) {
                    // Clears storage first, then the adapter if one was created, and then hides
                    // the button.
                    MyspUtils.clearStrList(ctx);
                    if(myBaseRvAdapter!=null){
                        myBaseRvAdapter.setData(new ArrayList<>());
                    }
                    deletehistory.setVisibility(View.GONE);
                }
            });
        }
    }
}
