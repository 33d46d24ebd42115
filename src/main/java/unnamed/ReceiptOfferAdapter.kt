package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.teltelin.swagbucksmobile.R
import com.teltelin.swagbucksmobile.model.repository.model.blinkSDK.Response.Offer

/**
 * The offers of a scanned receipt in one of its states (confirmed, award pending, pending), one
 * row each (row_receipt_offer): the offer's title and its award. A tapped row is reported to
 * [listener] by its position.
 */
class ReceiptOfferAdapter(private val listener: OfferItemListener) :
    RecyclerView.Adapter<ReceiptOfferAdapter.OfferViewHolder>() {

    private val offers = ArrayList<Offer>()

    class OfferViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val title: TextView = view.findViewById<TextView>(R.id.title)!!
        val award: TextView = view.findViewById<TextView>(R.id.description)!!
    }

    fun setOffers(list: ArrayList<Offer>?) {
        offers.clear()
        list?.let { offers.addAll(it) }
        notifyDataSetChanged()
    }

    fun getOffers(): ArrayList<Offer> = offers

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OfferViewHolder =
        OfferViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.row_receipt_offer, parent, false))

    override fun getItemCount(): Int = offers.size

    override fun onBindViewHolder(holder: OfferViewHolder, position: Int) {
        val offer = offers[position]
        holder.title.text = offer.line1
        holder.award.text = offer.line3
        holder.itemView.setOnClickListener { listener.onItemSelected(holder.bindingAdapterPosition) }
    }
}
