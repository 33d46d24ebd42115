package unnamed

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.teltelin.swagbucksmobile.R
import com.teltelin.swagbucksmobile.model.storage.AppPreferenceManager
import com.teltelin.swagbucksmobile.view.home.home.shop_new.data.MerchantData
import com.teltelin.swagbucksmobile.view.home.shop.MerchantDetailActivity

/**
 * The stores of a search's "all results" screen (row_all_shop_merchant_list_new: name and cash
 * back). A tap opens the store's detail screen, as the other store lists of that screen do.
 */
class SearchResultsAdapter(
    private val context: Context,
    private val preferenceManager: AppPreferenceManager
) : RecyclerView.Adapter<SearchResultsAdapter.ResultViewHolder>() {

    private var merchants: List<MerchantData> = emptyList()

    fun setMerchants(list: ArrayList<MerchantData>?) {
        merchants = list ?: emptyList()
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = merchants.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ResultViewHolder =
        ResultViewHolder(
            DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.row_all_shop_merchant_list_new, parent, false)
        )

    override fun onBindViewHolder(holder: ResultViewHolder, position: Int) {
        val merchant = merchants[position]
        holder.binding.executePendingBindings()
        holder.binding.merchantName.text = merchant.name
        holder.binding.rowMerchantSbTV.text = merchant.desc1
        holder.itemView.setOnClickListener {
            val intent = Intent(context, MerchantDetailActivity::class.java)
            intent.putExtra("is_back", true)
            intent.putExtra("key_merchant_id", merchant.id)
            intent.putExtra("key_merchant_type", "all")
            context.startActivity(intent)
        }
    }

    class ResultViewHolder(val binding: RowAllShopMerchantListNewBinding) : RecyclerView.ViewHolder(binding.root)
}
