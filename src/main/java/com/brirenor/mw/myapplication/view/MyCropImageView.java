/*
 * Shows a drawable fitted to the view, overlays a movable crop frame, and extracts the framed
 * region from the underlying bitmap. The frame is rebuilt lazily: changes to the ratio, the
 * drawable or the size only set frameDirty, and the next onDraw or getCroppedBitmap recomputes
 * both the on-screen image rectangle and the frame. Dragging shifts the frame inside that
 * rectangle. bitmapScale converts on-screen lengths into bitmap pixels for both the info text and
 * the crop.
 */
package com.brirenor.mw.myapplication.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * 图片裁剪：图片居中完整显示，上面一个固定宽高比的裁剪框（没设比例时框住整张图），拖动移动裁剪框。
 * getCroppedBitmap 取框内的原图像素，设了输出高度时按比例缩放到该高度。
 * setSelectShowInfo(true) 时在框上显示裁剪出的像素宽高和比例。
 */
public class MyCropImageView extends AppCompatImageView {
    private int ratioW, ratioH;
    private int outputHeight;
    private boolean showInfo;
    /**
     * Starts true so the first draw computes the frame. Anything that moves the displayed image or
     * changes the ratio has to set it again.
     */
    private boolean frameDirty = true;
    /**
     * Where the image is drawn, in view coordinates including padding; only resetFrame updates it.
     */
    private final RectF image = new RectF();
    private final RectF frame = new RectF();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float lastX, lastY;

    public MyCropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.FIT_CENTER);
        paint.setTextSize(14 * getResources().getDisplayMetrics().density);
    }

    public void setCustomRatio(int ratioW, int ratioH) {
        this.ratioW = ratioW;
        this.ratioH = ratioH;
        frameDirty = true;
        invalidate();
    }

    public void setOutputHeight(int outputHeight) {
        // No invalidate here because this value only affects the bitmap returned by
        // getCroppedBitmap.
        this.outputHeight = outputHeight;
    }

    public void setSelectShowInfo(boolean showInfo) {
        this.showInfo = showInfo;
        invalidate();
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        frameDirty = true;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        frameDirty = true;
    }

    /**
     * 按比例取图片范围内最大的框，居中。
     */
    private void resetFrame() {
        frameDirty = false;
        image.set(getDrawable().getBounds());
        // Maps the drawable bounds through the image matrix, then shifts them by the padding, to
        // find where the image appears on screen.
        getImageMatrix().mapRect(image);
        image.offset(getPaddingLeft(), getPaddingTop());
        float w = image.width(), h = image.height();
        if (ratioW > 0 && ratioH > 0) {
            // Fits the ratio to the image width first, then to the height if the result is too
            // tall. For example, a 400×300 image at 1:1 gives h=400, which exceeds 300, so the
            // frame becomes 300×300.
            h = w * ratioH / ratioW;
            if (h > image.height()) {
                h = image.height();
                w = h * ratioW / ratioH;
            }
        }
        frame.set(image.centerX() - w / 2, image.centerY() - h / 2, image.centerX() + w / 2, image.centerY() + h / 2);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (getDrawable() == null) {
            return;
        }
        if (frameDirty) {
            resetFrame();
        }
        paint.setStyle(Paint.Style.FILL);
        // Dims everything outside the frame with four rectangles around it, so the frame area
        // stays at full brightness.
        paint.setColor(0x99000000);
        canvas.drawRect(0, 0, getWidth(), frame.top, paint);
        canvas.drawRect(0, frame.bottom, getWidth(), getHeight(), paint);
        canvas.drawRect(0, frame.top, frame.left, frame.bottom, paint);
        canvas.drawRect(frame.right, frame.top, getWidth(), frame.bottom, paint);
        paint.setColor(Color.WHITE);
        if (showInfo) {
            // Reports the frame size in bitmap pixels. For example, a frame 200 view pixels wide,
            // on a 1000px bitmap shown 500px wide, reads 400.
            float scale = bitmapScale();
            canvas.drawText(Math.round(frame.width() * scale) + "×" + Math.round(frame.height() * scale)
                    + (ratioW > 0 && ratioH > 0 ? "  " + ratioW + ":" + ratioH : ""), frame.left + 8, frame.top + paint.getTextSize() + 8, paint);
        }
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(2);
        canvas.drawRect(frame, paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // DOWN only breaks out of the switch to record the starting point.
                break;
            case MotionEvent.ACTION_MOVE:
                // 移动裁剪框，不超出图片
                float dx = Math.max(image.left - frame.left, Math.min(image.right - frame.right, event.getX() - lastX));
                float dy = Math.max(image.top - frame.top, Math.min(image.bottom - frame.bottom, event.getY() - lastY));
                // The clamp keeps the frame inside the image. For example, with frame.left 10px
                // right of image.left, a drag of -30 becomes -10.
                frame.offset(dx, dy);
                invalidate();
                break;
            default:
                // UP, CANCEL and other actions are consumed but leave lastX and lastY unchanged.
                return true;
        }
        // Recording the position after each MOVE makes every move relative to the previous event,
        // not to the down point.
        lastX = event.getX();
        lastY = event.getY();
        return true;
    }

    /**
     * 原图像素 / 屏幕像素。
     */
    private float bitmapScale() {
        Drawable d = getDrawable();
        // A BitmapDrawable is measured by its bitmap's width; any other drawable by its intrinsic
        // width.
        int width = d instanceof BitmapDrawable ? ((BitmapDrawable) d).getBitmap().getWidth() : d.getIntrinsicWidth();
        // A zero displayed width returns 1 to avoid dividing by zero.
        return image.width() > 0 ? width / image.width() : 1;
    }

    /**
     * 没有图片时返回 null。
     */
    public Bitmap getCroppedBitmap() {
        // Only a BitmapDrawable has pixels to copy, so any other drawable, or none, yields null.
        if (!(getDrawable() instanceof BitmapDrawable)) {
            return null;
        }
        if (frameDirty) {
            resetFrame();
        }
        Bitmap src = ((BitmapDrawable) getDrawable()).getBitmap();
        float scale = bitmapScale();
        // Converts the frame offset from view pixels to bitmap pixels and clamps it to the bitmap.
        // The region is kept at least 1×1 so createBitmap receives valid dimensions.
        int x = Math.max(0, Math.round((frame.left - image.left) * scale));
        int y = Math.max(0, Math.round((frame.top - image.top) * scale));
        int w = Math.max(1, Math.min(src.getWidth() - x, Math.round(frame.width() * scale)));
        int h = Math.max(1, Math.min(src.getHeight() - y, Math.round(frame.height() * scale)));
        Bitmap out = Bitmap.createBitmap(src, x, y, w, h);
        if (outputHeight > 0) {
            // Keeps the aspect ratio; for example, a 600×400 crop with outputHeight 200 becomes
            // 300×200.
            out = Bitmap.createScaledBitmap(out, Math.max(1, w * outputHeight / h), outputHeight, true);
        }
        return out;
    }
}
