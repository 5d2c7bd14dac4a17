/*
 * Runs a CountDownTimer that follows the lifecycle it is built with. Pausing the host cancels the
 * timer; resuming it starts a fresh timer from the remaining time recorded at the last tick, using
 * the last interval. The remaining time is shared state: it is updated on every tick and set to -1
 * on finish or cancel, which stops resume from restarting. The stored listener receives every tick
 * and the finish.
 */
package com.prilerex.yunlive.utils;

import android.content.Context;
import android.os.CountDownTimer;

import androidx.annotation.Nullable;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

/**
 * 倒计时组件
 */
public class CountDownComponent implements LifecycleObserver {
    protected Context mContext;
    protected CountDownTimer mCountDownTimer;
    /**
     * Positive while a countdown can still be resumed; zero before any start, and -1 after finish
     * or cancel.
     */
    private long mRemainTime;                       // 剩余的毫秒数
    private long mLastInterval;                     // 上一次的倒计时间隔时间（毫秒）
    private CountDownTimerListener mCountDownTimerListener; // 触发的倒计时器监听器

    public CountDownTimerListener getCountDownTimerListener() {
        return mCountDownTimerListener;
    }

    public void setCountDownTimerListener(CountDownTimerListener countDownTimerListener) {
        mCountDownTimerListener = countDownTimerListener;
    }


    public CountDownComponent(Lifecycle lifecycle) {
        lifecycle.addObserver(this);
    }

    /**
     * 倒计时暂停
     */
    public void pause() {
        if (this.mCountDownTimer != null) {
            this.mCountDownTimer.cancel();
        }
    }

    /**
     * 倒计时继续
     */
    public void resume() {
        // Restarts from the value of the last tick, so the time between that tick and the pause is
        // counted again. For example, if the pause comes 400 ms after a tick that reported 7000,
        // the countdown resumes with 7000 left.
        if (mRemainTime > 0) {
            if (this.mCountDownTimer != null) {
                this.mCountDownTimer.cancel();
            }
            // A new timer is built because CountDownTimer has no resume, and calling start on it
            // again would begin from its full duration.
            this.mCountDownTimer = new CountDownTimer(this.mRemainTime, this.mLastInterval) {
                @Override
                public void onTick(long millisUntilFinished) {
                    mRemainTime = millisUntilFinished;
                    if (mCountDownTimerListener != null) {
                        mCountDownTimerListener.onTick(millisUntilFinished);
                    }
                }

                @Override
                public void onFinish() {
                    mRemainTime = -1;
                    if (mCountDownTimerListener != null) {
                        mCountDownTimerListener.onFinish();
                    }
                }
            };
            this.mCountDownTimer.start();
        }
    }

    /**
     * 倒计时开始
     *
     * @param millisInFuture    倒计时时长，即 millisInFuture 总时间
     * @param countDownInterval 倒计时间隔时间
     * @param listener          触发的倒计时器监听器
     */
    public void start(long millisInFuture, long countDownInterval, @Nullable final CountDownTimerListener listener) {
        mRemainTime = millisInFuture;
        mLastInterval = countDownInterval;
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
        }
        this.mCountDownTimer = new CountDownTimer(millisInFuture, countDownInterval) {
            @Override
            public void onTick(long millisUntilFinished) {
                mRemainTime = millisUntilFinished;
                if (mCountDownTimerListener != null) {
                    mCountDownTimerListener.onTick(millisUntilFinished);
                }
            }

            @Override
            public void onFinish() {
                mRemainTime = -1;
                if (mCountDownTimerListener != null) {
                    mCountDownTimerListener.onFinish();
                }
            }
        };
        // onStart goes to the listener passed here, before it replaces the stored one; the ticks
        // read the field, which is set before the timer starts.
        if (listener != null) {
            listener.onStart();
        }
        // Passing a null listener also clears any listener left from an earlier start.
        this.mCountDownTimerListener = listener;
        mCountDownTimer.start();
    }

    /**
     * 取消倒计时
     */
    public void cancel() {
        // Setting -1 means a later ON_RESUME does not restart the countdown, unlike pause.
        this.mRemainTime = -1;
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
        }
    }

    /**
     * 倒计时间隔监听器
     */
    public interface CountDownTimerListener {

        /**
         * 倒计时器开始
         */
        void onStart();

        /**
         * 倒计时器执行中，用于控制UI显示
         *
         * @param millisUntilFinished 剩余的毫秒数
         */
        void onTick(long millisUntilFinished);

        /**
         * 倒计时器结束
         */
        void onFinish();
    }

    public static class SimpleListener implements CountDownTimerListener {
        @Override
        public void onStart() {
        }

        @Override
        public void onTick(long millisUntilFinished) {
        }

        @Override
        public void onFinish() {
        }
    }


    @OnLifecycleEvent(value = Lifecycle.Event.ON_PAUSE)
    void onPause() {
        pause();
    }

    /**
     * If start was called before the host resumed, this replaces that timer with a new one from
     * the same remaining time.
     */
    @OnLifecycleEvent(value = Lifecycle.Event.ON_RESUME)
    void onResume() {
        resume();
    }

    /**
     * Destroy and stop only cancel and keep the remaining time, so a host that stops and then
     * resumes continues the countdown.
     */
    @OnLifecycleEvent(value = Lifecycle.Event.ON_DESTROY)
    void OnDestory() {
        if (this.mCountDownTimer != null) {
            this.mCountDownTimer.cancel();
        }
    }

    @OnLifecycleEvent(value = Lifecycle.Event.ON_STOP)
    void onStop() {
        if (this.mCountDownTimer != null) {
            this.mCountDownTimer.cancel();
        }
    }
}
