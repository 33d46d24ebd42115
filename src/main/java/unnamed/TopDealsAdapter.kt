/*
 * Shows top-deal products in a RecyclerView: onCreateViewHolder inflates the row_top_deals
 * data-binding layout, and each holder's bind reads the product at its position from the adapter's
 * dataList to fill image, price, description and savings. Taps on a row go to the optional
 * CouponClickCallback with that row's position.
 */
package unnamed

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import coil3.load
import com.teltelin.swagbucksmobile.R
import com.teltelin.swagbucksmobile.databinding.RowTopDealsBinding
import com.teltelin.swagbucksmobile.model.repository.model.response.ProductsTopModel
import java.text.DecimalFormat

class TopDealsAdapter(var mContext: Activity, private val dataList: ArrayList<ProductsTopModel>,
                      private val clickListener: CouponClickCallback?) : RecyclerView.Adapter<TopDealsAdapter.TopDealViewHolder>() {
    override fun getItemCount() = dataList.size

    override fun onBindViewHolder(holder: TopDealViewHolder, position: Int) {
        holder.bind(position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TopDealViewHolder {
        // attachToParent is false because RecyclerView attaches the row view itself.
        val binding: RowTopDealsBinding = DataBindingUtil.inflate(LayoutInflater.from(mContext), R.layout.row_top_deals, parent, false)
        return TopDealViewHolder(binding)
    }

    inner class TopDealViewHolder(var rowTopDealsBinding: RowTopDealsBinding) : RecyclerView.ViewHolder(rowTopDealsBinding.getRoot()) {
        fun bind(position: Int) {
            rowTopDealsBinding.ivTopDeal.load(dataList[position].imageUrl)
            // Rounds to two decimals before formatting, so 3.456 becomes 3.46 and shows as $3.46;
            // a null price shows as $0.00.
            val price = (Math.round((dataList[position].price ?: 0.0) * 100.0) / 100.0)
            rowTopDealsBinding.tvPrice.setText("$" + formatPrice(price))
            rowTopDealsBinding.tvDescription.setText(dataList[position].description)
            // Null, zero or negative savings hide the label entirely.
            if ((dataList[position].savings ?: 0.0) <= 0) {
                rowTopDealsBinding.tvSavings.setVisibility(View.GONE)
            } else {
                rowTopDealsBinding.tvSavings.setVisibility(View.VISIBLE)
                val savings = (Math.round((dataList[position].savings ?: 0.0) * 100.0) / 100.0)
                rowTopDealsBinding.tvSavings.setText("SAVE $" + formatPrice(savings))
            }
            // Only the row at position 1 hides its separator; every other position, 0 included,
            // shows it.
            if (position == 1) {
                rowTopDealsBinding.viewSeparator.setVisibility(View.GONE)
            } else {
                rowTopDealsBinding.viewSeparator.setVisibility(View.VISIBLE)
            }
            // The lambda captures the position given to bind, and with no callback the tap does
            // nothing.
            rowTopDealsBinding.layoutTopDeal.setOnClickListener({ clickListener?.onItemClick(position) })
        }
    }

    /**
     * Always two decimal places, so 5.0 gives 5.00; the separators follow the default locale.
     */
    fun formatPrice(value: Double): String = DecimalFormat("0.00").format(value)
}
