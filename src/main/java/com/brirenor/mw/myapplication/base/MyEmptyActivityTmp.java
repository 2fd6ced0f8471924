/*
 * Hosts one fragment inside a tab pager whose tabs are hidden. The fragment's class name and the
 * screen title come from the launching intent through ActTo, and a non-empty "index" extra is
 * passed on as the fragment's argument. The back key goes through onBackPressed, which hands
 * control to a listener registered with setListener when one is set. Activity results for two
 * request codes post a share record to the server, and every result is then handed to UMShareAPI.
 */
package com.brirenor.mw.myapplication.base;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.KeyEvent;
import android.view.View;

import com.brirenor.mw.myapplication.R;
import com.brirenor.mw.myapplication.net.MyCallBack;
import com.brirenor.mw.myapplication.net.MyNetClient;
import com.brirenor.mw.myapplication.utils.ActTo;
import com.brirenor.mw.myapplication.utils.KLog;
import com.brirenor.mw.myapplication.utils.ZzTool;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.ArrayList;
import java.util.List;

/**
 * 空白界面
 temp
 */
public class MyEmptyActivityTmp extends MyBaseTabActivity {
    /**
     * One title for the one fragment built in initMyAdapter; the adapter pairs titles with
     * fragments, so both lists keep the same length.
     */
    private String[] titles = new String[]{
            "fragment容器",
    };

    @Override
    public MyPagerAdapter initMyAdapter() {
        // Only one page exists, so the tab strip is hidden.
        tabLayout.setVisibility(View.GONE);

        setTVTitle(ActTo.title(ctx));

        // The position extra holds a fully qualified fragment class name, which getFragmentClass
        // loads by reflection.
        String position = ActTo.position(ctx);
        List<Fragment> list = new ArrayList<>();
        list.add(getFragmentClass(position));

        setBackOnrefresh(true);
        return new MyPagerAdapter(titles, list);
    }

    public void setEmptyActColor(int color){
        llBackgroundview.setBackgroundColor(color);
        // With fitsSystemWindows off, this fixed 50-pixel top padding is what moves the content
        // down, while the status bar takes the same color with dark icons.
        llBackgroundview.setPadding(0, 50, 0, 0);
        mImmersionBar.statusBarDarkFont(true)
                .fitsSystemWindows(false)
                .barColorInt(color)
                .navigationBarColor(R.color.virtualkeyboard).init();
    }

    MyOnClick.position ll;

    public void setListener(MyOnClick.position back) {
        this.ll = back;
    }

    @Override
    public void onBackPressed() {
        // When a listener is set it receives 0 and the activity does not finish itself, so the
        // listener decides whether to close it.
        if (ll != null) {
            ll.OnClick(0);
        } else {
            finish();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is consumed here and routed to onBackPressed so the listener check applies;
        // other keys keep the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            onBackPressed();
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    /**
     * 获取当前要显示的界面
     */
    private Fragment getFragmentClass(String fgClassString) {
        Fragment fgClass = null;
        try {
            // Any failure here, such as an unknown class name, a class without a public
            // no-argument constructor, or one that is not a Fragment, is caught below, and null is
            // returned.
            Class<Fragment> fragmentClass = (Class<Fragment>) Class.forName(fgClassString);
            fgClass = (Fragment) fragmentClass.newInstance();
            String idString = getIntent().getStringExtra("index");
            // The "index" extra is forwarded only when non-empty; otherwise the fragment gets no
            // arguments bundle.
            if (ZzTool.isNoEmpty(idString)) {
                Bundle args = new Bundle();
                args.putString("index", idString);
                fgClass.setArguments(args);

            }
        } catch (Exception e) {
            KLog.log(ctx, "数据传输错误");
        }
        return fgClass;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        ZzTool.ShowCode(requestCode, resultCode, data);

        // Result code 0 with request 10103 records a QQ share, and with 10104 a QZONE share. The
        // server reply is ignored, but the two-argument MyCallBack still shows a toast if the post
        // fails.
        if (requestCode == 10103 && resultCode == 0) {
            MyNetClient.getInstance().postShare("8", "1", SHARE_MEDIA.QQ, new MyCallBack(ctx, new MyCallBack.DataCallback() {
                @Override
                public void onReceiveData(String html) {

                }

                @Override
                public void onReceiveError(String errorMsg, int errorCode) {

                }
            }));
        }
        if (requestCode == 10104 && resultCode == 0) {
            MyNetClient.getInstance().postShare("8", "1", SHARE_MEDIA.QZONE, new MyCallBack(ctx, new MyCallBack.DataCallback() {
                @Override
                public void onReceiveData(String html) {

                }

                @Override
                public void onReceiveError(String errorMsg, int errorCode) {

                }
            }));
        }
        // Every result, including the two above, is forwarded to the share library.
        UMShareAPI.get(ctx).onActivityResult(requestCode, resultCode, data);
    }
}
