package com.teltelin.swagbucksmobile.viewmodel

import android.app.Application
import androidx.room.Room
import com.teltelin.core.database.SBMobileDB
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import unnamed.MerchantListUseCase
import unnamed.MerchantRepository
import unnamed.NewShopViewModel
import unnamed.ShopUiState

/**
 * The shop card of the new home screen: NewShopViewModel loads the popular stores
 * (apm-74) into its UI state and keeps them in the merchant_access table; within the cache window
 * (UrlConfig.CACHE_DURATION) a refresh shows the new answer but leaves the table alone.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class) // until SBmobileApplication is in the build
class NewShopViewModelTest {
    private val backend = StubBackend()
    private val collector = CoroutineScope(Dispatchers.Unconfined)
    private val coreDb = Room.inMemoryDatabaseBuilder(backend.app, SBMobileDB::class.java).allowMainThreadQueries().build()

    /** The card's collector stays subscribed: cancelling it stops the card's flow on the IO dispatcher, which then posts its end to the main thread. */
    @After
    fun tearDown() {
        coreDb.close()
        backend.stop()
    }

    @Test
    fun theHomeShopCardShowsAndKeepsThePopularStores() {
        runBlocking {
            val token = backend.signUp("newshop@example.org")
            backend.store.save("token", token)
        }
        val repository = MerchantRepository(coreDb.getMerchantDao())
        val vm = NewShopViewModel(MerchantListUseCase(backend.dataSource, backend.store), backend.prefs, repository)
        val states = mutableListOf<ShopUiState>()
        collector.launch { vm.homeShopUiState.collect { states += it } }
        assertEquals(ShopUiState.Loading, states.first())

        vm.onRefreshDataEvent()
        StubBackend.awaitMain { states.any { it is ShopUiState.Success && it.merchantList.merchants.isNotEmpty() } }
        val shown = (states.last() as ShopUiState.Success).merchantList.merchants
        assertTrue(shown.size > 1)
        assertEquals(false, vm.loadingState)
        val kept = runBlocking { repository.getAllMerchants() }
        assertEquals(shown.map { it.id }.toSet(), kept.map { it.id }.toSet())
        assertTrue(backend.prefs.getLong("PREF_LAST_MERCHANT_DAO_UPDATE_TIMESTAMP") > 0)

        // inside the cache window the new answer is shown but the table is not written again
        runBlocking { repository.clearMerchants() }
        val shownBefore = states.size
        vm.onRefreshDataEvent()
        assertEquals(true, vm.loadingState)
        StubBackend.awaitMain { !vm.loadingState && states.size > shownBefore }
        assertEquals(shown.map { it.id }, (states.last() as ShopUiState.Success).merchantList.merchants.map { it.id })
        assertEquals(emptyList<Any>(), runBlocking { repository.getAllMerchants() })
    }
}
