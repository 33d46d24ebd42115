package com.teltelin.swagbucksmobile.view.home.shop

import android.app.Activity
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Rect
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import android.view.View
import android.widget.TextView
import com.google.gson.JsonParser
import com.teltelin.swagbucksmobile.model.constants.PrefernceConstant
import com.teltelin.swagbucksmobile.viewmodel.StubBackend
import java.io.File
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertTrue
import org.robolectric.shadows.ShadowNetworkCapabilities
import androidx.recyclerview.widget.RecyclerView
import com.teltelin.swagbucksmobile.R
import com.teltelin.swagbucksmobile.SBmobileApplication
import com.teltelin.swagbucksmobile.view.home.shop.coupons.AllCouponsActivity
import com.teltelin.swagbucksmobile.view.home.shop.deals.AllDealsActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import com.teltelin.swagbucksmobile.StartApp
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import unnamed.CouponsModel.MerchantDetail.MerchantDeal

/**
 * The screens a store's page opens ("view all" coupons and deals). They need the generated singleton component (the dagger pass).
 */
@RunWith(StartApp.Runner::class)
@Config(application = SBmobileApplication::class)
class MerchantDetailScreens {

    private fun save(activity: Activity, name: String) {
        val view = activity.window.decorView
        val bitmap = Bitmap.createBitmap(view.width.coerceAtLeast(1), view.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        File("target/screens/$name.png").apply { parentFile.mkdirs() }.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }

    /** A view's place in its window. */
    private fun box(v: View) = Rect().also { v.getGlobalVisibleRect(it) }

    /**
     * A member opens a store with three coupons (apm-78): its name, cash back, coupons and deals
     * stand apart on the page; "View all" lists every coupon in its own row on the screen.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun theStorePageShowsItsOffersApartAndViewAllListsEveryCoupon() {
        val backend = StubBackend()
        try {
            val base = backend.base.trimEnd('/')
            for (key in listOf(PrefernceConstant.PREF_KEY_API_ORIGIN, PrefernceConstant.PREF_KEY_APPM_ORIGIN,
                    PrefernceConstant.PREF_KEY_SITE_ORIGIN, PrefernceConstant.PREF_KEY_CDN_ROOT)) {
                backend.prefs.save(key, base)
            }
            val coupons = backend.server.store().merchant("201").getAsJsonArray("coupons")
            for (n in 2..3) coupons.add(JsonParser.parseString("""{"couponID": 300$n, "couponCode": "READ${n}0", "description": "${n}0% off audio books", "endDate": "2027-12-31", "restrictions": ""}"""))
            runBlocking { backend.signUp("store-page@example.org") }
            val cm = backend.app.getSystemService(ConnectivityManager::class.java)!!
            val caps = ShadowNetworkCapabilities.newInstance()
            shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
            shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, caps)

            val intent = Intent(backend.app, MerchantDetailActivity::class.java).putExtra("key_merchant_id", "201")
            val page = Robolectric.buildActivity(MerchantDetailActivity::class.java, intent).setup().get()
            val viewAll = { page.findViewById<TextView?>(R.id.coupons_view_all) }
            StubBackend.awaitMain { viewAll()?.isShown == true && page.findViewById<View>(R.id.deals_viewpager) != null }
            save(page, "store-page")
            val shown = listOf(R.id.merchant_name_tv, R.id.percentage_tv, R.id.coupons_view_all, R.id.deals_viewpager)
                .map { page.findViewById<View>(it)!! }
            assertEquals("Corner Books", (shown[0] as TextView).text.toString())
            assertEquals("View all (3)", viewAll()!!.text.toString())
            for ((i, a) in shown.withIndex()) for (b in shown.drop(i + 1)) {
                assertTrue("${a.id} and ${b.id} overlap", a.isShown && !Rect.intersects(box(a), box(b)))
            }

            viewAll()!!.performClick()
            val all = Robolectric.buildActivity(AllCouponsActivity::class.java, shadowOf(page).nextStartedActivity).setup().get()
            shadowOf(Looper.getMainLooper()).idle()
            save(all, "store-all-coupons")
            val list = all.findViewById<RecyclerView>(R.id.recyclerView)!!
            fun codes() = (0 until list.childCount).map { list.getChildAt(it) }
                .onEach { assertTrue(it.isShown && box(it).height() > 0) }
                .map { it.findViewById<TextView>(R.id.code_text_1_tv)!!.text.toString() }
            val seen = codes().toMutableSet()
            list.scrollToPosition(2)
            shadowOf(Looper.getMainLooper()).idle()
            seen += codes()
            assertEquals(setOf("READ15", "READ20", "READ30"), seen)
        } finally {
            backend.stop()
        }
    }

    private fun rows(list: RecyclerView): RecyclerView {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST))
        list.layout(0, 0, 1080, 4000)
        return list
    }

    /** All coupons of a store are listed; copying one puts its code on the clipboard for checkout. */
    @Test
    fun allCouponsListsTheStoresCouponsAndCopiesACode() {
        MerchantDetailFragment.merchantId = "201"
        MerchantDetailFragment.selectedMerchant = MerchantDetailFragment.SelectedMerchant("Corner Books", "https://example.org/go")
        AllCouponsActivity.coupons = arrayListOf(
            MerchantDeal("15% off your first order", "2027-12-31", "Corner Books", "READ15"),
            MerchantDeal("\$5 off \$50", "", "Corner Books", "FIVE50")
        )
        val activity = Robolectric.buildActivity(
            AllCouponsActivity::class.java,
            Intent().putExtra("merchantName", "Corner Books")
        ).setup().get()
        shadowOf(Looper.getMainLooper()).idle()

        val list = rows(activity.findViewById<RecyclerView>(R.id.recyclerView)!!)
        assertEquals(2, list.adapter!!.itemCount)
        list.getChildAt(1).findViewById<View>(R.id.copy_button_1)!!.performClick()

        val clipboard = activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        assertEquals("FIVE50", clipboard.primaryClip!!.getItemAt(0).text.toString())
    }

    /** All deals of a store are listed under the store's name. */
    @Test
    fun allDealsListsTheStoresDeals() {
        AllDealsActivity.dealList = arrayListOf(MerchantDeal("Free shipping over \$25", "2027-06-30", "Corner Books", null, "https://example.org/go"))
        val activity = Robolectric.buildActivity(
            AllDealsActivity::class.java,
            Intent().putExtra("merchantName", "Corner Books")
        ).setup().get()
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(1, rows(activity.findViewById<RecyclerView>(R.id.allDealsRV)!!).adapter!!.itemCount)
        assertEquals("Corner Books", activity.findViewById<android.widget.TextView>(R.id.merchant_name_tv)!!.text.toString())
    }
}
