/*
 * Draws an image resource inside text, sized and placed to sit centred on the text line. getSize
 * reports the span's width and sets the line metrics so the line is as tall as the drawable. draw
 * then offsets the drawable vertically inside the space the layout gives it.
 */
package com.brirenor.mw.myapplication.view.custom;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

public class MyImageSpan extends ImageSpan {


    public MyImageSpan(Context context, int resourceId) {
        super(context, resourceId);
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        // The drawable's bounds give both the height used for the metrics and the width returned.
        // The width is rect.right, so the bounds are taken to start at x 0.
        Drawable d = getDrawable();
        Rect rect = d.getBounds();
        if (fm != null) {
            Paint.FontMetricsInt fmPaint = paint.getFontMetricsInt();
            int fontHeight = fmPaint.bottom - fmPaint.top;
            int drHeight = rect.bottom - rect.top;

            // center the drawable vertically against the text line
            fm.top = fm.ascent = -(drHeight/2 + fontHeight/4);
            fm.bottom = drHeight/2 - fontHeight/4;
            fm.descent = fm.bottom;
        }
        return rect.right;
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top,
                     int y, int bottom, Paint paint) {
        Drawable d = getDrawable();
        // save and restore keep the translation from affecting later drawing on the same canvas.
        canvas.save();
        Rect rect = d.getBounds();
        // The drawable is centred in the space between top and bottom. For example, top 0, bottom
        // 80 and a drawable bottom of 60 give (80 - 0 - 60) / 2 + 0 = 10.
        int transY = (bottom-top- rect.bottom)/2 + top;

        canvas.translate(x, transY);
        d.draw(canvas);
        canvas.restore();
    }
}
