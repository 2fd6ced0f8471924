/*
 * Builds GradientDrawable backgrounds and pressed-state selectors, converts between Drawable,
 * Bitmap and View snapshots, and makes new bitmaps by scaling, center-cropping, rounding, tinting,
 * overlaying text or blurring. The effect methods draw into a new ARGB_8888 bitmap and return it,
 * leaving the input as is. radii turns a CORNER_* bit mask into the eight-value array used by both
 * GradientDrawable.setCornerRadii and Path.addRoundRect, so shape backgrounds and rounded bitmaps
 * share one corner scheme. setSelector brings these together: it rounds a drawable and pairs it
 * with a darkened copy for the pressed state.
 */
package com.brirenor.mw.myapplication.utils;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 图片与形状背景工具。半径、宽高、描边除 getShape 外都是 px。
 */
public class BitmapUtils {

    /** toRoundCorner 的 corners: 按顺时针的位标记 */
    public static final int CORNER_TOP_LEFT = 1, CORNER_TOP_RIGHT = 2, CORNER_BOTTOM_RIGHT = 4, CORNER_BOTTOM_LEFT = 8;
    /**
     * All four corner bits set: 1|2|4|8 = 15.
     */
    public static final int CORNER_ALL = 15;

    // ------------------------------ 形状背景 ------------------------------

    /** 纯色圆角背景,radius 单位 dp */
    public static GradientDrawable getShape(String color, float radiusDp) {
        // Color.parseColor throws IllegalArgumentException for a string it can't parse; the stroke
        // is off because strokeWidth is 0.
        return getShapeDrawable(Color.parseColor(color), 0, 0, UIUtils.dip2px(radiusDp));
    }

    /** 填充色 + 描边(strokeWidth 为 0 不描边) + 四角圆角 */
    public static GradientDrawable getShapeDrawable(int color, int strokeColor, int strokeWidth, float radius) {
        GradientDrawable d = new GradientDrawable();
        d.setColor(color);
        // A negative width also skips setStroke, and in that case strokeColor is ignored.
        if (strokeWidth > 0) d.setStroke(strokeWidth, strokeColor);
        d.setCornerRadius(radius);
        return d;
    }

    /** 只圆左边两个角 */
    public static GradientDrawable getShapeDrawableLeft(int color, int strokeColor, int strokeWidth, float radius) {
        // The base radius is 0 and setCornerRadii then sets per-corner values; radii(1|8, r) gives
        // {r,r,0,0,0,0,r,r}, which rounds only the top-left and bottom-left corners.
        GradientDrawable d = getShapeDrawable(color, strokeColor, strokeWidth, 0);
        d.setCornerRadii(radii(CORNER_TOP_LEFT | CORNER_BOTTOM_LEFT, radius));
        return d;
    }

    /** 只圆右边两个角 */
    public static GradientDrawable getShapeDrawableRight(int color, int strokeColor, int strokeWidth, float radius) {
        GradientDrawable d = getShapeDrawable(color, strokeColor, strokeWidth, 0);
        d.setCornerRadii(radii(CORNER_TOP_RIGHT | CORNER_BOTTOM_RIGHT, radius));
        return d;
    }

    /** 对角圆角(左上、右下),角标用 */
    public static GradientDrawable getShapeDrawableDui(int color) {
        GradientDrawable d = getShapeDrawable(color, 0, 0, 0);
        // Mask 1|4 = 5 gives {r,r,0,0,r,r,0,0}, with a fixed 4dp radius converted to px.
        d.setCornerRadii(radii(CORNER_TOP_LEFT | CORNER_BOTTOM_RIGHT, UIUtils.dip2px(4)));
        return d;
    }

    /** 圆形纯色(图片占位) */
    public static GradientDrawable getShapeCircle(String color) {
        GradientDrawable d = new GradientDrawable();
        d.setShape(GradientDrawable.OVAL);
        d.setColor(Color.parseColor(color));
        return d;
    }

    /** 把背景/图片变成圆角,按下时加暗色;null 原样返回 */
    public static Drawable setSelector(Drawable drawable, int radius) {
        Drawable normal, pressed;
        // A ColorDrawable has no intrinsic size to rasterise, so it is rebuilt as a rounded
        // GradientDrawable in the same color.
        if (drawable instanceof ColorDrawable) {
            int color = ((ColorDrawable) drawable).getColor();
            normal = getShapeDrawable(color, 0, 0, radius);
            pressed = getShapeDrawable(darken(color), 0, 0, radius);
        } else if (drawable != null && drawable.getIntrinsicWidth() > 0 && drawable.getIntrinsicHeight() > 0) {
            Bitmap round = toRoundCorner(drawable2Bitmap(drawable), radius);
            normal = bitmap2Drawable(round);
            pressed = bitmap2Drawable(addColor(round, 0x22000000));
        } else {
            return drawable;
        }
        StateListDrawable list = new StateListDrawable();
        // A StateListDrawable matches entries in the order they were added, so the pressed entry
        // must come before the empty set, which matches every state.
        list.addState(new int[]{android.R.attr.state_pressed}, pressed);
        list.addState(new int[]{}, normal);
        return list;
    }

