/*
 * A general-purpose dialog built from any layout. It sits at the given gravity with full width, a
 * transparent background and the BottomDialog animation. Callers wire buttons with setOnClick,
 * which also closes the dialog, or with setOnClickNoDismiss, which keeps it open, and fill text
 * views with setText.
 */
package com.brirenor.mw.myapplication.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import com.brirenor.mw.myapplication.R;
import com.brirenor.mw.myapplication.utils.ImgUtils;
import com.brirenor.mw.myapplication.utils.UIUtils;
import com.brirenor.mw.myapplication.utils.ZzTool;

public class MyCommonDialog extends Dialog {
    private final Context ctx;

    public MyCommonDialog(@NonNull Context context, int layoutId, int position) {
        super(context);
        ctx=context;
        setContentView(UIUtils.customWH(context, layoutId));
        Window window = getWindow();
        window.getDecorView().setBackgroundColor(Color.TRANSPARENT);// 设置整个界面背景透明
        window.getDecorView().setPadding(0, 0, 0, 0);
        window.setGravity(position);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        setAnim(window);
        setCancelable(true);
        setCanceledOnTouchOutside(true);
    }

    /**
     * Called from the constructor, so a subclass that overrides it sets its own animation before
     * the dialog is shown.
     */
    public void setAnim(Window window) {
        window.setWindowAnimations(R.style.BottomDialog);

    }

    /**
     * The id must exist in the layout. The dialog is dismissed after the listener runs, and a null
     * listener just dismisses it.
     */
    public void setOnClick(int id, final View.OnClickListener ii) {
        findViewById(id).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ii != null)
                    ii.onClick(v);
                dismiss();
            }
        });
    }

    public void setOnClickNoDismiss(int id, final View.OnClickListener ii) {
        // The click goes through ImgUtils.setOnClick with 5000, and the dialog stays open
        // afterwards.
        ImgUtils.setOnClick(findViewById(id), 5000, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ii!=null)
                    ii.onClick(v);
            }
        });
    }

    public void setText(int id,String name){
        TextView view = (TextView) findViewById(id);
        // A missing view or an empty name leaves the layout's own text in place.
        if (view!=null&&ZzTool.isNoEmpty(name))
            view.setText(name);
    }
}
