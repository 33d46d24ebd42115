package com.teltelin.swagbucksmobile.view.home.shop

import android.app.Application
import androidx.lifecycle.Observer
import com.teltelin.modules.networking.data.model.response.MerchantDetailResponse
import com.teltelin.modules.shared.Resource
import com.teltelin.modules.shared.Status
import com.teltelin.swagbucksmobile.model.apiServices.AppExecutors
import com.teltelin.swagbucksmobile.model.apiServices.AppService
import com.teltelin.swagbucksmobile.model.apiServices.LiveDataCallAdapterFactory
import com.teltelin.swagbucksmobile.model.repository.ShopRepository
import com.teltelin.swagbucksmobile.viewmodel.ShopViewModel
import com.teltelin.swagbucksmobile.viewmodel.StubBackend
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import unnamed.ActivateSwagUpUseCase
import unnamed.CouponPagerAdapter
import unnamed.CouponsModel.MerchantDetail.MerchantDeal
import unnamed.GetMerchantListUseCase
import unnamed.GetSwagUpDataUseCase
import unnamed.UpdateFavoriteMerchantUseCase

/**
 * Open a store: the merchant page asks ShopViewModel for the store (apm-78) and gets its
 * cash back, coupons and deals, which it hands to FragmentCoupons and FragmentDeals.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MerchantDetailTest {
    private val backend = StubBackend()

    @After
    fun tearDown() = backend.stop()

    private fun signedInViewModel(): ShopViewModel {
        runBlocking { backend.signUp("stores@example.org") }
        return ShopViewModel(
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
    }

    private fun open(vm: ShopViewModel, merchantId: String): Resource<MerchantDetailResponse> {
        var last: Resource<MerchantDetailResponse>? = null
        vm.merchantDetails.observeForever(Observer { last = it })
        vm.getMerchantDetailsRequest(merchantId)
        StubBackend.awaitMain { last?.status == Status.SUCCESS || last?.status == Status.ERROR }
        return last!!
    }

    @Test
    fun aMemberOpensAStoreAndGetsItsCashBackCouponsAndDeals() {
        val result = open(signedInViewModel(), "201")

        assertEquals(Status.SUCCESS, result.status)
        val store = result.data!!.merchant!!
        assertEquals("Corner Books", store.merchantName)
        assertEquals(listOf("READ15"), store.coupons!!.map { it.couponCode })
        assertEquals(listOf("Free shipping over \$25"), store.deals!!.map { it.description })
    }

    @Test
    fun anUnknownStoreGivesNoMerchantToShow() {
        val result = open(signedInViewModel(), "999")

        assertNull(result.data?.merchant)
    }

    /** The coupon pager shows two coupons a page, the last page may hold one, and at most six pages. */
    @Test
    fun couponPagesHoldTwoCouponsAndStopAtSix() {
        fun pages(n: Int) = CouponPagerAdapter(
            RuntimeEnvironment.getApplication(), ArrayList((1..n).map { MerchantDeal(title = "c$it") }), null
        ).count

        assertEquals(listOf(1, 1, 3, 6, 6), listOf(1, 2, 5, 12, 14).map(::pages))
    }
}
