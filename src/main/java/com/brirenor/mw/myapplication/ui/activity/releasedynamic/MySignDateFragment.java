/*
 * Shows the user's weekly sign-in state as a dialog with two grids, four entries then three, plus
 * streak, total and sign-card counts, all filled by getData from one weekly request. A status 2
 * entry can be tapped to spend a sign card; a successful call re-runs getData after a short delay.
 * tvChakan opens a separate month calendar dialog. That dialog's arrows move the shared
 * stringNowDate cursor and call setNY, which first draws blank day cells and then adds the amounts
 * from that month's sign-in records.
 */
package com.brirenor.mw.myapplication.ui.activity.releasedynamic;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.brirenor.mw.myapplication.R;
import com.brirenor.mw.myapplication.base.BaseDialogFragment;
import com.brirenor.mw.myapplication.base.MyBaseRvAdapter;
import com.brirenor.mw.myapplication.net.MyCallBack;
import com.brirenor.mw.myapplication.net.MyNetClient;
import com.brirenor.mw.myapplication.reponse.NewQiandaoBean;
import com.brirenor.mw.myapplication.reponse.QianDaoBean;
import com.brirenor.mw.myapplication.ui.activity.home.mine.fragment.JiFenScFragment;
import com.brirenor.mw.myapplication.ui.activity.search.MHSearchBean;
import com.brirenor.mw.myapplication.utils.ActManager;
import com.brirenor.mw.myapplication.utils.DialogHelp;
import com.brirenor.mw.myapplication.utils.JsonUtils;
import com.brirenor.mw.myapplication.utils.KLog;
import com.brirenor.mw.myapplication.utils.MyTimeUtils;
import com.brirenor.mw.myapplication.utils.SpannableStringUtils;
import com.brirenor.mw.myapplication.utils.UIUtils;
import com.brirenor.mw.myapplication.utils.ZzTool;
import com.brirenor.mw.myapplication.view.MyCommonDialog;

import java.util.List;

public class MySignDateFragment extends BaseDialogFragment {
    @BindView(R.id.rv_biaoqian)
    RecyclerView rvBiaoqian;
    @BindView(R.id.rv_biaoqian2)
    RecyclerView rvBiaoqian2;
    @BindView(R.id.im_daoju)
    View imDaoju;
    @BindView(R.id.back_rl)
    View finishView;
    @BindView(R.id.iv_qiandaoguize)
    View ivQiandaoguize;
    @BindView(R.id.tv_buqian)
    TextView tvBuqian;
    @BindView(R.id.tv_lianxi)
    TextView tvLianxi;
    @BindView(R.id.tv_huanyou)
    TextView tvHuanyou;
    @BindView(R.id.tv_zong)
    TextView tvZong;
    @BindView(R.id.tv_zonglianxu)
    TextView tvZonglianxu;
    @BindView(R.id.tv_chakan)
    TextView tvChakan;
    /**
     * stringNowDate is the "yyyy-MM" month the calendar shows. It is a field, so it keeps its
     * value between calendar openings: reopening the calendar starts on the month last viewed, not
     * the current one.
     */
    private String stringNowDate, stringNowDateYYR, lastDateYYR;
    private MyBaseRvAdapter<QianDaoBean.ListBean> myBaseRvAdapterBiaoqian;
    private MyBaseRvAdapter<QianDaoBean.ListBean> myBaseRvAdapterBiaoqian2;
    /**
     * Replaced each time the calendar dialog opens. setNY always works on the newest adapter and
     * its dialog views.
     */
    private MyBaseRvAdapter myBaseRvAdapterBiaoqianRili;
    private List<MHSearchBean> listDataRili;
    private List<QianDaoBean.ListBean> listData;
    /**
     * mData keeps the last raw weekly response and checkDays the consecutive-day count taken from
     * it.
     */
    private String mData, checkDays;
    private TextView tvNianyue;

    public static MySignDateFragment newInstance(String string) {
        MySignDateFragment mine = new MySignDateFragment();
        Bundle args = new Bundle();
        args.putString("title", string);
        mine.setArguments(args);
        return mine;
    }


