/*
 * Fragment base whose view is the root of a binding created once, on first access, per fragment
 * instance.
 */
package com.prilerex.yunlive.base

import android.view.View
import androidx.viewbinding.ViewBinding

abstract class BaseVBFragment<V : ViewBinding> : BaseFragment() {


    protected abstract fun initViewBinding(): V

    protected val binding: V by lazy {
        initViewBinding()
    }

    override fun setContentView(): View {
        return binding.root
    }
}
