package unnamed

import android.content.Context
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.teltelin.modules.networking.data.model.response.OfferBean
import com.teltelin.swagbucksmobile.R

/**
 * The rows of the Swagbucks offer list of the Discover tab (apm-13): header, reward ("N SB") and
 * sub-header of each offer, over the caller's own list, with a loading row at the end while a next
 * page is fetched. The row layout of the legacy list is not among the app's resources, so a row is
 * built in code under the row id the resources hold, as the RevU list does. Each bound offer is
 * reported to the impression listener; a tap reports its position.
 */
class DiscoverOffersAdapter(
    private val context: Context,
    private val offers: MutableList<OfferBean>,
    private val listener: OnOfferClickListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var onImpression: ((OfferBean) -> Unit)? = null
    private var loadingFooter = false

    class OfferViewHolder(val row: LinearLayout) : RecyclerView.ViewHolder(row) {
        val title = TextView(row.context)
        val reward = TextView(row.context)
        val detail = TextView(row.context)

        init {
            row.id = R.id.row_discover_offers_parent_lyt
            row.orientation = LinearLayout.VERTICAL
            row.setPadding(20, 20, 20, 20)
            row.addView(title)
            row.addView(reward)
            row.addView(detail)
        }
    }

    class FooterViewHolder(view: ProgressBar) : RecyclerView.ViewHolder(view)

    fun setOnImpressionListener(listener: (OfferBean) -> Unit) {
        onImpression = listener
    }

    fun addLoadingFooter() {
        if (!loadingFooter) {
            loadingFooter = true
            notifyItemInserted(offers.size)
        }
    }

    fun removeLoadingFooter() {
        if (loadingFooter) {
            loadingFooter = false
            notifyItemRemoved(offers.size)
        }
    }

    fun clearItems() {
        offers.clear()
        notifyDataSetChanged()
    }

    override fun getItemViewType(position: Int): Int = if (position >= offers.size) FOOTER else OFFER

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        if (viewType == FOOTER) {
            val progress = ProgressBar(parent.context)
            progress.layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            return FooterViewHolder(progress)
        }
        val row = LinearLayout(parent.context)
        row.layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        return OfferViewHolder(row)
    }

    override fun getItemCount(): Int = offers.size + if (loadingFooter) 1 else 0

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder !is OfferViewHolder) return
        val offer = offers[position]
        holder.title.text = offer.header
        holder.reward.text = "${offer.payout ?: 0} SB"
        holder.detail.text = offer.subHeader
        holder.row.setOnClickListener { listener.onOfferClick(holder.bindingAdapterPosition) }
        onImpression?.invoke(offer)
    }

    private companion object {
        const val OFFER = 0
        const val FOOTER = 1
    }
}
