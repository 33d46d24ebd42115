package unnamed

/**
 * The states of a request a screen waits on (the logout request): in progress, done, failed, or no
 * network.
 */
interface RequestStateListener {
    fun handleLogoutProgress()

    fun onSuccess()

    fun onError()

    fun onNetworkError()
}
