/*
 * Gives fragments a lazy navArgs delegate that builds the Args type from the fragment's arguments
 * bundle on first access.
 */
package unnamed

import androidx.annotation.MainThread
import androidx.fragment.app.Fragment
import androidx.navigation.NavArgs
import androidx.navigation.NavArgsLazy

@MainThread
inline fun <reified Args : NavArgs> Fragment.navArgs() =
        NavArgsLazy(Args::class) {
    arguments ?: throw IllegalStateException("Fragment $this has null arguments")
}
