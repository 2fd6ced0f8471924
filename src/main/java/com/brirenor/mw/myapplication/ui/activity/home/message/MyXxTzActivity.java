package com.brirenor.mw.myapplication.ui.activity.home.message;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brirenor.mw.myapplication.R;
import com.brirenor.mw.myapplication.base.MyBaseActivityTmp;
import com.brirenor.mw.myapplication.net.MyCallBack;
import com.brirenor.mw.myapplication.net.MyNetClient;
import com.brirenor.mw.myapplication.reponse.TongzhiList;
import com.brirenor.mw.myapplication.utils.ActTo;
import com.brirenor.mw.myapplication.utils.BitmapUtils;
import com.brirenor.mw.myapplication.utils.JsonUtils;
import com.brirenor.mw.myapplication.utils.MyspUtils;
import com.brirenor.mw.myapplication.utils.ZzTool;
import com.brirenor.mw.myapplication.view.MyTabLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的消息
 */
public class MyXxTzActivity extends MyBaseActivityTmp {


    @BindView(R.id.back_rl)
    View backRl;


    @BindView(R.id.tablayout)
    MyTabLayout mMyTabLayout;
    @BindView(R.id.view_pager)
    ViewPager mViewPager;
    private String[] title ={"通知","消息"};


    private boolean isLoading = false;
    private BroadcastReceiver countReceiver;
    @Override
    protected void initView() {
        setContentView(R.layout.mymessage_activity);
        ButterKnife.bind(this);

        backRl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // 处理显示页面
        int pagenum = ZzTool.parseInt( ActTo.position( ctx ) );
        final List<Fragment> list = new ArrayList<>();
        MyspUtils.getCurrentUser( ctx ).getMember_id();
        list.add( TongzhiFragment.newInstance() );
        list.add( MessageFragment.newInstance() );
        MyPagerAdapter myPagerAdapter = new MyPagerAdapter( title, list );
        mViewPager.setAdapter( myPagerAdapter );
        mMyTabLayout.init( title );
        mMyTabLayout.setWithViewpager( mViewPager );
        final int finalPageNum = pagenum==2?0:pagenum;
        mMyTabLayout.post(new Runnable() {
            @Override
            public void run() {
                mViewPager.setCurrentItem( finalPageNum );
            }
        });
        // 监听广播
        LocalBroadcastManager.getInstance( ctx ).registerReceiver(countReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                if ( isLoading ) {
                    return;
                }
                if ( mViewPager == null ){ return;}
                isLoading = true;
                mViewPager.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        isLoading = false;
                    }
                }, 1000);
                getTabNumData();
                LocalBroadcastManager.getInstance( ctx ).sendBroadcast( new Intent( "com.brirenor.mw.myapplication.utils.TYPE2" ) );
                LocalBroadcastManager.getInstance( ctx ).sendBroadcast( new Intent( "com.brirenor.mw.myapplication.utils.TYPE6" ) );
            }
        },new IntentFilter( "com.brirenor.mw.myapplication.utils.TYPE5" ));
        // ViewPager 监听滚动事件,滚动完成,回调方法
        mViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                switch (position){
                    case 0:
                        setDataText( 0, "0" );
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    public void getTabNumData() {
        MyNetClient.getInstance().getNoticeList("1",new MyCallBack(ctx,new MyCallBack.DataCallback() {
            @Override
            public void onReceiveData(String response) {
                TongzhiList bean = JsonUtils.parse(response, TongzhiList.class);
                setTabNum(bean.getPushNum(),bean.getMessageNum());
            }

            @Override
            public void onReceiveError(String errorResponse, int status) {

            }
        }));

    }
    public void setTabNum(String num1 ,String num2){
        setDataText(0,num1);
        setDataText(1,num2);
    }

    /**
     * 设置显示的数值
     */
    public void setDataText(int postion, String num){
        TextView childAt = mMyTabLayout.getChildTextViewAt( postion );
        if ( "0".equals( num ) ) {
            childAt.setBackgroundColor(0);
        }else {
            Bitmap bitmap = BitmapUtils.drawTextToBitmap( BitmapUtils.getBitmapByColor( childAt.getWidth(), childAt.getHeight(), 0 ), num, 10, 2, Color.RED );
            childAt.setBackground( BitmapUtils.bitmap2Drawable( bitmap ) );
        }
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void bindEvent() {

    }

    @Override
    protected void onDestroy() {
        if (countReceiver != null) {
            LocalBroadcastManager.getInstance(ctx).unregisterReceiver(countReceiver);
            countReceiver = null;
        }
        super.onDestroy();
    }

    protected class MyPagerAdapter extends FragmentPagerAdapter {
        String[] page;
        List<Fragment> list;
        ViewPager viewPager;

        public MyPagerAdapter(String[] page, List<Fragment> list) {
            super( MyXxTzActivity.this.getSupportFragmentManager() );
            this.page = page;
            this.list = list;
        }
        public String[] getTitleS(){
            return page;
        }
        @Override
        public CharSequence getPageTitle(int position) {
            return page[ position ] ;
        }
        @Override
        public int getCount() {
            return page.length;
        }
        @Override
        public Fragment getItem(int position) {
            return list.get(position);
        }
        public void setviewPager(ViewPager viewPager) {
            this.viewPager = viewPager;
        }
        public void onRefresh(){
        }
    }
}
