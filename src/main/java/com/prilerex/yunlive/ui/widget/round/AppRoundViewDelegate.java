/*
 * One delegate belongs to one view. The constructor picks that view type's styleable array, then
 * finds each shared rv_* or gradient_* attribute by its index in that array. An attribute the
 * array lacks reads as its default value. setBgSelector builds GradientDrawables from the stored
 * values and installs them as a ripple or pressed-state background, and it also sets a pressed
 * text color on TextViews. The setters change one value, mark the delegate active and rebuild the
 * background at once.
 */
package com.prilerex.yunlive.ui.widget.round;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.RippleDrawable;
import android.graphics.drawable.StateListDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.prilerex.yunlive.R;

/**
 * Rounded, stroked, optionally gradient background of AppTextView, RoundConstraintLayout and
 * RoundImageView, read from their rv_* and gradient_* attributes. A view that sets none of them
 * and never calls a setter keeps its own android:background.
 */
public class AppRoundViewDelegate {
    /**
     * This sentinel marks press colors that were not given. Any other value is used as a real
     * color.
     */
    private static final int UNSET = Integer.MAX_VALUE;
    private final View view;
    private final int[] styleable;
    private final RoundedGradientConfig gradient;
    /**
     * This single array is refilled by each getRadii call.
     */
    private final float[] radii = new float[8];
    private int backgroundColor;
    private int backgroundPressColor;
    private int cornerRadius, cornerRadiusTL, cornerRadiusTR, cornerRadiusBL, cornerRadiusBR;
    private int strokeWidth;
    private int strokeColor;
    private int strokePressColor;
    private int textPressColor;
    private boolean radiusHalfHeight;
    private boolean widthHeightEqual;
    private boolean rippleEnable;
    private boolean active;

    public AppRoundViewDelegate(View view, Context context, AttributeSet attrs) {
        this.view = view;
        // Any TextView subclass uses the AppTextView attributes. Views that are neither TextView
        // nor ImageView use the RoundConstraintLayout attributes.
        styleable = view instanceof TextView ? R.styleable.AppTextView
                : view instanceof ImageView ? R.styleable.RoundImageView : R.styleable.RoundConstraintLayout;
        TypedArray ta = context.obtainStyledAttributes(attrs, styleable);
        // Only the attributes listed here make the delegate active. rv_isWidthHeightEqual,
        // gradient_center and gradient_gravity alone do not.
        for (int attr : new int[]{R.attr.rv_backgroundColor, R.attr.rv_backgroundPressColor, R.attr.rv_cornerRadius,
                R.attr.rv_cornerRadius_TL, R.attr.rv_cornerRadius_TR, R.attr.rv_cornerRadius_BL, R.attr.rv_cornerRadius_BR,
                R.attr.rv_strokeWidth, R.attr.rv_strokeColor, R.attr.rv_strokePressColor, R.attr.rv_textPressColor,
                R.attr.rv_isRadiusHalfHeight, R.attr.rv_isRippleEnable, R.attr.gradient_start, R.attr.gradient_end}) {
            // index returns −1 when this view's styleable lacks the attribute, so the attribute
            // counts as not set.
            if (index(attr) >= 0 && ta.hasValue(index(attr))) active = true;
        }
        backgroundColor = color(ta, R.attr.rv_backgroundColor, 0);
        backgroundPressColor = color(ta, R.attr.rv_backgroundPressColor, UNSET);
        cornerRadius = size(ta, R.attr.rv_cornerRadius);
        cornerRadiusTL = size(ta, R.attr.rv_cornerRadius_TL);
        cornerRadiusTR = size(ta, R.attr.rv_cornerRadius_TR);
        cornerRadiusBL = size(ta, R.attr.rv_cornerRadius_BL);
        cornerRadiusBR = size(ta, R.attr.rv_cornerRadius_BR);
        strokeWidth = size(ta, R.attr.rv_strokeWidth);
        strokeColor = color(ta, R.attr.rv_strokeColor, 0);
        strokePressColor = color(ta, R.attr.rv_strokePressColor, UNSET);
        textPressColor = color(ta, R.attr.rv_textPressColor, UNSET);
        radiusHalfHeight = bool(ta, R.attr.rv_isRadiusHalfHeight);
        widthHeightEqual = bool(ta, R.attr.rv_isWidthHeightEqual);
        rippleEnable = bool(ta, R.attr.rv_isRippleEnable);
        // gravity is an ordinal into GradientDrawable.Orientation, so 0 means TOP_BOTTOM and 6
        // means LEFT_RIGHT.
        int gravity = index(R.attr.gradient_gravity) < 0 ? 0 : ta.getInt(index(R.attr.gradient_gravity), 0);
        gradient = new RoundedGradientConfig(color(ta, R.attr.gradient_start, 0), color(ta, R.attr.gradient_center, 0),
                color(ta, R.attr.gradient_end, 0), GradientDrawable.Orientation.values()[gravity]);
        ta.recycle();
    }

