package com.teltelin.swagbucksmobile.view.home.discover

import android.app.Application
import androidx.lifecycle.LiveData
import com.teltelin.core.networking.service.APMService
import com.teltelin.core.networking.service.NoBaseURLApiService
import com.teltelin.core.networking.service.ThirdPartyService
import com.teltelin.core.shared.AppBuildConfig
import com.teltelin.modules.shared.Resource
import com.teltelin.modules.shared.Status
import com.teltelin.swagbucksmobile.R
import com.teltelin.swagbucksmobile.model.apiServices.AppService
import com.teltelin.swagbucksmobile.model.apiServices.LiveDataCallAdapterFactory
import com.teltelin.swagbucksmobile.utils.connectivity.NetworkMonitor
import com.teltelin.swagbucksmobile.viewmodel.DiscoverViewModel
import com.teltelin.swagbucksmobile.viewmodel.StubBackend
import kotlinx.coroutines.runBlocking
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory
import unnamed.DiscoverRevUViewModel
import unnamed.ErrorMessage
import unnamed.LogImpressionUseCase
import unnamed.LogoutUseCase
import unnamed.RetrofitNetworkDataSource

/**
 * The partner offer walls (RevU, AdGem) through the discover view models, against the
 * stand-in server. The partner addresses the app names are sent to the server's host, as the
 * app's base-URL interceptor does for its other clients.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class) // until the singleton component is generated
class PartnerOfferWallsTest {
    private val backend = StubBackend()
    private var online = true
    private val toStub = Interceptor { chain ->
        val host = backend.base.toHttpUrl()
        val url = chain.request().url.newBuilder().scheme(host.scheme).host(host.host).port(host.port).build()
        chain.proceed(chain.request().newBuilder().url(url).build())
    }
    private val partnerService = Retrofit.Builder().baseUrl(backend.base)
        .client(OkHttpClient.Builder().addInterceptor(toStub).build())
        .addConverterFactory(ScalarsConverterFactory.create())
        .addConverterFactory(GsonConverterFactory.create())
        .build()
    private val dataSource = RetrofitNetworkDataSource(
        partnerService.create(APMService::class.java),
        partnerService.create(NoBaseURLApiService::class.java),
        partnerService.create(ThirdPartyService::class.java),
        AppBuildConfig("swagbucks", "secret", "client", backend.base.trimEnd('/')),
    )

    @After
    fun tearDown() = backend.stop()

    private fun discoverViewModel() =
        DiscoverViewModel(dataSource, LogoutUseCase(dataSource, backend.prefs), LogImpressionUseCase())
            .also {
                it.preferenceManager = backend.prefs
                it.appService = partnerService.newBuilder().addCallAdapterFactory(LiveDataCallAdapterFactory()).build()
                    .create(AppService::class.java)
            }

    private fun <T> LiveData<Resource<T>>.awaitDone(): Resource<T> {
        var last: Resource<T>? = null
        observeForever { last = it }
        StubBackend.awaitMain { last != null && last!!.status != Status.LOADING }
        return last!!
    }

    @Test
    fun theRevUWallListsTheMembersOffersAndKeepsThemForTheList() {
        runBlocking { backend.signUp("revu@example.org") }
        val vm = discoverViewModel()

        val result = vm.revuOffers.awaitDone()
        assertEquals(Status.SUCCESS, result.status)
        val offers = result.data!!.offers!!
        assertEquals(listOf("Sign up for Streamly"), offers.map { it.title })
        assertEquals(300, offers[0].currency)
        assertTrue(offers[0].url!!.contains("uid=" + backend.prefs.getString("member_id_key")))

        vm.setoffersList(offers)
        assertEquals(1, vm.getoffersList()!!.size)
    }

    @Test
    fun theAdGemWallIsParsedIntoOneRowPerCampaignAndABadBodyGivesNone() {
        runBlocking { backend.signUp("adgem@example.org") }
        val vm = discoverViewModel()

        val result = vm.getAdGemOffers().awaitDone()
        assertEquals(Status.SUCCESS, result.status)
        vm.setAdGemsOffersList(result.data!!)
        val campaigns = vm.getmAdGemOffersList()!!
        assertEquals(listOf("Sign up for Streamly", "Tile Match Quest", "Farm Builder"), campaigns.map { it.offer!!.name })
        assertEquals(listOf(300, 1200), campaigns.take(2).map { it.offer!!.amount })

        vm.setAdGemsOffersList("<html>not json</html>")
        assertTrue(vm.getmAdGemOffersList()!!.isEmpty())
    }

    @Test
    fun theComposeRevUWallOpensATappedOfferAndOfflineShowsTheNoNetworkDialog() {
        runBlocking { backend.signUp("revu2@example.org") }
        val vm = DiscoverRevUViewModel(dataSource, backend.prefs, NetworkMonitor { online })
        StubBackend.awaitMain { !vm.uiState.value.isLoading }

        val offer = vm.uiState.value.offers.single()
        assertEquals("Sign up for Streamly", offer.title)
        assertEquals(300, offer.amount)
        vm.onOfferClick(offer)
        assertEquals(offer, vm.uiState.value.shouldLaunchOfferRedirect)
        vm.onOfferRedirectHandled()
        assertNull(vm.uiState.value.shouldLaunchOfferRedirect)

        online = false
        vm.onOfferClick(offer)
        assertNull(vm.uiState.value.shouldLaunchOfferRedirect)
        assertEquals(ErrorMessage.StringResourceText(R.string.s_dialog_no_network), vm.uiState.value.message)
        vm.onDialogMessageShown()
        assertNull(vm.uiState.value.message)
    }
}
