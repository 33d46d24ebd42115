package unnamed

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.text.Html
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.teltelin.swagbucksmobile.R
import com.teltelin.swagbucksmobile.model.repository.model.response.RevUOfferResponse

/**
 * The rows of the RevU offer wall: title, reward ("N SB") and the HTML description of each offer.
 * The row layout of the legacy list is not among the app's resources, so a row is built in code
 * under the row id the resources hold. A tap opens the offer's URL; a failure to open it is ignored.
 */
class RevuOffersAdapter(
    private val context: Context,
    private val offers: List<RevUOfferResponse.OffersBean>
) : RecyclerView.Adapter<RevuOffersAdapter.RevuOfferViewHolder>() {

    class RevuOfferViewHolder(val row: LinearLayout) : RecyclerView.ViewHolder(row) {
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

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RevuOfferViewHolder {
        val row = LinearLayout(parent.context)
        row.layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        return RevuOfferViewHolder(row)
    }

    override fun getItemCount(): Int = offers.size

    override fun onBindViewHolder(holder: RevuOfferViewHolder, position: Int) {
        val offer = offers[position]
        holder.title.text = offer.title
        holder.reward.text = "${offer.currency} SB"
        holder.detail.text = Html.fromHtml(offer.description ?: "", Html.FROM_HTML_MODE_COMPACT)
        holder.row.setOnClickListener {
            try {
                val offerIntent = Intent(Intent.ACTION_VIEW)
                offerIntent.data = Uri.parse(offer.url)
                context.startActivity(offerIntent)
            } catch (ignore: Exception) {
            }
        }
    }
}
