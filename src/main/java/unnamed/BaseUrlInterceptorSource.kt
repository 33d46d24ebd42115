package unnamed

/** The base-URL switch of the API client: where its requests are sent. */
interface BaseUrlInterceptorSource {
    /** Points requests at [url], or back at the default base URL when it is empty. */
    fun setHostBaseUrl(url: String = "")
}
