package unnamed

import android.content.Context
import android.text.Html
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.viewpager.widget.PagerAdapter
import com.teltelin.swagbucksmobile.R
import com.teltelin.swagbucksmobile.utils.AppUtility

class CouponPagerAdapter(
    var context: Context?,
    private val coupons: ArrayList<CouponsModel.MerchantDetail.MerchantDeal>?,
    private val listener: CouponClickCallback?
) : PagerAdapter() {

    var pageCount: Int? = 0

    /**
     * Two coupons per page, rounded up: 5 coupons give 3 pages, 4 give 2, 1 gives 1. An empty list
     * gives 0 pages, and a null list throws here.
     */
    init {
        pageCount = if (coupons!!.size == 1) {
            coupons.size
        } else {
            val count = coupons.size / 2
            if (coupons.size % 2 != 0) {
                count + 1
            } else {
                count
            }
        }
    }

    override fun destroyItem(collection: ViewGroup, position: Int, view: Any) {
        collection.removeView(view as View)
    }

    /**
     * With 14 or more coupons only the first 12 appear, across 6 pages.
     */
    override fun getCount(): Int {
        // Show at most 6 pages
        return minOf(pageCount!!, 6)
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        // Inflate the layout resource that'll be returned
        val binding: ItemCouponViewpagerBinding = DataBindingUtil.inflate(
            LayoutInflater.from(context),
            R.layout.item_coupon_viewpager,
            container,
            false
        )

        // Page n shows coupons 2n and 2n+1.
        val i = position * 2

        // Call your custom method that will handle setting up the first column.
        bindFirstColumn(binding, i)

        // Only the last page of an odd-sized list lacks a second coupon.
        if (i + 1 < coupons!!.size) {
            // We have data for the second column; call your custom method.
            bindSecondColumn(binding, i + 1)
        } else {
            // No data for the second column; hide it.
            binding.detailLayout.visibility = if (pageCount == 1) View.GONE else View.INVISIBLE
        }

        // Add the newly created View to the ViewPager
        container.addView(binding.root)

        // Return the View
        return binding.root
    }

    override fun isViewFromObject(view: View, `object`: Any): Boolean {
        return view === `object`
    }

    private fun bindFirstColumn(binding: ItemCouponViewpagerBinding, pos: Int) {
        // Set up the first column with data from the coupons list.
        binding.couponImage.visibility =
            if (pos == 0 && coupons!!.size > 5) View.VISIBLE else View.GONE
        binding.titleView.text = Html.fromHtml(coupons!![pos].title)
        binding.expiryView.text =
            if (TextUtils.isEmpty(coupons[pos].expiryDate)) context!!.getString(R.string.no_exp_date) else String.format(
                context!!.getString(R.string.exp_title),
                AppUtility.convertDateToFormat(
                    "yyyy-MM-dd",
                    coupons[pos].expiryDate,
                    "MM/dd/yyyy"
                )
            )
        binding.storeNameView.text = coupons[pos].storeName
        binding.priceView.setOnClickListener { v: View? ->
            // Handle the click event using listener.
            if (listener != null)
                // The callback gets the index into the full coupon list, not the page position.
                listener.onCouponClick(pos)

        }
    }

    private fun bindSecondColumn(binding: ItemCouponViewpagerBinding, pos: Int) {
        // Set up the second column with data from the coupons list.
        binding.detailLayout.visibility = View.VISIBLE
        binding.subtitleView.text = Html.fromHtml(coupons!![pos].title)
        binding.statusView.text =
            if (TextUtils.isEmpty(coupons[pos].expiryDate))
                context!!.getString(R.string.no_exp_date)
            else String.format(
                context!!.getString(R.string.exp_title),
                AppUtility.convertDateToFormat(
                    "yyyy-MM-dd", coupons[pos].expiryDate,
                    "MM/dd/yyyy"
                )
            )
        binding.valueView.text = coupons[pos].storeName

        binding.codeView.setOnClickListener { v: View? ->
            if (listener != null
            )
                listener.onCouponClick(pos)

        }
    }

}
