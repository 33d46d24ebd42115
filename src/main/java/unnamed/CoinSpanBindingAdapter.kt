/*
 * Data-binding adapter that applies the coin span to a TextView.
 */
package unnamed

import android.widget.TextView
import androidx.databinding.BindingAdapter

object CoinSpanBindingAdapter {

  @BindingAdapter("coinSpan")
  @JvmStatic
  fun bindCoinSpan(view: TextView, visible: Boolean?) {
    // A null value still applies the span.
    if (visible == false) return
    ViewUtils2.applyCoinSpan(view)
  }
}
