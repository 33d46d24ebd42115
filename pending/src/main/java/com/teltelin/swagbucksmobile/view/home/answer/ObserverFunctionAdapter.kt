/*
 * Lets a plain lambda act as a LiveData Observer while tying its identity to that lambda, so two
 * adapters around the same function count as equal.
 */
package com.teltelin.swagbucksmobile.view.home.answer

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

/**
 * SAM adapter for Observer<T> observation pattern.
 * Wraps a single-parameter lambda as an Observer + FunctionAdapter.
 */
class ObserverFunctionAdapter(
    private val function: (Any?) -> Unit
) : Observer<Any?>, FunctionAdapter {
    override fun onChanged(value: Any?) {
        function.invoke(value)
    }

    override val functionDelegate: Function<*>
        get() = function

    /**
     * Any Observer that is also a FunctionAdapter is compared by its delegate alone, not by
     * adapter identity.
     */
    override fun equals(other: Any?): Boolean {
        if (other is Observer<*> && other is FunctionAdapter) {
            return functionDelegate == other.functionDelegate
        }
        return false
    }

    /**
     * Hashes the same delegate that equals compares, so equal adapters hash alike.
     */
    override fun hashCode(): Int = functionDelegate.hashCode()
}
