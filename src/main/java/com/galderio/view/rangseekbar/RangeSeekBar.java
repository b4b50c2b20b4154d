/*
 * Values live in min and max on a 0..100 scale. toX maps a value to a pixel position inset by the
 * thumb radius, and toValue maps a touch x back, clamped. ACTION_DOWN picks which thumb a gesture
 * drags and stores it in isLeft, which every later move of that gesture uses.
 */
package com.galderio.view.rangseekbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * A two-thumb range bar over 0..100. A touch drags the nearer thumb and reports the new range to
 * the OnRangeChangedListener.
 */
public class RangeSeekBar extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Invariant kept by move: 0 <= min <= max <= 100.
     */
    private float min = 0f;
    private float max = 100f;
    /**
     * Set on ACTION_DOWN and read on each move until the gesture ends.
     */
    private boolean isLeft;
    private OnRangeChangedListener listener;

    public RangeSeekBar(Context context) {
        this(context, null);
    }

    public RangeSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnRangeChangedListener(OnRangeChangedListener listener) {
        this.listener = listener;
    }

    private float radius() {
        // Thumb radius is a quarter of the height; at the default 40dp and density 2, 80px high
        // gives 20px.
        return getHeight() / 4f;
    }

    private float toX(float value) {
        // Inset by the radius so full thumbs fit at both ends. Example: width 420, radius 20, so
        // the track is 380 and value 50 maps to 20 + 190 = 210.
        return radius() + (getWidth() - 2 * radius()) * value / 100f;
    }

    private float toValue(float x) {
        float width = getWidth() - 2 * radius();
        // Before layout, or when the view is too narrow to hold two radii, every touch reads as 0
        // instead of dividing by zero.
        if (width <= 0) {
            return 0f;
        }
        // Clamped, so dragging past either end pins the thumb at 0 or 100.
        return Math.max(0f, Math.min(100f, (x - radius()) * 100f / width));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The default height is 40dp in pixels; resolveSize lets an exact or smaller limit from
        // the parent override it. The width takes the parent's spec.
        int height = (int) (40 * getResources().getDisplayMetrics().density);
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cy = getHeight() / 2f;
        // The line stroke is a third of the radius and scales with the view height.
        paint.setStrokeWidth(radius() / 3f);
        paint.setColor(Color.parseColor("#DDDDDD"));
        // The grey full track is drawn first, so the colored selected segment and the thumbs drawn
        // next sit on top of it.
        canvas.drawLine(toX(0f), cy, toX(100f), cy, paint);
        paint.setColor(Color.parseColor("#726CDF"));
        canvas.drawLine(toX(min), cy, toX(max), cy, paint);
        canvas.drawCircle(toX(min), cy, radius(), paint);
        canvas.drawCircle(toX(max), cy, radius(), paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float value = toValue(event.getX());
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // The nearer thumb wins, and a tie goes to the right one. When the thumbs overlap,
                // a touch left of them takes the left thumb. Example: min = max = 50 and a touch
                // at 30 picks left, so it can move down; without this rule the right thumb would
                // be picked and move would stop it at min.
                isLeft = Math.abs(value - min) < Math.abs(value - max) || (min == max && value < min);
                // Stops a scrolling parent from taking over the horizontal drag.
                getParent().requestDisallowInterceptTouchEvent(true);
                if (listener != null) {
                    listener.onStartTrackingTouch(this, isLeft);
                }
                // The thumb jumps to the touch point at once and reports it, before any
                // ACTION_MOVE.
                move(value);
                return true;
            case MotionEvent.ACTION_MOVE:
                move(value);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // The final position is applied before the stop callback, so listeners see the
                // last range first.
                move(value);
                if (listener != null) {
                    listener.onStopTrackingTouch(this, isLeft);
                }
                return true;
        }
        return super.onTouchEvent(event);
    }

    /**
     * Moves the dragged thumb, never past the other one.
     */
    private void move(float value) {
        // Each thumb is clamped at the other, so they can meet but never cross; e.g. with max 60,
        // dragging the left thumb to 75 leaves min at 60.
        if (isLeft) {
            min = Math.min(value, max);
        } else {
            max = Math.max(value, min);
        }
        invalidate();
        if (listener != null) {
            // Every call reports a user change, since move runs only from touch events.
            listener.onRangeChanged(this, min, max, true);
        }
    }
}
