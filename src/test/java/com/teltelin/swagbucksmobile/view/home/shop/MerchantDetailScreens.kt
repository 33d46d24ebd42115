package com.teltelin.swagbucksmobile.view.home.shop

import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.Looper
import android.view.View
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
import unnamed.CouponsModel.MerchantDetail.MerchantDeal

/**
 * Job 31 through the screens a store's page opens ("view all" coupons and deals). They need the generated singleton component (the dagger pass).
 */
@RunWith(StartApp.Runner::class)
@Config(application = SBmobileApplication::class)
class MerchantDetailScreens {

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
