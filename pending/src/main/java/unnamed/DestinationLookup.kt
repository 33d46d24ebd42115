/*
 * Extension helpers on NavGraph that look up a destination by ID, either testing for it or
 * demanding it.
 */
package unnamed

import androidx.annotation.IdRes
import androidx.navigation.NavDestination
import androidx.navigation.NavGraph

/**
 * Returns true only when findNode finds the ID.
 */
fun NavGraph.hasDestination(@IdRes destId: Int): Boolean {
    return findNode(destId) != null
}

/**
 * Throws IllegalArgumentException naming the ID and graph when the node is absent.
 */
fun NavGraph.requireDestination(@IdRes destId: Int): NavDestination {
    return findNode(destId) ?: throw IllegalArgumentException("No destination for $destId was found in $this")
}
