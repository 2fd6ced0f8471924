/*
 * A loading dialog with three layouts. Two constructors install a key listener that dismisses the
 * dialog and finishes its Activity on any key. The text constructor keeps the normal cancel
 * behaviour. myDismiss closes the dialog now or after a delay.
 */
package com.brirenor.mw.myapplication.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.view.KeyEvent;
import android.widget.TextView;

import com.brirenor.mw.myapplication.R;
import com.brirenor.mw.myapplication.utils.UIUtils;

public class LoadingDialog extends Dialog {
    public static final int TYPE1 = 1;
    public static final int TYPE2 = 2;
    public static final int TYPE4 = 4;

    public LoadingDialog(final Context ctx) {
        super(ctx, R.style.alert_dialog);
        setContentView(R.layout.layout_loading2);
        setCancelable(true);
        setCanceledOnTouchOutside(false);
        // 任意按键都会关闭Dialog并结束所在Activity
        setOnKeyListener(new OnKeyListener() {

            @Override
            public boolean onKey(DialogInterface arg0, int arg1, KeyEvent arg2) {
                if (ctx instanceof Activity)
                        ((Activity) ctx).finish();
                dismiss();
                return true;
            }
        });
    }
    public LoadingDialog(final Context ctx, int type) {
        super(ctx, R.style.alert_dialog);
        // Only TYPE1 selects the detail layout; TYPE2, TYPE4 and any other value use
        // layout_loading through UIUtils.customWH.
        if (TYPE1==type)
            setContentView(R.layout.layout_loading_xiangqing);
        else
            setContentView(UIUtils.customWH(ctx, R.layout.layout_loading));
        setCancelable(true);
        setCanceledOnTouchOutside(false);
        // 任意按键都会关闭Dialog并结束所在Activity
        setOnKeyListener(new OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface arg0, int arg1, KeyEvent arg2) {
                if (ctx instanceof Activity)
                    ((Activity) ctx).finish();
                dismiss();
                return true;
            }
        });
    }

    /**
     * No key listener here, so back cancels the dialog without finishing the Activity.
     */
    public LoadingDialog(Context context, String ss) {
        super(context, R.style.alert_dialog);
        setContentView(R.layout.layout_loading3);
        ((TextView) findViewById(R.id.tv_name)).setText(ss);
        setCancelable(true);
        setCanceledOnTouchOutside(false);
    }

    /**
     * miao is a delay in milliseconds, and 0 dismisses at once. new Handler() binds to the calling
     * thread's looper, so a delayed call must come from a thread that has one.
     */
    public void myDismiss(long miao) {
        if (miao!=0){
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    dismiss();
                }
            },miao);
        }else
            dismiss();
    }
    /**
     * Uses a default delay of 300 ms.
     */
    public void myDismiss() {
        myDismiss(300);
    }
}
