/*
 * Two composable menu rows, each showing an icon, a label and a trailing arrow, one inside an
 * elevated card and one flat, plus a preview of each. In the card variant the enabled flag only
 * shows or hides the arrow. In the flat variant the arrow always shows and the flag adds a divider
 * after the row. In both variants onClick fires whatever the flag's value.
 */
package unnamed

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowRight
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Divider
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.teltelin.swagbucksmobile.R

/**
 * The card's 8dp vertical padding lies outside the card. Inside it, the row's padding comes before
 * clickable, so the 8dp and 12dp padding ring does not respond to taps.
 */
@Composable
fun ElevateOptionLinksMenuItemImage(
    icon : Painter,
    text : String,
    enabled : Boolean = true,
    onClick: () -> Unit
) {
    Card(
        modifier = Modifier.padding(vertical = 8.dp),
        colors = CardDefaults.cardColors()
            .copy(containerColor = Color.White),
        elevation = CardDefaults.cardElevation(
            defaultElevation = 4.dp
        ),
        content = {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 8.dp, vertical = 12.dp)
                    .clickable(onClick = onClick),
                verticalAlignment = Alignment.CenterVertically
            ) {

                // A single content color tints both icons and the label.
                val color = ColorTokens.default().contentColor()

                Icon(
                    modifier = Modifier.size(16.dp),
                    painter = icon,
                    contentDescription = text,
                    tint = color
                )

                Text(
                    text = text,
                    modifier = Modifier.padding(start = 8.dp),
                    style = TypographyTokens.default().menuItemStyle(),
                    color = color
                )

                // The weighted Spacer takes the leftover width, which pushes the arrow to the end
                // edge.
                Spacer(modifier = Modifier.weight(1f))

                // The arrow is only drawn for items that lead somewhere
                if (enabled) {
                    Icon(
                        painter = painterResource(R.drawable.ic_elevate_right_arrow),
                        contentDescription = "Navigate to",
                        modifier = Modifier.size(16.dp),
                        tint = color
                    )
                }
            }
        }
    )
}

/**
 * onClick comes before enabled here, the reverse of the card variant, so positional calls differ
 * between the two. The leading icon uses the primary color, while the label and arrow use the
 * palette text color.
 */
@Composable
fun LegacyOptionLinksMenuItemImage(
    icon : Painter,
    text : String,
    onClick: () -> Unit,
    enabled : Boolean = true,
) {

    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = 14.dp)
            .clickable(onClick = onClick),
        verticalAlignment = Alignment.CenterVertically
    ) {

        Icon(
            icon,
            contentDescription = text,
            modifier = Modifier.size(20.dp),
            tint = ColorTokens.primary
        )

        Text(
            text = text,
            modifier = Modifier.padding(start = 16.dp),
            style = MaterialTheme.typography.bodyLarge,
            color = ColorTokens.palette.textColor()
        )

        Spacer(modifier = Modifier.weight(1f))

        // Always drawn; the auto-mirrored vector points toward the end edge in right-to-left
        // layouts.
        Icon(
            imageVector = Icons.AutoMirrored.Filled.KeyboardArrowRight,
            contentDescription = "Navigate to",
            tint = ColorTokens.palette.textColor()
        )
    }

    // Here the flag controls the divider below the row
    if (enabled) {
        // Emitted as a sibling after the Row, so where it sits depends on the caller's container.
        Divider(
            thickness = 1.dp,
            color = ColorTokens.outline
        )
    }

}

@Composable
@Preview(
    showBackground = true,
    backgroundColor = 0xFFFFFF
)
fun PreviewMenuItemElevateImage() {
    ElevateOptionLinksMenuItemImage(
        icon = painterResource(R.drawable.ic_elevate_logout),
        text = "Log Out",
        enabled = true,
        onClick = {

        }
    )
}


@Composable
@Preview(
    showBackground = true,
    backgroundColor = 0xFFFFFF
)
fun PreviewMenuItemImage() {

    // Leaves enabled at its default of true, so the preview shows the divider.
    LegacyOptionLinksMenuItemImage(
        icon = painterResource(R.drawable.sb_account_logout),
        text = "Log Out",
        onClick = {

        }
    )
}
