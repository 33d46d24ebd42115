package com.teltelin.swagbucksmobile.viewmodel

import android.app.Application
import com.teltelin.swagbucksmobile.model.apiServices.AppExecutors
import com.teltelin.swagbucksmobile.model.apiServices.AppService
import com.teltelin.swagbucksmobile.model.apiServices.LiveDataCallAdapterFactory
import com.teltelin.swagbucksmobile.model.repository.ShopRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import unnamed.ActivateSwagUpUseCase
import unnamed.GetMerchantListUseCase
import unnamed.GetSwagUpDataUseCase
import unnamed.LogoutUseCase
import unnamed.UpdateFavoriteMerchantUseCase

/**
 * The legacy shop screens: LegacyShopViewModel loads all stores (apm-74) into the list
 * the screen shows, a tap on a row's heart adds that store to the favourites (apm-43) and echoes
 * the row back; a stale row position changes nothing and reports an error.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class) // until SBmobileApplication is in the build
class LegacyShopViewModelTest {
    private val backend = StubBackend()
    private val collector = CoroutineScope(Dispatchers.Unconfined)

    @After
    fun tearDown() {
        collector.cancel()
        backend.stop()
    }

    private fun viewModel() = LegacyShopViewModel(
        ShopRepository(
            Retrofit.Builder().baseUrl(backend.base)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(LiveDataCallAdapterFactory())
                .build().create(AppService::class.java),
            AppExecutors(),
            backend.prefs
        ),
        backend.prefs,
        GetSwagUpDataUseCase(backend.dataSource, backend.prefs),
        ActivateSwagUpUseCase(backend.dataSource, backend.prefs),
        GetMerchantListUseCase(backend.dataSource, backend.store),
        UpdateFavoriteMerchantUseCase(backend.dataSource, backend.store),
        LogoutUseCase(backend.dataSource, backend.prefs),
        backend.app,
        Dispatchers.IO
    )

    @Test
    fun aMemberHeartsAStoreFromTheAllStoresList() {
        runBlocking {
            val token = backend.signUp("legacyshop@example.org")
            backend.store.save("token", token)
        }
        val vm = viewModel()
        val events = mutableListOf<FavoriteToggleResult>()
        collector.launch { vm.favoriteToggleEvent.collect { events += it } }

        vm.getAllMerchantsList(forceUpdate = true)
        StubBackend.awaitMain { vm.allMerchants.value != null }
        val stores = vm.allMerchants.value!!
        assertTrue(stores.size > 1)
        vm.setMerchantList(stores)
        val row = 1
        val store = vm.merchantList[row]
        assertEquals(false, store.isFav)

        vm.toggleFavorite(row, store.id)
        StubBackend.awaitMain { events.isNotEmpty() }
        assertEquals(FavoriteToggleResult.Success(row, true), events.single())
        assertEquals(true, vm.merchantList[row].isFav)

        // the server now lists the store among the member's favourites
        vm.getFavoriteMerchants(forceUpdate = true)
        StubBackend.awaitMain { vm.favoriteMerchants.value.isNotEmpty() }
        assertEquals(listOf(store.id), vm.favoriteMerchants.value.filter { it.isFav }.map { it.id })

        // a position past the end of the list (the list changed under the screen) is refused
        vm.toggleFavorite(stores.size + 3, store.id)
        StubBackend.awaitMain { events.size == 2 }
        assertEquals(FavoriteToggleResult.Error, events[1])
    }
}
