package com.prilerex.yunlive.coroutine

import android.content.Context
import android.content.ContextWrapper
import android.view.View
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

/**
 * A main-thread scope for work of this view: that of the activity the view belongs to, so the work
 * ends with it; a scope of its own when the view's context is no lifecycle owner.
 */
fun View.getScope(): CoroutineScope =
    context.lifecycleOwner()?.lifecycleScope ?: CoroutineScope(SupervisorJob() + Dispatchers.Main)

private tailrec fun Context.lifecycleOwner(): LifecycleOwner? = when (this) {
    is LifecycleOwner -> this
    is ContextWrapper -> baseContext?.lifecycleOwner()
    else -> null
}
