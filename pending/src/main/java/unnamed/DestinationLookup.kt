package unnamed

import androidx.annotation.IdRes
import androidx.navigation.k
import androidx.navigation.l

fun l.hasDestination(@IdRes destId: Int): Boolean {
    // True exactly when S0 yields non-null for destId.
    return S0(destId) != null
}

fun l.requireDestination(@IdRes destId: Int): k {
    // A null from S0 throws, naming the id and receiver.
    return S0(destId) ?: throw IllegalArgumentException("No destination for $destId was found in $this")
}
