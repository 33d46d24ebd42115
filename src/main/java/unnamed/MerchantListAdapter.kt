package unnamed

import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.navigation.Navigation
import androidx.recyclerview.widget.RecyclerView
import com.teltelin.core.model.shop.MerchantData
import com.teltelin.swagbucksmobile.R
import com.teltelin.swagbucksmobile.utils.analytics.trackMerchantCardClick
import timber.log.Timber as Logger

/**
 * A plain list of stores (row_all_shop_merchant_list_new: name and cash back). A tap is tracked
 * and opens the store's detail screen by the app's global action.
 */
class MerchantListAdapter(
    private val activity: Activity,
    private val analyticsService: AnalyticsTracker
) : RecyclerView.Adapter<MerchantListAdapter.MerchantViewHolder>() {

    private val merchants = ArrayList<MerchantData>()

    fun setMerchants(list: List<MerchantData>) {
        merchants.clear()
        merchants.addAll(list)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = merchants.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MerchantViewHolder {
        val binding = DataBindingUtil.inflate<RowAllShopMerchantListNewBinding>(
            LayoutInflater.from(activity), R.layout.row_all_shop_merchant_list_new, parent, false
        )
        return MerchantViewHolder(binding)
    }

    override fun onBindViewHolder(holder: MerchantViewHolder, position: Int) {
        val merchant = merchants[position]
        holder.binding.setMerchantData(merchant)
        holder.binding.executePendingBindings()
        holder.binding.rowMerchantSbTV.text = merchant.desc1
        holder.itemView.setOnClickListener { view ->
            analyticsService.trackMerchantCardClick(merchant.name)
            try {
                Navigation.findNavController(view).navigate(
                    R.id.action_global_merchantDetail,
                    bundleOf("key_merchant_id" to merchant.id, "is_back" to true)
                )
            } catch (e: Exception) {
                Logger.e(e, "Error opening the merchant")
            }
        }
    }

    class MerchantViewHolder(val binding: RowAllShopMerchantListNewBinding) : RecyclerView.ViewHolder(binding.root)
}
