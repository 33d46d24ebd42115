package unnamed

import android.widget.TextView
import androidx.core.text.HtmlCompat

/** Shows the markup (bold amounts, line breaks) that the text of [view] carries as styled text. */
fun ViewUtils2.applyFormatting(view: TextView) {
    view.text = HtmlCompat.fromHtml(view.text.toString(), HtmlCompat.FROM_HTML_MODE_LEGACY)
}
