package unnamed

import android.app.Activity
import android.graphics.Typeface
import android.text.SpannableString
import android.text.Spanned
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.navigation.findNavController
import androidx.recyclerview.widget.RecyclerView
import com.teltelin.swagbucksmobile.R
import com.teltelin.swagbucksmobile.view.home.home.shop_new.data.MerchantData
import java.util.Locale

/**
 * The first matches of the all-stores search (at most five), each store name with the typed text
 * in bold; a tap opens the store's detail.
 */
class SearchAdapter(
    private val activity: Activity,
    private val results: List<MerchantData>,
    private val analyticsService: AnalyticsService
) : RecyclerView.Adapter<SearchAdapter.ResultViewHolder>() {

    private var searchText = ""

    fun setSearchText(text: String) {
        searchText = text.trim()
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = minOf(results.size, 5)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ResultViewHolder =
        ResultViewHolder(LayoutInflater.from(activity).inflate(android.R.layout.simple_list_item_1, parent, false))

    override fun onBindViewHolder(holder: ResultViewHolder, position: Int) {
        val merchant = results[position]
        val name = merchant.name ?: ""
        val text = SpannableString(name)
        val start = name.lowercase(Locale.getDefault()).indexOf(searchText.lowercase(Locale.getDefault()))
        if (searchText.isNotEmpty() && start >= 0) {
            text.setSpan(StyleSpan(Typeface.BOLD), start, start + searchText.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        holder.name.text = text
        holder.itemView.setOnClickListener { view -> openMerchant(view, merchant) }
    }

    private fun openMerchant(view: View, merchant: MerchantData) {
        analyticsService.logEvent("Online_Store_select_search", mapOf("ItemValue" to merchant.name))
        view.findNavController().navigate(
            R.id.action_global_merchantDetail,
            bundleOf(
                "key_merchant_id" to merchant.id,
                "is_back" to true,
                "key_merchant_type" to "all",
                "key_merchant_list" to merchant
            )
        )
    }

    class ResultViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val name: TextView = view.findViewById<TextView>(android.R.id.text1)!!
    }
}
