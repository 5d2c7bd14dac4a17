/*
 * Keeps the on/off state in toggleOn and the drawn position in fraction, which goes from 0 (off)
 * to 1 (on). setState updates toggleOn at once and either animates fraction over 200 ms or jumps
 * to it. onDraw derives every part from fraction: the blended track color, the shrinking inner
 * fill and the spot's x position. Colors and border width come from the ToggleButton styleable,
 * and the built-in values are used for any attribute that is not set.
 */
package com.prilerex.yunlive.ui.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.prilerex.yunlive.R;

/**
 * Switch drawn as a rounded track with a round spot. A tap toggles it and reports the new state
 * through OnToggleChanged; setToggleOn/setToggleOff change it from code without reporting.
 */
public class ToggleButton extends View {

    public interface OnToggleChanged {
        void onToggle(boolean on);
    }

    /** Asked before a tap toggles; returning false keeps the state. */
    public interface OnToggleClick {
        boolean onClick();
    }

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private int onColor = 0xff4ebb7f;
    private int offColor = 0xffffffff;
    private int offBorderColor = 0xffdadbda;
    private int spotColor = 0xffffffff;
    private int borderWidth;
    private boolean toggleOn;
    private boolean toggleEnable = true;
    /** 0 = off position, 1 = on position. */
    private float fraction;
    private ValueAnimator animator;
    private OnToggleChanged onToggleChanged;
    private OnToggleClick onToggleClick;

    public ToggleButton(Context context) {
        this(context, null);
    }

    public ToggleButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The default border is 2 dp, for example 6 px at density 3. toggle_border_width replaces
        // it when set.
        borderWidth = (int) (2 * getResources().getDisplayMetrics().density);
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.ToggleButton);
        offBorderColor = ta.getColor(R.styleable.ToggleButton_offBorderColor, offBorderColor);
        onColor = ta.getColor(R.styleable.ToggleButton_onColor, onColor);
        spotColor = ta.getColor(R.styleable.ToggleButton_spotColor, spotColor);
        offColor = ta.getColor(R.styleable.ToggleButton_offColor, offColor);
        borderWidth = ta.getDimensionPixelSize(R.styleable.ToggleButton_toggle_border_width, borderWidth);
        ta.recycle();
        setOnClickListener(v -> {
            // onToggleClick is asked before toggleEnable is checked.
            boolean allowed = onToggleClick == null || onToggleClick.onClick();
            if (!allowed || !toggleEnable) return;
            setState(!toggleOn, true);
            // The listener gets the new state while the animation may still be running.
            if (onToggleChanged != null) onToggleChanged.onToggle(toggleOn);
        });
    }

    public void setOnToggleChanged(OnToggleChanged listener) {
        onToggleChanged = listener;
    }

    public void setOnToggleClick(OnToggleClick listener) {
        onToggleClick = listener;
    }

    /** A disabled toggle still asks OnToggleClick on a tap, but does not change. */
    public void setToggleEnable(boolean enable) {
        toggleEnable = enable;
    }

    public void setToggleOn() {
        setState(true, false);
    }

    public void setToggleOff() {
        setState(false, false);
    }

    public boolean getToggleState() {
        return toggleOn;
    }

    private void setState(boolean on, boolean animate) {
        // The state changes before the animation starts, so getToggleState already returns the
        // target value.
        toggleOn = on;
        // Cancelling first stops two animators from writing fraction. A reversed tap then animates
        // back from the current fraction.
        if (animator != null) animator.cancel();
        // A detached view cannot animate, so it jumps straight to the end position.
        if (animate && isAttachedToWindow()) {
            animator = ValueAnimator.ofFloat(fraction, on ? 1f : 0f).setDuration(200);
            animator.addUpdateListener(a -> {
                fraction = (float) a.getAnimatedValue();
                invalidate();
            });
            animator.start();
        } else {
            fraction = on ? 1f : 0f;
            invalidate();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float d = getResources().getDisplayMetrics().density;
        // The default size is 50x30 dp. resolveSize lets an exact or at-most parent spec override
        // it.
        setMeasuredDimension(resolveSize((int) (50 * d), widthMeasureSpec), resolveSize((int) (30 * d), heightMeasureSpec));
    }

    /**
     * Blends linearly per ARGB channel and truncates each result. For example, red from 0xda (218)
     * to 0x4e (78) at f = 0.5 gives 218 + (78 − 218) × 0.5 = 148.
     */
    private static int blend(int from, int to, float f) {
        int a = (int) (((from >>> 24) & 0xff) + (((to >>> 24) & 0xff) - ((from >>> 24) & 0xff)) * f);
        int r = (int) (((from >> 16) & 0xff) + (((to >> 16) & 0xff) - ((from >> 16) & 0xff)) * f);
        int g = (int) (((from >> 8) & 0xff) + (((to >> 8) & 0xff) - ((from >> 8) & 0xff)) * f);
        int b = (int) ((from & 0xff) + ((to & 0xff) - (from & 0xff)) * f);
        return a << 24 | r << 16 | g << 8 | b;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float w = getWidth() - getPaddingLeft() - getPaddingRight();
        float h = getHeight() - getPaddingTop() - getPaddingBottom();
        float left = getPaddingLeft(), top = getPaddingTop();
        float radius = h / 2;
        paint.setStyle(Paint.Style.FILL);
        // The track: the border color fills it, the inner off color shrinks away as it turns on.
        paint.setColor(blend(offBorderColor, onColor, fraction));
        rect.set(left, top, left + w, top + h);
        canvas.drawRoundRect(rect, radius, radius, paint);
        // The inner off-color fill scales from full size at fraction 0 to nothing at fraction 1.
        // Once it reaches nothing, it is not drawn.
        float inner = (1 - fraction);
        if (inner > 0) {
            paint.setColor(offColor);
            float cx = left + w / 2, cy = top + h / 2;
            // The inner fill is inset by borderWidth and shrinks toward the center. With w = 150,
            // h = 90, border 6 and fraction 0.5, this gives hw = (75 − 6) × 0.5 = 34.5 and hh =
            // 19.5.
            float hw = (w / 2 - borderWidth) * inner, hh = (h / 2 - borderWidth) * inner;
            rect.set(cx - hw, cy - hh, cx + hw, cy + hh);
            canvas.drawRoundRect(rect, hh, hh, paint);
        }
        float spotRadius = radius - borderWidth;
        // The spot's center moves from left + radius to left + w − radius. With w = 150 and h = 90
        // it travels from x = 45 to x = 105.
        float cx = left + radius + (w - 2 * radius) * fraction;
        paint.setColor(spotColor);
        canvas.drawCircle(cx, top + radius, spotRadius, paint);
        // A 1 px outline in offBorderColor is drawn around the spot so a white spot stays visible
        // on a white track.
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(1);
        paint.setColor(offBorderColor);
        canvas.drawCircle(cx, top + radius, spotRadius, paint);
    }
}
