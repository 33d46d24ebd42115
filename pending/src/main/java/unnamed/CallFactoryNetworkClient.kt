/*
 * Adapts an OkHttp call factory to the network client interface, converting the request before the
 * suspending call.
 */
package unnamed

import okhttp3.Call

/**
 * A [NetworkClient] that delegates to an [Call.Factory].
 */
@JvmInline
internal value class CallFactoryNetworkClient(val callFactory: Call.Factory) : NetworkClient {
  override suspend fun <T> executeRequest(request: NetworkRequest, block: suspend (NetworkResponse) -> T): T {
    // The response is closed by use once block returns or throws, so block must not keep it.
    return callFactory.newCall(request.toOkHttpRequest()).await().use { response ->
      block(response.toNetworkResponse())
    }
  }
}
