package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.teltelin.swagbucksmobile.R
import com.teltelin.swagbucksmobile.databinding.ItemAlphabetBinding
import com.teltelin.swagbucksmobile.view.home.home.shop_new.data.MerchantData

/**
 * The all-stores list (ViewAllStoresFragment): letter headers and store rows with their cash back
 * and a heart. A tap on the heart hands the store to [onFavoriteToggled], a tap on the row its id
 * to [onMerchantClicked]; [updateFavoriteState] redraws the heart of one store.
 */
class StoreListAdapter(
    private val analyticsService: AnalyticsService,
    private val onFavoriteToggled: (MerchantData) -> Unit,
    private val onMerchantClicked: (String) -> Unit
) : ListAdapter<StoreListItem, RecyclerView.ViewHolder>(DIFF) {

    override fun getItemViewType(position: Int): Int = getItem(position).type

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return if (viewType == 1) {
            HeaderViewHolder(DataBindingUtil.inflate(inflater, R.layout.item_alphabet, parent, false))
        } else {
            StoreViewHolder(DataBindingUtil.inflate(inflater, R.layout.row_all_shopitem_newer, parent, false))
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        when (holder) {
            is HeaderViewHolder -> holder.binding.tvLetter.text = item.header
            is StoreViewHolder -> holder.bind(item.merchantListData ?: return)
        }
    }

    fun updateFavoriteState(merchantId: String, isFavorite: Boolean) {
        val index = currentList.indexOfFirst { it.merchantListData?.id == merchantId }
        if (index < 0) return
        currentList[index].merchantListData!!.isFav = isFavorite
        notifyItemChanged(index)
    }

    class HeaderViewHolder(val binding: ItemAlphabetBinding) : RecyclerView.ViewHolder(binding.root)

    inner class StoreViewHolder(val binding: RowAllShopitemNewerBindingBase) : RecyclerView.ViewHolder(binding.root) {
        fun bind(merchant: MerchantData) {
            binding.rowMerchantTitleTV.text = merchant.name
            binding.rowMerchantSbTV.text = merchant.desc1
            binding.rowMerchantHeartIV.isSelected = merchant.isFav
            binding.rowMerchantHeartClickArea.setOnClickListener {
                analyticsService.logEvent("Online_all_stores_favorite", mapOf("ItemValue" to merchant.name))
                // The store is handed on with its flag as the tap sets it (a favourite is added,
                // any other store removed), and the heart shows it at once.
                merchant.isFav = !merchant.isFav
                binding.rowMerchantHeartIV.isSelected = merchant.isFav
                onFavoriteToggled(merchant)
            }
            binding.rowMerchantClickArea.setOnClickListener {
                analyticsService.logEvent("Online_Store_select_all_stores", mapOf("ItemValue" to merchant.name))
                onMerchantClicked(merchant.id)
            }
        }
    }

    companion object {
        private val DIFF = object : DiffUtil.ItemCallback<StoreListItem>() {
            override fun areItemsTheSame(oldItem: StoreListItem, newItem: StoreListItem) =
                oldItem.type == newItem.type && oldItem.header == newItem.header &&
                    oldItem.merchantListData?.id == newItem.merchantListData?.id

            override fun areContentsTheSame(oldItem: StoreListItem, newItem: StoreListItem) = oldItem == newItem
        }
    }
}
