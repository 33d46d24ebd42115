/*
 * An OkHttp interceptor that also acts as an Amplitude utility plugin: it times each call and
 * passes the response or IOException through unchanged. When shouldLog agrees, it tracks a
 * "[Amplitude] Network Request" event with method, status, timing, body sizes and a masked URL.
 * The amplitude field is assigned from outside and must be set before any call is logged, since a
 * lateinit read throws otherwise. Filtering combines the options' ignored hosts and capture rules
 * with a special case for Amplitude hosts, whose request bodies are searched for the event name.
 */
package unnamed

import com.amplitude.core.Amplitude
import com.amplitude.core.platform.Plugin
import java.io.IOException
import okhttp3.HttpUrl
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.Response
import okio.Buffer
import okio.ByteString.Companion.toByteString

internal class NetworkEventInterceptor(private val options: NetworkLoggingOptions = NetworkLoggingOptions.DEFAULT) :
    Interceptor, Plugin {
    override lateinit var amplitude: Amplitude
    override val type: Plugin.Type = Plugin.Type.Utility

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        // Wall-clock start is taken before proceed, so the duration covers the whole downstream
        // chain, including network time.
        val startTime = System.currentTimeMillis()

        return try {
            val response = chain.proceed(request)
            if (shouldLog(request, response.code)) {
                logNetworkRequest(
                    request = request,
                    response = response,
                    startTime = startTime,
                    endTime = System.currentTimeMillis(),
                )
            }
            response
        } catch (e: IOException) {
            // A transport failure has no status code, so 0 is given to the capture rules. The
            // event gets a null status and the error message, and the same exception is rethrown
            // so callers see the original failure.
            if (shouldLog(request, 0)) logNetworkRequest(
                request = request,
                response = null,
                startTime = startTime,
                endTime = System.currentTimeMillis(),
                error = e,
            )
            throw e
        }
    }

    /**
     * True only when the host contains "amplitude.com" as a substring and a body exists that lacks
     * the event name. Requests carrying this interceptor's own events, and bodiless Amplitude
     * requests, give false.
     */
    private fun isUnloggedAmplitudeRequest(request: Request): Boolean {
        val host = request.url.host
        return when {
            !host.contains("amplitude.com") -> false
            else -> {
                val requestBody = request.body
                requestBody != null && !requestBody.bodyContains(
                    str = "[Amplitude] Network Request",
                )
            }
        }
    }

    /**
     * Copies the whole body into an in-memory Buffer through writeTo and searches it for the UTF-8
     * bytes of str; indexOf returns -1 when they are absent.
     */
    private fun RequestBody.bodyContains(str: String): Boolean {
        val bytesStr = str.encodeToByteArray().toByteString()
        val buffer = Buffer()
        writeTo(buffer)

        return buffer.indexOf(bytesStr) != -1L
    }

    /**
     * Rebuilds the query in name order, one entry per distinct name. Names matching username,
     * password, email or phone case-insensitively become "name=[mask]"; others keep their first
     * value, and a valueless name stays bare. For example, "?Email=a&q=x&q=y&flag" gives
     * "Email=[mask]&q=x&flag". A blank result becomes null, which drops the query, and any present
     * userinfo part is replaced with "mask".
     */
    private fun maskSensitiveParams(url: HttpUrl): HttpUrl {
        val sensitiveParams = setOf("username", "password", "email", "phone")

        val queryValue = url.queryParameterNames.joinToString("&") { name ->
            when (name.lowercase()) {
                in sensitiveParams -> "$name=[mask]"
                else -> url.queryParameter(name)?.let { "$name=$it" } ?: name
            }
        }.ifBlank { null }

        return url.newBuilder()
            .username(if (url.username.isNotEmpty()) "mask" else "")
            .password(if (url.password.isNotEmpty()) "mask" else "")
            .query(queryValue)
            .build()
    }

    /**
     * Ignored hosts are rejected first. An unlogged Amplitude request is dropped when
     * ignoreAmplitudeRequests is on, and otherwise is logged even if no capture rule matches.
     * Every other request depends only on the capture rules.
     */
    private fun shouldLog(request: Request, statusCode: Int): Boolean {
        val host = request.url.host
        if (options.isIgnoredHost(host)) return false
        if (options.ignoreAmplitudeRequests() && isUnloggedAmplitudeRequest(request)) return false

        return options.captureRules().matchesRequest(host, statusCode) || isUnloggedAmplitudeRequest(request)
    }

    /**
     * Keeps scheme, userinfo, host, port and path only; logNetworkRequest reports the query and
     * fragment as separate properties.
     */
    private fun HttpUrl.redactedUrlString(): String {
        return maskSensitiveParams(this)
            .newBuilder()
            .query(null)
            .fragment(null)
            .build()
            .toString()
    }

    private fun logNetworkRequest(
        request: Request,
        response: Response?,
        startTime: Long,
        endTime: Long,
        error: IOException? = null,
    ) {
        // Masking runs before any property is read, so the URL and query properties carry masked
        // values; the fragment is passed through as is. Body sizes come from contentLength, which
        // OkHttp reports as -1 when unknown. A failed call yields a null status code and a null
        // response size.
        val url = maskSensitiveParams(
            url = request.url,
        )
        amplitude.track(
            "[Amplitude] Network Request",
            mapOf(
                Pair(
                    first = "[Amplitude] URL",
                    second = url.redactedUrlString(),
                ),
                Pair(
                    first = "[Amplitude] URL Query",
                    second = url.query, // This should contain query parameters
                ),
                Pair(
                    first = "[Amplitude] URL Fragment",
                    second = url.fragment, // This should contain any URL fragment
                ),
                Pair(
                    first = "[Amplitude] Request Method",
                    second = request.method,
                ),
                Pair(
                    first = "[Amplitude] Status Code",
                    second = response?.code,
                ),
                Pair(
                    first = "[Amplitude] Error Message",
                    second = error?.message,
                ),
                Pair(
                    first = "[Amplitude] Start Time",
                    second = startTime,
                ),
                Pair(
                    first = "[Amplitude] Completion Time",
                    second = endTime,
                ),
                Pair(
                    first = "[Amplitude] Duration",
                    second = endTime - startTime,
                ),
                Pair(
                    first = "[Amplitude] Request Body Size",
                    second = request.body?.contentLength(),
                ),
                Pair(
                    first = "[Amplitude] Response Body Size",
                    second = response?.body?.contentLength(),
                ),
            ),
        )
    }
}
