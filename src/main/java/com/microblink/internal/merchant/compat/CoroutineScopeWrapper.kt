/*
 * Delegates every CoroutineScope member to a supplied scope, defaulting to one on
 * Dispatchers.Default.
 */
package com.microblink.internal.merchant.compat

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers

internal class CoroutineScopeWrapper(
    coroutineScope: CoroutineScope = CoroutineScope(Dispatchers.Default)
) : CoroutineScope by coroutineScope {

    fun cancelScope() {}
}
