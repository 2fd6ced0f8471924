/*
 * Shows the user's task page: a profile header with avatar, name, M-coin totals and two progress
 * bars, above a RecyclerView of task rows grouped under section headers. initData fetches the data
 * through getObtainIntegral, fills the header, sizes both bars inside posted runnables, and builds
 * one flat list of header beans (itemType 0) and task beans (itemType 1) for MineTaskAdapter.
 * bindEvent wires the navigation clicks and registers a local broadcast receiver that fetches the
 * same data again but refreshes only the header. onDestroyView unregisters that receiver.
 */
package com.brirenor.mw.myapplication.ui.activity.home.mine.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.brirenor.mw.myapplication.R;
import com.brirenor.mw.myapplication.base.MyBaseFragment;
import com.brirenor.mw.myapplication.net.MyCallBack;
import com.brirenor.mw.myapplication.net.MyNetClient;
import com.brirenor.mw.myapplication.ui.activity.home.newmine.HuiYuandengjiPage;
import com.brirenor.mw.myapplication.utils.ActManager;
import com.brirenor.mw.myapplication.utils.ImgUtils;
import com.brirenor.mw.myapplication.utils.JsonUtils;
import com.brirenor.mw.myapplication.utils.KLog;
import com.brirenor.mw.myapplication.utils.ZzTool;
import com.brirenor.mw.myapplication.view.LoadingDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * @describe 任务
 */

