/*
 * Stores two Boolean flags and their conjunction as View tags under fixed integer keys. The query
 * methods treat a missing or non-Boolean tag as false.
 */
package unnamed

import android.view.View

object ViewTagHelper {
    const val TAG_FIRST = -1989905945
    const val TAG_SECOND = -633031234
    // Holds whether both flags were set.
    const val TAG_BOTH = 457577948

    fun tag(view: View, first: Boolean = true, second: Boolean = true) : View {
        view.setTag(TAG_FIRST, first)
        view.setTag(TAG_SECOND, second)
        view.setTag(TAG_BOTH, first && second)
        return view
    }

    fun hasTag(view: View): Boolean {
        // True when the combined tag or the second flag is true; after tag(), the combined tag is
        // true only when the second flag is too.
        return (view.getTag(TAG_BOTH) as? Boolean ?: false) || (view.getTag(TAG_SECOND) as? Boolean ?: false)
    }

    fun isTagged(view: View): Boolean {
        // Same check as hasTag, but with the first flag in place of the second.
        return (view.getTag(TAG_BOTH) as? Boolean ?: false) || (view.getTag(TAG_FIRST) as? Boolean ?: false)
    }

    fun isTaggedBoth(view: View): Boolean {
        return view.getTag(TAG_BOTH) as? Boolean ?: false
    }

    /**
     * After this, every query method returns false, because null tags fall back to false.
     */
    fun clearTags(view: View): View {
        view.setTag(TAG_FIRST, null)
        view.setTag(TAG_SECOND, null)
        view.setTag(TAG_BOTH, null)
        return view
    }
}
