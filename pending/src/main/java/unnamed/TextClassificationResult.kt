/*
 * Groups text, a selection range and an Android TextClassification into one value.
 */
package unnamed

import android.view.textclassifier.TextClassification

data class TextClassificationResult(

    val text: CharSequence,

    val selection: TextRange,

    val textClassification: TextClassification
)
