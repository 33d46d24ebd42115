package unnamed

import android.content.Context
import android.text.Html
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.teltelin.swagbucksmobile.R
import com.teltelin.swagbucksmobile.databinding.RowCouponsBinding
import com.teltelin.swagbucksmobile.utils.AppUtility

/**
 * All of a merchant's coupons, one row each (row_coupons): the text, the code, its expiry and a
 * copy button that reports the coupon's index.
 */
class CouponAdapter(private val context: Context) : RecyclerView.Adapter<CouponAdapter.CouponViewHolder>() {

    var items: ArrayList<CouponsModel.MerchantDetail.MerchantDeal>? = null

    private var listener: CouponClickCallback? = null

    fun setCouponClickListener(listener: CouponClickCallback?) {
        this.listener = listener
    }

    class CouponViewHolder(val binding: RowCouponsBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CouponViewHolder =
        CouponViewHolder(DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.row_coupons, parent, false))

    override fun getItemCount(): Int = items?.size ?: 0

    override fun onBindViewHolder(holder: CouponViewHolder, position: Int) {
        val coupon = items!![position]
        holder.binding.showCoupon(context, coupon)
        holder.binding.copyButton1.setOnClickListener { listener?.onCouponClick(holder.bindingAdapterPosition) }
    }
}

/** A coupon or deal in a row_coupons row: its text, its code and its expiry. */
internal fun RowCouponsBinding.showCoupon(context: Context, coupon: CouponsModel.MerchantDetail.MerchantDeal) {
    title1Tv.text = Html.fromHtml(coupon.title ?: "")
    codeText1Tv.text = coupon.couponCode
    expTv.text = if (TextUtils.isEmpty(coupon.expiryDate)) context.getString(R.string.no_exp_date)
    else String.format(
        context.getString(R.string.exp_title),
        AppUtility.convertDateToFormat("yyyy-MM-dd", coupon.expiryDate, "MM/dd/yyyy")
    )
}
