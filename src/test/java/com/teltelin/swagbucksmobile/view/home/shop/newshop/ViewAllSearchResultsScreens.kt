package com.teltelin.swagbucksmobile.view.home.shop.newshop

import android.content.Intent
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.teltelin.swagbucksmobile.R
import com.teltelin.swagbucksmobile.SBmobileApplication
import com.teltelin.swagbucksmobile.StartApp
import com.teltelin.swagbucksmobile.view.home.home.shop_new.data.MerchantData
import com.teltelin.swagbucksmobile.view.home.shop.MerchantDetailActivity
import android.os.Looper
import android.view.ViewGroup
import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import unnamed.ActivityViewAllSearchResultsBinding

/**
 * Job 32, the older "all results" screen of a store search. Its starter (the older all-stores
 * screen) is not in the build, so it is started directly, with the results its starter hands over.
 */
@RunWith(StartApp.Runner::class)
@Config(application = SBmobileApplication::class)
class ViewAllSearchResultsScreens {

    private fun start(results: ArrayList<MerchantData>?): ViewAllSearchResultsActivity {
        ViewAllSearchResultsActivity.searchResultsList = results
        val intent = Intent(SBmobileApplication.getInstance(), ViewAllSearchResultsActivity::class.java)
            .putExtra("searchString", "shoe")
        return Robolectric.buildActivity(ViewAllSearchResultsActivity::class.java, intent).setup().get()
    }

    private fun binding(activity: ViewAllSearchResultsActivity) =
        DataBindingUtil.findBinding<ActivityViewAllSearchResultsBinding>(activity.findViewById(R.id.recyclerView)!!)!!

    @Test
    fun theResultsAreCountedListedAndOpenTheStore() {
        val activity = start(arrayListOf(MerchantData(id = "41", name = "Shoe Palace", desc1 = "5% Cash Back"),
                MerchantData(id = "42", name = "Shoebox", desc1 = "2% Cash Back")))
        assertEquals("2 results for \"shoe\"", binding(activity).titleView.text.toString())
        val list = activity.findViewById<RecyclerView>(R.id.recyclerView)!!
        assertEquals(2, list.adapter!!.itemCount)
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST))
        list.layout(0, 0, 1080, 4000)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("Shoebox", ((list.getChildAt(1) as ViewGroup).getChildAt(0) as TextView).text.toString())
        list.getChildAt(1).performClick()
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(MerchantDetailActivity::class.java.name, started.component!!.className)
        assertEquals("42", started.getStringExtra("key_merchant_id"))
    }

    /** Started without results, the screen shows no list and no heading; back still closes it. */
    @Test
    fun withoutResultsOnlyBackWorks() {
        val activity = start(null)
        assertNull(activity.findViewById<RecyclerView>(R.id.recyclerView)!!.adapter)
        binding(activity).imageView.performClick()
        assertTrue(activity.isFinishing)
    }
}
