/*
 * Maps HTTP outcomes to code ranges. A single code defaults to a one-element range, and statusCode
 * reads the range start, so FAILED reports 500.
 */
package unnamed

enum class HttpStatus(statusCode: Int, val range: IntRange = statusCode..statusCode) {
    SUCCESS(200, 200..299),
    BAD_REQUEST(400),
    TIMEOUT(408),
    PAYLOAD_TOO_LARGE(413),
    TOO_MANY_REQUESTS(429),
    FAILED(500, 500..599);

    val statusCode: Int
        get() = range.first
}
