/*
 * Stand-in for SmartRefreshLayout's MaterialHeader (com.scwang.smart.refresh.header): the served
 * refresh-header-material AAR is built on android.support, so this is a RefreshHeader for
 * refresh-layout-kernel 3.0.0-alpha drawing a white disc with a progress arc that grows while pulled
 * and spins while refreshing.
 */
package com.scwang.smart.refresh.header;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.animation.LinearInterpolator;

import androidx.annotation.NonNull;

import com.scwang.smart.refresh.layout.api.RefreshHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.SpinnerStyle;
import com.scwang.smart.refresh.layout.simple.SimpleComponent;

/**
 * Keeps the latest pull percent and offset from onMoving and redraws from them; onStartAnimator
 * starts a one-second endless spin that onFinish and detaching from the window cancel.
 */
public class MaterialHeader extends SimpleComponent implements RefreshHeader {
    private final Paint disc = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint arc = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private final float density = getResources().getDisplayMetrics().density;
    private final ValueAnimator spin = ValueAnimator.ofFloat(0f, 360f);
    private float percent, rotation;
    private int offset;
    private boolean refreshing;

    public MaterialHeader(Context context) {
        this(context, null);
    }

    public MaterialHeader(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        setWillNotDraw(false);
        setMinimumHeight((int) (60 * density));
        mSpinnerStyle = SpinnerStyle.Translate;
        disc.setColor(0xFFFFFFFF);
        disc.setShadowLayer(2 * density, 0, density, 0x40000000);
        arc.setStyle(Paint.Style.STROKE);
        arc.setStrokeWidth(2.5f * density);
        arc.setStrokeCap(Paint.Cap.ROUND);
        arc.setColor(0xFF3F98FF);
        spin.setDuration(1000);
        spin.setRepeatCount(ValueAnimator.INFINITE);
        spin.setInterpolator(new LinearInterpolator());
        spin.addUpdateListener(a -> {
            rotation = (float) a.getAnimatedValue();
            invalidate();
        });
    }

    /** The first colour, when given, colours the arc. */
    @Override
    public void setPrimaryColors(int... colors) {
        if (colors.length > 0) arc.setColor(colors[0]);
    }

    @Override
    public void onMoving(boolean isDragging, float percent, int offset, int height, int maxDragHeight) {
        this.percent = percent;
        this.offset = offset;
        if (!refreshing) rotation = percent * 180f;
        invalidate();
    }

    @Override
    public void onStartAnimator(@NonNull RefreshLayout refreshLayout, int height, int maxDragHeight) {
        refreshing = true;
        spin.start();
    }

    @Override
    public int onFinish(@NonNull RefreshLayout refreshLayout, boolean success) {
        refreshing = false;
        spin.cancel();
        invalidate();
        return 0;
    }

    @Override
    protected void onDetachedFromWindow() {
        spin.cancel();
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (offset <= 0 && !refreshing) return;
        float scale = refreshing ? 1f : Math.min(1f, percent);
        float cx = getWidth() / 2f;
        float cy = getHeight() - Math.min(offset, getHeight()) / 2f;
        float r = 18 * density * scale;
        canvas.drawCircle(cx, cy, r, disc);
        float ar = r / 2f;
        oval.set(cx - ar, cy - ar, cx + ar, cy + ar);
        canvas.drawArc(oval, rotation - 90f, refreshing ? 270f : 270f * Math.min(1f, percent), false, arc);
    }
}
