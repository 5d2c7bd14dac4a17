package com.prilerex.yunlive.coroutine

import android.view.View
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

/**
 * A main-thread scope for work of this view: that of the lifecycle owner (fragment view or activity)
 * the view belongs to, so the work ends with it; a scope of its own when the view has no owner.
 */
fun View.getScope(): CoroutineScope =
    (findViewTreeLifecycleOwner() ?: context as? LifecycleOwner)?.lifecycleScope
        ?: CoroutineScope(SupervisorJob() + Dispatchers.Main)
