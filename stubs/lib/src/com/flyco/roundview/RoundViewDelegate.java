/*
 * Stand-in for FlycoRoundView's RoundViewDelegate (com.flyco.roundview), which no reachable registry
 * serves: reads the rv_* attrs and paints the view's background as a GradientDrawable with corner
 * radii, fill and stroke, plus pressed colours (or a ripple) when set.
 */
package com.flyco.roundview;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.RippleDrawable;
import android.graphics.drawable.StateListDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.prilerex.yunlive.R;

public class RoundViewDelegate {
    private static final int UNSET = Integer.MAX_VALUE;
    private final View view;
    private final GradientDrawable background = new GradientDrawable();
    private final GradientDrawable pressBackground = new GradientDrawable();
    private int backgroundColor, backgroundPressColor, strokeColor, strokePressColor, textPressColor;
    private int cornerRadius, cornerRadiusTL, cornerRadiusTR, cornerRadiusBL, cornerRadiusBR, strokeWidth;
    private final boolean radiusHalfHeight, widthHeightEqual, rippleEnable;

    public RoundViewDelegate(View view, Context context, AttributeSet attrs) {
        this.view = view;
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.RoundTextView);
        backgroundColor = a.getColor(R.styleable.RoundTextView_rv_backgroundColor, 0);
        backgroundPressColor = a.getColor(R.styleable.RoundTextView_rv_backgroundPressColor, UNSET);
        strokeColor = a.getColor(R.styleable.RoundTextView_rv_strokeColor, 0);
        strokePressColor = a.getColor(R.styleable.RoundTextView_rv_strokePressColor, UNSET);
        textPressColor = a.getColor(R.styleable.RoundTextView_rv_textPressColor, UNSET);
        cornerRadius = a.getDimensionPixelSize(R.styleable.RoundTextView_rv_cornerRadius, 0);
        cornerRadiusTL = a.getDimensionPixelSize(R.styleable.RoundTextView_rv_cornerRadius_TL, 0);
        cornerRadiusTR = a.getDimensionPixelSize(R.styleable.RoundTextView_rv_cornerRadius_TR, 0);
        cornerRadiusBL = a.getDimensionPixelSize(R.styleable.RoundTextView_rv_cornerRadius_BL, 0);
        cornerRadiusBR = a.getDimensionPixelSize(R.styleable.RoundTextView_rv_cornerRadius_BR, 0);
        strokeWidth = a.getDimensionPixelSize(R.styleable.RoundTextView_rv_strokeWidth, 0);
        radiusHalfHeight = a.getBoolean(R.styleable.RoundTextView_rv_isRadiusHalfHeight, false);
        widthHeightEqual = a.getBoolean(R.styleable.RoundTextView_rv_isWidthHeightEqual, false);
        rippleEnable = a.getBoolean(R.styleable.RoundTextView_rv_isRippleEnable, false);
        a.recycle();
        setBgSelector();
    }

    public int getBackgroundColor() {
        return backgroundColor;
    }

    public void setBackgroundColor(int color) {
        backgroundColor = color;
        setBgSelector();
    }

    public void setStrokeColor(int color) {
        strokeColor = color;
        setBgSelector();
    }

    /** Corner radius in px for all four corners. */
    public void setCornerRadius(int radius) {
        // The radius is stored in px exactly as given, unlike FlycoRoundView, whose
        // setCornerRadius takes dp and converts it to px.
        cornerRadius = radius;
        setBgSelector();
    }

    boolean isRadiusHalfHeight() {
        return radiusHalfHeight;
    }

    boolean isWidthHeightEqual() {
        return widthHeightEqual;
    }

    private void paint(GradientDrawable d, int fill, int stroke) {
        d.setColor(fill);
        if (cornerRadiusTL > 0 || cornerRadiusTR > 0 || cornerRadiusBR > 0 || cornerRadiusBL > 0) {
            d.setCornerRadii(new float[]{cornerRadiusTL, cornerRadiusTL, cornerRadiusTR, cornerRadiusTR,
                    cornerRadiusBR, cornerRadiusBR, cornerRadiusBL, cornerRadiusBL});
        } else {
            d.setCornerRadius(cornerRadius);
        }
        d.setStroke(strokeWidth, stroke);
    }

    /** Rebuilds the background from the current colours and radii. */
    public void setBgSelector() {
        paint(background, backgroundColor, strokeColor);
        boolean pressSet = backgroundPressColor != UNSET || strokePressColor != UNSET;
        if (rippleEnable) {
            int ripple = backgroundPressColor != UNSET ? backgroundPressColor : 0x33000000;
            view.setBackground(new RippleDrawable(ColorStateList.valueOf(ripple), background, null));
        } else if (pressSet) {
            paint(pressBackground, backgroundPressColor != UNSET ? backgroundPressColor : backgroundColor,
                    strokePressColor != UNSET ? strokePressColor : strokeColor);
            StateListDrawable states = new StateListDrawable();
            states.addState(new int[]{android.R.attr.state_pressed}, pressBackground);
            states.addState(new int[]{}, background);
            view.setBackground(states);
        } else if (view.getBackground() != background) {
            view.setBackground(background);
        } else {
            background.invalidateSelf();
        }
        if (view instanceof TextView && textPressColor != UNSET) {
            TextView tv = (TextView) view;
            int normal = tv.getTextColors().getDefaultColor();
            tv.setTextColor(new ColorStateList(new int[][]{{android.R.attr.state_pressed}, {}},
                    new int[]{textPressColor, normal}));
        }
    }

    /** Called by the views after layout: half-height radius when asked for. */
    void onLayout(int height) {
        if (radiusHalfHeight && cornerRadius != height / 2) setCornerRadius(height / 2);
    }

    /** Called by the views after measuring: makes them square when asked for. */
    int squareSpec(int measuredWidth, int measuredHeight) {
        return View.MeasureSpec.makeMeasureSpec(Math.max(measuredWidth, measuredHeight), View.MeasureSpec.EXACTLY);
    }
}
