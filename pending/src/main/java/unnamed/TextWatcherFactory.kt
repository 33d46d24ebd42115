/*
 * Creates TextWatcher instances and registers them on a TextView in one step, returning the
 * watcher, which TextView.removeTextChangedListener needs to unregister it. The general function
 * routes all three callbacks through TextWatcherAdapter with no-op defaults, while the three
 * single-callback variants use anonymous watchers whose other two callbacks do nothing.
 */
package unnamed

import android.text.Editable
import android.text.TextWatcher
import android.widget.TextView

/**
 * Each call registers a new watcher, so calling it twice on one view makes both fire.
 */
fun addTextChangedListener(
    textView: TextView,
    beforeTextChanged: (CharSequence?, Int, Int, Int) -> Unit = { _, _, _, _ -> },
    onTextChanged: (CharSequence?, Int, Int, Int) -> Unit = { _, _, _, _ -> },
    afterTextChanged: (Editable?) -> Unit = {},
): TextWatcher {
    // Arguments go in the adapter's constructor order (after, before, on), not this function's
    // parameter order.
    return TextWatcherAdapter(
        afterTextChanged,
        beforeTextChanged,
        onTextChanged
    ).also { textWatcher ->
        textView.addTextChangedListener(textWatcher)
    }
}

fun addAfterTextChangedListener(
    textView: TextView,
    afterTextChanged: (Editable?) -> Unit
): TextWatcher {
    return object : TextWatcher {
        override fun beforeTextChanged(
            s: CharSequence?,
            start: Int,
            count: Int,
            after: Int
        ) = Unit

        override fun onTextChanged(
            s: CharSequence?,
            start: Int,
            before: Int,
            count: Int
        ) = Unit

        override fun afterTextChanged(s: Editable?) =
            afterTextChanged.invoke(s)
    }.also { watcher -> textView.addTextChangedListener(watcher) }
}

/**
 * The callback receives start, count and after: count characters from start are about to be
 * replaced by after new ones.
 */
fun addBeforeTextChangedListener(
    textView: TextView,
    beforeTextChanged: (CharSequence?, Int, Int, Int) -> Unit
): TextWatcher {
    return object : TextWatcher {
        override fun beforeTextChanged(
            s: CharSequence?,
            start: Int,
            count: Int,
            after: Int
        ) = beforeTextChanged.invoke(s, start, count, after)

        override fun onTextChanged(
            s: CharSequence?,
            start: Int,
            before: Int,
            count: Int
        ) = Unit

        override fun afterTextChanged(s: Editable?) = Unit
    }.also { watcher -> textView.addTextChangedListener(watcher) }
}

/**
 * The callback receives start, before and count: count new characters from start have replaced
 * before old ones.
 */
fun addOnTextChangedListener(
    textView: TextView,
    onTextChanged: (CharSequence?, Int, Int, Int) -> Unit
): TextWatcher {
    return object : TextWatcher {
        override fun beforeTextChanged(
            s: CharSequence?,
            start: Int,
            count: Int,
            after: Int
        ) = Unit

        override fun onTextChanged(
            s: CharSequence?,
            start: Int,
            before: Int,
            count: Int
        ) = onTextChanged.invoke(s, start, before, count)

        override fun afterTextChanged(s: Editable?) = Unit

    }.also { watcher -> textView.addTextChangedListener(watcher) }

}
