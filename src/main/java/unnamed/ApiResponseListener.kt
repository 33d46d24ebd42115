package unnamed

/**
 * The outcomes of a request that a screen reacts to: started, succeeded, failed, or no network.
 */
interface ApiResponseListener {
    fun showProgress()

    fun onSuccess()

    fun onError()

    fun onNoNetwork()
}
