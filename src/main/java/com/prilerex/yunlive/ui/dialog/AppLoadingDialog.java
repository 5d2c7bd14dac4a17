/*
 * Shows a loading dialog on a transparent window, filled from a layout that holds a progress bar,
 * which is switched to indeterminate when shown and back when dismissed.
 */
package com.prilerex.yunlive.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.widget.ProgressBar;

import com.prilerex.yunlive.R;

import java.lang.ref.WeakReference;

/**
 * 加载动效弹出层
 */
public class AppLoadingDialog extends Dialog {
    private ProgressBar mLoadingView;
    private String mTipStr = "Loading..";

    public AppLoadingDialog(Context context) {
        super(context);
        // The transparent background leaves only the inflated layout visible, with no default
        // dialog frame.
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    public AppLoadingDialog(WeakReference<Context> context) {
        // The weak reference is resolved only here, so its referent must still exist when the
        // dialog is built.
        super(context.get());
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.app_dialog_loading);
        mLoadingView = findViewById(R.id.progressBar1);
    }

    public void setTipStr(String tipstr) {
        this.mTipStr = tipstr;
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
    }

    @Override
    public void show() {
        super.show();
        // mLoadingView is null until onCreate runs, and the platform runs onCreate during the
        // first show, so the check must follow super.show().
        if (mLoadingView != null) mLoadingView.setIndeterminate(true);
    }

    @Override
    public void dismiss() {
        if (mLoadingView != null) mLoadingView.setIndeterminate(false);
        super.dismiss();
    }
}
