/*
 * The wheel tracks position as offset, a pixel distance that onDraw converts into the visible
 * items around the middle. Touch input moves offset directly while dragging. On release,
 * onTouchEvent computes a target snapped to an item boundary and starts the Scroller.
 * computeScroll then follows the Scroller through scrollBy until the Scroller finishes, and settle
 * turns offset into currentPosition and notifies the listener. itemHeight is recomputed from the
 * font metrics on each call, so the text size and item space always stay in step.
 */
package com.prilerex.yunlive.ui.widget.picker;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.Scroller;

import com.prilerex.yunlive.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Vertical wheel of text items (wheel_* attrs, default style from the theme attr WheelStyle). The
 * item nearest the middle is the current position; dragging or flinging scrolls the wheel and it
 * settles on an item, then OnWheelChangedListener.onWheelSelected reports it. setData and
 * setDefaultPosition change it from code without reporting.
 */
public class WheelView extends View {
    /**
     * These scroll states are reported to onWheelScrollStateChanged, but only on a change.
     */
    public static final int SCROLL_STATE_IDLE = 0;
    public static final int SCROLL_STATE_DRAGGING = 1;
    public static final int SCROLL_STATE_SCROLLING = 2;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Scroller scroller;
    private final int touchSlop, minFling, maxFling;
    private VelocityTracker tracker;
    private List<?> data = new ArrayList<>();
    private OnWheelChangedListener listener;
    private int currentPosition;
    /** Scroll distance in px from item 0 at the middle. */
    private float offset;
    private float downY, lastY;
    private boolean dragging;
    private int scrollState = SCROLL_STATE_IDLE;

