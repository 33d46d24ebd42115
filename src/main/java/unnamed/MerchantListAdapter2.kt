/*
 * Shows up to five merchants in a RecyclerView, bolding the part of each name that matches a
 * search string and showing only the cashback figure from its description. Tapping a row logs an
 * analytics event and navigates to the merchant detail screen. Callers must set both the list and
 * the highlight text before rows are bound, and must refresh the adapter themselves after changing
 * either, because neither setter notifies it.
 */
package unnamed

import android.app.Activity
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.teltelin.core.model.shop.MerchantData
import com.teltelin.swagbucksmobile.R
import com.teltelin.swagbucksmobile.view.home.activity.HomeActivity
import java.util.Locale

class MerchantListAdapter2(
    private val mContext: Activity,
    private var merchants: ArrayList<MerchantData>?,
    private val analyticsService: AnalyticsTracker
) : RecyclerView.Adapter<MerchantListAdapter2.MerchantViewHolder>() {

    /**
     * Must be non-null by the time any row is bound, since bind dereferences it with !!.
     */
    private var highlightText: String? = null

    // Shows at most five merchants
    override fun getItemCount(): Int {
        merchants?.let {
            if (it.size >= 5) {
                return 5
            }
        }
        // merchants must be non-null here; the !! throws NullPointerException otherwise.
        return merchants!!.size
    }

    override fun onBindViewHolder(holder: MerchantViewHolder, position: Int) {
        // position stays below getItemCount, so at most index 4 is read even from a longer list.
        val merchant = merchants!![position]
         holder.bind(merchant)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MerchantViewHolder {
            val homeLayoutBinding = DataBindingUtil.inflate<RowAllShopMerchantListNewBinding>(
                LayoutInflater.from(mContext), R.layout.row_all_shop_merchant_list_new, parent, false
            )
            return MerchantViewHolder(homeLayoutBinding)
    }

    fun setMerchants(list: ArrayList<MerchantData>?) {
        this.merchants = list
    }

    inner class MerchantViewHolder(private val mBinding: RowAllShopMerchantListNewBinding) :
        RecyclerView.ViewHolder(mBinding.root) {

        fun bind(merchantPopularList: MerchantData) {
            this.mBinding.merchantData = merchantPopularList
           val styledName= SpannableStringBuilder( merchantPopularList.name )
            var lowercaseName= merchantPopularList.name!!.lowercase(Locale.getDefault())
            // Matching ignores case: name "Walmart" with highlight "MAR" finds index 3, so
            // characters 3 to 6 of the original name are bolded; only the first match is styled.
            if( lowercaseName.contains(highlightText!!.lowercase(Locale.getDefault()) )){
                val beginIndex= merchantPopularList.name!!.lowercase(Locale.getDefault()).indexOf(highlightText!!.lowercase(Locale.getDefault()))
                val endIndex=  beginIndex+highlightText!!.length
                styledName.setSpan( StyleSpan(Typeface.BOLD), beginIndex,endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE )

            }
            mBinding.merchantName.setText(  styledName)
            // desc1 must be non-null for every bound merchant.
            setMerchantTitle(merchantPopularList.desc1!!, mBinding.rowMerchantSbTV)


            mBinding.merchantRow.setBackgroundColor(mContext.getColor(R.color.gray_50))
            // mContext must be a HomeActivity, because the listener casts it to reach
            // navController.
            mBinding.merchantRow.setOnClickListener {

                val model = merchantPopularList

                analyticsService.trackEvent(
                    //our event name to track
                    event = "Online_Store_select_all_stores_all",
                    params = mapOf(
                        "item_id" to model.id,
                        "ItemValue" to model.name,
                        "ClickLocation" to 0
                    ),

                    )


                (mContext as HomeActivity).navController.navigate(
                    R.id.action_global_merchantDetail, bundleOf(
                        "is_back" to true,
                        "key_merchant_id" to model.id,
                        "key_merchant_type" to "all",
                        "key_merchant_list" to model,
                    )
                )

            }


        }
    }
    /**
     * Keeps only the last word containing %, $ or £: "Up to 5% Cash Back" shows "5%". If no word
     * holds one of those symbols, the view is set to an empty string.
     */
    private fun setMerchantTitle(title: String, textView: TextView) {
        val textArray = title.split(" ").toTypedArray()
        if (textArray.isEmpty()) {
            textView.text = title
            return
        }
        var subText = ""
        var symbolText = ""
        for (i in textArray.indices) {
            if (textArray[i].equals("up", ignoreCase = true)) {
            } else if (textArray[i].contains("%") || textArray[i].contains("$") || textArray[i].contains("£")) {
                symbolText = textArray[i]
            } else if (textArray[i].equals("cash", ignoreCase = true) || textArray[i].equals("back", ignoreCase = true)) {
                subText = java.lang.String.format("%s %s", subText, textArray[i])
            }
        }
        textView.text = symbolText
    }

    fun setHighlightText(txt: String?) {

        this.highlightText =txt
    }
}
