package unnamed

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.teltelin.swagbucksmobile.R
import com.teltelin.swagbucksmobile.databinding.RowHomeShopBinding
import com.teltelin.swagbucksmobile.utils.AppUtility
import com.teltelin.swagbucksmobile.view.home.activity.HomeActivity
import com.teltelin.swagbucksmobile.view.home.home.shop_new.data.MerchantData
import timber.log.Timber

/**
 * The store grid of the home screen's legacy shop card (HomeShopFragment): logo, name and cash
 * back per store. A tap tells the [Callback] and opens the store's detail; the heart shows, and
 * toggles through the callback, only where [Callback.isFavoriteEnabled] allows it.
 */
class HomeMerchantAdapter(
    private val activity: Activity,
    private val fragmentTag: String,
    private val callback: Callback,
    private val analyticsService: AnalyticsService
) : RecyclerView.Adapter<HomeMerchantAdapter.MerchantViewHolder>() {

    interface Callback {
        fun onItemClick(position: Int, merchantId: Long)
        fun isFavoriteEnabled(position: Int): Boolean
        fun onFavoriteToggle(position: Int, merchantId: String?)
    }

    private var merchants: ArrayList<MerchantData> = ArrayList()

    fun setMerchants(merchants: ArrayList<MerchantData>) {
        this.merchants = merchants
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = merchants.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MerchantViewHolder =
        MerchantViewHolder(DataBindingUtil.inflate(LayoutInflater.from(activity), R.layout.row_home_shop, parent, false))

    override fun onBindViewHolder(holder: MerchantViewHolder, position: Int) = holder.bind(merchants[position], position)

    inner class MerchantViewHolder(val binding: RowHomeShopBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(merchant: MerchantData, position: Int) {
            AppUtility.loadImagePicasso(merchant.colorLogoImageUrl, binding.merchantThumbImg)
            binding.merchantDetailsTxt.text = merchant.name
            binding.merchantSbTxt.text = merchant.desc3
            if (callback.isFavoriteEnabled(position)) {
                binding.merchantFavImg.visibility = View.VISIBLE
                binding.merchantFavImg.isSelected = merchant.isFav
                binding.merchantFavImg.setOnClickListener { callback.onFavoriteToggle(position, merchant.id) }
            } else {
                binding.merchantFavImg.visibility = View.GONE
            }
            binding.shopCard.setOnClickListener { openMerchant(merchant, position) }
        }

        private fun openMerchant(merchant: MerchantData, position: Int) {
            analyticsService.logEvent("Online_Store_select", mapOf("ItemValue" to merchant.name, "ClickLocation" to fragmentTag))
            callback.onItemClick(position, merchant.id.toLongOrNull() ?: 0L)
            try {
                (activity as HomeActivity).navController.navigate(
                    R.id.action_global_merchantDetail,
                    bundleOf(
                        "key_merchant_id" to merchant.id,
                        "is_back" to true,
                        "key_merchant_type" to "popular",
                        "key_merchant_list" to merchant
                    )
                )
            } catch (e: Exception) {
                Timber.e(e)
            }
        }
    }
}
