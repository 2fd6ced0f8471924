/*
 * Lets the user invite members to a topic, either from two tab pages or by searching. The topic id
 * comes from ActTo.position and is passed to both pager pages and to every search and invite
 * request. llView holds the tabs and recyclerview holds search results. bindEvent starts with the
 * tabs shown, getSouSuo switches to the results, and emptying the box switches back. A search
 * reply is applied only if its key still equals the box's trimmed text. Each row's button sends an
 * invite for that member and, on success, restyles itself as invited.
 */
package com.brirenor.mw.myapplication.ui.activity;

import android.support.v4.view.ViewPager;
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
import com.brirenor.mw.myapplication.base.MyBasePager;
import com.brirenor.mw.myapplication.base.MyBaseRvAdapter;
import com.brirenor.mw.myapplication.base.MyCommPagerAdapter;
import com.brirenor.mw.myapplication.net.MyCallBack;
import com.brirenor.mw.myapplication.net.MyNetClient;
import com.brirenor.mw.myapplication.reponse.HuatiYqbean;
import com.brirenor.mw.myapplication.ui.activity.fenxidetail.yaoqing.yaoqingpager_haoyou;
import com.brirenor.mw.myapplication.ui.activity.fenxidetail.yaoqing.yaoqingpager_tuijian;
import com.brirenor.mw.myapplication.utils.ActManager;
import com.brirenor.mw.myapplication.utils.ActTo;
import com.brirenor.mw.myapplication.utils.ImgUtils;
import com.brirenor.mw.myapplication.utils.JsonUtils;
import com.brirenor.mw.myapplication.utils.KeyBoardUtils;
import com.brirenor.mw.myapplication.utils.UIUtils;
import com.brirenor.mw.myapplication.utils.ZzTool;
import com.brirenor.mw.myapplication.view.MyTabLayout;

import java.util.ArrayList;
import java.util.List;

public class HuatiYaoqingActivity extends MyBaseActivityTmp {
    @BindView(R.id.back_rl)
    View           backRl;
    @BindView(R.id.tablayout)
    MyTabLayout    tabLayout;
    @BindView(R.id.vp_view)
    ViewPager      mViewPager;
    @BindView(R.id.ev_content)
    EditText       content;
    @BindView(R.id.recyclerview)
    RecyclerView   recyclerview;
    @BindView(R.id.ll_view)
    View           llView;
    /**
     * Topic id read once in initView. Both pages, the search and each invite request use it.
     */
    private String                      htid;
    private ArrayList<MyBasePager>      fragmentList;//tab集合
    private MyCommPagerAdapter myPagerFragmentAdapter;//ViewPager的适配器

