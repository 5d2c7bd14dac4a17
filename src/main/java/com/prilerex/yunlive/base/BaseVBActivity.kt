/*
 * Activity base whose content view is the root of a lazily built ViewBinding, with status-bar and
 * navigation-bar styling applied through ImmersionBar when initView runs. Subclasses supply the
 * binding and may override the bar color and whether the status-bar font is dark.
 */
package com.prilerex.yunlive.base

import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBinding
import com.gyf.immersionbar.ImmersionBar
import com.prilerex.yunlive.R
import com.prilerex.yunlive.utils.getStatusHeight
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.launch

abstract class BaseVBActivity<V : ViewBinding> : BaseActivity() {

    protected open fun getStatusBarColor(): Int = R.color.white

    protected open fun getStatusBarDarkFont(): Boolean = true

    protected abstract fun initViewBinding(): V

    override fun setContentView() {
        setContentView(binding.root)
    }

    /**
     * Built on first access, whether from setContentView or initStatusBar, and reused afterwards.
     */
    val binding: V by lazy {
        initViewBinding()
    }

    /**
     * Launched in lifecycleScope, so collection is cancelled when the activity is destroyed, but
     * it keeps running while the activity is stopped.
     */
    fun <T> SharedFlow<T>.collectWithFlow(collector: FlowCollector<T>) {
        lifecycleScope.launch {
            collect(collector)
        }
    }


    override fun initView() {
        super.initView()
        initStatusBar()
    }


    protected open fun initStatusBar() {
        binding.root.fitsSystemWindows = true
        val immersionBar = ImmersionBar.with(this, false)
        immersionBar.statusBarColor(getStatusBarColor())
        // The navigation bar reuses the status-bar color.
        immersionBar.navigationBarColor(getStatusBarColor())
        immersionBar.fitsSystemWindows(true)
        immersionBar.statusBarDarkFont(getStatusBarDarkFont()) //状态栏字体是否深色
        immersionBar.init()
    }

    override fun onResume() {
        super.onResume()
        getStatusHeight()
    }


    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }
}
