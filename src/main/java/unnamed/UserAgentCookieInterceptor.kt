/*
 * Adds a User-Agent when the request lacks one and a Cookie from the stored "cookies" preference,
 * then forwards the rebuilt request.
 */
package unnamed

import com.teltelin.modules.shared.PreferencesStore
import javax.inject.Inject
import okhttp3.Interceptor
import okhttp3.Response

class UserAgentCookieInterceptor @Inject constructor(
    private val preferencesStore: PreferencesStore
) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val builder = chain.request().newBuilder()
        if (chain.request().header("User-Agent") == null) {
            builder.header("User-Agent", UserAgentHolder.userAgent)
        }

        val cookie = preferencesStore.withBlocking {
            getString("cookies")
        }.ifEmpty { null }

        // ifEmpty turns an empty stored string into null, so no Cookie is sent; a non-empty one
        // replaces any Cookie already on the request.
        if (cookie != null) {
            builder.header("Cookie", cookie)
        }
        val request = builder.build()

        return chain.proceed(request)
    }
}
