/*
 * Stand-in for warkiz IndicatorSeekBar (com.warkiz.widget), which no reachable registry serves: a
 * horizontal seek bar with a float progress between min and max (default 0..100; the layout may set
 * app:isb_min), drawn as a track, a filled part and a round thumb, moved by touch and reported to an
 * OnSeekChangeListener.
 */
package com.warkiz.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.prilerex.yunlive.R;

/**
 * Every progress change, from touch or a setter, is clamped to min..max in change, which calls
 * onSeeking only when the value really changes; this stub has no indicator bubble, which the
 * library can show above the thumb.
 */
public class IndicatorSeekBar extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float density = getResources().getDisplayMetrics().density;
    private final float thumbRadius = 8 * density, trackHeight = 2 * density;
    private float min = 0f, max = 100f, progress = 0f;
    private OnSeekChangeListener listener;

    public IndicatorSeekBar(Context context) {
        this(context, null);
    }

    public IndicatorSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Only isb_min is read from the layout, unlike the library, which also reads attributes
        // such as isb_max and isb_progress, so here max stays 100 and progress 0 until the setters
        // run.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.IndicatorSeekBar);
        min = a.getFloat(R.styleable.IndicatorSeekBar_isb_min, min);
        a.recycle();
    }

    public void setOnSeekChangeListener(OnSeekChangeListener listener) {
        this.listener = listener;
    }

    public float getProgressFloat() {
        return progress;
    }

    public void setProgress(float value) {
        change(value, false);
    }

    public void setMin(float min) {
        this.min = min;
        if (max < min) max = min;
        change(progress, false);
        invalidate();
    }

    public void setMax(float max) {
        this.max = max;
        if (min > max) min = max;
        change(progress, false);
        invalidate();
    }

    private void change(float value, boolean fromUser) {
        float v = Math.max(min, Math.min(max, value));
        if (v == progress) return;
        progress = v;
        invalidate();
        if (listener != null) listener.onSeeking(new SeekParams(this, progress, fromUser));
    }

    private float left() {
        return getPaddingLeft() + thumbRadius;
    }

    private float trackWidth() {
        return Math.max(0f, getWidth() - getPaddingRight() - thumbRadius - left());
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int h = (int) Math.ceil(2 * thumbRadius) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), resolveSize(h, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cy = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        float x = left() + (max > min ? (progress - min) / (max - min) : 0f) * trackWidth();
        paint.setStrokeWidth(trackHeight);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setColor(0xFFDDDDDD);
        canvas.drawLine(left(), cy, left() + trackWidth(), cy, paint);
        paint.setColor(isEnabled() ? 0xFF3F98FF : 0xFFAAAAAA);
        canvas.drawLine(left(), cy, x, cy, paint);
        canvas.drawCircle(x, cy, thumbRadius, paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) return false;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                if (getParent() != null) getParent().requestDisallowInterceptTouchEvent(true);
                if (listener != null) listener.onStartTrackingTouch(this);
                // fall through: the touch point becomes the progress
            case MotionEvent.ACTION_MOVE:
                float w = trackWidth();
                float ratio = w > 0 ? Math.max(0f, Math.min(1f, (event.getX() - left()) / w)) : 0f;
                change(min + ratio * (max - min), true);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (getParent() != null) getParent().requestDisallowInterceptTouchEvent(false);
                if (listener != null) listener.onStopTrackingTouch(this);
                return true;
        }
        return super.onTouchEvent(event);
    }
}
