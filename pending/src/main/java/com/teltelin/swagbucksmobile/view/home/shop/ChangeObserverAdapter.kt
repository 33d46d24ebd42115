/*
 * Wraps a one-argument function as a lifecycle Observer and passes each changed value to it.
 */
package com.teltelin.swagbucksmobile.view.home.shop

import kotlin.jvm.internal.FunctionAdapter

import kotlin.Function
import androidx.lifecycle.Observer

class ChangeObserverAdapter(private val function: Function1<Any, Unit>) : Observer<Any>, FunctionAdapter {

    /**
     * Two such wrappers are equal when their wrapped functions are equal, so the same function
     * wrapped twice counts as one observer.
     */
    override fun equals(other: Any?): Boolean {
        return if (other is Observer<*> && other is FunctionAdapter) {
            getFunctionDelegate() == other.getFunctionDelegate()
        } else {
            false
        }
    }
    override fun getFunctionDelegate(): Function<*> {
        return function
    }
    /**
     * Kept in line with equals by hashing the wrapped function.
     */
    override fun hashCode(): Int {
        return getFunctionDelegate().hashCode()
    }
    override fun onChanged(value: Any) {
        function.invoke(value)
    }

}
