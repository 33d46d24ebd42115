package com.teltelin.swagbucksmobile.view.home.shop

import android.app.Activity
import android.app.Application
import android.widget.FrameLayout
import android.view.View
import android.widget.TextView
import androidx.databinding.DataBinderMapper
import androidx.databinding.DataBindingComponent
import androidx.databinding.DataBindingUtil
import androidx.databinding.MergedDataBinderMapper
import androidx.databinding.ViewDataBinding
import com.teltelin.swagbucksmobile.databinding.RowSelectNearbyStoreBindingImpl
import com.teltelin.swagbucksmobile.R
import com.teltelin.swagbucksmobile.model.repository.model.response.InMarketStores
import com.teltelin.swagbucksmobile.view.home.adapter.InMarketStoreAdapterListener
import com.teltelin.swagbucksmobile.view.home.adapter.ShopNearbyStoresListAdapter
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * Picking the store to scan in: the list ScanFragment shows (its adapter over the stores
 * of the fetch) binds each store's name, address and "city, zip", and a tap reports that store
 * with its position, which ScanFragment turns into showScanScreen(store).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ScanStoreListTest {

    /** The row's binding, as the app's DataBinderMapperImpl (still in pending/) would give it. */
    private class RowMapper : DataBinderMapper() {
        override fun getDataBinder(component: DataBindingComponent?, view: View, layoutId: Int): ViewDataBinding? =
            if (layoutId == R.layout.row_select_nearby_store) RowSelectNearbyStoreBindingImpl(component, view) else null

        override fun getDataBinder(component: DataBindingComponent?, views: Array<out View>?, layoutId: Int): ViewDataBinding? = null

        override fun getLayoutId(tag: String?): Int = 0

        override fun convertBrIdToString(id: Int): String? = null
    }

    @Before
    fun addMapper() {
        val f = DataBindingUtil::class.java.getDeclaredField("sMapper")
        f.isAccessible = true
        (f.get(null) as MergedDataBinderMapper).addMapper(RowMapper())
    }

    private fun store(name: String, city: String, zip: String) = InMarketStores().apply {
        this.name = name
        this.address = "1 Main St"
        this.city = city
        this.zip = zip
    }

    @Test
    fun bindsEachStoreAndReportsTheTappedOne() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val stores = arrayListOf(store("Corner Market", "Springfield", "12345"), store("Fresh Foods", "Shelbyville", "54321"))
        val adapter = ShopNearbyStoresListAdapter(activity, ScanFragment.getTag(), stores)
        val tapped = mutableListOf<Pair<String, Int>>()
        adapter.setAdapterListener(InMarketStoreAdapterListener { item, position -> tapped.add(item.name to position) })

        val parent = FrameLayout(activity)
        val holder = adapter.onCreateViewHolder(parent, 0)
        adapter.onBindViewHolder(holder, 1)

        assertEquals(2, adapter.itemCount)
        assertEquals("Fresh Foods", holder.itemView.findViewById<TextView>(R.id.shop_name)!!.text.toString())
        assertEquals("Shelbyville, 54321", holder.itemView.findViewById<TextView>(R.id.shop_city)!!.text.toString())
        holder.itemView.performClick()
        assertEquals(listOf("Fresh Foods" to 1), tapped)
    }
}
