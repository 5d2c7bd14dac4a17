/*
 * Stand-in for zxy Recovery (com.zxy.recovery.core), which no reachable registry serves: on an
 * uncaught exception it tells the callback, reopens mainPage (with the activity stack when asked
 * to), then hands the crash on to the handler that was installed before. It has no crash screen.
 */
package com.zxy.recovery.core;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.zxy.recovery.callback.RecoveryCallback;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.List;

/**
 * init registers lifecycle callbacks that track created activities and the started count, then
 * installs onCrash as the default handler; onCrash reports to the callback, reopens pages through
 * recover when enabled, then passes the crash to the earlier handler, if there was one.
 */
public final class Recovery {
    public enum SilentMode {
        /** Reopen mainPage only. */
        RESTART,
        /** Reopen mainPage and the activities that were open over it. */
        RECOVER_ACTIVITY_STACK,
        /** Reopen mainPage and the top activity. */
        RECOVER_TOP_ACTIVITY
    }

    private static final Recovery INSTANCE = new Recovery();
    private boolean debug, recoverInBackground, recoverStack, recoverEnabled = true, silent;
    private SilentMode silentMode = SilentMode.RESTART;
    private Class<? extends Activity> mainPage;
    private RecoveryCallback callback;
    private final List<Activity> activities = new ArrayList<>();
    private int started;
    private Application app;
    private Thread.UncaughtExceptionHandler previous;

    public static Recovery getInstance() {
        return INSTANCE;
    }

    public Recovery debug(boolean debug) {
        this.debug = debug;
        return this;
    }

    /** Whether to reopen the app after a crash while none of its activities is visible. */
    public Recovery recoverInBackground(boolean recoverInBackground) {
        this.recoverInBackground = recoverInBackground;
        return this;
    }

    public Recovery recoverStack(boolean recoverStack) {
        this.recoverStack = recoverStack;
        return this;
    }

    public Recovery mainPage(Class<? extends Activity> mainPage) {
        this.mainPage = mainPage;
        return this;
    }

    public Recovery recoverEnabled(boolean recoverEnabled) {
        this.recoverEnabled = recoverEnabled;
        return this;
    }

    public Recovery callback(RecoveryCallback callback) {
        this.callback = callback;
        return this;
    }

    /** silent: reopen without asking; mode: what to reopen. Without a crash screen both reopen. */
    public Recovery silent(boolean silent, SilentMode mode) {
        this.silent = silent;
        this.silentMode = mode == null ? SilentMode.RESTART : mode;
        return this;
    }

    public void init(Context context) {
        if (app != null) return;
        app = (Application) context.getApplicationContext();
        app.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override public void onActivityCreated(Activity a, Bundle b) { activities.add(a); }
            @Override public void onActivityStarted(Activity a) { started++; }
            @Override public void onActivityResumed(Activity a) { }
            @Override public void onActivityPaused(Activity a) { }
            @Override public void onActivityStopped(Activity a) { started--; }
            @Override public void onActivitySaveInstanceState(Activity a, Bundle b) { }
            @Override public void onActivityDestroyed(Activity a) { activities.remove(a); }
        });
        previous = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(this::onCrash);
    }

    private void onCrash(Thread thread, Throwable e) {
        try {
            if (debug) Log.e("Recovery", "crash on " + thread.getName() + " (silent " + silent + ")", e);
            if (callback != null) {
                StringWriter trace = new StringWriter();
                e.printStackTrace(new PrintWriter(trace));
                callback.stackTrace(trace.toString());
                Throwable root = e;
                while (root.getCause() != null && root.getCause() != root) root = root.getCause();
                callback.cause(root.toString());
                StackTraceElement at = root.getStackTrace().length > 0 ? root.getStackTrace()[0] : null;
                callback.exception(root.getClass().getName(), at == null ? "" : at.getClassName(),
                        at == null ? "" : at.getMethodName(), at == null ? -1 : at.getLineNumber());
                callback.throwable(e);
            }
            if (recoverEnabled && mainPage != null && (started > 0 || recoverInBackground)) recover();
        } catch (Throwable t) {
            Log.e("Recovery", "recovery failed", t);
        } finally {
            if (previous != null) previous.uncaughtException(thread, e);
        }
    }

    private void recover() {
        List<Intent> intents = new ArrayList<>();
        intents.add(new Intent(app, mainPage).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
        List<Activity> over = new ArrayList<>();
        for (Activity a : activities) if (a.getClass() != mainPage && !a.isFinishing()) over.add(a);
        if (recoverStack && silentMode == SilentMode.RECOVER_ACTIVITY_STACK) {
            for (Activity a : over) intents.add(new Intent(a.getIntent()).setClass(app, a.getClass()));
        } else if (silentMode == SilentMode.RECOVER_TOP_ACTIVITY && !over.isEmpty()) {
            Activity top = over.get(over.size() - 1);
            intents.add(new Intent(top.getIntent()).setClass(app, top.getClass()));
        }
        app.startActivities(intents.toArray(new Intent[0]));
    }
}