    private static float[] radii(int corners, float r) {
        float tl = (corners & CORNER_TOP_LEFT) != 0 ? r : 0, tr = (corners & CORNER_TOP_RIGHT) != 0 ? r : 0;
        float br = (corners & CORNER_BOTTOM_RIGHT) != 0 ? r : 0, bl = (corners & CORNER_BOTTOM_LEFT) != 0 ? r : 0;
        // The order is top-left, top-right, bottom-right, bottom-left, each as an x/y pair; for
        // example, corners 2 with r 8 gives {0,0,8,8,0,0,0,0}.
        return new float[]{tl, tl, tr, tr, br, br, bl, bl};
    }

    /** 与 addColor(..., 0x22000000) 同样加暗 */
    private static int darken(int color) {
        // k = 1 - 34/255 ≈ 0.867, which equals blending black at alpha 0x22 over an opaque color;
        // red 200 becomes (int) 173.3 = 173, and alpha is kept.
        float k = 1 - 0x22 / 255f;
        return Color.argb(Color.alpha(color), (int) (Color.red(color) * k), (int) (Color.green(color) * k), (int) (Color.blue(color) * k));
    }

    // ------------------------------ 转换 ------------------------------

    public static Drawable bitmap2Drawable(Bitmap bitmap) {
        // Density comes from Resources.getSystem(), so the intrinsic size follows the system
        // display metrics.
        return new BitmapDrawable(Resources.getSystem(), bitmap);
    }

    public static Bitmap drawable2Bitmap(Drawable drawable) {
        // An existing bitmap is handed back directly, not copied, so changing it changes the
        // drawable too.
        if (drawable instanceof BitmapDrawable && ((BitmapDrawable) drawable).getBitmap() != null) {
            return ((BitmapDrawable) drawable).getBitmap();
        }
        // Size is clamped to at least 1x1 because createBitmap rejects zero or negative
        // dimensions, such as the -1 that drawables without an intrinsic size report.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(drawable.getIntrinsicWidth(), 1), Math.max(drawable.getIntrinsicHeight(), 1), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
        drawable.draw(canvas);
        return bitmap;
    }

