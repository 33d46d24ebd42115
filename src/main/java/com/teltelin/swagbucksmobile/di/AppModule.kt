/*
 * Builds the app-wide object graph for Hilt. Each provider either creates a platform or library
 * object, or hands back an injected implementation under its interface type, so both names resolve
 * to one instance. Network calls in AppService pass through the shared base URL interceptor, then
 * gain stored cookies, and their responses are checked for a logged-out answer. One Room database
 * is built, and every DAO provider takes its DAO from it. Providers marked @Singleton give one
 * instance per application, and the unmarked ones build a new object for each injection.
 */
package com.teltelin.swagbucksmobile.di

import android.app.Application
import android.content.Context
import androidx.room.Room
import com.braze.Braze
import com.google.gson.Gson
import javax.inject.Qualifier
import com.google.firebase.analytics.FirebaseAnalytics
import com.teltelin.swagbucksmobile.model.apiServices.AppService
import com.teltelin.swagbucksmobile.model.apiServices.LiveDataCallAdapterFactory
import com.teltelin.swagbucksmobile.model.apiServices.RetrofitBaseURLInterceptor
import com.teltelin.swagbucksmobile.model.apiServices.TrafficAppService
import com.teltelin.swagbucksmobile.model.constants.PrefernceConstant
import com.teltelin.swagbucksmobile.model.storage.ChannelDao
import com.teltelin.swagbucksmobile.model.storage.DBConstants
import com.teltelin.swagbucksmobile.model.storage.DeleteDb
import com.teltelin.swagbucksmobile.model.storage.DeleteDbInterface
import com.teltelin.swagbucksmobile.model.storage.MIGRATION_20_21
import com.teltelin.swagbucksmobile.model.storage.MerchantDao
import com.teltelin.swagbucksmobile.model.storage.PageVisitTrackerDao
import com.teltelin.swagbucksmobile.model.storage.PushAlertDao
import com.teltelin.swagbucksmobile.model.storage.SBMobileDB
import com.teltelin.swagbucksmobile.model.storage.SearchAutocompleteDao
import com.teltelin.swagbucksmobile.model.storage.TopDealsDao
import com.teltelin.swagbucksmobile.model.storage.VideoDao
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.runBlocking
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory
import unnamed.BaseUrlProvider
import unnamed.GameCategoryRepository
import unnamed.GameCategoryRepositoryImpl
import unnamed.GameOffersRankingDao
import unnamed.OfferRepository
import unnamed.OfferRepositoryImpl
import unnamed.OnboardingRepository
import unnamed.OnboardingRepositoryImpl
import unnamed.SwagUpDao
import com.teltelin.swagbucksmobile.model.storage.AppPreferenceManager
import com.teltelin.swagbucksmobile.model.storage.AppPreferenceManagerInterface
import com.teltelin.swagbucksmobile.view.home.shop.newshop.TopDealsShopController
import javax.inject.Singleton
import dagger.hilt.android.qualifiers.ApplicationContext
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import unnamed.ImageResolver
import unnamed.WebViewController
import dagger.hilt.InstallIn
import unnamed.MessageBroadcaster
import unnamed.SettingsFeatureGate
import unnamed.SettingsFeatureGateImpl
import dagger.hilt.components.SingletonComponent
import unnamed.OnboardingImageResolverImpl
import dagger.Module
import dagger.Provides

@InstallIn(SingletonComponent::class)
@Module
class AppModule {
    /**
     * The interface binding below returns this same object, so code asking for
     * AppPreferenceManager or for its interface reads and writes the same stored values.
     */
    @Provides
    @Singleton
    fun providesAppPreferenceManager(app: Application) = AppPreferenceManager(app)

    @Provides
    @Singleton
    fun provideAppPreferenceManagerInterface(appPreferenceManager: AppPreferenceManager):
            AppPreferenceManagerInterface = appPreferenceManager

    /**
     * Returns the injected implementation unchanged as the interface type. The settings gate, the
     * repositories and DeleteDbInterface use the same pattern.
     */
    @Provides
    @Singleton
    fun provideOnboardingImageResolver(impl: OnboardingImageResolverImpl): ImageResolver = impl

    @Provides
    @Singleton
    fun provideSettingsFeatureGate(impl: SettingsFeatureGateImpl): SettingsFeatureGate = impl

    @Provides
    @Singleton
    fun provideOnboardingRepository(onboardingRepositoryImpl: OnboardingRepositoryImpl): OnboardingRepository = onboardingRepositoryImpl

