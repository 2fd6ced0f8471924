/*
 * Shows the signed-in user's personal centre: avatar header, comment/fan/like counters, an M-coin
 * balance and shortcut rows that open other screens. bindEvent() registers a local broadcast
 * receiver, reads the member id from stored user data, builds listValue and attaches click
 * listeners. initData() uses that stored userid to fetch the user summary and fill the header and
 * counters, so running it first would send a null id. Each shortcut row except the medal row goes
 * through onItemClick, which dispatches on the label text. The receiver is unregistered in
 * onDestroyView.
 */
package com.brirenor.mw.myapplication.ui.activity.home.newmine;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.view.View;

import butterknife.BindView;

import com.brirenor.mw.myapplication.R;
import com.brirenor.mw.myapplication.base.MyBaseFragment;
import com.brirenor.mw.myapplication.net.MyCallBack;
import com.brirenor.mw.myapplication.net.MyNetClient;
import com.brirenor.mw.myapplication.reponse.IndexUserBean;
import com.brirenor.mw.myapplication.reponse.NameAndValue;
import com.brirenor.mw.myapplication.reponse.UserInfoBean;
import com.brirenor.mw.myapplication.ui.activity.collection.MyCollectionsActivity;
import com.brirenor.mw.myapplication.ui.activity.home.mine.MyFabuActivity;
import com.brirenor.mw.myapplication.ui.activity.home.mine.fragment.GuajianFragment;
import com.brirenor.mw.myapplication.ui.activity.home.mine.fragment.JiFenScFragment;
import com.brirenor.mw.myapplication.ui.activity.home.mine.fragment.JiFenYaoqingFragment;
import com.brirenor.mw.myapplication.ui.activity.home.mine.fragment.NewFragment_Collect;
import com.brirenor.mw.myapplication.ui.activity.home.mine.fragment.TasksFragment;
import com.brirenor.mw.myapplication.ui.activity.home.mine.fragment.ZhouBianShopFragment;
import com.brirenor.mw.myapplication.ui.activity.mineactivity.UserfeedbackActivity;
import com.brirenor.mw.myapplication.utils.ActManager;
import com.brirenor.mw.myapplication.utils.ActTo;
import com.brirenor.mw.myapplication.utils.JsonUtils;
import com.brirenor.mw.myapplication.utils.MyspUtils;
import com.brirenor.mw.myapplication.utils.ZzTool;
import com.brirenor.mw.myapplication.view.SuperTextView;
import com.brirenor.mw.myapplication.view.custom.NewWodeFsView;
import com.brirenor.mw.myapplication.view.custom.ZhichiNeiwaiView;

import java.util.ArrayList;
import java.util.List;

/**
 * 个人中心 fragment
 */
public class NewMineFragment extends MyBaseFragment {
    @BindView(R.id.tv_minihead)
    ZhichiNeiwaiView mMiniimHead;
    @BindView(R.id.nv_myfans)
    NewWodeFsView nvMyfans;
    @BindView(R.id.layoutperson_view1)
    SuperTextView layoutpersonView1;
    @BindView(R.id.layoutperson_view2)
    SuperTextView layoutpersonView2;
    @BindView(R.id.layoutperson_view3)
    SuperTextView layoutpersonView3;
    @BindView(R.id.layoutperson_view4)
    SuperTextView layoutpersonView4;
    @BindView(R.id.layoutperson_view5)
    SuperTextView layoutpersonView5;
    @BindView(R.id.layoutperson_view6)
    SuperTextView layoutpersonView6;
    @BindView(R.id.layoutperson_view7)
    SuperTextView layoutpersonView7;
    @BindView(R.id.layoutperson_view8)
    SuperTextView layoutpersonView8;
    @BindView(R.id.layoutperson_view9)
    SuperTextView layoutpersonView9;
    @BindView(R.id.layoutperson_viewxz)
    SuperTextView layoutpersonViewxz;
    /**
     * Labels in the order of layoutpersonView1 to layoutpersonView9. onItemClick matches on these
     * exact strings, so changing one here without changing its case leaves that row doing nothing.
     */
    String[] arrname = {"发布", "关注", "收藏", "幕外俱乐部", "任务","M币商城", "设置", "邀请好友", "周边商城"};

