package unnamed

import com.teltelin.core.networking.service.APMService
import com.teltelin.core.networking.service.NoBaseURLApiService
import com.teltelin.core.networking.service.ThirdPartyService
import com.teltelin.modules.shared.PreferencesStore
import com.teltelin.swagbucksmobile.model.apiServices.ReceivedCookiesInterceptor
import com.teltelin.swagbucksmobile.model.apiServices.RetrofitBaseURLInterceptor as RetrofitBaseUrlInterceptor
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import java.util.concurrent.TimeUnit
import javax.inject.Singleton
import kotlinx.coroutines.runBlocking
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Response
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory

@InstallIn(SingletonComponent::class)
@Module
class NetworkingModule {

    @Singleton
    @Provides
    fun provideAPMService(
        receivedCookiesInterceptor: ReceivedCookiesInterceptor,
        retrofitBaseURLInterceptor: RetrofitBaseUrlInterceptor,
        userAgentCookieInterceptor: UserAgentCookieInterceptor,
        interceptedMessageBroadcaster: MessageBroadcaster
    ): APMService {

        // Level NONE writes nothing; raising it here is the single switch for this client's
        // logging.
        val loggingInterceptor = HttpLoggingInterceptor()
            .setLevel(HttpLoggingInterceptor.Level.NONE)


        // Every request from this client gets the same appid and appversion query parameters,
        // added to whatever the URL already carries.
        val appParamsInterceptor = Interceptor { chain ->
            val original = chain.request()
            val urlWithParams = original.url.newBuilder()
                .addQueryParameter("appid", "6")
                .addQueryParameter("appversion", "89")
                .build()

            chain.proceed(
                original.newBuilder()
                    .url(urlWithParams)
                    .build()
            )
        }

        val loginStateInterceptor = Interceptor { chain ->
            val response = chain.proceed(chain.request())

            response.body?.let { body ->
                val peek = response.peekBody(2048L)
                // peekBody copies at most the first 2048 bytes, so the body stays readable for the
                // caller; text past that limit is never checked.
                if (peek.string().contains("Not Logged In")) {
                    // The interceptor runs on an OkHttp thread, so the suspend broadcast is waited
                    // on here and the response goes back only after it finishes.
                    runBlocking {
                        interceptedMessageBroadcaster.sendMessage("REQUEST_LOGOUT")
                    }
                }
            }
            response
        }

        // Interceptors run in the order added, so the cookie, base URL and user agent interceptors
        // see the request before the query parameters are appended, and the login check sees the
        // response first on the way back.
        val client: OkHttpClient =
            OkHttpClient.Builder()
                .connectTimeout(30000, TimeUnit.MILLISECONDS)
                .readTimeout(60, TimeUnit.SECONDS)
                .addInterceptor(receivedCookiesInterceptor)
                .addInterceptor(retrofitBaseURLInterceptor)
                .addInterceptor(userAgentCookieInterceptor)
                .apply {
                    addInterceptor(loggingInterceptor)
                    addInterceptor(appParamsInterceptor)
                    addInterceptor(loginStateInterceptor)
                }.build()

        // The base URL is fixed here; the base URL interceptor in the chain sees each request
        // before it is sent.
        return Retrofit.Builder()
            .baseUrl("https://app.rewards.example")
            .addConverterFactory(GsonConverterFactory.create())
            .client(client)
            .build()
            .create(APMService::class.java)
    }

    @Provides
    @Singleton
    fun bindBaseUrlInterceptor(impl: RetrofitBaseUrlInterceptor): BaseUrlInterceptorSource = impl

    @Provides
    @Singleton
    fun bindUserAgentSource(impl: RetrofitNetworkDataSource): NetworkDataSource = impl


    @Provides
    @Singleton
    fun provideNoBaseUrlApiService(): NoBaseURLApiService {
        val loggingInterceptor = HttpLoggingInterceptor()
            .setLevel(HttpLoggingInterceptor.Level.NONE)

        val client: OkHttpClient =
            OkHttpClient.Builder()
                .connectTimeout(30000, TimeUnit.MILLISECONDS)
                .readTimeout(60, TimeUnit.SECONDS)
                .addInterceptor(loggingInterceptor)
                .build()

        // Retrofit requires a base URL even when each call passes a full URL, so this value only
        // has to parse.
        return Retrofit.Builder()
            .baseUrl("https://dummy-url.com/")
            .addConverterFactory(GsonConverterFactory.create())
            .client(client)
            .build()
            .create(NoBaseURLApiService::class.java)
    }

    @Provides
    @Singleton
    fun provideThirdPartyAppService(
        preferencesStore: PreferencesStore,
        receivedCookiesInterceptor: ReceivedCookiesInterceptor,
        retrofitBaseURLInterceptor: RetrofitBaseUrlInterceptor
    ): ThirdPartyService {

        // header() replaces any User-Agent or _appid the request already had.
        val cookieHeaderInterceptor = Interceptor { chain ->
            val request = chain.request().newBuilder()
                .header("User-Agent", UserAgentHolder.userAgent)
                .header("_appid", "6")

            // Cookies are read synchronously on each request; an empty stored string is treated as
            // no cookies and no Cookie header is set.
            val cookies = preferencesStore.withBlocking {
                getString("cookies")
            }.takeIf { it.isNotEmpty() }

            cookies?.let {
                request.header("Cookie", it)
            }


            chain.proceed(request.build())
        }

        // No read timeout is set, so the OkHttp default applies here, unlike the other two
        // clients.
        val client: OkHttpClient =
            OkHttpClient.Builder()
                .connectTimeout(30000, TimeUnit.MILLISECONDS)
                .addInterceptor(receivedCookiesInterceptor)
                .addInterceptor(retrofitBaseURLInterceptor)
                .apply {
                    addInterceptor(cookieHeaderInterceptor)
                }.build()

        // Body-level logging interceptor; created but not added to the client
        HttpLoggingInterceptor().setLevel(HttpLoggingInterceptor.Level.BODY)

        // The response converter is listed before Gson, so Retrofit asks it first for each type
        // and falls back to Gson only when it declines.
        return Retrofit.Builder()
            .baseUrl("http://0.0.0.0")
            .addConverterFactory(ScalarsConverterFactory.create())
            .addConverterFactory(GsonConverterFactory.create())
            .client(client)
            .build()
            .create(ThirdPartyService::class.java)
    }

}
