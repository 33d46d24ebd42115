/*
 * Supplies the ActivityResultRegistryOwner for Compose code. An owner provided through the
 * composition local is used first; otherwise the current Context and its wrapper chain are
 * searched. Install an owner with `provides` inside a CompositionLocalProvider, and read `current`
 * only from a composable.
 */
package unnamed

import android.content.ContextWrapper

import androidx.activity.result.ActivityResultRegistryOwner
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ProvidedValue
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.ui.platform.LocalContext

object ActivityResultRegistryLocals {
    /**
     * The default is null, so reading without a provider falls back to the Context search.
     */
    private val LocalActivityResultRegistryOwner = compositionLocalOf<ActivityResultRegistryOwner?>(
        defaultFactory = {
            null
        }
    )

    val current: ActivityResultRegistryOwner?
        @Composable
        get() {
            var activityResultRegistryOwner =
                LocalActivityResultRegistryOwner.current
            if (activityResultRegistryOwner == null) {
                var context: Any? = LocalContext.current
                // Each step moves to baseContext. The loop stops at the first wrapper that is an
                // owner, or at the first Context that is not a ContextWrapper.
                while (context is ContextWrapper) {
                    if (context is ActivityResultRegistryOwner) {
                        break
                    }
                    context = context.baseContext
                }

                // Only a wrapper found in the chain counts as owner
                activityResultRegistryOwner =
                    if (context is ContextWrapper) context as ActivityResultRegistryOwner else null
            }

            return activityResultRegistryOwner
        }

    infix fun provides(
        activityResultRegistryOwner: ActivityResultRegistryOwner
    ): ProvidedValue<ActivityResultRegistryOwner?> =
        LocalActivityResultRegistryOwner.provides(activityResultRegistryOwner)
}
