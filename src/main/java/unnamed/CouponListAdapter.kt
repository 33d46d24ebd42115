package unnamed

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.teltelin.swagbucksmobile.R
import com.teltelin.swagbucksmobile.databinding.RowCouponsBinding

/**
 * A store's deals and coupons in one list (the shop-now screen's deals sheet), one row_coupons row
 * each: the text, the code (hidden for a deal), the expiry. A tap on a row or its button reports
 * the item's index through [CouponClickCallback.onItemClick].
 */
class CouponListAdapter(private val context: Context) : RecyclerView.Adapter<CouponListAdapter.ItemViewHolder>() {

    var items: List<CouponsModel.MerchantDetail.MerchantDeal?>? = null
        private set

    private var listener: CouponClickCallback? = null

    fun setItems(items: List<CouponsModel.MerchantDetail.MerchantDeal?>?) {
        this.items = items
        notifyDataSetChanged()
    }

    fun setOnItemClickListener(listener: CouponClickCallback?) {
        this.listener = listener
    }

    class ItemViewHolder(val binding: RowCouponsBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder =
        ItemViewHolder(DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.row_coupons, parent, false))

    override fun getItemCount(): Int = items?.size ?: 0

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        val item = items!![position] ?: return
        holder.binding.showCoupon(context, item)
        holder.binding.codeText1Tv.visibility = if (TextUtils.isEmpty(item.couponCode)) View.GONE else View.VISIBLE
        val click = View.OnClickListener { listener?.onItemClick(holder.bindingAdapterPosition) }
        holder.binding.root.setOnClickListener(click)
        holder.binding.copyButton1.setOnClickListener(click)
    }
}
