/*
 * Builds styled text one piece at a time. The builder keeps one SpannableStringBuilder and
 * remembers where the latest appended piece starts, and each style setter applies a span from that
 * start to the current end. Styles therefore affect only the most recent piece, and several
 * setters can stack on it. create returns the same builder instance, so later calls on the Builder
 * still change it.
 */
package com.brirenor.mw.myapplication.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;

/**
 * 富文本: getBuilder(ctx, 第一段).setXxx() 设置当前段,append 开始新的一段,create 得到结果
 */
public class SpannableStringUtils {

    public static Builder getBuilder(Context context, CharSequence text) {
        return new Builder(context, text);
    }

    public static class Builder {
        private final Context context;
        private final SpannableStringBuilder ssb = new SpannableStringBuilder();
        /**
         * Offset where the current piece begins; every append resets it.
         */
        private int start;

        private Builder(Context context, CharSequence text) {
            this.context = context;
            append(text);
        }

        public Builder append(CharSequence text) {
            start = ssb.length();
            // Null text is treated as an empty piece instead of failing.
            ssb.append(text == null ? "" : text);
            return this;
        }

        private Builder span(Object what) {
            // EXCLUSIVE_EXCLUSIVE stops later appended text from extending the span. For example,
            // "Price: " followed by append("9.9").setForegroundColor(red) colors only offsets 7 to
            // 10.
            ssb.setSpan(what, start, ssb.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            return this;
        }

        public Builder setForegroundColor(int color) {
            return span(new ForegroundColorSpan(color));
        }

        public Builder setBold() {
            return span(new StyleSpan(Typeface.BOLD));
        }

        /** 字体相对大小,如 0.8f */
        public Builder setProportion(float proportion) {
            return span(new RelativeSizeSpan(proportion));
        }

        /** 当前段显示为图片(drawable 须已 setBounds) */
        public Builder setDrawable(Drawable drawable) {
            return span(new ImageSpan(drawable));
        }

        public Builder setBitmap(Bitmap bitmap) {
            // Uses the stored context to build the image span from a bitmap; the piece's
            // characters are drawn as the image instead of as text.
            return span(new ImageSpan(context, bitmap));
        }

        public SpannableStringBuilder create() {
            return ssb;
        }
    }
}
