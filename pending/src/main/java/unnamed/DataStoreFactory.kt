/*
 * Passes all four arguments unchanged to yoi and returns its result.
 */
package unnamed

import android.content.Context
import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

fun createDataStore(
    name: String,
    corruptionHandler: rzj<Preferences>? = null,
    produceMigrations: (Context) -> List<k36<Preferences>> = { emptyList() },
    scope: CoroutineScope = CoroutineScope(Dispatchers.IO + SupervisorJob())
): pgj<Context, s36<Preferences>> {
    return yoi(
        name,
        corruptionHandler,
        produceMigrations,
        scope
    )
}
