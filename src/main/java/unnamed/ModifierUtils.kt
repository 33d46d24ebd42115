package unnamed

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.ui.Modifier

/** Modifiers the screens share. */
object ModifierUtils {
    /** A bottom sheet spans the width of the screen and stays clear of the navigation bar. */
    fun sheetModifier(modifier: Modifier): Modifier = modifier.fillMaxWidth().navigationBarsPadding()
}
