package com.teltelin.swagbucksmobile.accessibilityservice

import android.app.Application
import androidx.room.Room
import com.teltelin.swagbucksmobile.model.storage.SBMobileDB
import com.teltelin.swagbucksmobile.view.home.home.shop_new.data.MerchantData
import io.mockk.mockk
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * Job 54: the cash-back service offers its pop-up (MyWindowManager) when the browser shows the
 * address of a store of the cash-back list that the member has not answered, and only then.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CashbackServiceTest {
    private val app = RuntimeEnvironment.getApplication()
    private val db = Room.inMemoryDatabaseBuilder(app, SBMobileDB::class.java).allowMainThreadQueries().build()
    private val overlay = MyWindowManager.getInstance()!!

    /** The service as the platform binds it, with the members its injector sets. */
    private val service = CustomAccessibilityService().apply {
        merchantDao = db.merchantDao()
        analyticsService = mockk(relaxed = true)
        mPreferenceManager = mockk(relaxed = true)
    }

    @Before
    fun setUp() {
        overlay.mDetail = null
        runBlocking {
            db.merchantDao().insertMerchant(
                listOf(
                    MerchantData(id = "11", name = "Corner Books", source_url = "cornerbooks.example"),
                    MerchantData(id = "12", name = "Tea House", source_url = "teahouse.example", no_thanks = "true"),
                    MerchantData(id = "13", name = "Shoe Barn", source_url = "shoebarn.example", yes_thanks = "true"),
                )
            )
        }
    }

    @After
    fun tearDown() = db.close()

    @Test
    fun aListedStoreTheMemberHasNotAnsweredGetsThePopUp() {
        service.onAddressShown("com.android.chrome", "cornerbooks.example")
        assertEquals("11", overlay.mDetail?.id)
        // While that pop-up is pending, the same address does not ask again.
        assertEquals(false, overlay.checkStatus("CornerBooks.example"))
        assertEquals(true, overlay.checkStatus("teahouse.example"))
    }

    @Test
    fun answeredStoresAndUnlistedPagesGetNone() {
        service.onAddressShown("com.android.chrome", "teahouse.example")
        assertNull(overlay.mDetail)
        service.onAddressShown("com.android.chrome", "shoebarn.example")
        assertNull(overlay.mDetail)
        service.onAddressShown("com.android.chrome", "news.example")
        assertNull(overlay.mDetail)
    }
}
