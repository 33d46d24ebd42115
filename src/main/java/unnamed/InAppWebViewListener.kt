package unnamed

/**
 * What the in-app web view screen hears from its InAppWebViewWrapper while a page loads: errors,
 * the loading state with the progress value, and the end of a page load.
 */
interface InAppWebViewListener {

    fun onError(message: String?)

    fun onLoadingChanged(isLoading: Boolean, progress: Int)

    fun onPageLoaded(url: String?)
}
