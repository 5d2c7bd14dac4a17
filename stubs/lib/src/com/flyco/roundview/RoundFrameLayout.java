/*
 * Stand-in for FlycoRoundView's RoundFrameLayout (com.flyco.roundview): a FrameLayout whose background is
 * drawn by RoundViewDelegate from the rv_* attrs.
 */
package com.flyco.roundview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class RoundFrameLayout extends FrameLayout {
    private final RoundViewDelegate delegate;

    public RoundFrameLayout(Context context) {
        this(context, null);
    }

    public RoundFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        delegate = new RoundViewDelegate(this, context, attrs);
    }

    public RoundViewDelegate getDelegate() {
        return delegate;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (delegate.isWidthHeightEqual()) {
            int spec = delegate.squareSpec(getMeasuredWidth(), getMeasuredHeight());
            super.onMeasure(spec, spec);
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Unlike FlycoRoundView, which rebuilds the background after every layout, this only
        // resets the radius when half-height asks for it.
        delegate.onLayout(getHeight());
    }
}
