package com.prilerex.yunlive.utils;

import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

/**
 * Runs one delayed or repeating task at a time on a main-thread Handler and clears it when the
 * lifecycle is destroyed.
 */
public class HandlerComponent implements LifecycleObserver {

    private final Handler mHandler;
    private long timeInMillis = 0;

    public HandlerComponent(Lifecycle lifecycle) {
        // 实例化Handler
        mHandler = new Handler(Looper.getMainLooper()) {

        };
        lifecycle.addObserver(this);
    }

    /**
     * 延迟时间后实现任务
     *
     * @param delayMillis 延迟时间（毫秒）
     * @param runnable    任务
     */
    public void postDelay(long delayMillis, final Runnable runnable) {
        // Every post first clears all pending work, so postDelay and postInterval cancel each
        // other and only the latest task remains.
        mHandler.removeCallbacksAndMessages(null);
        mHandler.postDelayed(runnable, delayMillis);
    }

    /**
     * 间隔时间后实现任务
     *
     * @param delayMillis 间隔时间（毫秒）
     * @param runnable    任务
     */
    public void postInterval(long delayMillis, final Interval runnable) {
        // The counter is nominal: with a delay of 1000 the callback gets 0 at once, then 1000,
        // 2000 and so on, whatever time really passed.
        this.timeInMillis = 0;
        // Scheduling comes before the immediate call, so a stop() inside that first callback also
        // holds.
        postIntervalInternal(delayMillis, runnable);
        runnable.onInterval(this.timeInMillis);
    }

    private void postIntervalInternal(final long delayMillis, final Interval runnable) {
        mHandler.removeCallbacksAndMessages(null);
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                timeInMillis += delayMillis;
                // Reschedules before the callback runs, so a stop() called inside onInterval holds.
                postIntervalInternal(delayMillis, runnable);
                runnable.onInterval(timeInMillis);
            }
        }, delayMillis);
    }

    public void stop() {
        mHandler.removeCallbacksAndMessages(null);
    }


    @OnLifecycleEvent(value = Lifecycle.Event.ON_DESTROY)
    void OnDestory() {
        mHandler.removeCallbacksAndMessages(null);
    }

    /**
     * Nothing happens on stop, so an interval keeps running while the host is stopped, until
     * destroy or stop().
     */
    @OnLifecycleEvent(value = Lifecycle.Event.ON_STOP)
    void onStop() {
    }

    public interface Interval {
        void onInterval(long timeInMillis);
    }
}
