/*
 * Adapts a Kotlin lambda to a LiveData Observer, calling it with each changed value; equals and
 * hashCode use the wrapped function, so adapters around one lambda compare equal.
 */
package com.prilerex.yunlive.ui.ai

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

private class AIEditSettingActivityObserverAdapter<T>(
    private val function: (T) -> Unit
) : Observer<T>, FunctionAdapter {

    override fun onChanged(value: T) {
        function.invoke(value)
    }

    override fun equals(other: Any?) = other is Observer<*> &&
            other is FunctionAdapter &&
            functionDelegate == other.functionDelegate

    override fun getFunctionDelegate(): Function<*> = function
    override fun hashCode() = functionDelegate.hashCode()
}
