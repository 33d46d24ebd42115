package com.teltelin.swagbucksmobile.view.home.shop

import kotlin.jvm.internal.FunctionAdapter

import unnamed.KotlinFunction
import unnamed.ValueObserver

class ChangeObserverAdapter(private val function: Function1<Any, Unit>) : ValueObserver, FunctionAdapter {

    /**
     * Equality and hash go by the wrapped function alone, so two adapters around one function
     * count as the same observer.
     */
    override fun equals(other: Any?): Boolean {
        return if (other is ValueObserver && other is FunctionAdapter) {
            getFunctionDelegate() == other.getFunctionDelegate()
        } else {
            false
        }
    }
    override fun getFunctionDelegate(): KotlinFunction<*> {
        return function
    }
    override fun hashCode(): Int {
        return getFunctionDelegate().hashCode()
    }
    /**
     * Passes every changed value straight to the wrapped function.
     */
    override fun onChanged(value: Any) {
        function.invoke(value)
    }

}
