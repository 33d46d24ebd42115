/*
 * Bundles one response's status code, millisecond times, headers, optional body and delegate;
 * defaults give 200.
 */
package unnamed

data class NetworkResponse(
    val code: Int = 200,
    val requestMillis: Long = 0,
    val responseMillis: Long = 0,
    val headers: Headers2 = Headers2.EMPTY,
    val body: gjg? = null,
    val delegate: Any? = null
)
