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

/**
 * The deals of a merchant, two per page (item_deals_viewpager), as CouponPagerAdapter shows its
 * coupons; a tap on a deal's claim button reports the deal's index in the full list.
 */
class DealsPagerAdapter(
    var context: Context,
    private val deals: ArrayList<CouponsModel.MerchantDetail.MerchantDeal>,
    private val listener: CouponClickCallback?
) : PagerAdapter() {

    override fun getCount(): Int = minOf((deals.size + 1) / 2, 6)

    override fun isViewFromObject(view: View, `object`: Any): Boolean = view === `object`

    override fun destroyItem(collection: ViewGroup, position: Int, view: Any) {
        collection.removeView(view as View)
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val binding: DealsViewPagerItemBinding = DataBindingUtil.inflate(
            LayoutInflater.from(context), R.layout.item_deals_viewpager, container, false
        )
        val i = position * 2
        bindDeal(binding.subtitleText, binding.footerText, binding.badgeText, i)
        if (i + 1 < deals.size) {
            binding.rightContainer.visibility = View.VISIBLE
            bindDeal(binding.titleText, binding.priceText, binding.discountText, i + 1)
        } else {
            binding.rightContainer.visibility = View.GONE
            binding.divider.visibility = View.GONE
        }
        container.addView(binding.root)
        return binding.root
    }

    private fun bindDeal(title: android.widget.TextView, expiry: android.widget.TextView, claim: android.widget.TextView, pos: Int) {
        val deal = deals[pos]
        title.text = Html.fromHtml(deal.title ?: "")
        expiry.text = if (TextUtils.isEmpty(deal.expiryDate)) context.getString(R.string.no_exp_date)
        else String.format(
            context.getString(R.string.exp_title),
            AppUtility.convertDateToFormat("yyyy-MM-dd", deal.expiryDate, "MM/dd/yyyy")
        )
        claim.setOnClickListener { listener?.onCouponClick(pos) }
    }
}
