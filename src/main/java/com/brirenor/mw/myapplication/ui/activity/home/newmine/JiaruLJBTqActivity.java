/*
 * Membership privilege pager built around a three-card roller, one card per tier, each taking its
 * name, desc and background from parallel arrays. Each card carries eight privilege tags. A tag's
 * icon, colour and click action depend on whether its index is within the tier's limit in
 * isselect. Cards other than the first get an apply link that sends a request through MyNetClient,
 * and the rules and shop rows open other screens through ActManager. All setup runs in bindEvent;
 * initData is empty.
 */
package com.brirenor.mw.myapplication.ui.activity.home.newmine;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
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
import com.brirenor.mw.myapplication.net.MyCallBack;
import com.brirenor.mw.myapplication.net.MyNetClient;
import com.brirenor.mw.myapplication.ui.activity.home.mine.fragment.JiFenScFragment;
import com.brirenor.mw.myapplication.utils.ActManager;
import com.brirenor.mw.myapplication.utils.ImgUtils;
import com.brirenor.mw.myapplication.utils.UIUtils;
import com.brirenor.mw.myapplication.view.MyRollViewPager;

import java.util.ArrayList;
import java.util.List;

public class JiaruLJBTqActivity extends MyBasePager {

    @BindView(R.id.vp_view)
    protected MyRollViewPager view2;
    @BindView(R.id.ll_pointview)
    protected LinearLayout llPointview;
    @BindView(R.id.ll_shangcheng)
    protected View llShangcheng;
    @BindView(R.id.ll_guize)
    protected View llGuize;
    @BindView(R.id.ll_view2)
    protected View ll_view2;

    public JiaruLJBTqActivity(Context ctx) {
        super(ctx);
    }

    final int[] isselect = new int[]{2, 4, 6};//每个会员档位可用的最高权益序号
    final int[] huiyuansrc = new int[]{R.drawable.icon_puhuiyuan, R.drawable.icon_puhuiyuan2, R.drawable.icon_puhuiyuan3,};

    /**
     * Eight tag icons, one per tag index 0..7. Among locked tags, only index 7 keeps its own icon.
     */
    final int[] msrc = new int[]{R.drawable.icon_tequanshenfen1, R.drawable.icon_tequanshenfen2, R.drawable.icon_tequanshenfen3, R.drawable.icon_tequanshenfen4, R.drawable.icon_tequanshenfen5, R.drawable.icon_tequanshenfen6, R.drawable.icon_tequanshenfen7, R.drawable.icon_tequanshenfen8,};
    final String[] name = new String[]{"普通会员", "核心会员", "超核心会员",};
    final String[] desc = new String[]{"当前等级", "点此申请", "点此申请",};

    @Override
    public void initData() {

    }

    @Override
    protected int setLayoutId() {
        return R.layout.jiarutequan_activity;
    }

    @Override
    protected void bindEvent() {
        List<Integer> integers = new ArrayList<>();
        integers.add(0);
        integers.add(1);
        integers.add(2);
        // The literal 3 must match the three-entry arrays, because position indexes name, desc,
        // huiyuansrc and isselect.
        view2.setViews(3, llPointview, new MyOnClick.setViewData() {
            @Override
            public View initView(int position, ViewGroup context) {
                View view = LayoutInflater.from(ctx).inflate(R.layout.layout_shouye_bigcard5, context, false);
                TextView textView = ImgUtils.getView(view, R.id.tv_nam);
                textView.setText(name[position]);
                TextView descView = ImgUtils.getView(view, R.id.tv_desc);
                // The first card stands for the current level. Its desc gets its own colour and,
                // below, no click listener.
                if (position == 0) {
                    descView.setTextColor(Color.parseColor("#ffdbc395"));
                } else {
                    descView.setTextColor(Color.parseColor("#EF8B3A"));
                }
                ImgUtils.setText(view, R.id.tv_desc, desc[position]);
                // Without braces, this if guards only the setOnClickListener statement that
                // follows.
                if (position != 0)
                descView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The request carries no tier, so both apply cards send the same call. Only
                        // success shows a message.
                        MyNetClient.getInstance().getShenQinghuiyuan(new MyCallBack(ctx, new MyCallBack.DataCallback() {
                            @Override
                            public void onReceiveData(String data) {
                                UIUtils.show(ctx, "申请已提交，请耐心等待反馈");
                            }

                            @Override
                            public void onReceiveError(String msg, int errCode) {

                            }
                        }));
                    }
                });
                ImageView imageView = ImgUtils.getView(view, R.id.im_bg);
                imageView.setImageResource(huiyuansrc[position]);
                // Tag views 1 to 8 get indices 0 to 7, which pick the msrc icon and become the
                // details page argument.
                setTextView(ImgUtils.getView(view, R.id.tv_tag1), position, 0);
                setTextView(ImgUtils.getView(view, R.id.tv_tag2), position, 1);
                setTextView(ImgUtils.getView(view, R.id.tv_tag3), position, 2);
                setTextView(ImgUtils.getView(view, R.id.tv_tag4), position, 3);
                setTextView(ImgUtils.getView(view, R.id.tv_tag5), position, 4);
                setTextView(ImgUtils.getView(view, R.id.tv_tag6), position, 5);
                setTextView(ImgUtils.getView(view, R.id.tv_tag7), position, 6);
                setTextView(ImgUtils.getView(view, R.id.tv_tag8), position, 7);
                return view;
            }
        });

        llGuize.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The rules open as a pager, while the shop below opens as a fragment through
                // ShowFragmentFromAct.
                ActManager.ShowPagerFromAct(ctx, JiaruLJGzePager.class.getName(), "光影俱乐部会员规则", "");
            }
        });
        llShangcheng.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActManager.ShowFragmentFromAct(ctx, JiFenScFragment.class.getName(), "M币商城", "");
            }
        });
    }

    /**
     * integers is the card (tier) index and position is the tag index. Example for tier 1, limit
     * isselect[1] = 4: tags 0 to 4 get their own icon, the unlocked colour and a click to the
     * details page. Tags 5 and 6 get icon_tequanshenfen9. Tag 7 keeps msrc[7] but takes the locked
     * colour and gets no click. For tier 2 (limit 6), only tag 7 is locked.
     */
    private void setTextView(View textview, Integer integers, int position) {
        TextView textView = (TextView) textview;
        if (position > isselect[integers]) {//大于等级的权益背景
            textView.setTextColor(Color.parseColor("#BFC2CC"));
            Drawable drawable;
            if (position == 7) {
                drawable = textview.getResources().getDrawable(msrc[position]);

            } else {
                drawable = textview.getResources().getDrawable(R.drawable.icon_tequanshenfen9);
            }
            textView.setCompoundDrawablePadding(10);
            // setCompoundDrawables draws nothing without bounds, so they are taken from the
            // drawable's minimum size. The drawable goes in the top slot, above the text.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            textView.setCompoundDrawables(null, drawable, null, null);
        } else {//小于或等于等级的权益背景
            textView.setTextColor(Color.parseColor("#909399"));
            Drawable drawable = textview.getResources().getDrawable(msrc[position]);
            textView.setCompoundDrawablePadding(10);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            textView.setCompoundDrawables(null, drawable, null, null);
            textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The tag index is passed to the details pager as a string, for example "3"
                    // for the fourth tag.
                    ActManager.ShowPagerFromAct(ctx, JiaruLJBTqXiangqing.class.getName(), "权益详情", position + "");
                }
            });
        }
    }
}
