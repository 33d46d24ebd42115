/*
 * Hands out navigation directions by forwarding each call to the matching MainNavDirections
 * function. It keeps no state, so calls may come in any order and return exactly what
 * MainNavDirections returns.
 */
package unnamed

import com.teltelin.swagbucksmobile.MainNavDirections
import androidx.annotation.CheckResult

/**
 * Provides [NavDirections] forwarded from [MainNavDirections].
 */
class UrlProvider {
    /**
     * Companion members let callers write UrlProvider.getPrimaryEndpoint() without creating an
     * instance.
     */
    companion object {
        /**
         * CheckResult lets lint flag any call whose returned NavDirections is ignored.
         */
        @CheckResult
        fun getPrimaryEndpoint(): NavDirections = MainNavDirections.getPrimaryEndpoint()

        @CheckResult
        fun getSecondaryEndpoint(): NavDirections = MainNavDirections.getSecondaryEndpoint()

        @CheckResult
        fun getTertiaryEndpoint(): NavDirections = MainNavDirections.getTertiaryEndpoint()

        @CheckResult
        fun getQuaternaryEndpoint(): NavDirections = MainNavDirections.getQuaternaryEndpoint()

        @CheckResult
        fun getQuinaryEndpoint(): NavDirections = MainNavDirections.getQuinaryEndpoint()

        @CheckResult
        fun getSenaryEndpoint(): NavDirections = MainNavDirections.getSenaryEndpoint()

        /**
         * The url is passed through unchanged.
         */
        @CheckResult
        fun getEndpointForUrl(url: String): NavDirections = MainNavDirections.getEndpointForUrl(url)
    }
}
