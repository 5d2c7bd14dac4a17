/*
 * Stand-in for zhpan BannerViewPager (com.zhpan.bannerview), which no reachable registry serves: a
 * ViewPager2 of pages from a BaseBannerAdapter, turning pages every `interval` ms while resumed and
 * not touched, with a row of indicator bars (or dots) drawn over its bottom edge.
 */
package com.zhpan.bannerview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.viewpager2.widget.ViewPager2;

import java.util.List;

/**
 * A Runnable posted every interval ms advances the pager; startLoop and stopLoop keep it off while
 * detached, touched, paused or with fewer than two items, and the page-scroll callback feeds
 * position and offset to the indicator drawn in dispatchDraw.
 */
public class BannerViewPager<T> extends FrameLayout implements DefaultLifecycleObserver {
    /** Indicator style drawing rounded bars; other styles draw dots. */
    private static final int STYLE_ROUND_RECT = 4;
    /** Slide mode where the checked indicator follows the finger; other modes jump on page change. */
    private static final int SLIDE_SMOOTH = 2;

    private final ViewPager2 pager;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private final float density = getResources().getDisplayMetrics().density;
    private BaseBannerAdapter<T> adapter;
    private int indicatorStyle, slideMode, normalColor = 0x88FFFFFF, checkedColor = 0xFFFFFFFF;
    private int indicatorHeight = (int) (6 * density), sliderWidth = (int) (6 * density);
    private int indicatorVisibility = View.VISIBLE, interval = 3000;
    private int position;
    private float offset;

    private final Runnable turnPage = new Runnable() {
        @Override
        public void run() {
            int count = adapter == null ? 0 : adapter.getItemCount();
            if (count > 1) {
                // From the last page it jumps straight back to the first without animation, where
                // the library by default loops on through an endless page range.
                int next = (pager.getCurrentItem() + 1) % count;
                pager.setCurrentItem(next, next != 0);
                postDelayed(this, interval);
            }
        }
    };

    public BannerViewPager(Context context) {
        this(context, null);
    }

    public BannerViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
        pager = new ViewPager2(context);
        addView(pager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        pager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageScrolled(int pos, float positionOffset, int positionOffsetPixels) {
                position = pos;
                offset = positionOffset;
                invalidate();
            }
        });
    }

    public BannerViewPager<T> setAdapter(BaseBannerAdapter<T> adapter) {
        this.adapter = adapter;
        pager.setAdapter(adapter);
        return this;
    }

    /** Shows these items (null shows none) from the first page and restarts the page turning. */
    @SuppressLint("NotifyDataSetChanged")
    public void create(List<T> data) {
        if (adapter == null) throw new IllegalStateException("setAdapter must be called before create");
        adapter.items.clear();
        if (data != null) adapter.items.addAll(data);
        adapter.notifyDataSetChanged();
        pager.setCurrentItem(0, false);
        position = 0;
        offset = 0f;
        invalidate();
        startLoop();
    }

    /** Turns pages while the owner is resumed. */
    public BannerViewPager<T> registerLifecycleObserver(Lifecycle lifecycle) {
        lifecycle.addObserver(this);
        return this;
    }

    @Override
    public void onResume(@NonNull LifecycleOwner owner) {
        startLoop();
    }

    @Override
    public void onPause(@NonNull LifecycleOwner owner) {
        stopLoop();
    }

    @Override
    public void onDestroy(@NonNull LifecycleOwner owner) {
        stopLoop();
        owner.getLifecycle().removeObserver(this);
    }

    public BannerViewPager<T> setInterval(int interval) {
        this.interval = interval;
        return this;
    }

    public BannerViewPager<T> setIndicatorStyle(int style) {
        indicatorStyle = style;
        invalidate();
        return this;
    }

    public BannerViewPager<T> setIndicatorSlideMode(int mode) {
        slideMode = mode;
        invalidate();
        return this;
    }

    public BannerViewPager<T> setIndicatorSliderColor(int normalColor, int checkedColor) {
        this.normalColor = normalColor;
        this.checkedColor = checkedColor;
        invalidate();
        return this;
    }

    public BannerViewPager<T> setIndicatorHeight(int height) {
        indicatorHeight = height;
        invalidate();
        return this;
    }

    public BannerViewPager<T> setIndicatorSliderWidth(int width) {
        sliderWidth = width;
        invalidate();
        return this;
    }

    public BannerViewPager<T> setIndicatorVisibility(int visibility) {
        indicatorVisibility = visibility;
        invalidate();
        return this;
    }

    private void startLoop() {
        stopLoop();
        if (adapter != null && adapter.getItemCount() > 1 && isAttachedToWindow()) {
            postDelayed(turnPage, interval);
        }
    }

    private void stopLoop() {
        removeCallbacks(turnPage);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        int action = ev.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            stopLoop();
        } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            startLoop();
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        startLoop();
    }

    @Override
    protected void onDetachedFromWindow() {
        stopLoop();
        super.onDetachedFromWindow();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        int count = adapter == null ? 0 : adapter.getItemCount();
        if (indicatorVisibility != View.VISIBLE || count < 2) return;
        // Any style but round-rect draws dots here, so the library's dash style also comes out as
        // dots.
        float w = indicatorStyle == STYLE_ROUND_RECT ? sliderWidth : indicatorHeight;
        float gap = indicatorHeight * 1.5f;
        float total = count * w + (count - 1) * gap;
        float left = (getWidth() - total) / 2f;
        float bottom = getHeight() - 10 * density;
        float r = indicatorHeight / 2f;
        paint.setColor(normalColor);
        for (int i = 0; i < count; i++) {
            float x = left + i * (w + gap);
            rect.set(x, bottom - indicatorHeight, x + w, bottom);
            canvas.drawRoundRect(rect, r, r, paint);
        }
        // Only smooth mode follows the finger; the library's other animated modes, such as worm or
        // scale, just jump to the current page here.
        float at = slideMode == SLIDE_SMOOTH ? position + offset : pager.getCurrentItem();
        float x = left + at * (w + gap);
        rect.set(x, bottom - indicatorHeight, x + w, bottom);
        paint.setColor(checkedColor);
        canvas.drawRoundRect(rect, r, r, paint);
    }
}
