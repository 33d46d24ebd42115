package com.teltelin.swagbucksmobile.model.repository

import android.app.Application
import android.os.Looper
import androidx.lifecycle.LiveData
import com.teltelin.modules.shared.Resource
import com.teltelin.modules.shared.Status
import com.teltelin.swagbucksmobile.model.apiServices.AppExecutors
import com.teltelin.swagbucksmobile.model.apiServices.AppService
import com.teltelin.swagbucksmobile.model.apiServices.LiveDataCallAdapterFactory
import com.teltelin.swagbucksmobile.model.repository.model.blinkSDK.UploadReceiptRequest
import com.teltelin.swagbucksmobile.model.repository.model.response.GetButtonMerchantInfoRequest
import com.teltelin.swagbucksmobile.viewmodel.StubBackend
import kotlinx.coroutines.runBlocking
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * The shop's AppService calls, against the stand-in server: the stores and
 * a favourite, a store's details and its shop link, a receipt upload and its manual review.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class) // until SBmobileApplication is in the build
class ShopRepositoryTest {
    private val backend = StubBackend()
    private val repository = ShopRepository(
        Retrofit.Builder().baseUrl(backend.base)
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(LiveDataCallAdapterFactory())
            .build().create(AppService::class.java),
        AppExecutors(),
        backend.prefs
    )

    @After
    fun tearDown() = backend.stop()

    private fun <T> LiveData<Resource<T>>.awaitFinal(): Resource<T> {
        val values = mutableListOf<Resource<T>>()
        observeForever { values.add(it) }
        StubBackend.awaitMain { values.any { it.status != Status.LOADING } }
        return values.last()
    }

    private fun image() = MultipartBody.Part.createFormData(
        "receipt[]", "receipt.jpg", byteArrayOf(1, 2, 3).toRequestBody("image/jpeg".toMediaType())
    )

    @Test
    fun storesAreListedAndAFavouriteIsAddedThenRemoved() {
        runBlocking { backend.signUp("shopper@example.org") }

        val byName = repository.getOffersList("name").awaitFinal().data!!.merchantResponses!!
        assertEquals(listOf("Bright Electronics", "Corner Books", "Trail Outfitters"), byName.map { it.merchantName })
        assertFalse(byName.any { it.isFavorite })

        // the flag is the store's current state: false adds it
        assertTrue(repository.setFavorite("202", false).awaitFinal().data!!.isSuccess)
        val favourites = repository.getOffersList("favorites").awaitFinal().data!!.merchantResponses!!
        assertEquals(listOf("202"), favourites.map { it.merchantID })
        assertTrue(favourites[0].isFavorite)

        assertTrue(repository.setFavorite("202", true).awaitFinal().data!!.isSuccess)
        assertTrue(repository.getOffersList("favorites").awaitFinal().data!!.merchantResponses!!.isEmpty())
    }

    @Test
    fun aStoreOpensWithItsCouponsAndDealsAndItsShopLinkNamesTheMember() {
        runBlocking { backend.signUp("opener@example.org") }

        val detail = repository.getMerchantDetails("201").awaitFinal().data!!.merchant!!
        assertEquals("Corner Books", detail.merchantName)
        assertEquals(listOf("READ15"), detail.coupons!!.map { it.couponCode })
        assertEquals(listOf("Free shipping over \$25"), detail.deals!!.map { it.description })

        val click = repository.getButtonMerchantInfo(GetButtonMerchantInfoRequest().apply {
            id = "202"; page = "merchant_detail"
        }).awaitFinal().data!!
        assertTrue(click.clickID > 0)
        assertTrue(click.url!!.contains("mid=202"))

        // an unknown store answers without a store
        assertNull(repository.getMerchantDetails("999").awaitFinal().data!!.merchant)
    }

    @Test
    fun aReceiptWithAPictureIsCreditedAndOneWithoutCanBeSentForReview() {
        val token = runBlocking { backend.signUp("scanner@example.org") }
        runBlocking { backend.dataSource.addOrRemoveInstoreOffer(token, 7002, "add") }
        val request = UploadReceiptRequest().apply { merchantID = "501"; offerIDs = "7002"; imageCount = "1" }

        val credited = repository.inStoreReceiptValidation(request, listOf(image())).awaitFinal().data!!
        assertTrue(credited.isSuccess)
        assertEquals("2", credited.data!!.confirmed!!.totalAward)
        assertEquals(listOf("7002"), credited.data!!.confirmed!!.offers.map { it.offerID })

        // the confirmed receipt can't go to review
        val notAgain = repository.submitManualReviewRequest("7002").awaitFinal()
        assertEquals("This receipt was already approved.", notAgain.message ?: notAgain.data?.message)

        val rejected = repository.inStoreReceiptValidation(request, emptyList()).awaitFinal().data!!
        assertFalse(rejected.isSuccess)
        assertEquals("No receipt image was received.", rejected.message)
        val review = repository.submitManualReviewRequest("7002").awaitFinal().data!!
        assertTrue(review.isSuccess)
    }

    @Test
    fun withoutASessionTheServerRefusesTheShop() {
        val answer = repository.getOffersList("name").awaitFinal()
        assertEquals("Not Logged In", answer.data?.message ?: answer.message)
        assertTrue(answer.data?.merchantResponses.isNullOrEmpty())
    }
}
