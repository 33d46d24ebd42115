package com.teltelin.swagbucksmobile.accessibilityservice

import android.view.View
import android.view.WindowManager
import android.widget.TextView
import com.teltelin.swagbucksmobile.R
import com.teltelin.swagbucksmobile.SBmobileApplication
import com.teltelin.swagbucksmobile.StartApp
import com.teltelin.swagbucksmobile.view.home.home.shop_new.data.MerchantData
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.annotation.Config
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowWindowManagerImpl

/**
 * In the app as it starts (StartApp's runner, the app's graph): the cash-back service,
 * created and connected as the platform binds it, sets up its overlay (MyWindowManager, with its
 * fonts) and offers its pop-up when the browser shows the address of a store of the cash-back list
 * that the member has not answered, and only then.
 */
@RunWith(StartApp.Runner::class)
@Config(application = SBmobileApplication::class)
class CashbackServiceScreens {
    private val overlay = MyWindowManager.getInstance()!!
    private lateinit var service: CustomAccessibilityService

    @Before
    fun setUp() {
        // The overlay is one for the process; an earlier test's pending store is not this one's.
        overlay.mDetail = null
        service = Robolectric.buildService(CustomAccessibilityService::class.java).create().get()
        CustomAccessibilityService::class.java.getDeclaredMethod("onServiceConnected")
            .apply { isAccessible = true }.invoke(service)
        runBlocking {
            service.merchantDao.insertMerchant(
                listOf(
                    MerchantData(id = "11", name = "Corner Books", source_url = "cornerbooks.example", desc1 = "5% Cash Back"),
                    MerchantData(id = "12", name = "Tea House", source_url = "teahouse.example", no_thanks = "true"),
                    MerchantData(id = "13", name = "Shoe Barn", source_url = "shoebarn.example", yes_thanks = "true"),
                )
            )
        }
    }

    /** The store the pop-up on the screen names, if one is shown. */
    private fun popUpStore(): String? {
        val windows = Shadow.extract<ShadowWindowManagerImpl>(service.getSystemService(WindowManager::class.java)).views
        val popUp = windows.single { it.findViewById<TextView>(R.id.web_site) != null }
        return popUp.findViewById<TextView>(R.id.web_site)!!.text.toString()
            .takeIf { popUp.visibility == View.VISIBLE && it.isNotEmpty() }
    }

    @Test
    fun aListedStoreTheMemberHasNotAnsweredGetsThePopUp() {
        service.onAddressShown("com.android.chrome", "cornerbooks.example")
        assertEquals("Corner Books", popUpStore())
        assertEquals("11", overlay.mDetail?.id)
        // While that pop-up is pending, the same address does not ask again.
        assertEquals(false, overlay.checkStatus("CornerBooks.example"))
        assertEquals(true, overlay.checkStatus("teahouse.example"))
    }

    @Test
    fun answeredStoresAndUnlistedPagesGetNone() {
        for (page in listOf("teahouse.example", "shoebarn.example", "news.example")) {
            service.onAddressShown("com.android.chrome", page)
            assertNull(overlay.mDetail)
            assertNull(popUpStore())
        }
    }
}
