/*
 * Pairs a deep-link path with the DeepLinkSource it came from.
 */
package unnamed

data class AppDeepLinkShortCode(
    val path: String,
    val source: DeepLinkSource
)
