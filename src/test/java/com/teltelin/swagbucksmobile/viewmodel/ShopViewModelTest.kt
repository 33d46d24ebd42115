package com.teltelin.swagbucksmobile.viewmodel

import android.app.Application
import com.teltelin.swagbucksmobile.model.apiServices.AppExecutors
import com.teltelin.swagbucksmobile.model.apiServices.AppService
import com.teltelin.swagbucksmobile.model.apiServices.LiveDataCallAdapterFactory
import com.teltelin.swagbucksmobile.model.repository.ShopRepository
import com.teltelin.swagbucksmobile.view.home.home.shop_new.data.MerchantData
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import unnamed.ActivateSwagUpUseCase
import unnamed.GetMerchantListUseCase
import unnamed.GetSwagUpDataUseCase
import unnamed.UpdateFavoriteMerchantUseCase

/**
 * Favourites on the shop tab: ShopViewModel adds a store to the member's favourites
 * (apm-43) and reports it, and the favourites list (apm-74) then starts with that store.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class) // until SBmobileApplication is in the build
class ShopViewModelTest {
    private val backend = StubBackend()

    @After
    fun tearDown() = backend.stop()

    private fun viewModel() = ShopViewModel(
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
        UpdateFavoriteMerchantUseCase(backend.dataSource, backend.store)
    )

    @Test
    fun aMemberAddsAFavouriteAndSeesItFirst() {
        runBlocking {
            val token = backend.signUp("favourites@example.org")
            backend.store.save("token", token)
        }
        val vm = viewModel()

        vm.updateFavoriteMerchant(MerchantData(id = "203", isFav = true))
        StubBackend.awaitMain { vm.favoriteResult.value.first == "203" }
        assertEquals(Triple("203", true, true), vm.favoriteResult.value)

        vm.getFavoriteMerchants(forceUpdate = true)
        StubBackend.awaitMain { vm.favoriteMerchants.value.isNotEmpty() }
        assertEquals("203", vm.favoriteMerchants.value.first().id)
        assertEquals(true, vm.favoriteMerchants.value.first().isFav)
        assertEquals(false, vm.favoriteMerchants.value.drop(1).any { it.isFav })
    }

    /** A featured-stores load that fails (the server gone) stops the refresh spinner. */
    @Test
    fun aFailedFeaturedLoadStopsTheRefreshing() {
        runBlocking { backend.store.save("token", backend.signUp("featured@example.org")) }
        val vm = viewModel()
        backend.server.stop()
        vm.getFeaturedMerchants()
        assertEquals(true, vm.isRefreshing.value)
        StubBackend.awaitMain { !vm.isRefreshing.value }
        assertEquals(false, vm.isRefreshing.value)
        assertEquals(emptyList<MerchantData>(), vm.featuredMerchants.value)
    }
}
