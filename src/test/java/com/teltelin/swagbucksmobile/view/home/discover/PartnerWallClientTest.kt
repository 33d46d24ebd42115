package com.teltelin.swagbucksmobile.view.home.discover

import android.app.Application
import android.content.Context
import android.content.ContextWrapper
import androidx.lifecycle.LiveData
import com.teltelin.core.networking.service.ThirdPartyService
import com.teltelin.core.shared.AppBuildConfig
import com.teltelin.modules.shared.Resource
import com.teltelin.modules.shared.Status
import com.teltelin.swagbucksmobile.SBmobileApplication
import com.teltelin.swagbucksmobile.model.apiServices.ReceivedCookiesInterceptor
import com.teltelin.swagbucksmobile.model.apiServices.RetrofitBaseURLInterceptor
import com.teltelin.swagbucksmobile.model.constants.PrefernceConstant
import com.teltelin.swagbucksmobile.viewmodel.DiscoverViewModel
import com.teltelin.swagbucksmobile.viewmodel.StubBackend
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import com.teltelin.core.networking.service.APMService
import com.teltelin.core.networking.service.NoBaseURLApiService
import unnamed.LogImpressionUseCase
import unnamed.LogoutUseCase
import unnamed.NetworkingModule
import unnamed.RetrofitNetworkDataSource

/**
 * Job 38, the fault it rested on: the partner-wall client of the app's networking module
 * (NetworkingModule.provideThirdPartyAppService) sends the RevU and AdGem calls, which name the
 * partners' own hosts, to the API origin the app stored, through the same base-URL interceptor
 * as the app's API client. Here that origin is the stand-in server.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class) // the singleton component is generated only by the dagger pass
class PartnerWallClientTest {
    private val backend = StubBackend()

    @Before
    fun storeTheApiOrigin() {
        // The application's preferences, where the manual-domain check leaves the API origin.
        val app = SBmobileApplication()
        ContextWrapper::class.java.getDeclaredMethod("attachBaseContext", Context::class.java)
            .apply { isAccessible = true }.invoke(app, backend.app)
        SBmobileApplication::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, app)
        backend.prefs.save(PrefernceConstant.PREF_KEY_API_ORIGIN, backend.base.trimEnd('/'))
    }

    @After
    fun tearDown() = backend.stop()

    private fun appPartnerService(): ThirdPartyService =
        NetworkingModule().provideThirdPartyAppService(backend.store, ReceivedCookiesInterceptor(), RetrofitBaseURLInterceptor())

    private fun discoverViewModel(): DiscoverViewModel {
        val api = Retrofit.Builder().baseUrl(backend.base).addConverterFactory(GsonConverterFactory.create()).build()
        val dataSource = RetrofitNetworkDataSource(
            api.create(APMService::class.java),
            api.create(NoBaseURLApiService::class.java),
            appPartnerService(),
            AppBuildConfig("swagbucks", "secret", "client", backend.base.trimEnd('/')),
        )
        return DiscoverViewModel(dataSource, LogoutUseCase(dataSource, backend.prefs), LogImpressionUseCase())
            .also { it.preferenceManager = backend.prefs }
    }

    private fun <T> LiveData<Resource<T>>.awaitDone(): Resource<T> {
        var last: Resource<T>? = null
        observeForever { last = it }
        StubBackend.awaitMain { last != null && last!!.status != Status.LOADING }
        return last!!
    }

    @Test
    fun theRevUAndAdGemWallsOfTheAppsOwnClientReachTheStoredApiOrigin() {
        runBlocking { backend.signUp("walls@example.org") }
        val vm = discoverViewModel()

        val revu = vm.revuOffers.awaitDone()
        assertEquals(Status.SUCCESS, revu.status)
        assertEquals(listOf("Sign up for Streamly"), revu.data!!.offers!!.map { it.title })

        val adGem = vm.getAdGemOffers().awaitDone()
        assertEquals(Status.SUCCESS, adGem.status)
        vm.setAdGemsOffersList(adGem.data!!)
        assertEquals(3, vm.getmAdGemOffersList()!!.size)
    }
}
