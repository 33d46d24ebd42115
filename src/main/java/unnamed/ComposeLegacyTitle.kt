/*
 * Shows a title for a list of items. Several items get the generic string resource, a single item
 * gets its own title resource, and an empty list falls back to the generic string. The font size
 * comes from a dimension resource, and the colour comes from the theme tokens when themed,
 * otherwise black.
 */
package unnamed

import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.teltelin.swagbucksmobile.R

@Composable
fun LegacyMoreWaysToSaveTitle(
    modifier: Modifier = Modifier,
    themed: Boolean,
    moreWaysToSaveItems: List<MoreWaysToSaveItem>,
) {
    // For example, 3 items give the generic title, while 1 item gives that item's title.
    val title = if (moreWaysToSaveItems.size > 1) {
        stringResource(R.string.more_ways_to_save)
    } else {
        val firstItem = moreWaysToSaveItems.firstOrNull()
        stringResource(firstItem?.title ?: R.string.more_ways_to_save)
    }
    // The dimension's numeric value is reused as sp, so a 16dp resource yields 16sp.
    Text(
        modifier = modifier.padding(8.dp),
        text = title,
        fontSize = dimensionResource(R.dimen.theme_font_size_medium).value.sp,
        fontWeight = FontWeight.Normal,
        color = if (themed) ThemeTokens.current.titleColor() else colorResource(R.color.black)
    )
}
