package unnamed

import android.graphics.Typeface
import android.text.SpannableString
import android.text.Spanned
import android.text.style.StyleSpan
import android.widget.TextView

/** Text styling shared by the message views. */
object TextViewUtils {

    private val sbAmount = Regex("""\d[\d,.]*\s?SBs?\b""")

    /** Sets each SB amount in the view's text ("25 SB", "1,000 SBs") in bold; the words stay. */
    fun format(textView: TextView) {
        val text = SpannableString(textView.text)
        sbAmount.findAll(text).forEach {
            text.setSpan(StyleSpan(Typeface.BOLD), it.range.first, it.range.last + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        textView.text = text
    }
}
