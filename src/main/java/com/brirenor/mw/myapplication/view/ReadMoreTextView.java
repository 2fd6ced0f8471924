/*
 * A text view that, once laid out, keeps only the first linNum lines of its text when there are
 * more, trims the end of that text and appends a hint in a set color.
 */
package com.brirenor.mw.myapplication.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.support.v7.widget.AppCompatTextView;
import android.text.Layout;
import android.util.AttributeSet;

import com.brirenor.mw.myapplication.R;
import com.brirenor.mw.myapplication.base.MyOnClick;
import com.brirenor.mw.myapplication.utils.KLog;
import com.brirenor.mw.myapplication.utils.SpannableStringUtils;
import com.brirenor.mw.myapplication.utils.ZzTool;

/**
 * 超过指定行数时截断文字并在末尾显示提示
 */
public class ReadMoreTextView extends android.support.v7.widget.AppCompatTextView {
    private final String mHint;
    private final int mPressedColor;
    private final ReadMoreTextView tvText;
    private final int linNum;

    public ReadMoreTextView(Context context, AttributeSet a) {
        super(context, a);
        TypedArray att = context.obtainStyledAttributes(a, R.styleable.MyView);
        String linNumString = att.getString(13);
        // The line limit is read as a string attribute and parsed with ZzTool.parseInt.
        linNum = ZzTool.parseInt(linNumString);
        mHint = att.getString(9);
        // The hint color falls back to gray when it is not set.
        mPressedColor = att.getColor(17, Color.GRAY);
        att.recycle();
        tvText = this;
    }

    public void setData(CharSequence html, final MyOnClick.position listener) {
        tvText.setText(html);
        // Posted so getLineCount and getLayout reflect the text just set.
        tvText.post(new Runnable() {
            @Override
            public void run() {
                int lineCount = tvText.getLineCount();
                KLog.log("lineCount", lineCount);
                // The text fits: the listener gets 0 and the text is left as set. The listener is
                // not called when the text is truncated.
                if (lineCount <= linNum) {
                    //行数未超过限制
                    listener.OnClick(0);
                } else {
                    Layout layout = tvText.getLayout();//获取TextView的Layout对象
                    int start = 0;
                    int end = 0;
                    String content = tvText.getText().toString();
                    String subContent = "";
                    for (int i = 0; i < tvText.getLineCount(); i++) {//测量每一行文字的起始位置和终止位置，把前linNum行的内容放进subContent中，就是要显示的内容。
                        end = layout.getLineEnd(i);
                        String preString = content.substring(start, end);
                        if (i < linNum) {
                            subContent += preString;
                        }
                        start = end;
                    }
                    // Trims the end to make room for the hint. The last five chars are always
                    // dropped, and when ZzTool.getBytesCount of them is 9 or less, 9 minus that
                    // count more are dropped. For example, a count of 5 drops 5 + 4 = 9 chars, and
                    // a count of 10 drops 5.
                    int point = Math.max(0, subContent.length() - 5);
                    String substring = subContent.substring(point, subContent.length());
                    int bytesCount = ZzTool.getBytesCount(substring);
                    if (bytesCount > 9) {
                        subContent = subContent.substring(0, point);
                    } else {
                        int a1 = bytesCount - 9;
                        subContent = subContent.substring(0, Math.max(0, point + a1));
                    }
                    tvText.setText(SpannableStringUtils.getBuilder(getContext(), subContent).append(mHint).setForegroundColor(mPressedColor).create());
                }
            }
        });
    }
}
