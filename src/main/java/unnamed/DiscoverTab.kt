package unnamed

import androidx.annotation.StringRes
import com.teltelin.swagbucksmobile.R

/**
 * The sub-tabs of the Discover tab, in the order they are shown, each with its title.
 */
enum class DiscoverTab(@StringRes val title: Int) {
    OFFERS(R.string.tab_app_name_title),
    REVU(R.string.tab_revu_title),
    PLAYTIME_AWARDS(R.string.tab_play_reward_title),
    MY_CHIPS(R.string.tab_my_chips_title),
    TAPJOY(R.string.tab_tapjoy_title);

    /** The name the tab's screen view is logged under. */
    val fireBaseScreenName: String get() = "Discover_" + name

    companion object {
        fun all(): List<DiscoverTab> = entries.toList()
    }
}
