package unnamed

import android.os.Bundle

/** A navigation the bottom bar asks for (see [BottomNavBarViewModel]). */
sealed class BottomNavRoute {
    data class TabNavigation(val destinationId: Int, val arguments: Bundle?) : BottomNavRoute()
}
