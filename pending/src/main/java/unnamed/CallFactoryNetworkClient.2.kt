/*
 * Converts between the app's network request, response and header types and OkHttp's. toRequest
 * reads the whole body writer into memory before building the request, and buildNetworkResponse
 * wraps the response body source and keeps the raw OkHttp response. Header conversion copies each
 * name and value pair, repeating a name once per value.
 */
package unnamed

import okhttp3.Headers
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import okio.Buffer
import okio.ByteString

internal suspend fun toRequest(request: NetworkRequest): Request {
    val builder = Request.Builder().url(request.url)
    // A null body writer gives a null body; otherwise the full body is buffered in memory as bytes
    // first.
    val body = request.body?.let { writer ->
        readByteString(writer).toRequestBody()
    }
    builder.method(request.method, body)
    builder.headers(toOkHttpHeaders(request.headers))
    return builder.build()
}

internal fun buildNetworkResponse(response: Response): NetworkResponse {
    return NetworkResponse(
        code = response.code,
        sentRequestAtMillis = response.sentRequestAtMillis,
        receivedResponseAtMillis = response.receivedResponseAtMillis,
        headers = toNetworkHeaders(response.headers),
        body = response.body?.source()?.asResponseBody(),
        raw = response,
    )
}

internal fun toOkHttpHeaders(headers: NetworkHeaders): Headers {
    return Headers.Builder().apply {
        // addUnsafeNonAscii accepts header values with non-ASCII characters, which add would
        // reject.
        headers.map().forEach { (name, values) ->
            values.forEach { value ->
                addUnsafeNonAscii(name, value)
            }
        }
    }.build()
}

internal fun toNetworkHeaders(headers: Headers): NetworkHeaders {
    return NetworkHeaders.Builder().apply {
        headers.forEach { pair ->
            add(pair.first, pair.second)
        }
    }.build()
}

private suspend fun readByteString(writer: SinkWriter): ByteString {
    val buffer = Buffer()
    writer.writeTo(buffer)
    return buffer.readByteString()
}
