/*
 * Resolves an ErrorMessage to display text during composition, formatting resource strings with
 * their stored arguments.
 */
package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

@Composable
fun ErrorMessage.asString(): String = when (this) {
    is ErrorMessage.PlainText -> contentText
    is ErrorMessage.StringResourceText -> stringResource(resId, *formatArgs.toTypedArray())
}
