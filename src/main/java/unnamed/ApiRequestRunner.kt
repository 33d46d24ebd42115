package unnamed

import com.teltelin.core.networking.model.response.ApiResponse
import com.teltelin.core.shared.Resource
import retrofit2.Response

/**
 * Like [ResourceRequestRunner], for the calls whose answer comes in the [ApiResponse] envelope:
 * the envelope's success flag decides, its data is the result and its message and status are
 * those of the error.
 */
object ApiRequestRunner {
    @Suppress("UNCHECKED_CAST")
    suspend fun <T> execute(call: suspend () -> Response<ApiResponse<T>>?): Resource<T> =
        when (val result = ResourceRequestRunner.execute(call)) {
            is Resource.Success -> {
                val envelope = result.data
                if (envelope.success) {
                    Resource.success(envelope.data as T)
                } else {
                    Resource.error(envelope.message, envelope.data, envelope.status ?: 601)
                }
            }
            is Resource.Error -> Resource.error(result.message, null, result.code)
        }
}
