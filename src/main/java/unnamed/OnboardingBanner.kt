package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowForward
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * The banner at the top of the home feed while the member's onboarding checklist still has tasks:
 * a tap opens the checklist. [size] is the banner's least height, [color] its arrow's tint.
 */
@Composable
fun OnboardingBanner(size: Dp, color: Color, onClick: () -> Unit) {
    Icon(
        imageVector = Icons.Filled.ArrowForward,
        contentDescription = null,
        tint = color,
        modifier = Modifier
            .fillMaxWidth()
            .heightIn(min = size)
            .background(ColorTokens.primary)
            .clickable { onClick() }
            .padding(horizontal = 16.dp, vertical = 8.dp),
    )
}
