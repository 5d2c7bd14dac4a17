/*
 * Base class for plain centred or edge-aligned dialogs built from a view binding, with a loading
 * dialog driven by a view model's LiveData. onCreateDialog returns InnerDialog, which calls
 * onInnerDismiss before dismissing. onViewCreated runs initArguments (only when arguments exist),
 * initView, initLifeCycles and initData in order. onStart applies the gravity and height from the
 * overridable getters to the window. assignViewModel fetches a view model and passes it to
 * initDialogAction.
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
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding
import com.prilerex.yunlive.ui.dialog.AppLoadingDialog

abstract class BaseDialogFragment<VB : ViewBinding> : DialogFragment() {
    protected var mBundle: Bundle? = null
    val binding by lazy { initViewBinding() }
    val loadingDialog: AppLoadingDialog by lazy { AppLoadingDialog(requireContext()) }
    abstract fun initViewBinding(): VB
    /**
     * Defaults returned by getGravity and getHeight; a height of 0 means the window keeps its own
     * height.
     */
    private val gravity: Int = Gravity.BOTTOM
    private var height: Int = 0
    protected open fun getGravity(): Int = gravity
    protected open fun getHeight(): Int = height
    protected open fun onInnerDismiss() {

    }

    /**
     * Plain Dialog with the default theme; gives subclasses a hook on every dismiss path that goes
     * through dismiss().
     */
    inner class InnerDialog(context: Context) : Dialog(context) {
        override fun dismiss() {
            onInnerDismiss()
            super.dismiss()
        }
    }

    /**
     * Reified, so T::class.java resolves at the call site; passing true shares the model with the
     * activity, and either way initDialogAction wires its loading state.
     */
    inline fun <reified T : BaseViewModel> assignViewModel(assignActivity: Boolean = false): T {
        val assignViewModel = if (assignActivity) {
            ViewModelProvider(requireActivity())[T::class.java]
        } else {
            ViewModelProvider(this)[T::class.java]
        }
        initDialogAction(assignViewModel)
        return assignViewModel
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onDestroy() {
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
        params?.gravity = getGravity()
        params?.width = ViewGroup.LayoutParams.MATCH_PARENT
        // getHeight 600 sets the window to 600px; 0 skips this and leaves the height unchanged.
        if (getHeight() != 0 && params != null) {
            params.height = getHeight()
        }
        window?.attributes = params
        // Transparent window background, so the layout's own background is what shows.
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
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
            // Unlike the bottom-sheet base, initArguments here receives a non-null Bundle.
            initArguments(it)
        }
        initView()
        initLifeCycles(lifecycle)
        initData()
    }

    open fun initDialogAction(viewModel: BaseViewModel) {
        // Bound to the fragment's lifecycle: true shows the loader once even if repeated, false
        // dismisses it.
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

    protected open fun initView() {

    }

    protected open fun initLifeCycles(lifecycle: Lifecycle) {
    }

    protected open fun initArguments(bundle: Bundle) {
    }

    protected open fun initData() {
    }
}