public class TasksFragment extends MyBaseFragment {
    @BindView(R.id.recyclerviewselect)
    RecyclerView mRecyclerviewselect;
    @BindView(R.id.mAppCompatBar)
    View mAppCompatBar;
    @BindView(R.id.tv_num)
    TextView tvNum;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_all)
    TextView tvAll;
    @BindView(R.id.tv_keyong)
    TextView tvKeyong;
    @BindView(R.id.tv_getscore)
    TextView tvGetscore;
    @BindView(R.id.tv_level)
    TextView tvLevel;
    @BindView(R.id.tv_cc)
    TextView tvCc;
    @BindView(R.id.im_head)
    ImageView imHead;
    @BindView(R.id.mAppCompatBar2)
    View mAppCompatBar2;
    @BindView(R.id.im_jilu)
    View imJilu;
    @BindView(R.id.tv_view2)
    View tvView2;
    @BindView(R.id.im_yaoqinghaoyou)
    View imYaoqinghaoyou;
    /**
     * Receives one flat list in which header rows and task rows are both EveryDayTaskBean
     * instances, told apart only by itemType.
     */
    private MineTaskAdapter myBaseRvAdapter;
    /**
     * Replaced with a new list on each initData call and handed whole to the adapter once filled.
     */
    private List<TasksBean.EveryDayTaskBean> list;

    /**
     * Stores the title in the arguments under the key "title"; no code in this class reads it
     * back.
     */
    public static TasksFragment newInstance(String title) {

        TasksFragment tasksFragment = new TasksFragment();
        Bundle bundle = new Bundle();
        bundle.putString("title", title);
        tasksFragment.setArguments(bundle);
        return tasksFragment;
    }

    @Override
    protected int setLayoutId() {
        return R.layout.tasks_fragment;
    }

    /**
     * Created and shown in initData, then dismissed by both the success and the error callback of
     * that request.
     */
    private LoadingDialog loadingDialog;
    /**
     * Kept so that onDestroyView can unregister the same instance that was registered here.
     */
    private BroadcastReceiver mReceiver;

    @Override
    protected void bindEvent() {
        // initData's success callback calls setData on this field, so it must be assigned before
        // that response is delivered.
        myBaseRvAdapter = new MineTaskAdapter(ctx);
        ImgUtils.setRvAdapter(ctx, mRecyclerviewselect, myBaseRvAdapter);
        imJilu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ActManager.ShowFragmentFromAct(ctx, MbJIuFragment.class.getName(), "M币记录", "");
            }
        });
        tvView2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ActManager.ShowFragmentFromAct(ctx, JiFenScFragment.class.getName(), "M币商城", "");
            }
        });
        imYaoqinghaoyou.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Unlike the two handlers above, this one opens its screen through
                // ShowPagerFromAct rather than ShowFragmentFromAct.
                ActManager.ShowPagerFromAct(ctx, JiFenYaoqingFragment.class.getName(), "邀请好友", "");
            }
        });
        // The receiver is assigned to mReceiver inside the call, so the reference kept for
        // unregistering is exactly the registered object.
        LocalBroadcastManager.getInstance(ctx).registerReceiver(mReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // Repeats initData's header update without the loading dialog. It leaves the task
                // list as it was and does not replace the tvCc click listener, so that listener
                // still carries the response captured by initData.
                MyNetClient.getInstance().getObtainIntegral(new MyCallBack(ctx, new MyCallBack.DataCallback() {
                    @Override
                    public void onReceiveData(String data) {
                        TasksBean obj = JsonUtils.parse(data, TasksBean.class);
                        TasksBean.UserInfoBean userInfo = obj.getUserInfo();
                        ImgUtils.setImg_ava(imHead, userInfo.getHead_photo());
                        tvName.setText(userInfo.getUsername());
                        int allScore = userInfo.getM_score().getAllScore();
                        String myScore = userInfo.getM_score().getMyScore();
                        String hasGetScore = userInfo.getM_score().getHasGetScore();
                        tvAll.setText(allScore + "");
                        tvGetscore.setText(hasGetScore + "");
                        tvKeyong.setText(myScore + "");
                        // Posting defers the sizing until the view has been laid out; before
                        // layout the parent's getWidth returns 0 and the bar would get width 0.
                        mAppCompatBar2.post(new Runnable() {
                            @Override
                            public void run() {
                                ViewGroup.LayoutParams layoutParams = mAppCompatBar2.getLayoutParams();
                                int width = ((View) mAppCompatBar2.getParent()).getWidth();
                                // The bar width is the parent width scaled by hasGetScore over
                                // allScore, e.g. parent 600 px, hasGetScore "150", allScore 300
                                // gives 600 * 150 / 300 = 300 px. The int cast drops any fraction.
                                layoutParams.width = (int) (width * ZzTool.parseFloat(hasGetScore + "") / ZzTool.parseFloat(allScore + ""));
                                KLog.log("layoutParams.width", layoutParams.width);
                                mAppCompatBar2.setLayoutParams(layoutParams);
                                // Moves the label to the end of the bar but clamps it so it stays
                                // inside the parent, e.g. width 600, label 80, bar 550: 550 > 520,
                                // so the label sits at 520.
                                if (layoutParams.width > (width - tvGetscore.getWidth())) {
                                    tvGetscore.setTranslationX(width - tvGetscore.getWidth());
                                } else {
                                    tvGetscore.setTranslationX(layoutParams.width);
                                }
                            }
                        });
                        TasksBean.UserInfoBean.ScoreBean score = userInfo.getScore();
                        int level = score.getLevel();
                        int levelScoreTotal = score.getLevelScoreTotal();
                        int user_total_xp = score.getUser_total_xp();
                        tvNum.setText("" + user_total_xp);
                        tvLevel.setText("LV" + level);
                        // The gap to the next level is levelScoreTotal minus user_total_xp, e.g.
                        // 1000 - 750 = 250 experience points.
                        tvCc.setText("距离下一等级还差" + (levelScoreTotal - user_total_xp) + "经验值  ");
                        tvCc.append(ZzTool.getString("#EBC886", "查看等级权限>"));
                        mAppCompatBar.post(new Runnable() {
                            @Override
                            public void run() {
                                ViewGroup.LayoutParams layoutParams = mAppCompatBar.getLayoutParams();
                                int width = ((View) mAppCompatBar.getParent()).getWidth();
                                // Same ratio as the coin bar, using experience over the level
                                // total, e.g. parent 600 px, 750 of 1000 gives 450 px.
                                layoutParams.width = (int) (width * ZzTool.parseFloat(user_total_xp + "") / ZzTool.parseFloat(levelScoreTotal + ""));
                                KLog.log("layoutParams.width", layoutParams.width);
                                mAppCompatBar.setLayoutParams(layoutParams);
                                // The background changes only when the computed width equals the
                                // parent width exactly, that is, when the ratio comes out at 1.
                                if (layoutParams.width == width) {//到头了
                                    mAppCompatBar.setBackgroundResource(R.drawable.shape_glod6);
                                }
                                if (layoutParams.width > (width - tvNum.getWidth())) {
                                    tvNum.setTranslationX(width - tvNum.getWidth());
                                } else {
                                    tvNum.setTranslationX(layoutParams.width);
                                }
                            }
                        });

                    }

                    @Override
                    public void onReceiveError(String data, int code) {

                    }
                }));
            }
        }, new IntentFilter("com.brirenor.mw.myapplication.utils.TYPE4"));
    }

    /**
     * Creates a new list on every call, so calling it again rebuilds the rows instead of
     * appending. onReceiveError only dismisses the loading dialog.
     */
    @Override
    public void initData() {
        list = new ArrayList<>();
        loadingDialog = new LoadingDialog(ctx);
        // Shown before the request starts; each callback calls myDismiss as its first step.
        loadingDialog.show();
        MyNetClient.getInstance().getObtainIntegral(new MyCallBack(ctx, new MyCallBack.DataCallback() {
            @Override
            public void onReceiveData(String data) {
                loadingDialog.myDismiss();
                TasksBean obj = JsonUtils.parse(data, TasksBean.class);
                TasksBean.UserInfoBean userInfo = obj.getUserInfo();
                ImgUtils.setImg_ava(imHead, userInfo.getHead_photo());
                tvName.setText(userInfo.getUsername());
                int allScore = userInfo.getM_score().getAllScore();
                String myScore = userInfo.getM_score().getMyScore();
                String hasGetScore = userInfo.getM_score().getHasGetScore();
                tvAll.setText(allScore + "");
                tvGetscore.setText(hasGetScore + "");
                tvKeyong.setText(myScore + "");
                mAppCompatBar2.post(new Runnable() {
                    @Override
                    public void run() {
                        ViewGroup.LayoutParams layoutParams = mAppCompatBar2.getLayoutParams();
                        int width = ((View) mAppCompatBar2.getParent()).getWidth();
                        layoutParams.width = (int) (width * ZzTool.parseFloat(hasGetScore + "") / ZzTool.parseFloat(allScore + ""));
                        KLog.log("layoutParams.width", layoutParams.width);
                        mAppCompatBar2.setLayoutParams(layoutParams);
                        if (layoutParams.width > (width - tvGetscore.getWidth())) {
                            tvGetscore.setTranslationX(width - tvGetscore.getWidth());
                        } else {
                            tvGetscore.setTranslationX(layoutParams.width);
                        }
                    }
                });
                TasksBean.UserInfoBean.ScoreBean score = userInfo.getScore();
                int level = score.getLevel();
                int levelScoreTotal = score.getLevelScoreTotal();
                int user_total_xp = score.getUser_total_xp();
                tvNum.setText("" + user_total_xp);
                tvLevel.setText("LV" + level);
                tvCc.setText("距离下一等级还差" + (levelScoreTotal - user_total_xp) + "经验值  ");
                tvCc.append(ZzTool.getString("#EBC886", "查看等级权限>"));
                // Passes the raw response string of this request as the extra argument to the
                // level-privilege page.
                tvCc.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        ActManager.ShowPagerFromAct(ctx, HuiYuandengjiPage.class.getName(), "等级特权", data);
                    }
                });
                mAppCompatBar.post(new Runnable() {
                    @Override
                    public void run() {
                        ViewGroup.LayoutParams layoutParams = mAppCompatBar.getLayoutParams();
                        int width = ((View) mAppCompatBar.getParent()).getWidth();
                        layoutParams.width = (int) (width * ZzTool.parseFloat(user_total_xp + "") / ZzTool.parseFloat(levelScoreTotal + ""));
                        KLog.log("layoutParams.width", layoutParams.width);
                        mAppCompatBar.setLayoutParams(layoutParams);
                        if (layoutParams.width == width) {//到头了
                            mAppCompatBar.setBackgroundResource(R.drawable.shape_glod6);
                        }
                        if (layoutParams.width > (width - tvNum.getWidth())) {
                            tvNum.setTranslationX(width - tvNum.getWidth());
                        } else {
                            tvNum.setTranslationX(layoutParams.width);
                        }
                    }
                });
                // All three lists must be non-null, because setType and the loop below call size()
                // on them.
                List<TasksBean.EveryDayTaskBean> noviceTask = obj.getNoviceTask();
                List<TasksBean.EveryDayTaskBean> everyDayTask = obj.getEveryDayTask();
                List<TasksBean.EveryDayTaskBean> shareTask = obj.getShareTask();
                // Every task row gets itemType 1, which separates it from the header rows that
                // getTypeBean creates with itemType 0.
                setType(noviceTask, 1);
                setType(everyDayTask, 1);
                setType(shareTask, 1);
                // complete stays true unless some novice task has isDone equal to "0". Any other
                // value, including null, counts as done, and an empty list leaves complete true.
                boolean complete = true;
                for (int i = 0; i < noviceTask.size(); i++) {
                    TasksBean.EveryDayTaskBean everyDayTaskBean = noviceTask.get(i);
                    String isDone = everyDayTaskBean.getIsDone();
                    if ("0".equals(isDone)) {
                        complete = false;
                    }
                }
                // E.g. novice tasks with isDone "1" and "0" give complete false, so the header and
                // both tasks are added. If all are done, the whole section is left out.
                if (complete == false) {
                    list.add(getTypeBean("新手任务"));
                    list.addAll(noviceTask);//如果全完成了，就不显示了

                }
                // The daily and share headers are always added, even when their lists are empty,
                // so the final order is the optional novice section, then daily, then share.
                list.add(getTypeBean("每日任务"));
                list.addAll(everyDayTask);
                list.add(getTypeBean("分享任务"));
                list.addAll(shareTask);
                myBaseRvAdapter.setData(list);

            }

            @Override
            public void onReceiveError(String data, int code) {
                loadingDialog.myDismiss();
            }
        }));
    }

    @Override
    public void onDestroyView() {
        // The null check and the reset below turn a second call into a no-op instead of a second
        // unregister.
        if (mReceiver != null) {
            LocalBroadcastManager.getInstance(ctx).unregisterReceiver(mReceiver);
            mReceiver = null;
        }
        super.onDestroyView();
    }

    /**
     * Builds a header row that has only a title and itemType 0; every other field keeps its
     * default.
     */
    @NonNull
    public TasksBean.EveryDayTaskBean getTypeBean(String typeName) {
        TasksBean.EveryDayTaskBean everyDayTaskBean = new TasksBean.EveryDayTaskBean();
        everyDayTaskBean.setTitle(typeName);
        everyDayTaskBean.setItemType(0);
        return everyDayTaskBean;
    }

    /**
     * Overwrites itemType on every element in place. The parameter is named noviceTask, but it
     * takes each of the three lists.
     */
    private void setType(List<TasksBean.EveryDayTaskBean> noviceTask, int type) {
        for (int i = 0; i < noviceTask.size(); i++) {
            TasksBean.EveryDayTaskBean everyDayTaskBean1 = noviceTask.get(i);
            everyDayTaskBean1.setItemType(type);
        }
    }
}
