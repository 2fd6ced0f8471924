/*
 * Searches topics by text and returns the one the user picks to the calling screen. initData runs
 * a first search with an empty key. Later edits, and the keyboard's search action, call searchGame
 * with the trimmed text. A response is dropped unless its key still matches the box, so only
 * results for the current text reach the list. Picking a row puts its id, as a string, and its
 * title into the result with code 105 and finishes.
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
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brirenor.mw.myapplication.R;
import com.brirenor.mw.myapplication.base.MyBaseActivityTmp;
import com.brirenor.mw.myapplication.base.MyBaseRvAdapter;
import com.brirenor.mw.myapplication.net.MyCallBack;
import com.brirenor.mw.myapplication.net.MyNetClient;
import com.brirenor.mw.myapplication.reponse.AddHuatibean;
import com.brirenor.mw.myapplication.utils.ImgUtils;
import com.brirenor.mw.myapplication.utils.JsonUtils;
import com.brirenor.mw.myapplication.utils.KeyBoardUtils;
import com.brirenor.mw.myapplication.utils.ZzTool;

import java.util.List;

public class AddHuatiActivity extends MyBaseActivityTmp {
    @BindView(R.id.back_rl)
    View         backRl;
    @BindView(R.id.ev_content)
    EditText     content;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;

    @Override
    public void initView() {
        setContentView(R.layout.activiy_addhuati);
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
                // Clearing the box triggers no request, so the list keeps showing the last
                // accepted results.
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
                return false;
            }
        });
    }

    @Override
    public void bindEvent() {

    }

    @Override
    protected void initData() {
        // The empty key fetches a starting list. Its reply is shown only while the box is still
        // empty, because it must equal the trimmed text.
        searchGame("");
    }

    public void searchGame(final String key) {
        MyNetClient.getInstance().searchHuati(key, new MyCallBack(ctx, new MyCallBack.DataCallback() {
            @Override
            public void onReceiveData(String data) {
                // Each edit fires its own request, and replies can come back in any order.
                // Comparing the request's key with the current trimmed text discards outdated
                // ones. Example: typing "ab" sends "a" and then "ab"; if the "a" reply arrives
                // last, "a" no longer equals "ab" and that reply is ignored.
                if (!key.equals(content.getText().toString().trim())) {
                    return;
                }
                List<AddHuatibean> list = JsonUtils.parseList(data, AddHuatibean.class);
                ImgUtils.setRvAdapter(ctx, recyclerview, new MyBaseRvAdapter<AddHuatibean>(ctx, R.layout.adapter_search_huati, list) {
                    @Override
                    protected void loadView(MyBaseVHolder holder, AddHuatibean huatibean, int position) {
                        holder.setText(R.id.name, "#   " + huatibean.getTitle());
                        // The viewpoint count is appended only when it parses to a non-zero
                        // number, as in add time + "·3个观点". A count of 0 shows only the add time.
                        if (ZzTool.parseInt(huatibean.getCom_num()) != 0) {
                            holder.setText(R.id.tv_guan, huatibean.getAdd_time() + "·" + huatibean.getCom_num() + "个观点");
                        } else {
                            holder.setText(R.id.tv_guan, huatibean.getAdd_time());
                        }
                    }

                    @Override
                    protected void onItemClick(AddHuatibean huatibean, int position) {
                        Intent intent = new Intent();
                        // Concatenating with "" stores the id as a String extra, whatever type
                        // getId returns.
                        intent.putExtra("id", huatibean.getId() + "");
                        intent.putExtra("name", huatibean.getTitle());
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
