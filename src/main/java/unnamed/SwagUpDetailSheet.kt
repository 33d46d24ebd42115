package unnamed

import androidx.compose.runtime.Composable

/**
 * The SwagUp dialog's content: the SwagUp's detail with its button ([onActivateClick]) and its
 * close action ([onDismiss]).
 */
@Composable
fun SwagUpDetailSheet(
    data: SwagUpData,
    onActivateClick: () -> Unit,
    onDismiss: () -> Unit,
) {
    SwagUpDetailDialog(swagUp = data, onButtonClick = onActivateClick, onDismiss = onDismiss)
}
