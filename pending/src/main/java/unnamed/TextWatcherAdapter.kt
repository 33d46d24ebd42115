/*
 * Implements TextWatcher by passing each callback and its arguments unchanged to the matching
 * lambda given at construction.
 */
package unnamed

import android.text.Editable
import android.text.TextWatcher

/**
 * Constructor order is after, before, on, which differs from the callback order; pass the two
 * same-typed lambdas by name so they are not swapped.
 */
class TextWatcherAdapter(
    private val afterTextChanged: (Editable?) -> Unit,
    private val beforeTextChanged: (CharSequence?, Int, Int, Int) -> Unit,
    private val onTextChanged: (CharSequence?, Int, Int, Int) -> Unit
) : TextWatcher {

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
    ) = onTextChanged.invoke(s, start, before, count)

    override fun afterTextChanged(s: Editable?) = afterTextChanged.invoke(s)

}
