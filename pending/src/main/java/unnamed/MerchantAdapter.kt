/*
 * Shows merchants as tappable logo tiles in a RecyclerView. The adapter keeps a nullable merchant
 * list, which updateMerchants swaps out without issuing any change notification.
 * onCreateViewHolder inflates one bound tile layout per holder, and bind fills it. Binding picks
 * the new or old design by a feature flag and loads the merchant's color logo through Coil into
 * the matching image view. It also sets a click listener that logs an analytics event and opens
 * the merchant detail screen for that position.
 */
package unnamed

import android.app.Activity
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import coil.Coil
import coil.ImageLoader
import coil.request.ImageRequest
import com.teltelin.core.model.shop.MerchantData
import com.teltelin.swagbucksmobile.R
import com.teltelin.swagbucksmobile.utils.FeatureFlag
import com.teltelin.swagbucksmobile.utils.Features
import com.teltelin.swagbucksmobile.view.home.activity.HomeActivity

class MerchantAdapter(
    private val context: Activity, var merchants: List<MerchantData>?,
    private val analytics: AnalyticsTracker,
) : RecyclerView.Adapter<MerchantAdapter.MerchantViewHolder>() {

    override fun getItemCount(): Int {
        // A null list counts as zero items, so RecyclerView requests no bindings while the list is
        // null.
        return merchants?.size ?: 0
    }

    override fun onBindViewHolder(holder: MerchantViewHolder, position: Int) {
        holder.bind(merchants!![position], position)
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): MerchantViewHolder {
        // attachToParent is false because RecyclerView adds the item view to its parent itself.
        val binding: MerchantRoundedBinding = DataBindingUtil.inflate(
            LayoutInflater.from(context),
            R.layout.layout_merchant_rounded, parent, false
        )
        return MerchantViewHolder(binding)
    }

    fun updateMerchants(merchants: List<MerchantData>?) {
        this.merchants = merchants
    }

    inner class MerchantViewHolder(val binding: MerchantRoundedBinding) :
        RecyclerView.ViewHolder(binding.getRoot()) {
        fun bind(merchant: MerchantData, position: Int) {
            // Holders are reused, so each bind sets both container visibilities again. Both flag
            // checks read the same feature, so the visible container and the logo view chosen
            // below stay matched unless the flag changes during a bind.
            if (FeatureFlag.hasFeature(Features.TMP_SHOP_SCREEN_UPDATE_MOB_8270)) {
                this.binding.newDesignContainer.setVisibility(View.VISIBLE)
                this.binding.oldDesignContainer.setVisibility(View.GONE)
            } else {
                this.binding.newDesignContainer.setVisibility(View.GONE)
                this.binding.oldDesignContainer.setVisibility(View.VISIBLE)
            }
            val imageView: ImageView
            if (FeatureFlag.hasFeature(Features.TMP_SHOP_SCREEN_UPDATE_MOB_8270)) {
                imageView = this.binding.newDesignLogo
            } else {
                imageView = this.binding.oldDesignLogo
            }
            val merchantLogo = merchant.getColorLogoImageUrl()
            // The request targets the chosen image view and is enqueued asynchronously. With the
            // flag on, the logo lands in newDesignLogo and oldDesignLogo is left untouched.
            val imageLoader: ImageLoader = Coil.imageLoader(imageView.getContext())
            val requestBuilder: ImageRequest.Builder = ImageRequest.Builder(imageView.getContext())
            requestBuilder.data(merchantLogo)
            requestBuilder.target(imageView)
            imageLoader.enqueue(requestBuilder.build())
            // The listener captures the position at bind time, and the click handler reads the
            // list again at that index. If updateMerchants swaps the list without a rebind, the
            // handler reads the new list at the old position.
            binding.getRoot().setOnClickListener { v ->
                onMerchantClick(
                    this@MerchantAdapter,
                    this@MerchantViewHolder,
                    position,
                    v
                )
            }
        }

        fun onMerchantClick(
            merchantAdapter: MerchantAdapter,
            holder: MerchantViewHolder,
            position: Int,
            view: View?
        ) {
            // The event and navigation arguments are all read at the bound position; an
            // out-of-range index or a context that is not HomeActivity lands in the catch, so the
            // tap only logs the error.
            try {
                // Every click sends ClickLocation as 0, with item_id and ItemValue taken from the
                // merchant's id and name at the bound position.
                merchantAdapter.analytics.logEvent(
                    "Online_Store_select", params = mapOf(
                        *arrayOf(
                            "item_id" to merchantAdapter.merchants!![position].getMerchantId(),
                            "ItemValue" to merchantAdapter.merchants!![position].getName(),
                            "ClickLocation" to 0
                        )
                    )
                )
                (merchantAdapter.context as HomeActivity).getNavController().navigate(
                    R.id.action_global_merchantDetail,
                    bundleOf(
                        *arrayOf(
                            "is_back" to true,
                            "key_merchant_id" to merchantAdapter.merchants!![position].getMerchantId(),
                            "key_merchant_type" to "popular",
                            "key_merchant_list" to merchantAdapter.merchants!![position]
                        )
                    )
                )
            } catch (e: Exception) {
                // Failures while logging or navigating are logged
                Log.e("MerchantAdapter", "Merchant click failed", e)
            }
        }
    }
}
