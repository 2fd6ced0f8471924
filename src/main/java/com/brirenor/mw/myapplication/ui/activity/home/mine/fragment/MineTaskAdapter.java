/*
 * Binds the rows of a task list, each an EveryDayTaskBean, into two row layouts. Items of type 0
 * show only a title, and every other item also shows a description and an action button. The
 * button's visibility follows getNeedJump and its text and colours follow getIsDone, but items of
 * type "10" override both to show a weekly sign-in count. A tap on the button routes by getType to
 * a posting screen, the home screen, a share dialog, settings or phone binding, and does so only
 * while getIsDone is "0". Type "10" also opens a sign-date dialog whatever its done state.
 */
package com.brirenor.mw.myapplication.ui.activity.home.mine.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.brirenor.mw.myapplication.R;
import com.brirenor.mw.myapplication.base.MyBaseRvAdapter;
import com.brirenor.mw.myapplication.net.MyCallBack;
import com.brirenor.mw.myapplication.net.MyNetClient;
import com.brirenor.mw.myapplication.reponse.ShareBean;
import com.brirenor.mw.myapplication.reponse.WodeYaoqingma;
import com.brirenor.mw.myapplication.ui.activity.home.HomeActivity;
import com.brirenor.mw.myapplication.ui.activity.releasedynamic.MySignDateFragment;
import com.brirenor.mw.myapplication.ui.activity.releasedynamic.ReleaseDynamicActivity;
import com.brirenor.mw.myapplication.ui.activity.selectrelease.fragment.LianjieFragment;
import com.brirenor.mw.myapplication.ui.activity.settingactivity.BindPhoneActivity;
import com.brirenor.mw.myapplication.utils.ActManager;
import com.brirenor.mw.myapplication.utils.ActTo;
import com.brirenor.mw.myapplication.utils.JsonUtils;
import com.brirenor.mw.myapplication.utils.MyspUtils;
import com.brirenor.mw.myapplication.utils.SpannableStringUtils;
import com.brirenor.mw.myapplication.utils.UIUtils;
import com.brirenor.mw.myapplication.utils.ZzTool;
import com.brirenor.mw.myapplication.widget.share.ShareUtils;

import java.util.ArrayList;

public class MineTaskAdapter extends MyBaseRvAdapter<TasksBean.EveryDayTaskBean> {


    public MineTaskAdapter(Context ctx) {
        // Starts with an empty list and layout id 0, and rows take the two layouts registered
        // below instead.
        super(ctx, 0, new ArrayList<TasksBean.EveryDayTaskBean>());
        addItemType(R.layout.taskitem_type1);
        addItemType(R.layout.taskitem_type2);
    }

    @Override
    protected void onItemClick(TasksBean.EveryDayTaskBean bean, int position) {

    }

