/*
 * A loading dialog as wide as the screen, with a transparent background and no cancel by back
 * press or outside tap. Its progress bar is made indeterminate on show and switched back on
 * dismiss.
 */
package com.prilerex.yunlive.ui.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.widget.ProgressBar
import com.prilerex.yunlive.R
import com.prilerex.yunlive.utils.getScreenWidth

class AILoadingDialog(context: Context) : Dialog(context) {

    private var mLoadingView: ProgressBar? = null

    /**
     * Window attributes are applied in the constructor, so every show uses the screen-wide width
     * and transparent background.
     */
    init {
        val params = window?.attributes
        params?.width = context.getScreenWidth()
        window?.attributes = params
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        setCancelable(false)
        setCanceledOnTouchOutside(false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.ai_edit_loading_dialog)
        mLoadingView = findViewById(R.id.progressBar1)
    }

    /**
     * On the first show, super.show() runs onCreate, so mLoadingView is already found before it is
     * made indeterminate.
     */
    override fun show() {
        super.show()
        mLoadingView?.isIndeterminate = true
    }

    /**
     * Turns the indeterminate mode off before the window is removed.
     */
    override fun dismiss() {
        mLoadingView?.isIndeterminate = false
        super.dismiss()
    }
}