    private int index(int attr) {
        // A TypedArray from obtainStyledAttributes holds its values in the styleable's order, so
        // the position in the array is the index to read.
        for (int i = 0; i < styleable.length; i++) {
            if (styleable[i] == attr) return i;
        }
        return -1;
    }

    private int color(TypedArray ta, int attr, int def) {
        int i = index(attr);
        // An attribute missing from this styleable, or not set, yields def.
        return i < 0 ? def : ta.getColor(i, def);
    }

    private int size(TypedArray ta, int attr) {
        int i = index(attr);
        return i < 0 ? 0 : ta.getDimensionPixelSize(i, 0);
    }

    private boolean bool(TypedArray ta, int attr) {
        int i = index(attr);
        return i >= 0 && ta.getBoolean(i, false);
    }

    public int getBackgroundColor() {
        return backgroundColor;
    }

    public void setBackgroundColor(int backgroundColor) {
        this.backgroundColor = backgroundColor;
        // Calling a setter activates the delegate even when no attribute was set, and it replaces
        // the view's background.
        active = true;
        setBgSelector();
    }

    public void setStrokeColor(int strokeColor) {
        this.strokeColor = strokeColor;
        active = true;
        setBgSelector();
    }

    public void setCornerRadius(int cornerRadius) {
        this.cornerRadius = cornerRadius;
        active = true;
        setBgSelector();
    }

    public boolean isRadiusHalfHeight() {
        return radiusHalfHeight;
    }

    public boolean isWidthHeightEqual() {
        return widthHeightEqual;
    }

    public int getStrokeWidth() {
        return strokeWidth;
    }

    public int getStrokeColor() {
        return strokeColor;
    }

    /** The 8 corner radii (x, y pairs from top-left clockwise) the background is drawn with. */
    public float[] getRadii() {
        // Any corner radius above 0 switches to per-corner mode. Corners that are not set then
        // become 0 and cornerRadius is ignored. For example, TL = 10 alone gives [10, 10, 0, 0, 0,
        // 0, 0, 0].
        if (cornerRadiusTL > 0 || cornerRadiusTR > 0 || cornerRadiusBR > 0 || cornerRadiusBL > 0) {
            int[] r = {cornerRadiusTL, cornerRadiusTR, cornerRadiusBR, cornerRadiusBL};
            // The x and y values are filled in pairs in the order TL, TR, BR, BL, which is the
            // order GradientDrawable.setCornerRadii expects.
            for (int i = 0; i < 4; i++) radii[2 * i] = radii[2 * i + 1] = r[i];
        } else {
            java.util.Arrays.fill(radii, cornerRadius);
        }
        return radii;
    }

    private GradientDrawable drawable(int color, int stroke) {
        GradientDrawable gd = new GradientDrawable();
        // A gradient ignores the color argument, so with a gradient the pressed state can only
        // differ in its stroke.
        if (gradient.getHasGradient()) {
            gd.setOrientation(gradient.getGravity());
            // A center color of 0 means no middle stop, and the gradient uses only the start and
            // end colors.
            gd.setColors(gradient.getCenterColor() != 0
                    ? new int[]{gradient.getStartColor(), gradient.getCenterColor(), gradient.getEndColor()}
                    : new int[]{gradient.getStartColor(), gradient.getEndColor()});
        } else {
            gd.setColor(color);
        }
        // Cloning keeps later getRadii calls, which refill the shared array, from changing
        // drawables that are already built.
        gd.setCornerRadii(getRadii().clone());
        gd.setStroke(strokeWidth, stroke);
        return gd;
    }

    /** Sets the view's background (with the pressed state or ripple) and pressed text color. */
    public void setBgSelector() {
        // An inactive delegate leaves the view's own background untouched.
        if (!active) return;
        GradientDrawable normal = drawable(backgroundColor, strokeColor);
        if (rippleEnable) {
            // Without a press color, the ripple uses 0x33000000, which is black at about 20%
            // alpha.
            int ripple = backgroundPressColor != UNSET ? backgroundPressColor : 0x33000000;
            view.setBackground(new RippleDrawable(ColorStateList.valueOf(ripple), normal, null));
        } else {
            StateListDrawable bg = new StateListDrawable();
            // A pressed layer is added only when a press color is given. Whichever of the two
            // press colors is unset falls back to the normal color.
            if (backgroundPressColor != UNSET || strokePressColor != UNSET) {
                bg.addState(new int[]{android.R.attr.state_pressed}, drawable(
                        backgroundPressColor != UNSET ? backgroundPressColor : backgroundColor,
                        strokePressColor != UNSET ? strokePressColor : strokeColor));
            }
            // The empty state set matches every state. StateListDrawable uses the first matching
            // entry, so this entry must come after the pressed one.
            bg.addState(new int[]{}, normal);
            view.setBackground(bg);
        }
        if (view instanceof TextView && textPressColor != UNSET) {
            TextView tv = (TextView) view;
            // The pressed text color is paired with the view's current default text color for
            // every other state.
            tv.setTextColor(new ColorStateList(new int[][]{{android.R.attr.state_pressed}, {}},
                    new int[]{textPressColor, tv.getTextColors().getDefaultColor()}));
        }
    }
}