    @Override
    protected void loadView(MyBaseVHolder myBaseVHolder, TasksBean.EveryDayTaskBean item, int position) {
        // Item type 0 takes the title-only branch, and any other value gets the full row with
        // description and button.
        if (item.getItemType() == 0) {
            myBaseVHolder.setText(R.id.tv_title, item.getTitle());
        } else {
            // A non-empty getPTitle is appended in parentheses after the title, with
            // setProportion(0.7f) following that append, so title "Post" and PTitle "2/3" read as
            // "Post(2/3)".
            if (ZzTool.isNoEmpty(item.getPTitle())) {
                TextView tvtitle = (TextView) myBaseVHolder.getView(R.id.tv_title);
                tvtitle.setText(SpannableStringUtils.
                        getBuilder(ctx, item.getTitle()).append("(" + item.getPTitle() + ")").setProportion(0.7f).create());
            } else {
                myBaseVHolder.setText(R.id.tv_title, item.getTitle());
            }

            TextView tvdesc = (TextView) myBaseVHolder.getView(R.id.tv_desc);
            tvdesc.setText(item.getDes());
            TextView btnDone = (TextView) myBaseVHolder.getView(R.id.tv_wancheng);
            // A new listener is set on every bind, so a recycled button always acts on the item
            // currently bound to it.
            btnDone.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // Type "10" has no case in the switch below, so this dialog is its only click
                    // action, and it is shown whether or not the task is done.
                    if ("10".equals(item.getType())) {
                        MySignDateFragment mySignDateFragment = MySignDateFragment.newInstance("");
                        mySignDateFragment.showDialog(ctx);
                    }

                    // Only unfinished tasks navigate, so once getIsDone is "1" a visible button
                    // does nothing apart from the type "10" dialog above.
                    if ("0".equals(item.getIsDone())) {
                        switch (item.getType()) {
                            case "1":
                                ActManager.goToPostNewPostFromAct(ctx, "发长文");
                                break;
                            case "2":
                                ActManager.goToPostNewPostFromAct(ctx, "");
                                break;
                            case "3":
                                ActTo.go(ctx, HomeActivity.class);
                                break;
                            // Type "3" opens HomeActivity with no extras, while type "5" goes
                            // through goHome so that the activity receives the extra set there.
                            case "5":
                                goHome();
                                break;
                            case "4":

                                ActTo.go(ctx, ReleaseDynamicActivity.class);
                                break;
                            case "31":
                                ActManager.ShowFragmentFromAct(ctx, LianjieFragment.class.getName(), "发布分享", "");
                                break;
                            case "9":
                                // The position passed to OnChecked is the share target chosen in
                                // the dialog, and it shadows the adapter position. The share opens
                                // only after myInviteInfo answers.
                                ShareUtils.getShareDialog(ctx, new ShareUtils.OnChecked() {
                                    @Override
                                    public void OnChecked(ShareBean bean, int position) {
                                        MyNetClient.getInstance().myInviteInfo(new MyCallBack(ctx, new MyCallBack.DataCallback() {
                                            @Override
                                            public void onReceiveData(String data) {
                                                WodeYaoqingma wodeYaoqingma = JsonUtils.parse(data, WodeYaoqingma.class);
                                                // The title joins the inviter's username and invite
                                                // code from the response, and the link carries the
                                                // current user's member id.
                                                String title = wodeYaoqingma.getUser_info().getUsername() + "邀请你使用示例APP，邀请码：" + wodeYaoqingma.getUser_info().getICode();
                                                String url = "https://m.app.example/invite?uid=" + MyspUtils.getCurrentUser(ctx).getMember_id();
                                                ShareUtils.NewSelectShareWeb(ctx, position, title, "注册即可领取10000M币，可兑换Steam充值卡等诸多好礼", url);
                                            }

                                            @Override
                                            public void onReceiveError(String data, int errorCode) {

                                            }
                                        }));
                                    }
                                });
                                break;
                            case "15":
                                ActManager.goToSettingFromAct(ctx);
                                break;
                            case "30":
                                ActManager.goToPostShenShui(ctx, "");
                                break;
                            case "13":
                                //绑定手机号
                                ActTo.go(ctx, BindPhoneActivity.class);
                                break;
                        }
                    }
                }
            });
            // needJump "1" shows the button, and any other value, including null, hides it, except
            // for type "10" below.
            if ("1".equals(item.getNeedJump())) {
                btnDone.setVisibility(View.VISIBLE);
            } else {
                btnDone.setVisibility(View.GONE);
            }

            // Anything other than "1", including null, is styled as not done, with a gold
            // background and white text.
            if ("1".equals(item.getIsDone())) {
                btnDone.setText("完成");
                btnDone.setBackgroundResource(R.drawable.shape_gray13);
                btnDone.setTextColor(Color.parseColor("#999999"));
                tvdesc.setTextColor(Color.parseColor("#ffcccccc"));
            } else {
                btnDone.setText("前往");
                btnDone.setTextColor(Color.WHITE);
                btnDone.setBackgroundResource(R.drawable.shape_glod13);
                tvdesc.setTextColor(Color.parseColor("#E6B87B"));
            }
            // This block runs after the needJump and isDone blocks so its visibility and grey
            // styling win, and moving it earlier would let them overwrite the sign-in look. The
            // text is two lines: a fixed label at 0.7 size, then getWeekDays plus a day suffix at
            // 1.5 size, bold.
            if ("10".equals(item.getType())) {
                btnDone.setVisibility(View.VISIBLE);
                btnDone.setTextColor(Color.parseColor("#999999"));
                btnDone.setText(SpannableStringUtils.
                        getBuilder(ctx, "本周已签到")
                        .setProportion(0.7f)
                        .append("\r\n")
                        .append(item.getWeekDays() + "天")
                        .setProportion(1.5f)
                        .setBold()
                        .setForegroundColor(Color.parseColor("#666666"))
                        .create());
                // Converts 4 dp to pixels for equal padding on all four sides of the sign-in
                // button.
                int left_right_marg = UIUtils.dip2px(4);
                btnDone.setBackgroundResource(R.drawable.shape_gray13);
                tvdesc.setTextColor(Color.parseColor("#ffcccccc"));
                btnDone.setPadding(left_right_marg, left_right_marg, left_right_marg, left_right_marg);
            }
        }
    }

    /**
     * 去首页
     */
    private void goHome() {

        // Starts HomeActivity from the adapter's context with the "title" extra set to "renwu".
        Intent intent = new Intent(ctx, HomeActivity.class);
        intent.putExtra("title", "renwu");
        ctx.startActivity(intent);
    }
}