    @Override
    public void initView() {
        setContentView(R.layout.activiy_yaoqinghuati);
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
                // Non-empty edits search. Clearing the text shows the tab pages again.
                if (ZzTool.isNoEmpty(s)) {
                    getSouSuo(content.getText().toString().trim());
                } else {
                    llView.setVisibility(View.VISIBLE);
                    recyclerview.setVisibility(View.GONE);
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
                    getSouSuo(content.getText().toString().trim());
                    KeyBoardUtils.closeKeybord(content);
                }
                return false;
            }
        });

        // htid must be read before the pages are built, since each page receives it through
        // setArguments.
        htid = ActTo.position(ctx);
        fragmentList = new ArrayList<>();
        fragmentList.add(new yaoqingpager_tuijian(ctx).setArguments(htid));
        fragmentList.add(new yaoqingpager_haoyou(ctx).setArguments(htid));
        myPagerFragmentAdapter = new MyCommPagerAdapter(fragmentList);
        // The tab layout and the adapter are both attached to mViewPager, and that shared pager is
        // what connects the tabs to the two pages.
        tabLayout.setWithViewpager(mViewPager);
        myPagerFragmentAdapter.addViewPager(mViewPager);
    }

    @Override
    protected void initData() {

    }

    @Override
    public void bindEvent() {
        // Starting state: tab pages visible and results hidden. getSouSuo and the text watcher
        // later swap these two together.
        llView.setVisibility(View.VISIBLE);
        recyclerview.setVisibility(View.GONE);
    }

    public void getSouSuo(final String key) {
        // The view switches to results before the request returns, so the previous rows, or an
        // empty list, stay visible until the reply arrives.
        recyclerview.setVisibility(View.VISIBLE);
        llView.setVisibility(View.GONE);
        MyNetClient.getInstance().getHtsearchList(htid, key, new MyCallBack(ctx, new MyCallBack.DataCallback() {
            @Override
            public void onReceiveData(String data) {
                // While typing, replies can arrive out of order. A reply whose key differs from
                // the current trimmed text is discarded; for example, a late reply for "li"
                // arrives after the box reads "lin".
                if (!key.equals(content.getText().toString().trim())) {
                    return;
                }
                List<HuatiYqbean> list = JsonUtils.parseList(data, HuatiYqbean.class);
                ImgUtils.setRvAdapter(ctx, recyclerview, new MyBaseRvAdapter<HuatiYqbean>(ctx, R.layout.adapter_mine_fans, list) {
                    @Override
                    protected void loadView(MyBaseVHolder holder, final HuatiYqbean item, int position) {
                        holder.setImg_Guajian(R.id.avatar, item.getHead_photo(), item.getUser_hanger().getImage());
                        holder.setText(R.id.name, item.getUsername());
                        holder.setText(R.id.conetent, item.getProfile());
                        // Both branches set visibility, so a recycled row view never keeps the
                        // medal icon of the row it showed before.
                        if (ZzTool.isNoEmpty(item.getUser_medal_show().getMedal_img())) {
                            holder.setVisible(R.id.im_xuanzhang, true);
                            holder.setImg(R.id.im_xuanzhang, item.getUser_medal_show().getMedal_img());
                        } else {
                            holder.setVisible(R.id.im_xuanzhang, false);
                        }
                        final TextView attentionTv = (TextView) holder.getView(R.id.attention_tv);
                        // Only the string "1" counts as invited; any other value, including null,
                        // gets the invite button. Both branches set text, background, colour and
                        // the listener, so recycled views never carry over the previous row's
                        // state. setOnClickListener also makes the view clickable again.
                        if ("1".equals(item.getIsInvite())) {
                            attentionTv.setText("已邀请");
                            attentionTv.setBackground(attentionTv.getResources().getDrawable(R.drawable.attentioned_shape));
                            attentionTv.setTextColor(attentionTv.getResources().getColor(R.color.cde));
                            attentionTv.setOnClickListener(null);
                            attentionTv.setClickable(false);
                        } else {
                            attentionTv.setText("+ 邀请");
                            attentionTv.setBackground(attentionTv.getResources().getDrawable(R.drawable.attention_shape));
                            attentionTv.setTextColor(attentionTv.getResources().getColor(R.color.cgold));

                            attentionTv.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    // Sends an invite for this row's member to the current topic.
                                    // The callback captures attentionTv so it can restyle this
                                    // same button on success.
                                    MyNetClient.getInstance().getAddInvite(item.getMember_id(), htid, new MyCallBack(ctx, new MyCallBack.DataCallback() {
                                        @Override
                                        public void onReceiveData(String data) {
                                            UIUtils.show(ctx, "邀请成功");
                                            // On success the button takes the same text,
                                            // background and colour that loadView uses for
                                            // already-invited rows.
                                            attentionTv.setText("已邀请");
                                            attentionTv.setBackground(attentionTv.getResources().getDrawable(R.drawable.attentioned_shape));
                                            attentionTv.setTextColor(attentionTv.getResources().getColor(R.color.cde));
                                        }

                                        @Override
                                        public void onReceiveError(String error, int code) {

                                        }
                                    }));
                                }
                            });
                        }
                    }

                    @Override
                    protected void onItemClick(HuatiYqbean yqbean, int position) {
                        // Tapping anywhere else on the row opens that member's profile.
                        ActManager.goToPersionAct(ctx, yqbean.getMember_id());
                    }
                });
            }

            @Override
            public void onReceiveError(String error, int code) {

            }
        }));
    }
}