    /**
     * Icons parallel to arrname. bindEvent's loop indexes both arrays up to arrname.length, so
     * this array must be at least as long; both hold nine entries.
     */
    int[] arrsrc = {R.drawable.icon_wodefabu1, R.drawable.icon_wodefabu2, R.drawable.icon_wodefabu3
            , R.drawable.icon_wodefabu4, R.drawable.icon_wodefabu5, R.drawable.icon_wodefabu6
            , R.drawable.icon_wodefabu7, R.drawable.icon_wodefabu8, R.drawable.icon_wodefabu12
    };
    private List<NameAndValue> listValue;

    /**
     * Debounce flag for the refresh broadcast. It stays true for one second after an accepted
     * broadcast, and further broadcasts are ignored during that time.
     */
    private boolean isLoading = false;
    private String userid;
    private String m_score;
    /**
     * Club type from the server. "0" sends the club row to the join screen; any other value,
     * including null before the profile loads, opens the privileges pager.
     */
    private String club_type;

    /**
     * Kept so onDestroyView can unregister the same receiver instance.
     */
    private BroadcastReceiver profileReceiver;

    /**
     * Creates the fragment with the given string stored under "index" in its arguments. Nothing in
     * this class reads that argument.
     */
    public static NewMineFragment newInstance(String s) {
        NewMineFragment newsFragment = new NewMineFragment();
        Bundle bundle = new Bundle();
        bundle.putString("index", s);
        newsFragment.setArguments(bundle);
        return newsFragment;
    }

    @Override
    protected int setLayoutId() {
        return R.layout.fragment_newmine;
    }

    @Override
    public void initData() {
        // Requests the summary for userid. MyCallBack passes the raw response string to
        // onReceiveData or onReceiveError, and both paths end by calling endRefresh().
        MyNetClient.getInstance().indexPersonUser(userid, new MyCallBack(ctx, new
                MyCallBack.DataCallback() {
                    @Override
                    public void onReceiveData(String result) {
                        // The response can arrive after the view was destroyed and the binding
                        // nulled the fields. Checking one bound view here skips all UI updates in
                        // that case.
                        if (layoutpersonView6 == null) {
                            endRefresh();
                            return;
                        }

                        IndexUserBean bean = JsonUtils.parse(result, IndexUserBean.class);

                        m_score = bean.getM_score();
                        // Shows the balance as the M-coin row's right text. For example, m_score
                        // "120" becomes "M币：120", coloured #EBC886 by ZzTool.getString.
                        layoutpersonView6.rightView.setText(ZzTool.getString("#EBC886", "M币：" + m_score));
                        club_type = bean.getClub_type();

                        // Writes the returned head photo into the stored user, so code that reads
                        // MyspUtils afterwards gets the new avatar.
                        UserInfoBean currentUser = MyspUtils.getCurrentUser(ctx);
                        currentUser.setHeadurl(bean.getHead_photo());
                        MyspUtils.putUserInfo(ctx, currentUser);

                        //个人头像
                        mMiniimHead.setNum(bean);
                        //设置评论 粉丝 点赞 等
                        nvMyfans.setNum(bean.getGameComment_num(), bean.getFans_num(), bean.getThumbs_num(), userid);

                        endRefresh();
                    }

                    @Override
                    public void onReceiveError(String result, int code) {
                        endRefresh();
                    }
                }
        ));
    }


