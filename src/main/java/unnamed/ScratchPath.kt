package unnamed

import androidx.compose.ui.graphics.Path

/** The area scratched off a card so far, and the radius of the finger's stroke in pixels. */
data class ScratchPath(val path: Path, val brushRadius: Float = 50f)
