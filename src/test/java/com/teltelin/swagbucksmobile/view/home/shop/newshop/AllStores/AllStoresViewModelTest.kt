package com.teltelin.swagbucksmobile.view.home.shop.newshop.AllStores

import android.app.Application
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import com.teltelin.swagbucksmobile.viewmodel.StubBackend
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowNetworkCapabilities
import unnamed.MerchantListUseCase

/** Browse stores and favourites (apm-74), through AllStoresViewModel and MerchantListUseCase. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AllStoresViewModelTest {
    private val backend = StubBackend()

    init {
        // the device is online: its active network reaches the internet
        val cm = backend.app.getSystemService(ConnectivityManager::class.java)!!
        val caps = ShadowNetworkCapabilities.newInstance()
        shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, caps)
    }

    @After
    fun tearDown() = backend.stop()

    private fun load(vm: AllStoresViewModel, type: String): AllStoresUiState {
        vm.loadMerchants(type, backend.app)
        StubBackend.awaitMain { vm.uiState.value !is AllStoresUiState.Loading }
        return vm.uiState.value
    }

    @Test
    fun aMemberBrowsesTheStoresAndSeesAFavouriteFirst() {
        runBlocking {
            val token = backend.signUp("stores@example.org")
            backend.store.save("token", token)
            backend.server.store().byEmail("stores@example.org").favMerchants.add("203")
        }
        val vm = AllStoresViewModel(MerchantListUseCase(backend.dataSource, backend.store), backend.prefs)

        val popular = load(vm, "popular")
        assertTrue((popular as? AllStoresUiState.Error)?.message ?: "", popular is AllStoresUiState.Success)
        popular as AllStoresUiState.Success
        assertEquals(listOf("Bright Electronics", "Corner Books", "Trail Outfitters"), popular.merchants.map { it.name })

        val favorites = load(vm, "favorites") as AllStoresUiState.Success
        assertEquals("203", favorites.merchants.first().id)
        assertTrue(favorites.merchants.first().isFav)
    }

    @Test
    fun withoutASessionTheListIsAnError() {
        val vm = AllStoresViewModel(MerchantListUseCase(backend.dataSource, backend.store), backend.prefs)
        assertTrue(load(vm, "favorites") is AllStoresUiState.Error)
    }
}
