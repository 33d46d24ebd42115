package unnamed

import android.content.Context
import android.text.Html
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.teltelin.swagbucksmobile.R
import com.teltelin.swagbucksmobile.databinding.RowDealsBinding
import com.teltelin.swagbucksmobile.utils.AppUtility

/**
 * All of a merchant's deals, one row each (row_deals): the text, its expiry and a claim button that
 * reports the deal's index.
 */
class DealsAdapter(private val context: Context) : RecyclerView.Adapter<DealsAdapter.DealViewHolder>() {

    private var dealList: ArrayList<CouponsModel.MerchantDetail.MerchantDeal>? = null

    val items: ArrayList<CouponsModel.MerchantDetail.MerchantDeal>?
        get() = dealList

    private var callback: CouponClickCallback? = null

    fun setItems(items: ArrayList<CouponsModel.MerchantDetail.MerchantDeal>?) {
        dealList = items
        notifyDataSetChanged()
    }

    fun setClickCallback(callback: CouponClickCallback?) {
        this.callback = callback
    }

    class DealViewHolder(val binding: RowDealsBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DealViewHolder =
        DealViewHolder(DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.row_deals, parent, false))

    override fun getItemCount(): Int = dealList?.size ?: 0

    override fun onBindViewHolder(holder: DealViewHolder, position: Int) {
        val deal = dealList!![position]
        holder.binding.titleTv.text = Html.fromHtml(deal.title ?: "")
        holder.binding.expTv.text = if (TextUtils.isEmpty(deal.expiryDate)) context.getString(R.string.no_exp_date)
        else String.format(
            context.getString(R.string.exp_title),
            AppUtility.convertDateToFormat("yyyy-MM-dd", deal.expiryDate, "MM/dd/yyyy")
        )
        holder.binding.claimButton.setOnClickListener { callback?.onCouponClick(holder.bindingAdapterPosition) }
    }
}