    @Override
    protected void isImmersionBarEnabled() {
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.O) {
            mImmersionBar
                    .statusBarDarkFont(true)
                    .fitsSystemWindows(true)
                    .barColor(R.color.transparent)
                    .navigationBarColor(R.color.virtualkeyboard)
                    .init();
        } else {
            mImmersionBar
                    .statusBarDarkFont(true)
                    .fitsSystemWindows(false)
                    .barColor(R.color.transparent)
                    .navigationBarColor(R.color.virtualkeyboard)
                    .init();
        }
    }

    @Override
    protected void initData() {
        getArguments().getString("title");

        imDaoju.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActManager.ShowFragmentFromAct(ctx, JiFenScFragment.class.getName(), "M币商城", "");

            }
        });
        tvChakan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each tap builds a new dialog, so listeners, tvNianyue and the calendar adapter
                // are all rebound to that dialog's views.
                MyCommonDialog myCommonDialog = new MyCommonDialog(ctx, R.layout.fragment_qiandao1, Gravity.CENTER);
                myCommonDialog.show();
                View ivQiandaoyou = myCommonDialog.findViewById(R.id.iv_qiandaoyou);
                RecyclerView myRecycleView = myCommonDialog.findViewById(R.id.rv_biaoqian);
                View ivQiandaozuo = myCommonDialog.findViewById(R.id.iv_qiandaozuo);
                ivQiandaozuo.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The cursor moves one month back and setNY redraws the same dialog and
                        // fetches that month's records.
                        stringNowDate = MyTimeUtils.getLastYM(stringNowDate);
                        setNY(stringNowDate);
                    }
                });
                ivQiandaoyou.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        stringNowDate = MyTimeUtils.getNextYM(stringNowDate);
                        setNY(stringNowDate);
                    }
                });
                tvNianyue = (TextView) myCommonDialog.findViewById(R.id.tv_nianyue);
                // Each cell's company field holds the signed-in amount for that day. It stays
                // empty until setNY's request fills it.
                myBaseRvAdapterBiaoqianRili = new MyBaseRvAdapter<MHSearchBean>(ctx, R.layout.item_signtext) {
                    @Override
                    protected void loadView(MyBaseVHolder holder, MHSearchBean item, int position) {
                        TextView tv_num = (TextView) holder.getView(R.id.tv_num);
                        TextView tv_text = (TextView) holder.getView(R.id.tv_text);
                        holder.setText(R.id.tv_text, item.getName());
                        // Both branches set the background and the drawable because holders are
                        // recycled. A cell reused from a signed day would otherwise keep its
                        // signed look. Passing 0 to setDrawable stands for no drawable.
                        if (ZzTool.isNoEmpty(item.getCompany())) {
                            ZzTool.setDrawable(tv_num, R.drawable.icon_qiandaozhou9);
                            tv_text.setBackgroundResource(R.drawable.icon_yiqiandao);
                        } else {
                            tv_text.setBackgroundResource(R.drawable.white_color_shape);
                            ZzTool.setDrawable(tv_num, 0);
                        }
                        if (ZzTool.isNoEmpty(item.getCompany())) {
                            holder.setText(R.id.tv_num, "+" + item.getCompany());

                        } else {
                            holder.setText(R.id.tv_num, "");
                        }
                    }

                    @Override
                    protected void onItemClick(MHSearchBean item, int position) {

                    }
                };
                // Seven columns, so each row of cells from getDataForSign spans one week.
                myRecycleView.setLayoutManager(new GridLayoutManager(ctx, 7));
                myRecycleView.setAdapter(myBaseRvAdapterBiaoqianRili);
                // Called last because setNY writes to tvNianyue and myBaseRvAdapterBiaoqianRili,
                // which must already point at this dialog.
                setNY(stringNowDate);
            }
        });
        ivQiandaoguize.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DialogHelp.getQiandaoGZ(ctx);
            }
        });
        finishView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // The two grids split the week's entries: four columns for the first row and three for the
        // second.
        rvBiaoqian.setLayoutManager(new GridLayoutManager(ctx, 4));
        rvBiaoqian2.setLayoutManager(new GridLayoutManager(ctx, 3));
        // Two separate adapters, so each grid keeps its own data list when getData sets them.
        myBaseRvAdapterBiaoqian = getAdapter();
        myBaseRvAdapterBiaoqian2 = getAdapter();
        rvBiaoqian.setAdapter(myBaseRvAdapterBiaoqian);
        rvBiaoqian2.setAdapter(myBaseRvAdapterBiaoqian2);
        // The month cursor starts at the current month in "yyyy-MM", the format setNY splits and
        // sends to the server.
        stringNowDate = MyTimeUtils.getStringNowDate("yyyy-MM");
        stringNowDateYYR = MyTimeUtils.getStringNowDate("yyyy-MM-dd");
        lastDateYYR = MyTimeUtils.getNYR("yyyy-MM-dd");
        getData();
    }


    /**
     * One row layout serves both weekly grids. Status 1, 2 and 0 each set a full style: text
     * color, count color, count drawable and image.
     */
    private MyBaseRvAdapter getAdapter() {
        return new MyBaseRvAdapter<QianDaoBean.ListBean>(ctx, R.layout.item_signtextzhou) {
            @Override
            protected void loadView(MyBaseRvAdapter.MyBaseVHolder holder, QianDaoBean.ListBean item, int position) {
                TextView tv_text = (TextView) holder.getView(R.id.tv_text);
                TextView tv_num = (TextView) holder.getView(R.id.tv_num);
                ImageView imageView = (ImageView) holder.getView(R.id.im_view);
                holder.setText(R.id.tv_text, item.getW());
                // The amount is shown with a leading "+" whatever its sign.
                holder.setText(R.id.tv_num, "+" + item.getNum());
                int status = ZzTool.parseInt(item.getStatus());
                if (status == 1) {
                    tv_text.setTextColor(Color.parseColor("#D7C3A6"));
                    tv_num.setTextColor(Color.parseColor("#D7C3A6"));
                    ZzTool.setDrawable(tv_num, R.drawable.icon_qiandaozhou6);
                    imageView.setImageResource(R.drawable.icon_qiandaozhou1);
                }
                if (status == 2) {
                    tv_text.setTextColor(Color.parseColor("#C6AC85"));
                    tv_num.setTextColor(Color.parseColor("#C6AC85"));
                    ZzTool.setDrawable(tv_num, R.drawable.icon_qiandaozhou5);
                    imageView.setImageResource(R.drawable.icon_qiandaozhou2);
                }
                // A status outside 0 to 2, including text ZzTool.parseInt cannot turn into one of
                // them, matches no branch and keeps the style from the holder's previous binding.
                if (status == 0) {
                    tv_text.setTextColor(Color.parseColor("#C9C9C9"));
                    tv_num.setTextColor(Color.parseColor("#C9C9C9"));
                    ZzTool.setDrawable(tv_num, R.drawable.icon_qiandaozhou4);
                    imageView.setImageResource(R.drawable.icon_qiandaozhou3);
                }
            }

            @Override
            protected void onItemClick(QianDaoBean.ListBean item, int position) {
                // status 2: the day can be made up with a sign card
                if (ZzTool.parseInt(item.getStatus()) == 2) {
                    // Nothing is sent until the user confirms in this dialog. Only the confirm
                    // listener starts the sign-card request.
                    DialogHelp.getMessageDialog(ctx, "您是否要使用补签卡？", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The id is turned into a string by appending "" before it is sent.
                            MyNetClient.getInstance().getBuqianQdData(item.getId() + "", new MyCallBack(ctx, new MyCallBack.DataCallback() {
                                @Override
                                public void onReceiveData(String mData) {
                                    UIUtils.show(ctx, "补签成功");
                                    // imDaoju is used only to post the refresh. The weekly data is
                                    // fetched again 500 ms after the success message, so all
                                    // counts and statuses are redrawn from the server.
                                    imDaoju.postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            getData();
                                        }
                                    }, 500);
                                }

                                // A failed sign-card request changes nothing on screen and shows
                                // nothing.
                                @Override
                                public void onReceiveError(String error_msg, int error_code) {

                                }
                            }));
                        }
                    });


                }
            }
        };
    }

    /**
     * The month string must have the "yyyy-MM" shape: split("-") has to give at least two parts,
     * or reading nianyue[1] throws ArrayIndexOutOfBoundsException. The title is built from the
     * year part and the month part.
     */
    protected void setNY(String stringNowDate) {
        KLog.log("stringNowDate", stringNowDate);
        String[] nianyue = stringNowDate.split("-");
        tvNianyue.setText(nianyue[0] + "年" + nianyue[1] + "月签到日历");
        listDataRili = MyTimeUtils.getDataForSign(stringNowDate);
        // The blank month is shown at once, before the request returns, so the grid has cells
        // while the amounts load.
        myBaseRvAdapterBiaoqianRili.setData(listDataRili);
        MyNetClient.getInstance().getQdYueData(stringNowDate, new MyCallBack(ctx, new MyCallBack.DataCallback() {
            @Override
            public void onReceiveData(String mData) {
                List<NewQiandaoBean> newQiandaoBeans = JsonUtils.parseList(mData, NewQiandaoBean.class);
                // Each day cell is checked against every record, and a cell whose id equals a
                // record's add_time takes that record's num. When two records share an add_time,
                // the later one in the list wins.
                for (int i = 0; i < listDataRili.size(); i++) {
                    MHSearchBean mhSearchBean = listDataRili.get(i);
                    for (int j = 0; j < newQiandaoBeans.size(); j++) {
                        NewQiandaoBean j1 = newQiandaoBeans.get(j);
                        if (mhSearchBean.getId().equals(j1.getAdd_time())) {
                            mhSearchBean.setCompany(j1.getNum());
                        }
                    }
                }
                // The same list objects were changed in place, so setting the list again makes the
                // adapter redraw with the amounts.
                myBaseRvAdapterBiaoqianRili.setData(listDataRili);
            }

            @Override
            public void onReceiveError(String error_msg, int error_code) {

            }
        }));

    }

    /**
     * Fetches the week's data, fills both grids and the stat texts. Called once from initData and
     * again after each successful sign-card use.
     */
    private void getData() {
        MyNetClient.getInstance().getQdZhouData(new MyCallBack(ctx, new MyCallBack.DataCallback() {
            @Override
            public void onReceiveData(String mData) {
                MySignDateFragment.this.mData = mData;
                QianDaoBean qianDaoBean = JsonUtils.parse(mData, QianDaoBean.class);
                List<QianDaoBean.ListBean> list = qianDaoBean.getList();
                // subList needs at least seven entries, or it throws IndexOutOfBoundsException.
                // Entries after the seventh are not shown. Both pieces are views backed by the
                // parsed list.
                List<QianDaoBean.ListBean> list1 = list.subList(0, 4);
                List<QianDaoBean.ListBean> list2 = list.subList(4, 7);
                myBaseRvAdapterBiaoqian.setData(list1);
                myBaseRvAdapterBiaoqian2.setData(list2);
                checkDays = qianDaoBean.getCheckDays();
                tvLianxi.setText(checkDays);
                tvZonglianxu.setText(qianDaoBean.getCheckOnDays());
                String sumCheckDays = qianDaoBean.getSumCheckDays();
                tvZong.setText(sumCheckDays);
                String card_info = qianDaoBean.getCard_info();
                tvBuqian.setText(card_info);
                // A days value of 0 shows a fixed message. Any other value is set bold, colored
                // and at twice the size between the two fixed phrases.
                if (ZzTool.parseInt(qianDaoBean.getDays()) == 0) {
                    tvHuanyou.setText("即将刷新签到");

                } else {
                    tvHuanyou.setText(SpannableStringUtils.getBuilder(ctx, "还有")
                            .append(" " + qianDaoBean.getDays() + " ").setBold().setForegroundColor(Color.parseColor("#EBC886")).setProportion(2.0f)
                            .append("天将刷新签到")
                            .create());
                }
            }

            // On failure the grids and texts keep whatever the last successful call put there.
            @Override
            public void onReceiveError(String error_msg, int error_code) {

            }
        }));
    }

    @Override
    protected int setLayoutId() {
        return R.layout.fragment_qiandao;
    }
}
