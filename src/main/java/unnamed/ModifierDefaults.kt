package unnamed

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.ui.Modifier

/**
 * The layout every full-width block of the entry screens starts from: it fills the width.
 */
fun Modifier.applyDefaults(): Modifier = this.fillMaxWidth()
