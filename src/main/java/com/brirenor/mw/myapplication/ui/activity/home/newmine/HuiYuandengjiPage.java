/*
 * Shows a member's level page: it parses the user and score from the page arguments, fills the
 * name, level badge and the experience still needed, adds one row per level to llView1, and fills
 * a roller with privilege images. The drawable arrays are index tables: bjnoid, msrc and msrcOk
 * hold ten entries each for levels 0 to 9, and huiyuansrc holds the four roller images. All of
 * this runs in initData, and bindEvent registers nothing.
 */
package com.brirenor.mw.myapplication.ui.activity.home.newmine;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.brirenor.mw.myapplication.R;
import com.brirenor.mw.myapplication.base.MyBasePager;
import com.brirenor.mw.myapplication.base.MyOnClick;
import com.brirenor.mw.myapplication.ui.activity.home.mine.fragment.TasksBean;
import com.brirenor.mw.myapplication.utils.ImgUtils;
import com.brirenor.mw.myapplication.utils.JsonUtils;
import com.brirenor.mw.myapplication.utils.KLog;
import com.brirenor.mw.myapplication.view.MyLinearLayout;
import com.brirenor.mw.myapplication.view.MyRollViewPager;

public class HuiYuandengjiPage extends MyBasePager {

    @BindView(R.id.vp_view)
    protected MyRollViewPager view2;
    @BindView(R.id.ll_view1)
    protected MyLinearLayout llView1;
    @BindView(R.id.ll_pointview)
    protected LinearLayout llPointview;
    @BindView(R.id.tv_cc)
    TextView tvCc;
    @BindView(R.id.tv_name)
    TextView tvName;

    @BindView(R.id.im_view)
    ImageView imView;

    /**
     * Badge per level, indexed directly by score.getLevel(), so the level must lie in 0..9.
     */
    int[] bjnoid = new int[]{R.drawable.pic_scoreno0, R.drawable.pic_scoreno1, R.drawable.pic_scoreno2, R.drawable.pic_scoreno3, R.drawable.pic_scoreno4, R.drawable.pic_scoreno5, R.drawable.pic_scoreno6, R.drawable.pic_scoreno7, R.drawable.pic_scoreno8, R.drawable.pic_scoreno9};

    final Integer[] huiyuansrc = new Integer[]{R.drawable.icon_dengjitq5, R.drawable.icon_dengjitq6, R.drawable.icon_dengjitq7, R.drawable.icon_dengjitq8,};

    /**
     * Row icons for levels above the user's level. msrcOk below holds the icons for levels already
     * reached, under the same ten indices.
     */
    final int[] msrc = new int[]{R.drawable.icon_tequanjindu0, R.drawable.icon_tequanjindu1, R.drawable.icon_tequanjindu2, R.drawable.icon_tequanjindu3, R.drawable.icon_tequanjindu4, R.drawable.icon_tequanjindu5, R.drawable.icon_tequanjindu6, R.drawable.icon_tequanjindu7, R.drawable.icon_tequanjindu8, R.drawable.icon_tequanjindu9};

    final int[] msrcOk = new int[]{R.drawable.icon_tequanjinduok0, R.drawable.icon_tequanjinduok1, R.drawable.icon_tequanjinduok2, R.drawable.icon_tequanjinduok3, R.drawable.icon_tequanjinduok4, R.drawable.icon_tequanjinduok5, R.drawable.icon_tequanjinduok6, R.drawable.icon_tequanjinduok7, R.drawable.icon_tequanjinduok8, R.drawable.icon_tequanjinduok9};

    public HuiYuandengjiPage(Context ctx) {
        super(ctx);
    }

    @Override
    protected int setLayoutId() {
        return R.layout.huiyuantequan_page;
    }

    @Override
    protected void bindEvent() {

    }

    @Override
    public void initData() {
        // The name, score and head photo used below all come from this one parsed user object.
        TasksBean.UserInfoBean bean = JsonUtils.parse(getArguments(), TasksBean.class).getUserInfo();
        TasksBean.UserInfoBean.ScoreBean score = bean.getScore();
        tvName.setText(bean.getUsername());
        int level = score.getLevel();
        imView.setImageResource(bjnoid[level]);
        int levelScoreTotal = score.getLevelScoreTotal();
        int user_total_xp = score.getUser_total_xp();
        // The gap is levelScoreTotal minus user_total_xp. For example, 500 and 320 give 180. The
        // value is shown as computed, so a total above levelScoreTotal shows a negative number.
        tvCc.setText("距离下一等级还差" + (levelScoreTotal - user_total_xp) + "经验值  ");

        // There is one row per msrc entry. Example with level 3: rows 0 to 3 get msrcOk icons,
        // rows 4 to 9 get msrc icons, and only row 3 shows the avatar. Rows are appended without
        // removing earlier children.
        for (int i = 0; i < msrc.length; i++) {
            View inflate = View.inflate(ctx, R.layout.layout_huiyuantequan, null);
            ImageView ivQuan = (ImageView) inflate.findViewById(R.id.ic_xiugai);
            ImageView ivAvatar = (ImageView) inflate.findViewById(R.id.ic_touxiang);
            if (i > level) {
                ivQuan.setImageResource(msrc[i]);
            } else {
                ivQuan.setImageResource(msrcOk[i]);
            }
            if (i == level) {
                ivAvatar.setVisibility(View.VISIBLE);
                ImgUtils.setImg_ava(ivAvatar, bean.getHead_photo());
            } else {
                // GONE rather than INVISIBLE, so rows without the avatar take no space for it.
                ivAvatar.setVisibility(View.GONE);
            }
            KLog.log("距离下一等级还差", i);
            llView1.addView(inflate);
        }

        // The page count is huiyuansrc.length (4), and position indexes huiyuansrc, so the count
        // and the array must stay in step.
        view2.setViews(huiyuansrc.length, llPointview, new MyOnClick.setViewData() {
            @Override
            public View initView(int poSition, ViewGroup context) {
                View view = LayoutInflater.from(ctx).inflate(R.layout.item_rollview, context, false);
                ImageView iview = (ImageView) view.findViewById(R.id.nv_imgview);
                iview.setImageResource(huiyuansrc[poSition]);
                return view;
            }
        });
    }

}
