/*
 * Exposes a fixed set of Route values plus a builder for any string; each getter asks
 * MainNavDirections again on every access instead of caching.
 */
package unnamed

import com.teltelin.swagbucksmobile.MainNavDirections

class AppUrls {
    companion object {
        val baseUrl: Route
            get() = MainNavDirections.baseUrl()


        val termsUrl: Route
            get() = MainNavDirections.termsUrl()

        val helpUrl: Route
            get() = MainNavDirections.helpUrl()

        val supportUrl: Route
            get() = MainNavDirections.supportUrl()

        val faqUrl: Route
            get() = MainNavDirections.faqUrl()

        val contactUrl: Route
            get() = MainNavDirections.contactUrl()

        /**
         * Wraps an arbitrary string into a Route through the same MainNavDirections source as the
         * fixed routes.
         */
        fun buildUrl(url: String): Route {
            return MainNavDirections.buildUrl(url)
        }
    }
}