    public static Bitmap getBitmapByColor(int width, int height, int color) {
        Bitmap bitmap = Bitmap.createBitmap(Math.max(width, 1), Math.max(height, 1), Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        return bitmap;
    }

    /** View 截图;还没布局的先按内容测量布局 */
    public static Bitmap getViewBitmap(View view) {
        if (view.getWidth() <= 0 || view.getHeight() <= 0) {
            // UNSPECIFIED with size 0 lets the view take whatever size its content wants; the
            // layout call then gives it real width and height for the bitmap below.
            int spec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
            view.measure(spec, spec);
            view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        }
        // A view that still measures zero gets a 1x1 bitmap instead of an exception.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(view.getWidth(), 1), Math.max(view.getHeight(), 1), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    /** 存为 PNG 到 MyFileUtils.getFilePath(),失败时返回的文件不存在 */
    public static File saveBitmap(Bitmap bitmap) {
        // The name is the current millisecond, so two saves in the same millisecond write to the
        // same file.
        File file = new File(MyFileUtils.getFilePath() + System.currentTimeMillis() + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // A false result from compress becomes an exception, so it reaches the same
            // delete-and-log path as a write error.
            if (!bitmap.compress(Bitmap.CompressFormat.PNG, 100, out)) throw new IOException("compress failed");
        } catch (Exception e) {
            KLog.log(e, "saveBitmap");
            file.delete();
        }
        return file;
    }

    // ------------------------------ 缩放裁剪 ------------------------------

    public static Bitmap scaleByWidthHeight(Bitmap bitmap, int width, int height) {
        return Bitmap.createScaledBitmap(bitmap, Math.max(width, 1), Math.max(height, 1), true);
    }

    /** 按宽等比缩放 */
    public static Bitmap scaleByWidth(Bitmap bitmap, int width) {
        // Height keeps the aspect ratio and is rounded: a 400x300 bitmap at width 200 gives
        // 300*200/400 = 150. The float cast avoids integer truncation.
        return scaleByWidthHeight(bitmap, width, Math.round((float) bitmap.getHeight() * width / bitmap.getWidth()));
    }

    /** 按高等比缩放 */
    public static Bitmap scaleByHeight(Bitmap bitmap, int height) {
        return scaleByWidthHeight(bitmap, Math.round((float) bitmap.getWidth() * height / bitmap.getHeight()), height);
    }

    /** 居中裁成 width:height 的比例并缩放到该大小 */
    public static Bitmap clip(Bitmap bitmap, int width, int height) {
        if (width <= 0 || height <= 0) return bitmap;
        int w = bitmap.getWidth(), h = bitmap.getHeight();
        int cw = w, ch = h;
        // Cross-multiplying in long compares the ratios w/h and width/height without division or
        // int overflow; a wider source is cropped in width, otherwise in height.
        if ((long) w * height > (long) h * width) {
            // For example, 1000x500 for a 100x100 target: 1000*100 > 500*100, so cw = 500*100/100
            // = 500.
            cw = Math.max(1, (int) ((long) h * width / height));
        } else {
            ch = Math.max(1, (int) ((long) w * height / width));
        }
        // The offsets center the crop, here x = (1000-500)/2 = 250; when the leftover is odd,
        // integer halving drops the extra pixel on the right or bottom.
        Bitmap cropped = Bitmap.createBitmap(bitmap, (w - cw) / 2, (h - ch) / 2, cw, ch);
        return scaleByWidthHeight(cropped, width, height);
    }

    /** 按 View 的大小居中裁剪(View 须已布局) */
    public static Bitmap clip(Bitmap bitmap, View view) {
        return clip(bitmap, view.getWidth(), view.getHeight());
    }

    // ------------------------------ 效果 ------------------------------

    /** 叠一层颜色(如半透明黑) */
    public static Bitmap addColor(Bitmap bitmap, int color) {
        // copy with mutable true gives a bitmap a Canvas can write to, and drawColor blends color
        // over every pixel.
        Bitmap out = bitmap.copy(Bitmap.Config.ARGB_8888, true);
        new Canvas(out).drawColor(color);
        return out;
    }

    /** 叠一层 20% 黑,让上面的白字看得清 */
    public static Bitmap addColor(Bitmap bitmap) {
        return addColor(bitmap, Color.parseColor("#33000000"));
    }

    /** 圆形(居中取正方形) */
    public static Bitmap toRound(Bitmap bitmap) {
        int size = Math.min(bitmap.getWidth(), bitmap.getHeight());
        Bitmap out = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        // The shader is shifted by minus half the excess; for 300x200, size is 200 and dx = -50,
        // so the circle shows the centered square.
        Paint paint = shaderPaint(bitmap, (size - bitmap.getWidth()) / 2f, (size - bitmap.getHeight()) / 2f);
        new Canvas(out).drawCircle(size / 2f, size / 2f, size / 2f, paint);
        return out;
    }

    /** 在圆形图外圈画一圈 strokeWidth 宽的 color 色环 */
    public static Bitmap DrawOutCircle(Bitmap bitmap, int strokeWidth, int color) {
        Bitmap out = bitmap.copy(Bitmap.Config.ARGB_8888, true);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(strokeWidth);
        paint.setColor(color);
        float r = Math.min(out.getWidth(), out.getHeight()) / 2f;
        // A stroke is centered on its path, so the radius is pulled in by half the width to keep
        // the ring inside the bitmap; 100px wide with stroke 6 gives radius 47.
        new Canvas(out).drawCircle(out.getWidth() / 2f, out.getHeight() / 2f, r - strokeWidth / 2f, paint);
        return out;
    }

    public static Bitmap toRoundCorner(Bitmap bitmap, float radius) {
        return toRoundCorner(bitmap, radius, CORNER_ALL);
    }

    /** corners 为 CORNER_* 的组合,如 5 = 左上+右下 */
    public static Bitmap toRoundCorner(Bitmap bitmap, float radius, int corners) {
        // A new bitmap starts fully transparent, so every pixel outside the rounded path stays
        // transparent.
        Bitmap out = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Path path = new Path();
        path.addRoundRect(new RectF(0, 0, out.getWidth(), out.getHeight()), radii(corners, radius), Path.Direction.CW);
        new Canvas(out).drawPath(path, shaderPaint(bitmap, 0, 0));
        return out;
    }

    private static Paint shaderPaint(Bitmap bitmap, float dx, float dy) {
        // CLAMP repeats edge pixels if the shape extends past the bitmap, and the local matrix
        // moves the image by dx, dy in output coordinates.
        BitmapShader shader = new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
        Matrix m = new Matrix();
        m.setTranslate(dx, dy);
        shader.setLocalMatrix(m);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setShader(shader);
        return paint;
    }

    /** 头像+挂件: 结果取挂件大小,头像水平居中、偏下,挂件盖在上面 */
    public static Bitmap createWaterMaskBitmap(Bitmap head, Bitmap pendant) {
        int w = pendant.getWidth(), h = pendant.getHeight();
        Bitmap out = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(out);
        // The head sits 14/20 of the way down the free vertical space; with a pendant height of
        // 200 and a head height of 100, y = 100*0.7 = 70.
        canvas.drawBitmap(head, (w - head.getWidth()) / 2f, (h - head.getHeight()) * 14f / 20f, null);
        canvas.drawBitmap(pendant, 0, 0, null);
        return out;
    }

    public static Bitmap drawTextToBitmap(Bitmap bitmap, String text, int textSizeDp, int paddingDp) {
        return drawTextToBitmap(bitmap, text, textSizeDp, paddingDp, Color.parseColor("#999999"));
    }

    /** 在图右上角写字(如标签页的数量角标),字号和边距单位 dp */
    public static Bitmap drawTextToBitmap(Bitmap bitmap, String text, int textSizeDp, int paddingDp, int color) {
        Bitmap out = bitmap.copy(Bitmap.Config.ARGB_8888, true);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(color);
        paint.setTextSize(UIUtils.dip2px(textSizeDp));
        paint.setTextAlign(Paint.Align.RIGHT);
        int padding = UIUtils.dip2px(paddingDp);
        // With right alignment x is the text's right edge; ascent is negative, so the baseline
        // padding - ascent puts the top of the text padding px below the top edge.
        new Canvas(out).drawText(text, out.getWidth() - padding, padding - paint.ascent(), paint);
        return out;
    }

    /**
     * 毛玻璃: 先缩到宽不超过 maxWidth 再做三遍半径 radius 的盒式模糊(近似高斯)
     */
    public static Bitmap blur(Bitmap bitmap, int radius, int maxWidth) {
        // Shrinking wide images first reduces the work, and radius then counts reduced pixels, so
        // the same radius blurs more strongly relative to the original.
        Bitmap b = bitmap.getWidth() > maxWidth ? scaleByWidth(bitmap, maxWidth) : bitmap.copy(Bitmap.Config.ARGB_8888, true);
        int w = b.getWidth(), h = b.getHeight();
        int[] pix = new int[w * h];
        b.getPixels(pix, 0, w, 0, 0, w, h);
        int[] tmp = new int[pix.length];
        // Each round blurs rows from pix into tmp, then columns from tmp back into pix, so after
        // three rounds the result ends in pix.
        for (int i = 0; i < 3; i++) {
            boxBlur(pix, tmp, w, h, radius, true);
            boxBlur(tmp, pix, w, h, radius, false);
        }
        Bitmap out = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        out.setPixels(pix, 0, w, 0, 0, w, h);
        return out;
    }

    /** 一行(或一列)滑动窗口求平均,边缘取边界像素 */
    private static void boxBlur(int[] src, int[] dst, int w, int h, int r, boolean horizontal) {
        // A horizontal pass walks h rows of w pixels one index apart; a vertical pass walks w
        // columns of h pixels that are w indices apart.
        int lines = horizontal ? h : w, len = horizontal ? w : h;
        int step = horizontal ? 1 : w, div = 2 * r + 1;
        for (int line = 0; line < lines; line++) {
            int base = horizontal ? line * w : line;
            long a = 0, red = 0, g = 0, bl = 0;
            for (int k = -r; k <= r; k++) {
                // The first window is centered on pixel 0 and indices below 0 clamp to it, so for
                // r = 2 the starting sum counts pixel 0 three times plus pixels 1 and 2.
                int p = src[base + Math.min(Math.max(k, 0), len - 1) * step];
                a += p >>> 24; red += (p >> 16) & 0xff; g += (p >> 8) & 0xff; bl += p & 0xff;
            }
            for (int i = 0; i < len; i++) {
                // Each channel sum divided by 2r+1 gives the window average, and long sums keep
                // large radii from overflowing.
                dst[base + i * step] = (int) (a / div) << 24 | (int) (red / div) << 16 | (int) (g / div) << 8 | (int) (bl / div);
                // Sliding one step adds the pixel r+1 ahead and drops the one r behind, both
                // clamped to the line, so each pixel costs constant time whatever r is.
                int pIn = src[base + Math.min(i + r + 1, len - 1) * step];
                int pOut = src[base + Math.max(i - r, 0) * step];
                a += (pIn >>> 24) - (pOut >>> 24);
                red += ((pIn >> 16) & 0xff) - ((pOut >> 16) & 0xff);
                g += ((pIn >> 8) & 0xff) - ((pOut >> 8) & 0xff);
                bl += (pIn & 0xff) - (pOut & 0xff);
            }
        }
    }
}
