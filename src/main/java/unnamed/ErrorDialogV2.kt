package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties

/** A dialog holding [content] (written from ForgotPasswordScreen's call: its wait spinner). */
@Composable
fun ErrorDialogV2(
    onDismiss: () -> Unit,
    properties: DialogProperties = DialogProperties(),
    content: @Composable () -> Unit
) {
    Dialog(onDismissRequest = onDismiss, properties = properties, content = content)
}
