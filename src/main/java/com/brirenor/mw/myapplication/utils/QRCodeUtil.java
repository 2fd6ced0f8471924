package com.brirenor.mw.myapplication.utils;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.support.annotation.ColorInt;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.util.Hashtable;

/**
 * 描述：生成二维码工具类
 */

public class QRCodeUtil {

    /**
     * 生成二维码
     *
     * @param content    二维码中包含的文本信息，比如“hello world”
     * @param bitmapSize 二维码图片大小 比如 400 即 400*400
     * @return 生成二维码的图片
     */
    @Nullable
    public static Bitmap createQRCodeBitmap(@Nullable String content, int bitmapSize) {

        // Defaults are UTF-8, error correction level H, and a margin of 4 modules.
        return createQRCodeBitmap(content, bitmapSize, "UTF-8", "H", "4",
                Color.BLACK, Color.WHITE, null, null, 0f);
    }


    /**
     * 生成二维码
     *
     * @param content    二维码中包含的文本信息，比如“hello world”
     * @param bitmapSize 二维码图片大小 比如 400 即 400*400
     * @param QRColor    二维码颜色 比如 Color.BLUE
     * @param bgColor    二维码背景色 比如 Color.GRAY
     * @return 生成二维码的图片
     */
    @Nullable
    public static Bitmap createQRCodeBitmap(@Nullable String content, int bitmapSize,
                                            @ColorInt int QRColor, @ColorInt int bgColor) {

        // The margin here is "0", unlike the other overloads, so the code fills the bitmap edge to
        // edge.
        return createQRCodeBitmap(content, bitmapSize, "UTF-8", "H", "0",
                QRColor, bgColor, null, null, 0f);
    }

    /**
     * 生成二维码加logo图标
     *
     * @param content    二维码中包含的文本信息，比如“hello world”
     * @param bitmapSize 二维码图片大小 比如 400 即 400*400
     * @param logo       添加的logo，可以为null
     * @param logoPercent 为logo占的百分比，范围是0到1
     * @return
     */
    @Nullable
    public static Bitmap createQRCodeBitmap(String content, int bitmapSize,
                                            @Nullable Bitmap logo, float logoPercent) {

        // Level H tolerates the most damaged modules, which leaves room for a logo covering the
        // centre.
        return createQRCodeBitmap(content, bitmapSize, "UTF-8", "H", "4",
                Color.BLACK, Color.WHITE, null, logo, logoPercent);
    }


    /**
     * 生成二维码 含背景图
     *
     * @param content    二维码中包含的文本信息，比如“hello world”
     * @param bitmapSize 二维码图片大小 比如 400 即 400*400
     * @param background 二维码背景图片
     * @return
     */
    @Nullable
    public static Bitmap createQRCodeBitmap(String content, int bitmapSize, Bitmap background) {

        return createQRCodeBitmap(content, bitmapSize, "UTF-8", "H", "4",
                Color.BLACK, Color.WHITE, background, null, 0f);
    }