    private int visibleItemCount;
    private int itemTextColor, itemTextColorSelected, indicatorColor, curtainColor;
    private float itemTextSize, itemSpace, indicatorSize, curvedIndicatorSpace;
    private int curvedMaxAngle, itemTextAlign;
    private boolean cyclic, sameWidth, indicatorEnabled, curtainEnabled, atmospheric, curved;
    private String maxWidthText;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        this(context, attrs, R.attr.WheelStyle);
    }

    public WheelView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float dp = getResources().getDisplayMetrics().density;
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.WheelView, defStyleAttr, 0);
        visibleItemCount = a.getInt(R.styleable.WheelView_wheel_visibleItemCount, 5);
        sameWidth = a.getBoolean(R.styleable.WheelView_wheel_sameWidthEnabled, false);
        maxWidthText = a.getString(R.styleable.WheelView_wheel_maxWidthText);
        itemTextColor = a.getColor(R.styleable.WheelView_wheel_itemTextColor, 0xFF888888);
        itemTextColorSelected = a.getColor(R.styleable.WheelView_wheel_itemTextColorSelected, 0xFF000000);
        // scaledDensity makes the default text size follow the user's font scale.
        itemTextSize = a.getDimension(R.styleable.WheelView_wheel_itemTextSize, 15 * getResources().getDisplayMetrics().scaledDensity);
        itemSpace = a.getDimension(R.styleable.WheelView_wheel_itemSpace, 20 * dp);
        cyclic = a.getBoolean(R.styleable.WheelView_wheel_cyclicEnabled, false);
        indicatorEnabled = a.getBoolean(R.styleable.WheelView_wheel_indicatorEnabled, true);
        indicatorColor = a.getColor(R.styleable.WheelView_wheel_indicatorColor, 0xFFC9C9C9);
        indicatorSize = a.getDimension(R.styleable.WheelView_wheel_indicatorSize, dp);
        curvedIndicatorSpace = a.getDimension(R.styleable.WheelView_wheel_curvedIndicatorSpace, dp);
        curtainEnabled = a.getBoolean(R.styleable.WheelView_wheel_curtainEnabled, false);
        curtainColor = a.getColor(R.styleable.WheelView_wheel_curtainColor, 0x88FFFFFF);
        atmospheric = a.getBoolean(R.styleable.WheelView_wheel_atmosphericEnabled, false);
        curved = a.getBoolean(R.styleable.WheelView_wheel_curvedEnabled, false);
        curvedMaxAngle = a.getInt(R.styleable.WheelView_wheel_curvedMaxAngle, 90);
        itemTextAlign = a.getInt(R.styleable.WheelView_wheel_itemTextAlign, ItemTextAlign.CENTER);
        a.recycle();
        // The visible count is kept odd and at least 3 so the selected item has as many neighbours
        // above as below. For example, 0 becomes 2 and then 3, and 4 becomes 5.
        if (visibleItemCount < 2) visibleItemCount = 2;
        if (visibleItemCount % 2 == 0) visibleItemCount++;
        scroller = new Scroller(context);
        ViewConfiguration conf = ViewConfiguration.get(context);
        touchSlop = conf.getScaledTouchSlop();
        minFling = conf.getScaledMinimumFlingVelocity();
        maxFling = conf.getScaledMaximumFlingVelocity();
    }

    public void setData(List<?> data) {
        // The list is stored as given, and null becomes an empty list.
        this.data = data == null ? new ArrayList<>() : data;
        scroller.forceFinished(true);
        // This can report IDLE to the listener, but the reset position is never reported through
        // onWheelSelected.
        setScrollState(SCROLL_STATE_IDLE);
        currentPosition = 0;
        offset = 0;
        // A new layout pass is needed because the measured width depends on the item texts.
        requestLayout();
        invalidate();
    }

    /** Moves to the position (kept inside the data) without reporting it. */
    public void setDefaultPosition(int position) {
        scroller.forceFinished(true);
        setScrollState(SCROLL_STATE_IDLE);
        // The position is clamped into [0, size − 1]. With empty data, min gives −1 and max raises
        // it to 0.
        currentPosition = Math.max(0, Math.min(position, data.size() - 1));
        // For example, position 3 with an item height of 100 px gives offset 300.
        offset = currentPosition * itemHeight();
        invalidate();
    }

    public int getCurrentPosition() {
        return currentPosition;
    }

    public void setOnWheelChangedListener(OnWheelChangedListener listener) {
        this.listener = listener;
    }

    private String formatItem(Object item) {
        if (item instanceof TextProvider) return ((TextProvider) item).provideText();
        return String.valueOf(item);
    }

    private float itemHeight() {
        paint.setTextSize(itemTextSize);
        Paint.FontMetrics fm = paint.getFontMetrics();
        // Item height is the text line height plus itemSpace. For example, a 40 px line and 60 px
        // of space make each item 100 px.
        return fm.descent - fm.ascent + itemSpace;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The width comes from maxWidthText if it is set, otherwise from the first item when
        // sameWidth is on, and otherwise from the widest item.
        paint.setTextSize(itemTextSize);
        float textWidth = 0;
        if (maxWidthText != null) {
            textWidth = paint.measureText(maxWidthText);
        } else if (sameWidth && !data.isEmpty()) {
            textWidth = paint.measureText(formatItem(data.get(0)));
        } else {
            for (Object item : data) textWidth = Math.max(textWidth, paint.measureText(formatItem(item)));
        }
        int w = (int) textWidth + getPaddingLeft() + getPaddingRight();
        // For example, 5 visible items of 100 px give a 500 px height before padding.
        int h = (int) (itemHeight() * visibleItemCount) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(w, widthMeasureSpec), resolveSize(h, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float itemH = itemHeight();
        float centerY = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        float left = getPaddingLeft(), right = getWidth() - getPaddingRight();
        // halfRange is the distance from the middle beyond which items are skipped. With 5 visible
        // items of 100 px it is 3 × 100 = 300 px.
        float halfRange = itemH * (visibleItemCount / 2 + 1);
        if (curtainEnabled) {
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(curtainColor);
            canvas.drawRect(left, centerY - itemH / 2, right, centerY + itemH / 2, paint);
        }
        int size = data.size();
        if (size > 0) {
            paint.setTextSize(itemTextSize);
            paint.setTextAlign(itemTextAlign == ItemTextAlign.LEFT ? Paint.Align.LEFT
                    : itemTextAlign == ItemTextAlign.RIGHT ? Paint.Align.RIGHT : Paint.Align.CENTER);
            float x = itemTextAlign == ItemTextAlign.LEFT ? left : itemTextAlign == ItemTextAlign.RIGHT ? right : (left + right) / 2;
            Paint.FontMetrics fm = paint.getFontMetrics();
            // floor, rather than a cast, keeps the correct item for negative offsets in cyclic
            // mode.
            int first = (int) Math.floor(offset / itemH);
            // The loop goes one extra item past the top edge and two past the bottom, so items
            // sliding in while scrolling are still drawn.
            for (int i = first - visibleItemCount / 2 - 1; i <= first + visibleItemCount / 2 + 2; i++) {
                // In cyclic mode indices wrap around. With size 10, i = −1 maps to 9 and i = 12
                // maps to 2.
                int index = cyclic ? ((i % size) + size) % size : i;
                if (index < 0 || index >= size) continue;
                // dy is the item's signed distance from the middle, and it is 0 for the item
                // exactly under the indicator.
                float dy = i * itemH - offset;
                if (Math.abs(dy) > halfRange) continue;
                float y = centerY + dy;
                float scale = 1f;
                if (curved) {
                    // In curved mode, dy / halfRange is clamped to [−1, 1] and scaled to an angle.
                    // With a 90° maximum and dy = halfRange / 2, the angle is 45°, so the item
                    // sits 0.707 × halfRange from the middle and is squashed to 0.707 height.
                    double angle = Math.toRadians(curvedMaxAngle * Math.max(-1, Math.min(1, dy / halfRange)));
                    y = centerY + (float) Math.sin(angle) * halfRange;
                    scale = (float) Math.cos(angle);
                }
                // The selected color applies only within half an item of the middle.
                paint.setColor(Math.abs(dy) < itemH / 2 ? itemTextColorSelected : itemTextColor);
                // The alpha fades linearly to 0 at halfRange. setColor restores the full alpha for
                // each item, so the fade does not build up across items.
                if (atmospheric) paint.setAlpha((int) (paint.getAlpha() * Math.max(0, 1 - Math.abs(dy) / halfRange)));
                canvas.save();
                // Scaling around (x, y) squashes each line about its own position.
                canvas.scale(1f, scale, x, y);
                canvas.drawText(formatItem(data.get(index)), x, y - (fm.ascent + fm.descent) / 2, paint);
                canvas.restore();
            }
        }
        if (indicatorEnabled) {
            // The indicator lines sit on the middle item's edges, and curved mode pushes them
            // further out by curvedIndicatorSpace.
            float half = itemH / 2 + (curved ? curvedIndicatorSpace : 0);
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(indicatorColor);
            canvas.drawRect(left, centerY - half - indicatorSize / 2, right, centerY - half + indicatorSize / 2, paint);
            canvas.drawRect(left, centerY + half - indicatorSize / 2, right, centerY + half + indicatorSize / 2, paint);
        }
    }

    private void setScrollState(int state) {
        if (scrollState == state) return;
        scrollState = state;
        if (listener != null) listener.onWheelScrollStateChanged(this, state);
    }

    private void scrollBy(float dy) {
        float itemH = itemHeight();
        float old = offset;
        offset += dy;
        // Without cyclic mode, offset stays between item 0 and the last item. An empty list pins
        // it to 0.
        if (!cyclic) offset = Math.max(0, Math.min(offset, Math.max(0, data.size() - 1) * itemH));
        // The scrolled distance is reported truncated to whole pixels, and only when offset
        // actually changed.
        if (listener != null && offset != old) listener.onWheelScrolled(this, (int) (offset - old));
        invalidate();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // A disabled or empty wheel does not consume the touch, so it passes to the views behind.
        if (!isEnabled() || data.isEmpty()) return false;
        if (tracker == null) tracker = VelocityTracker.obtain();
        tracker.addMovement(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // This stops a scrolling parent from taking over the vertical gesture.
                if (getParent() != null) getParent().requestDisallowInterceptTouchEvent(true);
                // A touch stops a running settle mid-way without calling settle, so
                // currentPosition stays unchanged until the next release settles.
                scroller.forceFinished(true);
                setScrollState(SCROLL_STATE_IDLE);
                downY = lastY = event.getY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                // Movement within the touch slop is not a drag, so the release is handled as a
                // tap.
                if (!dragging && Math.abs(event.getY() - downY) > touchSlop) {
                    dragging = true;
                    setScrollState(SCROLL_STATE_DRAGGING);
                }
                // Moving the finger up (Y decreasing) increases offset, which brings later items
                // to the middle.
                if (dragging) scrollBy(lastY - event.getY());
                lastY = event.getY();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Velocity is measured in px/s and capped at the system's maximum fling velocity.
                tracker.computeCurrentVelocity(1000, maxFling);
                float velocity = tracker.getYVelocity();
                tracker.recycle();
                tracker = null;
                float itemH = itemHeight();
                float target;
                if (!dragging) {
                    // A tap above or below the middle moves to the tapped item.
                    float centerY = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
                    // For example, with 100 px items, a tap 160 px below the middle rounds 1.6 to
                    // 2 and moves two items forward.
                    target = offset + Math.round((event.getY() - centerY) / itemH) * itemH;
                } else if (Math.abs(velocity) > minFling) {
                    // The fling is used only to compute its end point. The velocity is negated
                    // because offset grows as the finger moves up, and the Scroller is then
                    // stopped so startScroll can reuse it.
                    scroller.fling(0, (int) offset, 0, (int) -velocity, 0, 0, Integer.MIN_VALUE / 2, Integer.MAX_VALUE / 2);
                    target = scroller.getFinalY();
                    scroller.forceFinished(true);
                } else {
                    target = offset;
                }
                // The target snaps to the nearest item boundary. For example, 250 / 100 rounds to
                // 3, giving a target of 300.
                target = Math.round(target / itemH) * itemH;
                if (!cyclic) target = Math.max(0, Math.min(target, (data.size() - 1) * itemH));
                setScrollState(SCROLL_STATE_SCROLLING);
                // The settle animation lasts 300 ms and runs from the current offset truncated to
                // an int.
                scroller.startScroll(0, (int) offset, 0, (int) (target - (int) offset), 300);
                postInvalidateOnAnimation();
                // Every release, whether a tap or a drag, reports a click.
                performClick();
                break;
        }
        return true;
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    @Override
    public void computeScroll() {
        // Only the settle animation is driven from here, because dragging moves offset directly.
        if (scrollState != SCROLL_STATE_SCROLLING) return;
        if (scroller.computeScrollOffset()) {
            scrollBy(scroller.getCurrY() - offset);
            postInvalidateOnAnimation();
        } else {
            // The final step lands exactly on the Scroller's end point, clamped by scrollBy,
            // before the position is chosen.
            scrollBy(scroller.getFinalY() - offset);
            settle();
        }
    }

    private void settle() {
        setScrollState(SCROLL_STATE_IDLE);
        int size = data.size();
        if (size == 0) return;
        int index = Math.round(offset / itemHeight());
        // For example, with size 10, index 12 wraps to 2 in cyclic mode. Without cyclic mode the
        // index is clamped to [0, 9].
        int position = cyclic ? ((index % size) + size) % size : Math.max(0, Math.min(index, size - 1));
        // In cyclic mode, offset is folded back into the first lap, so index 12 at 100 px resets
        // offset from 1200 to 200.
        if (cyclic) offset = position * itemHeight();
        // Landing on the same item again reports nothing.
        if (position == currentPosition) return;
        currentPosition = position;
        if (listener != null) {
            listener.onWheelSelected(this, position);
            // Landing on the last item also triggers onWheelLoopFinished, right after
            // onWheelSelected.
            if (position == size - 1) listener.onWheelLoopFinished(this);
        }
    }
}
