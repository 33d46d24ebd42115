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
import com.teltelin.swagbucksmobile.model.repository.model.response.AdGemOfferResp
import com.teltelin.swagbucksmobile.utils.AppUtility
import java.util.Locale

/**
 * The rows of the AdGem offer wall: name, reward ("250 SB", digits in the English locale) and the
 * HTML short description. Rows are built in code (the legacy row layout is not among the app's
 * resources). A tap opens the campaign's tracking URL with this member's id as "playerid".
 */
class AdGemOffersAdapter(
    private val context: Context,
    private val offers: List<AdGemOfferResp>,
    private val memberId: String
) : RecyclerView.Adapter<AdGemOffersAdapter.AdGemOfferViewHolder>() {

    class AdGemOfferViewHolder(val row: LinearLayout) : RecyclerView.ViewHolder(row) {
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

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AdGemOfferViewHolder {
        val row = LinearLayout(parent.context)
        row.layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        return AdGemOfferViewHolder(row)
    }

    override fun getItemCount(): Int = offers.size

    override fun onBindViewHolder(holder: AdGemOfferViewHolder, position: Int) {
        val offer = offers[position].offer ?: return
        holder.title.text = offer.name
        holder.reward.text = String.format(Locale.ENGLISH, "%d %s", offer.amount, offer.currency_name_singular ?: "SB")
        holder.detail.text = Html.fromHtml(offer.short_description ?: offer.description ?: "", Html.FROM_HTML_MODE_COMPACT)
        holder.row.setOnClickListener {
            try {
                val i = Intent(Intent.ACTION_VIEW)
                i.data = AppUtility.replaceUriParameter(Uri.parse(offer.tracking_url), "playerid", memberId)
                context.startActivity(i)
            } catch (exception: Exception) {
                // ignore
            }
        }
    }
}
