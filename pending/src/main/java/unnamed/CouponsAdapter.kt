/*
 * Shows a list of merchant deals in a RecyclerView. Each row shows the coupon code, the expiry
 * text and the description. A click reports the row position to an optional callback.
 */
package unnamed

import android.app.Activity
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.teltelin.swagbucksmobile.R
import com.teltelin.swagbucksmobile.utils.AppUtility

class CouponsAdapter(private val mContext: Activity) : RecyclerView.Adapter<CouponsAdapter.CouponViewHolder>() {
    /**
     * When this is null the adapter reports zero items.
     */
    var coupons: ArrayList<CouponsModel.MerchantDetail.MerchantDeal>? = null
    var listener: CouponClickCallback? = null

    override fun getItemCount(): Int {
        return coupons?.size ?: 0
    }

    override fun onBindViewHolder(holder: CouponViewHolder, position: Int) {
        holder.bind(coupons!![position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CouponViewHolder {
        val binding = s26.j(
            LayoutInflater.from(mContext), R.layout.row_coupons, parent, false) as RowCouponsBinding
        return CouponViewHolder(binding)
    }

    inner class CouponViewHolder(val mBinding: RowCouponsBinding) : RecyclerView.ViewHolder(mBinding.root) {

        fun bind(coupon: CouponsModel.MerchantDetail.MerchantDeal?) {
            // The indicator shows only on row 0, and only when there are more than five coupons.
            // With 6 coupons row 0 shows it. With 5 coupons no row does.
            mBinding.firstRowIndicator.visibility =
                if (adapterPosition == 0 && itemCount > 5) View.VISIBLE else View.INVISIBLE
            mBinding.couponCodeText.text = coupon!!.couponCode

            // A null or empty endDate shows the no-expiry string instead of a date.
            if (TextUtils.isEmpty(coupon.endDate)) {
                mBinding.expiryDateText.text = mContext.getString(R.string.no_exp_date)
            } else {
                val dateStr = mContext.getString(R.string.exp_title)
                // The endDate text is expected as yyyy-MM-dd. It is rewritten as MM/dd/yyyy and
                // placed into the exp_title format string.
                val finalDate = String.format(
                    dateStr,
                    AppUtility.convertDateToFormat("yyyy-MM-dd", coupon.endDate, "MM/dd/yyyy")
                )
                mBinding.expiryDateText.text = finalDate
            }

            mBinding.descriptionText.text = coupon.description

            // The listener and adapterPosition are both read at click time. A listener set after
            // binding still works, and the reported position reflects later moves.
            mBinding.clickArea.setOnClickListener {
                if (listener != null) {
                    listener!!.onCouponClick(adapterPosition)
                }
            }
        }
    }
}
