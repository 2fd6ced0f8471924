/*
 * Shows a bottom dialog for typing a reply. The send view passes the trimmed text to the caller's
 * listener and closes the dialog. The soft keyboard is opened after the dialog shows and closed
 * before it is dismissed, so the keyboard follows the dialog's lifetime.
 */
package com.brirenor.mw.myapplication.view;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.brirenor.mw.myapplication.R;
import com.brirenor.mw.myapplication.base.MyOnClick;
import com.brirenor.mw.myapplication.utils.ImgUtils;
import com.brirenor.mw.myapplication.utils.KeyBoardUtils;
import com.brirenor.mw.myapplication.utils.UIUtils;
import com.brirenor.mw.myapplication.utils.ZzTool;

public class CommentDialog extends MyCommonDialog {
    public EditText content;
    public TextView send;

    public CommentDialog(@NonNull Context context, MyOnClick.title listener) {
        super(context, R.layout.layout_commentdetail_reply, Gravity.BOTTOM);
        content = findViewById(R.id.content);
        send = findViewById(R.id.send);
        ImgUtils.setOnClick(send, 5000L, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String s = content.getText().toString().trim();
                // Whitespace-only input trims to empty, so it shows the prompt and keeps the
                // dialog open without calling the listener.
                if (ZzTool.isEmpty(s)) {
                    UIUtils.show(context, "请输入内容");
                    return;
                }
                listener.OnClick(s);
                dismiss();
            }
        });
    }

    @Override
    public void dismiss() {
        // The keyboard is closed first, while the dialog and its input field are still showing.
        KeyBoardUtils.closeKeybord(content);
        super.dismiss();
    }

    @Override
    public void show() {
        super.show();
        // Opened only after super.show, once the dialog is on screen.
        KeyBoardUtils.openKeybord(content);
    }
}
