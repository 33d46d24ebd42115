package unnamed

import android.view.View
import android.view.ViewGroup
import android.widget.TextView

/** Messages shown in place of a list (no network, no offers). */
object MessageViewUtils {
    /** Shows [view] with [message] in its first text view. */
    fun showMessage(view: View, message: String?) {
        view.visibility = View.VISIBLE
        firstText(view)?.text = message
    }

    private fun firstText(view: View): TextView? = when (view) {
        is TextView -> view
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { firstText(view.getChildAt(it)) }
        else -> null
    }
}
