package unnamed

import com.teltelin.core.shared.Resource
import kotlin.coroutines.cancellation.CancellationException
import retrofit2.Response

/**
 * Runs one Retrofit call and turns its outcome into a [Resource]: a successful answer with a body
 * is a success; an HTTP failure, an empty body or a thrown exception (no connection, unreadable
 * JSON) is an error carrying the message and the HTTP code (601 when there is none).
 */
object ResourceRequestRunner {
    suspend fun <T> execute(call: suspend () -> Response<T>?): Resource<T> =
        try {
            val response = call()
            val body = response?.body()
            if (response != null && response.isSuccessful && body != null) {
                Resource.success(body)
            } else {
                Resource.error(response?.errorBody()?.string()?.takeIf { it.isNotBlank() } ?: response?.message(), null, response?.code() ?: 601)
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Resource.error(e.message)
        }
}
