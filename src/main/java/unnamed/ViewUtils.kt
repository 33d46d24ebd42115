package unnamed

import android.widget.TextView
import androidx.core.widget.TextViewCompat
import com.teltelin.swagbucksmobile.R

/**
 * The toolbar title of the web screens (InAppWebView, CapacitorFullScreenFragment) takes the
 * app's toolbar title text appearance.
 */
object ViewUtils {

    @JvmStatic
    fun applyTitleStyle(textView: TextView) {
        TextViewCompat.setTextAppearance(textView, R.style.AppTheme_Toolbar_Title)
    }
}

fun TextView.applyTitleStyle() = ViewUtils.applyTitleStyle(this)
