/*
 * Two card composables show an icon loaded from a file path above a centered title of at most two
 * lines, on an elevated card with a high-contrast background. The Elevate variant fills all the
 * size its modifier allows and styles the title with LabelMedium. The Legacy variant only fills
 * the width, so its height follows the content, and its title keeps the text composable's default
 * style. Each variant has a preview on a light background.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

@Composable
fun ElevateCardLinkWebView(
    modifier: Modifier = Modifier,
    title: String,
    icon: String
) {
    // The default elevation of 3dp applies to the card itself, while the padding and background
    // below apply only to the inner column.
    ElevatedCardComposable(modifier = modifier,
        elevation = CardDefaults.elevatedCardElevation(defaultElevation = 3.dp),
        content = {
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .background(color = AppColors.backGroundHighContrast)
                    .padding(8.dp),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // The title doubles as the content description. Because size fixes the constraints
                // at 48dp first, the later fillMaxWidth cannot widen the image beyond 48dp.
                IconComposables.Image(
                    painter = asFromPath(
                        filePath = icon,
                    ),
                    contentDescription = title,
                    modifier = Modifier
                        .size(size = 48.dp)
                        .fillMaxWidth(),
                    contentScale = ImageScale.fit()
                )
                // A long title wraps onto a second line and then ends in an ellipsis. minLines of
                // 1 keeps one line of height even when the title is empty.
                TextComposables.Text(text = title,
                    modifier = Modifier.align(alignment = Alignment.CenterHorizontally),
                    textAlign = TextAlign.Center,
                    overflow = TextOverflow.Ellipsis,
                    softWrap = true,
                    maxLines = 2,
                    minLines = 1,
                    style = AppTypography.LabelMedium
                )
            }

        }
    )

}


@Composable
fun LegacyCardLinkWebView(
    modifier: Modifier = Modifier,
    title: String,
    icon: String
) {
    // Apart from fillMaxWidth on the column, this card uses the same layout as the Elevate
    // variant.
    ElevatedCardComposable(modifier = modifier,
        elevation = CardDefaults.elevatedCardElevation(defaultElevation = 3.dp),
        content = {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(color = AppColors.backGroundHighContrast)
                    .padding(8.dp),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                IconComposables.Image(
                    painter = asFromPath(
                        filePath = icon,
                    ),
                    contentDescription = title,
                    modifier = Modifier
                        .size(size = 48.dp)
                        .fillMaxWidth(),
                    contentScale = ImageScale.fit()
                )
                // No softWrap or style is passed here, so this title uses the text composable's
                // defaults.
                TextComposables.Text(
                    text = title,
                    modifier = Modifier.align(alignment = Alignment.CenterHorizontally),
                    textAlign = TextAlign.Center,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 2,
                    minLines = 1
                )
            }

        }
    )

}



/**
 * Renders the Elevate variant with a fixed sample title.
 */
@Preview(showBackground = true, backgroundColor = 0xFFEBF5F8)
@Composable
fun PreviewCardLinkElevateWebView() {
    ElevateCardLinkWebView(
        title = "Recent Activities",
        icon = "",
    )
}

@Preview(showBackground = true, backgroundColor = 0xFFEBF5F8)
@Composable
fun PreviewCardLinkWebView() {
   LegacyCardLinkWebView(
        title = "Recent Activities",
        icon = "",
    )
}
