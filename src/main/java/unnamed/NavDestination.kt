/*
 * Lists the navigation targets as a sealed hierarchy, so a when over NavDestination can cover
 * every case without an else branch. Objects stand for fixed screens, and data classes carry the
 * URL, title or screen id their target needs.
 */
package unnamed

import com.teltelin.core.config.remote.model.ScreenId

sealed class NavDestination {

    data object Onboarding : NavDestination()

    data class Swagups(
        val fragmentUrl: String,
        val title: String
    ) : NavDestination()

    data class AccountToFragment(
        val fragmentUrl: String,
        val title: String
    ) : NavDestination()

    data object LogOut: NavDestination()

    data object Tapjoy: NavDestination()

    data object Swago: NavDestination()

    data object AccountNetworkCalls: NavDestination()

    data object AccountHelpCenter: NavDestination()

    data object AccountLegal: NavDestination()

    data object AccountLanguage: NavDestination()

    data object SwagCode: NavDestination()

    data object Search: NavDestination()

    data class InviteAFriend(val title: String): NavDestination()

    data object Todo:NavDestination()

    /**
     * Takes title before fragmentUrl, the reverse of Swagups and AccountToFragment, so positional
     * arguments must follow this order.
     */
    data class GoogleSSOReAuth(
        val title: String,
        val fragmentUrl: String
    ) : NavDestination()

    data class AppsflyerLink(
        val url: String,
        val title: String = ""
    ) : NavDestination()

    /**
     * Every field has a default, so CapacitorWebView() yields an empty url and title and
     * ScreenId.UNKNOWN.
     */
    data class CapacitorWebView(
        val url: String = "",
        val id: ScreenId = ScreenId.UNKNOWN,
        val title: String = ""
    ) : NavDestination()

}