    @Override
    public void bindEvent() {
        //        注册通知
        LocalBroadcastManager.getInstance(ctx).registerReceiver(profileReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // Accepts a broadcast only if none was accepted in the last second. For example,
                // broadcasts at 0, 400 and 1200 ms trigger refreshes at 0 and 1200 ms only.
                if (!isLoading) {
                    if (layoutpersonView7 == null)
                        return;
                    isLoading = true;
                    // The flag is cleared by a delayed post on this view, which is why the null
                    // check above returns early once the view is gone.
                    layoutpersonView7.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            isLoading = false;
                        }
                    }, 1000);
                    // Sends a TYPE2 broadcast before reloading, so receivers of that action are
                    // notified along with this screen's refresh.
                    LocalBroadcastManager.getInstance(ctx).sendBroadcast(new Intent("com.brirenor.mw.myapplication.utils.TYPE2"));
                    initData();
                }

            }
        }, new IntentFilter("com.brirenor.mw.myapplication.utils.TYPE6"));
        // initData's request reads this id, so it has to be set before any load runs.
        userid = MyspUtils.getCurrentUser(ctx).getMember_id();
        listValue = new ArrayList<>();
        // Pairs each label with the icon at the same index.
        for (int i = 0; i < arrname.length; i++) {
            NameAndValue value = new NameAndValue();
            value.setName(arrname[i]);
            value.setSrc(arrsrc[i]);
            listValue.add(value);

        }
        // Rows 1 to 9 each pass their own label and index. onItemClick ignores pos, so only the
        // label decides where the row goes.
        layoutpersonView1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onItemClick(arrname[0], 0);
            }
        });

        layoutpersonView2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onItemClick(arrname[1], 1);
            }
        });
        layoutpersonView3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onItemClick(arrname[2], 2);
            }
        });
        layoutpersonView4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onItemClick(arrname[3], 3);
            }
        });
        layoutpersonView5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onItemClick(arrname[4], 4);
            }
        });
        layoutpersonView6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onItemClick(arrname[5], 5);
            }
        });
        layoutpersonView7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onItemClick(arrname[6], 6);
            }
        });
        layoutpersonView8.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onItemClick(arrname[7], 7);
            }
        });
        layoutpersonView9.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onItemClick(arrname[8], 8);
            }
        });
        // The medal row opens GuajianFragment directly instead of going through onItemClick.
        layoutpersonViewxz.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                ActManager.ShowFragmentFromAct(ctx, GuajianFragment.class.getName(), "勋章与挂件", "");
            }
        });

    }

    protected void onItemClick(String name, int pos) {


        // The label selects the target screen. No row in this class passes "勋章与挂件", "用户反馈" or
        // "消息", and "消息" does nothing.
        switch (name) {
            case "发布":
                //"发布"
                ActTo.go(ctx, MyFabuActivity.class);
                break;
            case "关注":
                //"关注",
                ActTo.go(ctx, MyCollectionsActivity.class, userid, "");
                break;
            case "收藏":
                //"收藏",
                ActManager.ShowFragmentFromFragment(fragment, NewFragment_Collect.class.getName(), "我的收藏", userid);
                break;
            case "幕外俱乐部":
                //"幕外俱乐部",
                if ("0".equals(club_type)) {
                    ActTo.go(ctx, JiaruLJBActivity.class);
                } else {
                    ActManager.ShowPagerFromAct(ctx, JiaruLJBTqActivity.class.getName(), "会员特权", "");

                }

                break;
            case "勋章与挂件":
                ActManager.ShowFragmentFromAct(ctx, GuajianFragment.class.getName(), "勋章与挂件", "");
                break;
            case "任务":
                //"任务",
                ActManager.ShowFragmentFromAct(ctx, TasksFragment.class.getName(), "任务", "");
                break;

            case "M币商城":
                //"M币商城",
                ActManager.ShowFragmentFromAct(ctx, JiFenScFragment.class.getName(), "M币商城", "");
                break;
            case "周边商城":
                ActManager.ShowFragmentFromAct(ctx, ZhouBianShopFragment.class.getName(), "周边商城", "");
                break;
            case "用户反馈":
                ActTo.go(ctx, UserfeedbackActivity.class);
                break;
            case "设置":
                //"设置"
                ActManager.goToSettingFromAct(ctx);
                break;
            case "邀请好友":
                ActManager.ShowPagerFromAct(ctx, JiFenYaoqingFragment.class.getName(), "邀请好友", "");
                break;
            case "消息":
                break;

        }
    }

    @Override
    public void onDestroyView() {
        // Unregisters before the view is torn down, so a later TYPE6 broadcast cannot start
        // initData here. Resetting to null makes a repeated call a no-op.
        if (profileReceiver != null) {
            LocalBroadcastManager.getInstance(ctx).unregisterReceiver(profileReceiver);
            profileReceiver = null;
        }
        super.onDestroyView();
    }

    /**
     * initData calls this at the end of each network response path. The body is empty, so nothing
     * happens here when a load finishes.
     */
    public void endRefresh() {

    }

}