    @Provides
    @Singleton
    fun provideInAppWebViewWrapper(): WebViewController = WebViewController()

    /**
     * Built from the application context, which matches the app-wide lifetime of this singleton.
     */
    @Provides
    @Singleton
    fun provideAppUpdateManager(
        @ApplicationContext appContext: Context
    ): AppUpdateManager =
        AppUpdateManagerFactory.create(appContext)

    /**
     * This single MessageBroadcaster is also passed to provideAppService, so a logout request sent
     * from the network layer reaches listeners on this same instance.
     */
    @Provides
    @Singleton
    fun provideChannelManager(): MessageBroadcaster = MessageBroadcaster()

    @Provides
    fun provideTopDealsModule(): TopDealsShopController = TopDealsShopController()

    /**
     * One interceptor for every client, so a base URL set on it (manual domains) reaches them all.
     */
    @Provides
    @Singleton
    @JvmName("provideRetrofitInterceptor\$app_sbmobileProductionRelease")
    internal fun provideRetrofitInterceptor(): RetrofitBaseURLInterceptor = RetrofitBaseURLInterceptor()

    /**
     * The legacy API client: requests carry the session cookies the preference manager keeps, go
     * to the host of the base URL interceptor, and an answer saying the member is no longer logged
     * in asks the app to log out, as the APM client does.
     */
    @Provides
    @Singleton
    fun provideAppService(
        preferenceManager: AppPreferenceManager,
        retrofitBaseURLInterceptor: RetrofitBaseURLInterceptor,
        interceptedMessageBroadcaster: MessageBroadcaster
    ): AppService {
        // Reads the cookies preference on every request rather than once at build time, so cookies
        // stored after login apply to the next call. header() replaces any Cookie header already
        // set, and a null or empty value leaves the request as it was.
        val cookieInterceptor = Interceptor { chain ->
            val request = chain.request().newBuilder()
            preferenceManager.getString("cookies")?.takeIf { it.isNotEmpty() }?.let {
                request.header("Cookie", it)
            }
            chain.proceed(request.build())
        }
        // Added last, so it runs innermost: it sees the request after the URL rewrite and cookies,
        // and it sees the response before the other two interceptors do.
        val loginStateInterceptor = Interceptor { chain ->
            val response = chain.proceed(chain.request())
            // peekBody copies at most 2048 bytes without consuming the body, so Retrofit can still
            // parse the full response. Text past that limit is not searched for the phrase.
            if (response.peekBody(2048L).string().contains("Not Logged In")) {
                // runBlocking holds this OkHttp thread until sendMessage returns, and the response
                // is then passed on unchanged.
                runBlocking { interceptedMessageBroadcaster.sendMessage("REQUEST_LOGOUT") }
            }
            response
        }
        // The 30000 ms connect timeout is 30 s, and reads may wait 60 s. The cookie interceptor
        // builds from chain.request(), so it edits the request as the base URL interceptor left
        // it.
        val client = OkHttpClient.Builder()
            .connectTimeout(30000, TimeUnit.MILLISECONDS)
            .readTimeout(60, TimeUnit.SECONDS)
            .addInterceptor(retrofitBaseURLInterceptor)
            .addInterceptor(cookieInterceptor)
            .addInterceptor(loginStateInterceptor)
            .build()
        // Retrofit tries converter factories in the order they were added. Scalars therefore
        // handles String and primitive return types as raw bodies, and every other type falls
        // through to Gson.
        return Retrofit.Builder()
            .baseUrl(BaseUrlProvider.instance.defaultBaseUrl())
            .addConverterFactory(ScalarsConverterFactory.create()) // the raw AdGem campaigns body
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(LiveDataCallAdapterFactory())
            .client(client)
            .build()
            .create(AppService::class.java)
    }

    /**
     * The traffic scoring client of the video ads (getReqSc, getScores), on the API origin that
     * the preferences keep.
     */
    @Provides
    @Singleton
    fun provideTrafficAppService(preferenceManager: AppPreferenceManager): TrafficAppService =
        Retrofit.Builder()
            .baseUrl(preferenceManager.getString(PrefernceConstant.PREF_KEY_API_ORIGIN)?.takeIf { it.isNotEmpty() }
                ?: BaseUrlProvider.DEFAULT_BASE_URL)
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(LiveDataCallAdapterFactory())
            .build()
            .create(TrafficAppService::class.java)

