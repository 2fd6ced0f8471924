/*
 * Throttles repeated triggers of one listener over a window of counttime milliseconds: playDoFirst
 * fires at once and only counts the later calls inside the window, while playDoLast fires once
 * calls stop for a full window. A listener must be set before either is called.
 */
package com.brirenor.mw.myapplication.utils;

import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;

import com.brirenor.mw.myapplication.base.MyOnClick;

import java.util.Timer;
import java.util.TimerTask;

/**
 * 控制重复动作的执行:只执行第一次或只执行最后一次
 */

public class CountTime {

    private int counttime = 0;//间隔时间(毫秒)
    private int count = 0;//执行次数
    private long lastonclickTime = 0;//上次执行时间

    /**
     * The no-argument Handler binds to the constructing thread's Looper, so the object must be
     * built on a thread that has one, and delayed calls run there.
     */
    private Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            listener.OnClick("");
            KLog.log(counttime + "秒后执行,之前执行", count + "次");
            count = 0;//刷新数据
        }
    };

    private MyOnClick.title listener;

    public CountTime(int time) {
        this.counttime = time;
    }

    public CountTime(int time, MyOnClick.title listener) {
        this.counttime = time;
        this.listener = listener;
    }


    public void setMl(MyOnClick.title ml) {
        this.listener = ml;
    }

    //只执行第一次
    public void playDoFirst() {
        long tiems = SystemClock.uptimeMillis();
        // The window runs from the last firing, not the last call, since lastonclickTime changes
        // only in the else branch; with counttime 500, calls at t, t+300 and t+600 fire at t and
        // t+600.
        if (tiems - lastonclickTime <= counttime) {
            count++;
        } else {
            listener.OnClick("");
            if (count != 0) {
                KLog.log("第二次执行", counttime + "秒前执行", count + "次");
            }
            count = 0;
            lastonclickTime = tiems;
        }
    }

    //只执行最后一次
    public void playDoLast() {
        count++;
        // Removing the pending message restarts the delay; with counttime 500, calls at 0, 200 and
        // 400 ms fire once, at 900 ms.
        handler.removeMessages(1);
        handler.sendEmptyMessageDelayed(1, counttime);//延迟执行这个信息
    }

    //一秒后执行一次并结束定时器
    public void playCycle() {

        // Fires once after one second, independent of the listener and counttime; cancelling
        // inside the task ends the timer thread.
        Timer timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                System.out.println("Time's up!");
                timer.cancel(); // Terminate the timer thread
            }
        }, 1000);

    }


}
