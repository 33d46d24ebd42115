package unnamed

import java.util.Locale

/**
 * Key for the HTTP request method.
 */
public val methodKey: AttributeKey<String> = AttributeKey("GET")

/**
 * Key for the HTTP request headers.
 */
public val headersKey: AttributeKey<Headers> = AttributeKey(Headers.Empty)

/**
 * Key for the HTTP request body.
 */
public val bodyKey: AttributeKey<Body?> = AttributeKey(null)

/**
 * Key for the HTTP request body.
 */
public val AttributeKey.Companion.body: AttributeKey<Body?> get() = bodyKey

/**
 * Key for the HTTP request headers.
 */
public val AttributeKey.Companion.headers: AttributeKey<Headers> get() = headersKey

/**
 * Key for the HTTP request method.
 */
public val AttributeKey.Companion.method: AttributeKey<String> get() = methodKey

/**
 * HTTP request body.
 */
public inline val ImageRequestBuilder.body: Body? get() = attribute(bodyKey)

/**
 * HTTP request body.
 */
public inline val HttpMessage.body: Body? get() = attribute(bodyKey)

/**
 * HTTP request headers.
 */
public inline val ImageRequestBuilder.headers: Headers get() = attribute(headersKey)

/**
 * HTTP request headers.
 */
public inline val HttpMessage.headers: Headers get() = attribute(headersKey)

/**
 * HTTP request method.
 */
public inline val ImageRequestBuilder.method: String get() = attribute(methodKey)

/**
 * HTTP request method.
 */
public inline val HttpMessage.method: String get() = attribute(methodKey)

/**
 * Set HTTP request [body].
 */
public inline fun ImageRequestBuilder.Builder.withBody(body: Body): ImageRequestBuilder.Builder = apply {
    // The key's default is null, so a builder without this call reads a null body.
    attributes.put(bodyKey, body)
}

/**
 * Set HTTP request [headers].
 */
public inline fun ImageRequestBuilder.Builder.withHeaders(headers: Headers): ImageRequestBuilder.Builder = apply {
    // Replaces any previously set headers rather than merging them.
    attributes.put(headersKey, headers)
}

/**
 * Set HTTP request [method].
 */
public inline fun ImageRequestBuilder.Builder.withMethod(method: String): ImageRequestBuilder.Builder = apply {
    // Uppercased with the root locale so methods compare consistently regardless of device locale.
    attributes.put(methodKey, method.uppercase(Locale.ROOT))
}
