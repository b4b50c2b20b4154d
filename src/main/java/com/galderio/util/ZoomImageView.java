/*
 * Pinch-zoom image view. The image matrix is reset to a centered fit whenever the drawable or the
 * frame is set, and pinch steps post-scale that same matrix around the gesture focus. mScale holds
 * the zoom relative to that fit. The touch handler keeps the parent from intercepting while the
 * image is zoomed or two fingers are down.
 */
package com.galderio.util;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * 可双指缩放的 ImageView：图片先居中适配，再在 1~4 倍之间缩放
 */
public class ZoomImageView extends AppCompatImageView {
    private static final float MAX_SCALE = 4f;
    private final Matrix mMatrix = new Matrix();
    private final ScaleGestureDetector mDetector;
    /** 相对居中适配时的缩放倍数 */
    private float mScale = 1f;

    public ZoomImageView(Context context) {
        super(context);
        // With the MATRIX scale type the view draws through mMatrix, so setImageMatrix controls
        // both the fit and the zoom.
        setScaleType(ScaleType.MATRIX);
        mDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                // Clamps the new total, then applies only its ratio to the current scale. Example:
                // mScale 3 times a factor of 2 wants 6, which clamps to 4, so the matrix is scaled
                // by 4/3.
                float target = Math.max(1f, Math.min(mScale * detector.getScaleFactor(), MAX_SCALE));
                // At 1 the image is re-fitted from scratch instead of scaled back, which also
                // removes the offset left by zooming around a focus point.
                if (target == 1f) {
                    fitCenter();
                } else {
                    float factor = target / mScale;
                    mScale = target;
                    mMatrix.postScale(factor, factor, detector.getFocusX(), detector.getFocusY());
                    setImageMatrix(mMatrix);
                }
                return true;
            }
        });
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        fitCenter();
    }

    @Override
    protected boolean setFrame(int l, int t, int r, int b) {
        boolean changed = super.setFrame(l, t, r, b);
        // This runs each time layout sets the frame, changed or not, so any layout pass drops the
        // current zoom.
        fitCenter();
        return changed;
    }

    /** 图片居中完整显示 */
    private void fitCenter() {
        Drawable d = getDrawable();
        // mMatrix can be null when the superclass constructor calls setImageDrawable before field
        // initializers have run. A width of zero means the view is not laid out yet. Sizes of zero
        // or less, as on a color drawable, leave nothing to map.
        if (d == null || mMatrix == null || getWidth() == 0 || d.getIntrinsicWidth() <= 0 || d.getIntrinsicHeight() <= 0) {
            return;
        }
        mMatrix.setRectToRect(new RectF(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight()),
                new RectF(0, 0, getWidth(), getHeight()), Matrix.ScaleToFit.CENTER);
        mScale = 1f;
        setImageMatrix(mMatrix);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        mDetector.onTouchEvent(event);
        // 放大后不让 ViewPager 抢走手势
        if (getParent() != null) {
            getParent().requestDisallowInterceptTouchEvent(mScale > 1f || event.getPointerCount() > 1);
        }
        // Returning true keeps the whole gesture, including the second pointer a pinch needs,
        // coming to this view.
        return true;
    }
}
