/*
 * Base class for bottom-sheet dialogs that inflate a view binding, size the sheet as a share of
 * screen height, and show a loading dialog driven by a view model's LiveData. onCreateDialog
 * supplies InnerDialog, whose dismiss runs onInnerDismiss first. onCreateView returns the binding
 * root. onViewCreated then calls initArguments (only when arguments exist), initView, initLife and
 * initData in that order. onStart sets up the window and the BottomSheetBehavior, which is what
 * fills the behavior field.
 */
package com.prilerex.yunlive.base

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import androidx.core.view.updateLayoutParams
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding
import com.google.android.material.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.prilerex.yunlive.ui.dialog.AppLoadingDialog
import com.prilerex.yunlive.utils.getScreenHeight

abstract class BaseBottomDialogFragment<VB : ViewBinding> : BottomSheetDialogFragment() {
    protected var mBundle: Bundle? = null
    /**
     * Built on first access and kept for the fragment's lifetime, so every onCreateView call
     * returns the same root view.
     */
    val binding by lazy { initViewBinding() }
    /**
     * Built with requireContext on first access; onDestroy reads it, which builds it there if no
     * view model ever did.
     */
    val loadingDialog: AppLoadingDialog by lazy { AppLoadingDialog(requireContext()) }
    /**
     * Assigned only in onStart when a view exists, so reading it earlier throws.
     */
    lateinit var behavior: BottomSheetBehavior<View>
    abstract fun initViewBinding(): VB
    /**
     * A value of zero or less leaves the view height alone; 0.5 on a 2000px screen sets the view
     * to 1000px.
     */
    protected open fun getDefaultHeightPercent(): Float = 0.0f
    /**
     * If this is below the default percent, the default is used instead: default 0.95 with max 0.9
     * gives a 0.95 cap.
     */
    protected open fun getMaxHeightPercent(): Float = 0.9f
    /**
     * Drives isHideable, skipCollapsed and whether peekHeight is pinned to the view height.
     */
    protected open fun enableDragToClose(): Boolean = true
    /**
     * Sheet dialog built with the app's SheetDialogTheme, so it gives subclasses a hook on every
     * dismiss path that goes through dismiss().
     */
    inner class InnerDialog(context: Context) :
        BottomSheetDialog(context, com.prilerex.yunlive.R.style.SheetDialogTheme) {
        override fun dismiss() {
            onInnerDismiss()
            super.dismiss()
        }
    }


    protected open fun onInnerDismiss() {

    }

    /**
     * Reified, so T::class.java resolves at the call site; passing true scopes the model to the
     * activity so other fragments there share it, and either way initViewModel wires its loading
     * state.
     */
    inline fun <reified T : BaseViewModel> assignViewModel(assignActivity: Boolean = false): T {
        val assignViewModel = if (assignActivity) {
            ViewModelProvider(requireActivity())[T::class.java]
        } else {
            ViewModelProvider(this)[T::class.java]
        }
        initViewModel(assignViewModel)
        return assignViewModel
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle has to run before the dialog is created, which is why it sits in onCreate.
        setStyle(STYLE_NORMAL, R.style.Theme_Design_BottomSheetDialog)
    }

    override fun onDestroy() {
        // Closes the loading dialog so its window does not outlive the fragment.
        if (loadingDialog.isShowing) loadingDialog.dismiss()
        super.onDestroy()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return InnerDialog(requireContext())
    }

    override fun onStart() {
        super.onStart()
        // Assumes the fragment is shown as a dialog; if dialog is null this throws.
        val window: Window? = dialog!!.window
        val params: WindowManager.LayoutParams? = window?.attributes
        params?.gravity = Gravity.BOTTOM
        params?.width = ViewGroup.LayoutParams.MATCH_PARENT
        window?.attributes = params
        // Transparent window background, so the layout's own background and shape are what show.
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        //设置软键盘弹出时平移window
        window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
        view?.let { view ->
            val parent = view.parent as View
            behavior = BottomSheetBehavior.from(parent)

            behavior.isHideable = enableDragToClose()//表示是否允许拖动隐藏，true为允许，false为禁止
            // Opens fully expanded; with drag-to-close disabled the sheet can neither be hidden
            // nor skip its collapsed state.
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
            behavior.skipCollapsed = enableDragToClose()
            if (getDefaultHeightPercent() > 0) {
                view.updateLayoutParams {
                    this.height = (getScreenHeight(requireContext()) * getDefaultHeightPercent()).toInt()
                }
            }
            val maxPercent = getMaxHeightPercent().coerceAtLeast(getDefaultHeightPercent())
            // Screen 2000px, default 0, max 0.9 gives a 1800px cap.
            behavior.maxHeight = (getScreenHeight(requireContext()) * maxPercent).toInt()

            //不允许拖动关闭时，折叠高度取视图实际高度
            view.post {
                // Runs after layout, when view.height holds the measured value rather than 0, so
                // the collapsed height equals the full content and dragging down cannot shrink it.
                if (!enableDragToClose()) {
                    behavior.peekHeight = view.height
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mBundle = arguments
        mBundle?.let {
            initArguments(it)
        }
        initView()
        initLife(lifecycle)
        initData()
    }

    protected open fun initView() {

    }

    protected open fun initLife(lifecycle: Lifecycle) {
    }

    protected open fun initArguments(bundle: Bundle?) {
    }

    protected open fun initData() {
    }

    open fun initViewModel(viewModel: BaseViewModel) {
        // Bound to the fragment's lifecycle, not the view's: true shows the loader once even if
        // repeated, false dismisses it.
        viewModel.dialogLiveData.observe(this) {
            if (it) {
                if (!loadingDialog.isShowing) {
                    loadingDialog.show()
                }
            } else {
                loadingDialog.dismiss()
            }
        }
    }
}
