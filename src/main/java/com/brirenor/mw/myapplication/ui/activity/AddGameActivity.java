/*
 * Lets the user look up a game by text and hand the chosen one back to the calling screen. Typing
 * into the box, pressing the keyboard's search action and tapping the search area all go through
 * searchGame. searchGame sends the trimmed text to the network client and, when data arrives,
 * parses it into MHSearchBean rows and installs a fresh adapter on the recycler view. Tapping a
 * row packs its id, name, head image and C_liver text into an Intent, sets it as the result with
 * code 105 and closes the screen.
 */
package com.brirenor.mw.myapplication.ui.activity;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brirenor.mw.myapplication.R;
import com.brirenor.mw.myapplication.base.MyBaseActivityTmp;
import com.brirenor.mw.myapplication.base.MyBaseRvAdapter;
import com.brirenor.mw.myapplication.net.MyCallBack;
import com.brirenor.mw.myapplication.net.MyNetClient;
import com.brirenor.mw.myapplication.ui.activity.search.MHSearchBean;
import com.brirenor.mw.myapplication.utils.ImgUtils;
import com.brirenor.mw.myapplication.utils.JsonUtils;
import com.brirenor.mw.myapplication.utils.KeyBoardUtils;
import com.brirenor.mw.myapplication.utils.ZzTool;

import java.util.List;

public class AddGameActivity extends MyBaseActivityTmp {
    @BindView(R.id.back_rl)
    View          backRl;
    @BindView(R.id.titlename)
    TextView      titlename;
    @BindView(R.id.tv_right)
    TextView      tvRight;
    @BindView(R.id.content)
    EditText      content;
    @BindView(R.id.recyclerview)
    RecyclerView  recyclerview;
    @BindView(R.id.search_rl)
    RelativeLayout searchRl;

    @Override
    public void initView() {
        // The layout must be set before binding, because the generated binding looks each
        // annotated view up in the content view and fails on any required id it cannot find.
        setContentView(R.layout.activiy_addgame);
        ButterKnife.bind(this);

        backRl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        content.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Each non-empty edit starts a new request. Clearing the box sends nothing, so the
                // list keeps whatever it last showed.
                if (ZzTool.isNoEmpty(s)) {
                    searchGame(content.getText().toString().trim());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        content.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    searchGame(content.getText().toString().trim());
                    KeyBoardUtils.closeKeybord(content);
                }
                // Returning false leaves the action unconsumed, so the editor's default handling
                // still runs after the search and keyboard close.
                return false;
            }
        });
    }


    @Override
    public void bindEvent() {

    }

    @Override
    protected void initData() {

    }

    /**
     * The generated binding routes the search area's click here through a debouncing listener, so
     * rapid double taps do not fire two searches.
     */
    @OnClick(R.id.search_rl)
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.search_rl:
                searchGame(content.getText().toString().trim());
                break;
        }
    }


    public void searchGame(String key) {
        // The first argument is always an empty string, and the key goes in as a String built by
        // concatenation.
        MyNetClient.getInstance().searchGame("", "" + key, new MyCallBack(ctx, new MyCallBack.DataCallback() {
            @Override
            public void onReceiveData(String data) {
                List<MHSearchBean> list = JsonUtils.parseList(data, MHSearchBean.class);
                // Every response replaces the whole adapter instead of updating the previous one,
                // so rows from an earlier search are dropped.
                ImgUtils.setRvAdapter(ctx, recyclerview, new MyBaseRvAdapter<MHSearchBean>(ctx, R.layout.adapter_search_game, list) {
                    @Override
                    protected void loadView(MyBaseVHolder holder, MHSearchBean bean, int position) {
                        holder.setText(R.id.name, bean.getName());
                    }

                    @Override
                    protected void onItemClick(MHSearchBean bean, int position) {
                        Intent intent = new Intent();
                        intent.putExtra("id", bean.getId());
                        intent.putExtra("name", bean.getName());
                        intent.putExtra("Head_image", bean.getHead_image());
                        intent.putExtra("C_liver", bean.getC_liver_string());
                        // Code 105 and these four extras make up the whole result; finish() then
                        // returns to the caller.
                        setResult(105, intent);
                        finish();
                    }
                });
            }

            @Override
            public void onReceiveError(String error, int code) {

            }
        }));
    }
}
