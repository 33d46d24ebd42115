package unnamed

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.teltelin.swagbucksmobile.R
import com.teltelin.swagbucksmobile.model.repository.model.blinkSDK.Response.Offer

/**
 * The offers of a scanned receipt that need the member's attention, one row each
 * (row_manual_review): the offer's title, why it was not matched, and a button that asks for a
 * manual review. The button's row becomes the selected one ([selectedOfferId]) and is reported
 * to [listener] by its position.
 */
class ManualReviewAdapter(private val context: Context, private val listener: OfferItemListener) :
    RecyclerView.Adapter<ManualReviewAdapter.ReviewViewHolder>(), ReviewSelection {

    private val offers = ArrayList<Offer>()
    private var selected = -1

    class ReviewViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val title: TextView = view.findViewById<TextView>(R.id.title)!!
        val error: TextView = view.findViewById<TextView>(R.id.tv_message)!!
        val request: TextView = view.findViewById<TextView>(R.id.btn_request_review)!!
    }

    fun setOffers(list: ArrayList<Offer>?) {
        offers.clear()
        list?.let { offers.addAll(it) }
        selected = -1
        notifyDataSetChanged()
    }

    fun getOffers(): ArrayList<Offer> = offers

    override fun selectedOfferId(): Int = offers.getOrNull(selected)?.uploadOfferID ?: -1

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ReviewViewHolder =
        ReviewViewHolder(LayoutInflater.from(context).inflate(R.layout.row_manual_review, parent, false))

    override fun getItemCount(): Int = offers.size

    override fun onBindViewHolder(holder: ReviewViewHolder, position: Int) {
        val offer = offers[position]
        holder.title.text = offer.line1
        holder.error.text = offer.shortErrorStr.ifEmpty { offer.errorStr }
        holder.request.setOnClickListener {
            selected = holder.bindingAdapterPosition
            listener.onItemSelected(selected)
        }
    }
}
