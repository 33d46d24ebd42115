package unnamed

/**
 * What the GDPR consent screen shows while it logs an inactive member out: the wait, the lost
 * connection, and the end of the request either way.
 */
interface GdprView {
    fun showLoading()

    fun showNoNetworkError()

    fun onSuccess()

    fun onError()
}
