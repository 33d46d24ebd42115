package unnamed

import android.content.Context
import kotlinx.coroutines.flow.Flow

/**
 * The offer wall of Tapjoy as the app sees it: connect once per member, then request, poll and
 * show the placement's content.
 */
interface TapjoySdk {
    suspend fun connect(context: Context?, memberID: String?)

    fun requestContent()

    fun isContentReady(): Flow<Boolean>

    fun showContent()
}
