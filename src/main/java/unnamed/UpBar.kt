package unnamed

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * The top bar of a sign-in step (written from ForgotPasswordScreen's call): a back arrow that runs
 * [onBack], or with [isBackArrow] false a close mark that runs [onClose].
 */
@Composable
fun UpBar(isBackArrow: Boolean, onClose: () -> Unit, onBack: () -> Unit) {
    Row(modifier = Modifier.fillMaxWidth()) {
        if (isBackArrow) {
            IconButton(onClick = onBack) {
                Icon(imageVector = Icons.AutoMirrored.Filled.ArrowBack, contentDescription = "Back")
            }
        } else {
            IconButton(onClick = onClose) {
                Icon(imageVector = Icons.Default.Close, contentDescription = "Close")
            }
        }
    }
}
