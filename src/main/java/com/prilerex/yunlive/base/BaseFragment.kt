/*
 * Base fragment that builds its view from setContentView() and, once the view exists, runs
 * initArgument, initView, initLife and initData in that order. ViewModels obtained through the
 * assign helpers drive a lazily created loading dialog through their dialogLiveData. When
 * enableEventbus is true the fragment is registered with EventBus from onCreate until onDestroy.
 * onResume2 runs on every resume except the first.
 */
package com.prilerex.yunlive.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import com.prilerex.yunlive.ui.dialog.AppLoadingDialog
import org.greenrobot.eventbus.EventBus

abstract class BaseFragment : Fragment() {
    /**
     * 获取当前Fragment作用域的ViewModel，并绑定加载框
     */
    inline fun <reified VM : BaseViewModel> assignViewModel(): VM {
        return ViewModelProvider(this).get(VM::class.java)
            .also {
                initViewModel(it)
            }
    }

    /**
     * 获取所属Activity作用域的ViewModel，并绑定加载框
     */
    inline fun <reified VM : BaseViewModel> assignActivityViewModel(): VM {
        return ViewModelProvider(requireActivity()).get(VM::class.java)
            .also {
                initViewModel(it)
            }
    }

    open fun initViewModel(viewModel: BaseViewModel) {
        // Observes with the fragment as owner, not its view lifecycle, so the observer stays until
        // the fragment is destroyed. True shows the dialog only if it is not already showing;
        // false always dismisses.
        viewModel.dialogLiveData.observe(this) {
            if (it) {
                if (!getLoadingDialog().isShowing)
                getLoadingDialog().show()
            } else {
                getLoadingDialog().dismiss()
            }
        }
    }

    /**
     * Read in both onCreate and onDestroy, so a subclass override must return the same value each
     * time to keep register and unregister paired.
     */
    open protected val enableEventbus: Boolean = false

    /**
     * Renames the generated getter so it does not clash with the explicit getLoadingDialog()
     * below.
     */
    @get:JvmName("lazyLoadingDialog")
    private val loadingDialog by lazy {
        // requireContext() throws if the fragment is not attached, so first access must happen
        // while attached.
        AppLoadingDialog(requireContext())
    }

    fun getLoadingDialog(): AppLoadingDialog {
        return loadingDialog
    }

    /**
     * Example: the first onResume only clears this flag; returning to the fragment later resumes
     * it again and calls onResume2.
     */
    var isFirstOnResume: Boolean = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (enableEventbus) {
            EventBus.getDefault().register(this)
        }
    }

    abstract fun setContentView(): View?


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return setContentView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // arguments may be null when none were set, and is passed on unchanged.
        initArgument(arguments)
        initView()
        initLife(lifecycle)
        initData()
    }

    protected open fun initArgument(intent: Bundle?) {
    }

    protected open fun initView() {

    }

    protected open fun initLife(lifecycle: Lifecycle) {

    }

    protected open fun initData() {

    }

    override fun onResume() {
        super.onResume()
        if (!isFirstOnResume) {
            onResume2()
        }
        isFirstOnResume = false
    }

    protected open fun onResume2() {

    }


    override fun onDestroy() {
        // Touching loadingDialog here creates it if it was never used, which needs the fragment to
        // still have a context.
        if (loadingDialog.isShowing) loadingDialog.dismiss()
        super.onDestroy()
        if (enableEventbus) {
            EventBus.getDefault().unregister(this)
        }
    }

}
