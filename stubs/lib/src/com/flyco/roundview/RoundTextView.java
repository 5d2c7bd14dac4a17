/*
 * Stand-in for FlycoRoundView's RoundTextView (com.flyco.roundview): a TextView whose background is
 * drawn by RoundViewDelegate from the rv_* attrs.
 */
package com.flyco.roundview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class RoundTextView extends TextView {
    private final RoundViewDelegate delegate;

    public RoundTextView(Context context) {
        this(context, null);
    }

    public RoundTextView(Context context, AttributeSet attrs) {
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
        // Unlike FlycoRoundView, which rebuilds the background after each layout, this only resets
        // the radius when half-height asks for it.
        delegate.onLayout(getHeight());
    }
}
