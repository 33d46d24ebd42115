package unnamed

import android.widget.TextView
import androidx.annotation.StringRes

/** Sets the text of the offer walls' message views, from a string or a string resource. */
object TextViewHelper {
    @JvmStatic
    fun setText(view: TextView, text: CharSequence?) {
        view.text = text
    }

    @JvmStatic
    fun setTextResource(view: TextView, @StringRes resId: Int) {
        view.setText(resId)
    }
}
