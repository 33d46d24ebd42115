package unnamed

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ImageSpan
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.teltelin.swagbucksmobile.R

/**
 * Styling helpers for the texts that show an amount of the app's currency.
 */
object ViewUtils2 {

    /** Puts the coin icon, at the size of the text, before the text of [view]. */
    @JvmStatic
    fun applyCoinSpan(view: TextView) {
        val icon = ContextCompat.getDrawable(view.context, R.drawable.ic_coin) ?: return
        val size = view.textSize.toInt()
        icon.setBounds(0, 0, size, size)
        val text = SpannableStringBuilder(" ").append(view.text)
        text.setSpan(ImageSpan(icon), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        view.text = text
    }

    /** Fades [view] in from transparent, as the swagcode result message appears. */
    @JvmStatic
    fun animateIn(view: android.view.View) {
        view.alpha = 0f
        view.animate().alpha(1f).setDuration(300L).start()
    }

    /** Shows the currency as its coin image in [view] (the custom currency image feature). */
    @JvmStatic
    fun applyCurrencyImage(view: TextView) = applyCoinSpan(view)
}

/** Styles an amount of the app's currency in this text: its coin image. */
fun TextView.applyCurrencyStyle() = ViewUtils2.applyCurrencyImage(this)
