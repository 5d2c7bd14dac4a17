/*
 * Adapts a Kotlin lambda to a LiveData Observer, passing each changed value straight to the
 * lambda.
 */
package com.prilerex.yunlive.ui.ai

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

/**
 * Class which bridges the kotlin lambda to the [Observer] in Java.
 */
private class AIEditActivityObserverAdapter<T>(
    private val function: (T) -> Unit
) : Observer<T>, FunctionAdapter {

    override fun onChanged(value: T) {
        function.invoke(value)
    }

    /**
     * Equality and hashCode both come from the wrapped function, so two adapters around one lambda
     * are equal and hash alike.
     */
    override fun equals(other: Any?) = other is Observer<*> &&
                other is FunctionAdapter &&
                functionDelegate == other.functionDelegate

    override fun getFunctionDelegate(): Function<*> = function
    override fun hashCode() = functionDelegate.hashCode()
}
