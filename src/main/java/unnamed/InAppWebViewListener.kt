package unnamed

/**
 * What the in-app web view screen hears from its WebViewController while a page loads: errors,
 * the loading state with the progress value, the end of a page load, and the title of a local
 * privacy or terms page it opens.
 */
interface InAppWebViewListener {

    fun onError(message: String?)

    fun onLoadingChanged(isLoading: Boolean, progress: Int)

    fun onPageLoaded(url: String?)

    fun showTitle(title: String)
}
