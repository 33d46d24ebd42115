/*
 * Wraps a one-argument function as an Observer and passes each changed value to that function.
 */
package com.teltelin.swagbucksmobile.view.home.shop

class FunctionObserverAdapter<T : Any?>(
    private val function: Function1<T, Unit>
) : unnamed.Observer<T>, kotlin.jvm.internal.FunctionAdapter {
    override fun onChanged(value: T) {
        function.invoke(value)
    }

    override fun getFunctionDelegate(): Function<*> = function

    /**
     * Two adapters are equal when the other object is also an Observer and a FunctionAdapter and
     * its function delegate equals this one. hashCode uses the same delegate, so equal adapters
     * hash alike.
     */
    override fun equals(other: Any?): Boolean {
        return if (other !is unnamed.Observer<*> || other !is kotlin.jvm.internal.FunctionAdapter) {
            false
        } else functionDelegate == other.functionDelegate
    }

    override fun hashCode(): Int = functionDelegate.hashCode()
}
