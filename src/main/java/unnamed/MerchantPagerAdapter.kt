/*
 * Shows a merchant list in a ViewPager, two merchants per page, with one data-bound layout per
 * page holding a left and a right slot. The constructor works out the page count, getCount caps
 * it, and instantiateItem maps page p to list indices 2p and 2p+1. The right slot is filled only
 * when its index exists. A click on either slot logs an analytics event and then navigates the
 * HomeActivity nav controller to merchant detail, passing the merchant in a bundle.
 */
package unnamed

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.viewpager.widget.PagerAdapter
import androidx.core.os.bundleOf
import com.teltelin.swagbucksmobile.utils.AppUtility
import com.teltelin.swagbucksmobile.view.home.home.shop_new.data.MerchantData
import com.teltelin.swagbucksmobile.R
import com.teltelin.swagbucksmobile.databinding.ItemMerchantsViewpagerBinding
import com.teltelin.swagbucksmobile.view.home.activity.HomeActivity
import kotlin.math.min

class MerchantPagerAdapter(mContext: Activity,
                           private val dataList: List<MerchantData>,
                           private val analyticsService: AnalyticsService) :
    PagerAdapter() {
    var context: Activity = mContext
    /**
     * Nullable, but init always sets it to a non-null value, which the !! in getCount relies on.
     */
    var pageCount: Int? = 0

    // Two merchants per page, rounded up
    init {
        // A single merchant gives one page, the same as the general ceiling formula gives. For
        // example, 5 merchants give 5/2=2, and the remainder raises that to 3; an empty list gives
        // 0 pages.
        pageCount = if (dataList.size == 1) {
            dataList.size
        } else {
            var count = dataList.size / 2
            if (dataList.size % 2 != 0) {
                count++
            }
            count
        }
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val inflater = LayoutInflater.from(context)
        val layout: ItemMerchantsViewpagerBinding = DataBindingUtil.inflate(inflater, R.layout.item_merchants_viewpager, container, false)
        // For example, page 2 shows indices 4 and 5.
        val leftItemIndex = position * 2
        bindFirstItem(layout, leftItemIndex)
        val rightItemIndex = leftItemIndex + 1
        if (rightItemIndex < (dataList.size)) {
            bindSecondItem(layout, rightItemIndex)
        } else {
            // GONE takes the empty slot out of layout on a lone page, while INVISIBLE on the last
            // of several pages keeps the slot's space reserved.
            if (pageCount == 1)
                layout.parentItem2.visibility = View.GONE
            else
                layout.parentItem2.visibility = View.INVISIBLE
        }

        container.addView(layout.root)

        return layout.root
    }

    override fun getCount(): Int {
        // At most six pages are shown, so merchants past index 11 are never bound.
        return min(pageCount!!, 6)
    }

    override fun isViewFromObject(view: View, `object`: Any): Boolean {
        // The identity check works because instantiateItem returns the root view itself as the
        // page key.
        return view === `object`
    }

    override fun destroyItem(collection: ViewGroup, position: Int, view: Any) {
        collection.removeView(view as View)
    }

    private fun bindFirstItem(layout: ItemMerchantsViewpagerBinding, position: Int) {
        AppUtility.loadImagePicasso(dataList[position].colorLogoImageUrl, layout.bestValueIv)
        layout.cb1Tv.text = dataList[position].desc1
        layout.title1Tv.text = dataList[position].name
        // The handler reads dataList[position] at click time. Any exception from logging or
        // navigation is caught and dropped, including a failed cast when the context is not a
        // HomeActivity.
        layout.parentItem1.setOnClickListener {
            try {
                analyticsService.logEvent("Online_Store_select_all_stores_tray", properties = mutableMapOf(("item_id" to dataList[position].id), ("ItemValue" to  dataList[position].name), ("ClickLocation" to 0)))
                (context as HomeActivity).navController
                    .navigate(R.id.action_global_merchantDetail, bundleOf(
                        ("key_merchant_id" to dataList[position].id),
                        ("key_merchant_type" to "popular"),
                        ("key_merchant_list" to dataList[position])
                    ))
            } catch (e: Exception) {
            }
        }
    }

    private fun bindSecondItem(layout: ItemMerchantsViewpagerBinding, position: Int) {
        layout.parentItem2.visibility = View.VISIBLE
        AppUtility.loadImagePicasso(dataList[position].colorLogoImageUrl, layout.bestValueIv2)
        layout.cb2Tv.text = dataList[position].desc1
        layout.title2Tv.text = dataList[position].name

        // This matches the left slot's handler, except that the bundle also carries is_back set to
        // true.
        layout.parentItem2.setOnClickListener {
            try {
                analyticsService.logEvent("Online_Store_select_all_stores_tray", properties = mutableMapOf(("item_id" to dataList[position].id), ("ItemValue" to  dataList[position].name), ("ClickLocation" to 0)))
                (context as HomeActivity).navController
                    .navigate(R.id.action_global_merchantDetail, bundleOf(
                        ("key_merchant_id" to dataList[position].id),
                        "is_back" to true,
                        ("key_merchant_type" to "popular"),
                        ("key_merchant_list" to dataList[position])
                    ))
            } catch (e: Exception) {
            }
        }
    }
}