    /**
     * 生成二维码
     *
     * @param content         二维码中包含的文本信息，比如“hello world”
     * @param bitmapSize      二维码图片大小 比如 400 即 400*400
     * @param characterSet    编码方式，比如 "UTF-8"
     * @param errorCorrection 容错率 比如 "H"
     * @param margin          空白边距 比如 "4"
     * @param QRColor         二维码颜色 比如 Color.BLUE
     * @param bgColor         二维码背景色 比如 Color.GRAY
     * @param background      二维码背景图片
     * @param logo            二维码上图片，如logo图标等
     * @param logoPercent     二维码上logo占整个图片的比例，范围是0到1
     * @return 生成二维码的图片
     */
    @Nullable
    public static Bitmap createQRCodeBitmap(@Nullable String content, int bitmapSize, @Nullable String characterSet,
                                            @Nullable String errorCorrection, @Nullable String margin,
                                            @ColorInt int QRColor, @ColorInt int bgColor, @Nullable Bitmap background,
                                            @Nullable Bitmap logo, float logoPercent) {

        // Callers get null for empty content, a non-positive size, or an encoding failure.
        if (TextUtils.isEmpty(content)) {
            return null;
        }
        if (bitmapSize <= 0) {
            return null;
        }

        try {
            Hashtable<EncodeHintType, Object> hst = new Hashtable<>();

            if (!TextUtils.isEmpty(characterSet)) {
                hst.put(EncodeHintType.CHARACTER_SET, characterSet);
            }

            if (!TextUtils.isEmpty(errorCorrection)) {
                hst.put(EncodeHintType.ERROR_CORRECTION, errorCorrection);
            }

            if (!TextUtils.isEmpty(margin)) {
                hst.put(EncodeHintType.MARGIN, margin);
            }


            BitMatrix bitMatrix = new QRCodeWriter().encode(content,
                    BarcodeFormat.QR_CODE, bitmapSize, bitmapSize,hst);

            Bitmap bg = null;
            //对背景图进行缩放
            if (background != null) {
                // The background is scaled to exactly bitmapSize, so getPixel(x, y) below stays in
                // bounds. false selects nearest-neighbour scaling.
                bg = Bitmap.createScaledBitmap(background, bitmapSize, bitmapSize, false);
            }

            //遍历矩阵，画点为二维码
            int[] pixels = new int[bitmapSize * bitmapSize];
            for (int y = 0; y < bitmapSize; y++) {
                for (int x = 0; x < bitmapSize; x++) {
                    if (bitMatrix.get(x, y)) {
                        //有背景则填充背景
                        if (bg != null) {
                            pixels[y * bitmapSize + x] = bg.getPixel(x, y);
                        } else {
                            //否则填充二维码颜色
                            pixels[y * bitmapSize + x] = QRColor;
                        }
                    } else {
                        //填充空白背景颜色
                        pixels[y * bitmapSize + x] = bgColor;
                    }
                }
            }
            Bitmap bmp = Bitmap.createBitmap(bitmapSize, bitmapSize, Bitmap.Config.ARGB_8888);
            bmp.setPixels(pixels, 0, bitmapSize, 0, 0, bitmapSize, bitmapSize);

            if (logo != null) {
                bmp = addLogo(bmp, logo, logoPercent);
            }
            return bmp;

        } catch (WriterException e) {
            e.printStackTrace();
        }

        return null;
    }


    /**
     * 二维码中间添加logo图标
     *
     * @param src        原二维码图标
     * @param logo       图标
     * @param percent    二维码上logo占整个二维码图片的比例，范围是0到1
     * @return
     */
    @Nullable
    private static Bitmap addLogo(@Nullable Bitmap src, @Nullable Bitmap logo, float percent) {

        if (src == null) {
            return null;
        }

        if (logo == null) {
            return src;
        }

        // An out-of-range percent falls back to 0.2. A percent of 0 scales the logo to nothing.
        if (percent < 0 || percent > 1) {
            percent = 0.2f;
        }

        int srcWidth = src.getWidth();
        int srcHeight = src.getHeight();
        int logoWidth = logo.getWidth();
        int logoHeight = logo.getHeight();

        // The logo is drawn on a new bitmap, so src is left unchanged.
        Bitmap bitmap = Bitmap.createBitmap(srcWidth, srcHeight, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawBitmap(src, 0, 0, null);
        // Scaling about the centre makes any logo cover percent of the code. For example, a
        // 400-pixel code with 0.2 and a 200-pixel logo gives a scale of 0.4, which draws the logo
        // at 80 pixels. The offsets below centre the logo before the scale applies.
        canvas.scale(srcWidth * percent / logoWidth, srcHeight * percent / logoHeight,
                srcWidth / 2, srcHeight / 2);

        canvas.drawBitmap(logo, srcWidth / 2 - logoWidth / 2, srcHeight / 2 - logoHeight / 2,
                null);

        return bitmap;
    }

}
