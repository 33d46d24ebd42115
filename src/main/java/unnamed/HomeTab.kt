package unnamed

import android.os.Bundle
import androidx.annotation.IdRes
import com.teltelin.swagbucksmobile.R
import com.teltelin.swagbucksmobile.utils.Features

/**
 * The tabs the home screen can start on: the graph destination, the feature that turns it on, and
 * the server's home-page values ("home_page_order", the ids of [NavigationTab]) that pick it in
 * the member's first three days.
 */
enum class HomeTab(
    @IdRes val navId: Int,
    val featureFlag: Features,
    val homePageValues: List<Int>?,
) {
    HOME(R.id.nav_home, Features.TAB_HOME, null),
    DISCOVER(R.id.navigation_discover_tab, Features.TAB_DISCOVER, listOf(1)),
    SHOP(R.id.nav_shop, Features.SHOP, listOf(2)),
    PLAY(R.id.navigation_play, Features.TAB_PLAY, listOf(5)),
    SURVEYS(R.id.navigation_answer_tab, Features.TAB_SURVEYS, listOf(6)),
    MAGIC_RECEIPTS(R.id.nav_magic_receipts, Features.TAB_MAGIC_RECEIPTS, listOf(8));

    /** Arguments for the start destination; none of the tabs needs any. */
    val navigationBundle: Bundle?
        get() = null
}
