/*
 * Shows a drawable through one Matrix. fitWidth sets the base scale whenever the image or the view
 * size changes. Pinch and double tap go through zoom, and drags translate the same matrix. Each
 * change ends in fixBounds, which maps the image rectangle and shifts it back into place.
 * canScrollHorizontally reads that mapped rectangle, so a parent pager can tell whether the image
 * still has room to move.
 */
package com.brirenor.mw.myapplication.widget.largeimage;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

/**
 * 大图/长图查看：图片按宽度铺满，比屏幕高时可上下拖动；双指缩放（最大 4 倍），双击放大/还原。
 * 能横向拖动时告诉外层 ViewPager（canScrollHorizontally），到边后才翻页。
 */
public class LargeImageView extends AppCompatImageView {
    private static final float MAX_ZOOM = 4f;
    private final Matrix matrix = new Matrix();
    private final RectF rect = new RectF();
    private final float[] values = new float[9];
    /**
     * The width-fit scale, which is the lower zoom limit; the upper limit is four times it.
     */
    private float minScale = 1f;
    private final ScaleGestureDetector scaleDetector;
    private final GestureDetector gestureDetector;

    public LargeImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.MATRIX);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                zoom(detector.getScaleFactor(), detector.getFocusX(), detector.getFocusY());
                return true;
            }
        });
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                // Scroll distances are the old position minus the new one, hence the sign flip.
                matrix.postTranslate(-distanceX, -distanceY);
                fixBounds();
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                // When the scale is more than 1% above the width fit, the factor returns exactly
                // to minScale; otherwise it asks for 2x, which zoom clamps.
                zoom(scale() > minScale * 1.01f ? minScale / scale() : 2f, e.getX(), e.getY());
                return true;
            }
        });
    }

    public void setImage(Drawable drawable) {
        setImageDrawable(drawable);
        fitWidth();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        fitWidth();
    }

    /**
     * 宽度铺满，矮于视图时竖直居中，高于视图时从顶部开始。
     */
    private void fitWidth() {
        Drawable d = getDrawable();
        // Skips the fit until the view is laid out and the drawable reports a positive width;
        // onSizeChanged tries again.
        if (d == null || getWidth() == 0 || d.getIntrinsicWidth() <= 0) {
            return;
        }
        minScale = (float) getWidth() / d.getIntrinsicWidth();
        matrix.setScale(minScale, minScale);
        // Example: a 1080x1920 view and a 540x600 image give minScale 2, a drawn height of 1200
        // and a 360 px top offset; a taller image gets an offset of 0.
        matrix.postTranslate(0, Math.max(0, (getHeight() - d.getIntrinsicHeight() * minScale) / 2));
        setImageMatrix(matrix);
    }

    private float scale() {
        matrix.getValues(values);
        return values[Matrix.MSCALE_X];
    }

    private void zoom(float factor, float x, float y) {
        // Example: with minScale 1, scale 3.5 and factor 2, the target clamps to 4, so the applied
        // factor becomes 4 / 3.5.
        float target = Math.max(minScale, Math.min(minScale * MAX_ZOOM, scale() * factor));
        factor = target / scale();
        matrix.postScale(factor, factor, x, y);
        fixBounds();
    }

    /**
     * 图片比视图小的方向居中，否则不留空边。
     */
    private void fixBounds() {
        if (!mapRect()) {
            return;
        }
        // A side narrower than the view is centred; a wider side is pulled back only at the edge
        // that shows a gap.
        float dx = rect.width() <= getWidth() ? getWidth() / 2f - rect.centerX()
                : rect.left > 0 ? -rect.left : rect.right < getWidth() ? getWidth() - rect.right : 0;
        float dy = rect.height() <= getHeight() ? getHeight() / 2f - rect.centerY()
                : rect.top > 0 ? -rect.top : rect.bottom < getHeight() ? getHeight() - rect.bottom : 0;
        matrix.postTranslate(dx, dy);
        setImageMatrix(matrix);
    }

    private boolean mapRect() {
        Drawable d = getDrawable();
        if (d == null) {
            return false;
        }
        rect.set(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
        matrix.mapRect(rect);
        return true;
    }

    @Override
    public boolean canScrollHorizontally(int direction) {
        if (!mapRect()) {
            return false;
        }
        // One pixel of slack, so float rounding at an aligned edge does not count as room to
        // scroll.
        return direction > 0 ? rect.right > getWidth() + 1 : rect.left < -1;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        scaleDetector.onTouchEvent(event);
        gestureDetector.onTouchEvent(event);
        return true;
    }
}
