package unnamed

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.teltelin.swagbucksmobile.model.repository.model.response.ProductsTopModel
import java.util.Locale

/**
 * The products of one top deals category: description and price per row; a tap tells the
 * callback the row's position in [products].
 */
class ProductsAdapter(
    private val activity: Activity,
    private val products: List<ProductsTopModel>,
    private val callback: CouponClickCallback
) : RecyclerView.Adapter<ProductsAdapter.ProductViewHolder>() {

    override fun getItemCount(): Int = products.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ProductViewHolder =
        ProductViewHolder(
            LayoutInflater.from(activity).inflate(android.R.layout.simple_list_item_2, parent, false)
        )

    override fun onBindViewHolder(holder: ProductViewHolder, position: Int) {
        val product = products[position]
        holder.title.text = product.description
        holder.price.text = String.format(Locale.US, "$%.2f", product.price)
        holder.itemView.setOnClickListener { callback.onItemClick(holder.bindingAdapterPosition) }
    }

    class ProductViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val title: TextView = view.findViewById<TextView>(android.R.id.text1)!!
        val price: TextView = view.findViewById<TextView>(android.R.id.text2)!!
    }
}
