/*
 * Hands callers the app's main navigation targets as Route values from MainNavDirections, and
 * turns an arbitrary URL string into a Route; the class stores nothing.
 */
package unnamed

import com.teltelin.swagbucksmobile.MainNavDirections

class ApiUrls {

    companion object {

        /**
         * Each property has a custom getter, so every read calls MainNavDirections again instead
         * of returning a cached Route.
         */
        val homeUrl: Route
            get() {
                return MainNavDirections.actionHome()
            }
        val offersUrl: Route
            get() {
                return MainNavDirections.actionOffers()
            }
        val searchUrl: Route
            get() {
                return MainNavDirections.actionSearch()
            }
        val rewardsUrl: Route
            get() {
                return MainNavDirections.actionRewards()
            }
        val profileUrl: Route
            get() {
                return MainNavDirections.actionProfile()
            }
        val helpUrl: Route
            get() {
                return MainNavDirections.actionHelp()
            }

        fun resolveUrl(url: String): Route {
            return MainNavDirections.actionUrl(url)
        }
    }

}
