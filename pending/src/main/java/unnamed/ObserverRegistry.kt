/*
 * Keeps two indexes of observers: one maps each scope to its observers, and the other maps each
 * observed value to the scopes that watch it. addObserver fills both indexes. onValueChanged uses
 * the value index to find the affected scopes, then removes only the observers in those scopes
 * that are tied to that value. removeObserver pops the most recently added observer of a scope.
 */
package unnamed

import androidx.collection.MutableObjectList
import androidx.compose.runtime.collection.MultiValueMap

class ObserverRegistry {

    val scopeToObserver = MultiValueMap<Scope2<Any?>, Observer>()
    val valueToScopes = MultiValueMap<Value, Scope2<Any?>>()

    fun addObserver(scope: Scope2<Any?>, observer: Observer) {
        scopeToObserver.add(scope, observer)
        valueToScopes.add(observer.observedValue(), scope)
    }

    operator fun contains(scope: Scope2<Any?>): Boolean {
        return scope in scopeToObserver
    }

    fun removeObserver(scope: Scope2<Any?>): Observer? {
        val observer = scopeToObserver.removeLast(scope)
        // The value index is cleared only once no scope has observers left, so until then it can
        // still list scopes whose observers were removed.
        if (scopeToObserver.isEmpty()) {
            valueToScopes.clear()
        }
        return observer
    }

    @Suppress("UNCHECKED_CAST")
    fun onValueChanged(value: Value) {
        // Drops every scope tied to the value, then the observers of those scopes that watch it.
        val scopes = valueToScopes.map.remove(value)
        if (scopes != null) {
            // MultiValueMap stores a single entry as the bare scope and several as a
            // MutableObjectList, so both shapes are handled.
            when (scopes) {
                is MutableObjectList<*> -> {
                    scopes.forEach { scope ->
                        scope as Scope2<Any?>
                        scopeToObserver.removeValueIf(scope) { observer -> observer.observedValue() == value }
                    }
                }
                else -> {
                    scopes as Scope2<Any?>
                    scopeToObserver.removeValueIf(scopes) { observer -> observer.observedValue() == value }
                }
            }
        }
    }

    fun clear() {
        scopeToObserver.clear()
        valueToScopes.clear()
    }


}
