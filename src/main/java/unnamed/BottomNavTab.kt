package unnamed

import androidx.annotation.DrawableRes
import androidx.annotation.IdRes
import androidx.annotation.StringRes
import com.teltelin.swagbucksmobile.R
import com.teltelin.swagbucksmobile.utils.Features

/**
 * The tabs of the home screen's bottom bar: the graph each opens, its label and icons, the feature
 * that turns it on, and its place in the bar.
 */
enum class BottomNavTab(
    @IdRes val navId: Int,
    @StringRes val title: Int,
    @DrawableRes val icon: Int,
    @DrawableRes val selectedIcon: Int,
    val featureFlag: Features,
    val order: Int,
) {
    HOME(R.id.nav_home, R.string.lbl_home, R.drawable.ic_tab_home, R.drawable.ic_tab_home_selected, Features.TAB_HOME, 0),
    PLAY(R.id.navigation_play, R.string.lbl_play, R.drawable.ic_tab_play, R.drawable.ic_tab_play_selected, Features.TAB_PLAY, 1),
    SURVEYS(R.id.navigation_answer_tab, R.string.lbl_surveys, R.drawable.ic_tab_surveys, R.drawable.ic_tab_surveys_selected, Features.TAB_SURVEYS, 2),
    DISCOVER(R.id.navigation_discover_tab, R.string.lbl_discover, R.drawable.ic_tab_discover, R.drawable.ic_tab_discover_selected, Features.TAB_DISCOVER, 3),
    SHOP(R.id.nav_shop, R.string.lbl_shop, R.drawable.ic_tab_shop, R.drawable.ic_tab_shop, Features.SHOP, 4),
    MAGIC_RECEIPTS(R.id.nav_magic_receipts, R.string.lbl_magic_receipts, R.drawable.ic_tab_magic_receipts, R.drawable.ic_tab_magic_receipts_selected, Features.TAB_MAGIC_RECEIPTS, 5),
    MORE(R.id.nav_more, R.string.lbl_more, R.drawable.ic_tab_more, R.drawable.ic_tab_more_selected, Features.PROJECT_ELEVATE, 6);

    /** The ids of the default-home-page setting that open this tab (as HomeTab lists them). */
    val homePageValues: List<Int>?
        get() = HomeTab.entries.firstOrNull { it.navId == navId }?.homePageValues
}
