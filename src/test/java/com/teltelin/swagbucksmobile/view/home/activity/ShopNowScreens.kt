package com.teltelin.swagbucksmobile.view.home.activity

import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import android.os.Looper
import android.view.View
import android.webkit.WebView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.teltelin.swagbucksmobile.R
import com.teltelin.swagbucksmobile.SBmobileApplication
import com.teltelin.swagbucksmobile.StartApp
import com.teltelin.swagbucksmobile.model.constants.PrefernceConstant
import com.teltelin.swagbucksmobile.view.home.shop.MerchantDetailFragment
import com.teltelin.swagbucksmobile.view.home.shop.coupons.AllCouponsActivity
import com.teltelin.swagbucksmobile.view.splash.SplashFragment
import com.teltelin.swagbucksmobile.viewmodel.StubBackend
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.shadows.ShadowToast
import unnamed.CouponsModel.MerchantDetail.MerchantDeal

/**
 * The "Shop now" of a store: a coupon screen opens the store in ShopNowWebViewActivity, which loads the
 * store's link and its deals from the stand-in server (apm-78). Injected by the generated graph.
 */
@RunWith(StartApp.Runner::class)
@Config(application = SBmobileApplication::class)
class ShopNowScreens {
    private val backend = StubBackend()

    @Before
    fun setUp() {
        val base = backend.base.trimEnd('/')
        backend.prefs.save(PrefernceConstant.PREF_KEY_API_ORIGIN, base)
        backend.prefs.save(PrefernceConstant.PREF_KEY_APPM_ORIGIN, base)
        backend.prefs.save(PrefernceConstant.PREF_KEY_SITE_ORIGIN, base)
        backend.prefs.save(PrefernceConstant.PREF_KEY_CDN_ROOT, base)
        SplashFragment.loadDomains(backend.prefs)
        val cm = backend.app.getSystemService(ConnectivityManager::class.java)!!
        val caps = ShadowNetworkCapabilities.newInstance()
        shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, caps)
        runBlocking { backend.store.save("token", backend.signUp("shopnow@example.org")) }
    }

    @After
    fun tearDown() = backend.stop()

    private val storeLink get() = backend.base.trimEnd('/') + "/shop/go?mid=201"

    /** The store's page as it hands over to a coupon screen: Corner Books (201) and its link. */
    private fun openFromCoupons(): Intent {
        MerchantDetailFragment.merchantId = "201"
        MerchantDetailFragment.selectedMerchant = MerchantDetailFragment.SelectedMerchant("Corner Books", storeLink)
        AllCouponsActivity.coupons = arrayListOf(MerchantDeal("15% off your first order", "2027-12-31", "Corner Books", "READ15", storeLink))
        val coupons = Robolectric.buildActivity(AllCouponsActivity::class.java, Intent().putExtra("merchantName", "Corner Books")).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val list = coupons.findViewById<RecyclerView>(R.id.recyclerView)!!
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST))
        list.layout(0, 0, 1080, 4000)
        list.getChildAt(0).findViewById<View>(R.id.copy_button_1)!!.performClick()
        return shadowOf(coupons).nextStartedActivity
    }

    private fun launch(intent: Intent): ShopNowWebViewActivity {
        val activity = Robolectric.buildActivity(ShopNowWebViewActivity::class.java, intent).setup().get()
        StubBackend.awaitMain { activity.findViewById<TextView>(R.id.shop_title_tv)!!.text.isNotEmpty() }
        return activity
    }

    /** The query parameter "url" of the sign-in redirect the web view loads: the page it opens. */
    private fun openedPage(activity: ShopNowWebViewActivity): String? =
        Uri.parse(shadowOf(activity.findViewById<WebView>(R.id.deals_webview)!!).lastLoadedUrl).getQueryParameter("url")

    /** Shop Now from a coupon opens the store in the shop-now web view with the store's link, under its name. */
    @Test
    fun shopNowFromACouponOpensTheStoreInTheWebView() {
        val intent = openFromCoupons()
        assertEquals(ShopNowWebViewActivity::class.java.name, intent.component!!.className)
        assertEquals("201", intent.getStringExtra("key_merchant_id"))

        val activity = launch(intent)
        assertEquals("Corner Books", activity.findViewById<TextView>(R.id.shop_title_tv)!!.text.toString())
        assertEquals("5% Cash Back Activated", activity.findViewById<TextView>(R.id.shop_cash_tv)!!.text.toString().trim())
        assertEquals(true, openedPage(activity)!!.startsWith(storeLink))
        // one coupon and one deal in the store's deals sheet
        assertEquals("2 Deals", activity.findViewById<TextView>(R.id.deals_count_tv)!!.text.toString())
    }

    /** A coupon picked in the deals sheet puts its code on the clipboard and opens its link. */
    @Test
    fun aCouponOfTheDealsSheetIsCopiedAndOpened() {
        val activity = launch(
            Intent(backend.app, ShopNowWebViewActivity::class.java)
                .putExtra("key_merchant_id", "201").putExtra("key_offer_url", backend.base.trimEnd('/') + "/shop/landing?mid=201")
        )
        assertEquals(false, openedPage(activity)!!.startsWith(storeLink))
        activity.findViewById<View>(R.id.deals_count_tv)!!.performClick()
        val list = activity.findViewById<RecyclerView>(R.id.allDealsCouponsRV)!!
        // deals first, then coupons: READ15 is the second row
        assertEquals(2, list.adapter!!.itemCount)
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST))
        list.layout(0, 0, 1080, 4000)
        list.getChildAt(1).performClick()
        shadowOf(Looper.getMainLooper()).idle()

        val clipboard = activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        assertEquals("READ15", clipboard.primaryClip!!.getItemAt(0).text.toString())
        // the sheet builds the coupon's sign-in redirect and loadOfferUrl wraps it once more
        assertEquals(true, Uri.parse(openedPage(activity)).getQueryParameter("url")!!.startsWith(storeLink))
    }

    /** The app's survey-detail link with a message, opened from the store's page, shows the message and closes the screen. */
    @Test
    fun aSurveyDetailLinkShowsItsMessageAndClosesTheScreen() {
        val activity = launch(Intent(backend.app, ShopNowWebViewActivity::class.java)
            .putExtra("key_merchant_id", "201").putExtra("key_offer_url", storeLink))
        val web = activity.findViewById<WebView>(R.id.deals_webview)!!
        shadowOf(web).webViewClient.shouldOverrideUrlLoading(web, "com.teltelin.swagbucksmobile://SurveyDetail?message=Thanks%20for%20shopping")
        assertEquals("Thanks for shopping", ShadowToast.getTextOfLatestToast())
        assertTrue(activity.isFinishing)
    }
}