    /**
     * MIGRATION_20_21 is the only migration registered and no destructive fallback is set. Room
     * therefore throws when it opens a database whose version needs any other upgrade path.
     */
    @Provides
    @Singleton
    fun provideDb(@ApplicationContext appContext: Context): SBMobileDB =
        Room.databaseBuilder(appContext, SBMobileDB::class.java, DBConstants.NAME)
            .addMigrations(MIGRATION_20_21)
            .build()

    /**
     * Each DAO provider takes its DAO from the one SBMobileDB singleton, so all DAOs work on the
     * same open database.
     */
    @Provides
    @Singleton
    fun provideMerchantDao(db: SBMobileDB): MerchantDao = db.merchantDao()

    @Provides
    @Singleton
    fun provideVideoDao(db: SBMobileDB): VideoDao = db.videoDao()

    @Provides
    @Singleton
    fun provideChannelDao(db: SBMobileDB): ChannelDao = db.channelDao()

    @Provides
    @Singleton
    fun provideSearchAutocompleteDao(db: SBMobileDB): SearchAutocompleteDao = db.searchAutocompleteDao()

    @Provides
    @Singleton
    fun providePushAlertDao(db: SBMobileDB): PushAlertDao = db.pushAlertDao()

    @Provides
    @Singleton
    fun provideSwagUpDao(db: SBMobileDB): SwagUpDao = db.swagUpDao()

    @Provides
    @Singleton
    fun providePageVisitTrackerDao(db: SBMobileDB): PageVisitTrackerDao = db.pageVisitTrackerDao()

    @Provides
    @Singleton
    fun provideGameOffersRankingDao(db: SBMobileDB): GameOffersRankingDao = db.gameOffersRankingDao()

    @Provides
    @Singleton
    fun provideTopDealsDao(db: SBMobileDB): TopDealsDao = db.topDealsDao()

    /**
     * DeleteDb receives the same database instance as the DAOs. The next provider exposes this
     * object as DeleteDbInterface.
     */
    @Provides
    @Singleton
    fun provideDeleteDb(db: SBMobileDB): DeleteDb = DeleteDb(db)

    @Provides
    @Singleton
    fun providesDeleteDBInterface(db: DeleteDb): DeleteDbInterface = db

    @Provides
    @Singleton
    fun provideGamesCategoryRepository(gameCategoryRepositoryImpl: GameCategoryRepositoryImpl): GameCategoryRepository =
        gameCategoryRepositoryImpl

    @Provides
    @Singleton
    fun provideOfferRepository(offerRepositoryImpl: OfferRepositoryImpl): OfferRepository = offerRepositoryImpl

    @Provides
    @Singleton
    fun provideFirebaseAnalytics(@ApplicationContext context: Context): FirebaseAnalytics =
        FirebaseAnalytics.getInstance(context)

    /** The Gson of the app's own JSON (permissions, settings). */
    @Qualifier
    @Retention(AnnotationRetention.BINARY)
    annotation class DefaultGson

    /** The Gson that reads remote config values. */
    @Qualifier
    @Retention(AnnotationRetention.BINARY)
    annotation class RemoteConfigGson

    @Provides
    @DefaultGson
    fun providesGson(): Gson = Gson()

    @Provides
    @RemoteConfigGson
    fun providesGsonRemoteConfig(): Gson = Gson()

    /**
     * Braze.getInstance returns the SDK's shared instance for this context.
     */
    @Provides
    @Singleton
    fun provideBraze(@ApplicationContext context: Context): Braze = Braze.getInstance(context)

    /** The system notification manager that BrazeManager makes the app's channel with. */
    @Provides
    @Singleton
    fun provideNotificationManager(@ApplicationContext context: Context): android.app.NotificationManager =
        context.getSystemService(Context.NOTIFICATION_SERVICE) as android.app.NotificationManager

    /** The main-thread Handler of the legacy share screens (SocialFragment). */
    @Provides
    @Singleton
    fun provideHandler(): android.os.Handler = android.os.Handler(android.os.Looper.getMainLooper())

    /** The image loader of the share popup and SocialFragment. */
    @Provides
    @Singleton
    fun provideImageHelper(app: Application): com.teltelin.swagbucksmobile.view.common.ImageHelper =
        com.teltelin.swagbucksmobile.view.common.ImageHelper(app)

    /** The video share popup (SocialFragment). */
    @Provides
    fun provideSharePopup(app: Application, imageHelper: com.teltelin.swagbucksmobile.view.common.ImageHelper): com.teltelin.swagbucksmobile.view.social.SharePopup =
        com.teltelin.swagbucksmobile.view.social.SharePopup(app, imageHelper)
}
