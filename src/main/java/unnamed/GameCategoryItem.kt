/*
 * Draws a tappable game category tile: an image loaded from a URL, the category name below it, and
 * an icon in the top-right corner when the tile is selected. CategoryItem and BorderedCategoryItem
 * only choose the styling (a gradient background, or white text with an animated border) and hand
 * everything to CategoryItemContent, which builds the Card, image box and label. The previews show
 * each variant both selected and unselected, and with a long name.
 */
package unnamed

import androidx.compose.animation.animateColorAsState
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.CardElevation
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage
import com.teltelin.swagbucksmobile.R

/**
 * Draws a card with an image of the category and the category name.
 */
@Composable
fun CategoryItem(
    name: String,
    imageUrl: String,
    selected: Boolean,
    onClick: () -> Unit
) {
    // The modifier passed here reaches the inner Column, not the Card, so the gradient fills only
    // the clickable area inside the card's padding; no borderColor is given, so no stroke is
    // drawn.
    CategoryItemContent(
        modifier = Modifier.background(
            Brush.linearGradient(listOf(Color(0xFFF9FCFC), Color(0xFFE1E5E5)))
        ),
        name = name,
        imageUrl = imageUrl,
        selected = selected,
        nameSize = 13.sp,
        textColor = colorResource(R.color.color_333333),
        icon = {
            SbmsIcon(
                painterResourceId = R.drawable.ic_action,
                contentDescription = stringResource(R.string.selected),
            )
        },
        onClick = onClick
    )
}

/**
 * Contains the actual content of each item
 */
@Composable
fun CategoryItemContent(
    modifier: Modifier = Modifier,
    name: String,
    imageUrl: String,
    selected: Boolean,
    nameSize: TextUnit,
    textColor: Color,
    borderColor: Color? = null,
    icon: @Composable BoxScope.() -> Unit = {
        SbmsIcon(
            painterResourceId = R.drawable.ic_action,
            contentDescription = stringResource(R.string.selected),
        )
    },
    elevation: CardElevation = CardDefaults.cardElevation(),
    onClick: () -> Unit
) {
    // The container is transparent so the card paints no fill of its own; any background comes
    // from the caller's modifier or from whatever lies behind the card.
    val clr = CardDefaults.cardColors(
        containerColor = Color.Transparent
    )
    // A null borderColor gives a null BorderStroke, and the Card then draws no border.
    val border = borderColor?.let { BorderStroke(1.dp, it) }
    // The Card ignores the modifier parameter and applies its padding before aspectRatio, so the
    // card itself is 1.2 times as wide as it is tall; for example, a card 120dp wide is 100dp
    // tall.
    Card(
        modifier = Modifier
            .padding(horizontal = 8.dp, vertical = 6.dp)
            .aspectRatio(1.2f),
        colors = clr,
        elevation = elevation,
        border = border
    ) {
        // The caller's modifier comes before clickable, so its background sits under the ripple,
        // and the whole column, label included, is the tap target.
        Column(
            modifier = modifier
                .clickable {
                    onClick()
                }
                .fillMaxWidth(),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // weight(1f) gives this box all the card height the label does not use; TopEnd
            // alignment places the selection icon in the corner, while the image overrides this to
            // stay centred.
            Box(
                contentAlignment = Alignment.TopEnd,
                modifier = Modifier
                    .weight(1f)
                    .fillMaxSize()
                    .padding(8.dp)
            ) {
                // Any value starting with neither "http" nor "https" gets "https:" put in front,
                // so a protocol-relative value that begins with // gains a scheme; values that
                // already start with http pass through unchanged.
                val img =
                    if (!imageUrl.startsWith("https") && !imageUrl.startsWith("http")) "https:$imageUrl" else imageUrl
                // The image is always 90 by 90dp and centred whatever size the box is; the
                // placeholder shows until loading finishes.
                AsyncImage(
                    model = img,
                    contentDescription = "Image of the game category",
                    modifier = Modifier
                        .align(Alignment.Center)
                        .height(90.dp)
                        .width(90.dp),
                    placeholder = painterResource(R.drawable.ic_action)
                )
                if (selected) {
                    // The icon lambda runs with this BoxScope as its receiver, so it can call
                    // align and otherwise falls back to the box's TopEnd alignment.
                    icon(this)
                }
            }
            // With maxLines set to 1 and Visible overflow there is no ellipsis, so a name too long
            // for one line is drawn past the label's bounds rather than cut short with dots.
            Text(
                text = name,
                modifier = Modifier.padding(start = 20.dp, end = 20.dp, bottom = 8.dp),
                color = textColor,
                fontSize = nameSize,
                fontWeight = FontWeight.Bold,
                textAlign = TextAlign.Center,
                overflow = TextOverflow.Visible,
                maxLines = 1
            )
        }
    }
}

@Preview(backgroundColor = 0xFFFFFFFF, showBackground = true)
@Composable
fun CategoryItemPreview() {
    CategoryItem(name = "Category Name", imageUrl = "", selected = false) {}
}

@Preview(backgroundColor = 0xFFFFFFFF, showBackground = true)
@Composable
fun SelectedCategoryItemPreview() {
    CategoryItem(name = "Category Name", imageUrl = "", selected = true) {}
}

/**
 * A non-white background is used so that the white label and white border of the bordered variant
 * can be seen.
 */
@Preview(backgroundColor = 0xFF008000, showBackground = true)
@Composable
fun SelectedBorderedCategoryItemPreview() {
    BorderedCategoryItem(name = "Category Name", imageUrl = "", selected = true) {}
}

/**
 * The long name checks how the single-line label behaves when the name does not fit.
 */
@Preview(backgroundColor = 0xFFFFFFFF, showBackground = true)
@Composable
fun CategoryItemLongNamePreview() {
    CategoryItem(
        name = "This is a very long name that should not be truncated, so check the solution provided",
        imageUrl = "",
        selected = false
    ) {}
}

/**
 * When the category item is used with a border, pass it here so the colors change automatically
 *
 * @param selected Whether this category item is the one which is currently selected or not
 */
@Composable
fun BorderedCategoryItem(
    name: String,
    imageUrl: String,
    selected: Boolean,
    onItemClicked: () -> Unit
) {
    // The border is white when unselected and fades to transparent when selected, so the change is
    // animated rather than instant.
    val borderColor by animateColorAsState(
        targetValue = if (!selected) Color.White else Color.Transparent,
        label = ""
    )
    // No modifier is passed, so there is no gradient; a 1dp border is always built, and it is only
    // see-through when the tile is selected.
    CategoryItemContent(
        name = name,
        imageUrl = imageUrl,
        selected = selected,
        nameSize = 16.sp,
        textColor = Color.White,
        borderColor = borderColor,
        icon = {
            SbmsIcon(
                painterResourceId = R.drawable.ic_action,
                contentDescription = stringResource(R.string.selected)
            )
        },
        onClick = onItemClicked
    )
}

@Preview(backgroundColor = 0xFF008000, showBackground = true)
@Composable
fun BorderedCategoryItemLongNamePreview() {
    BorderedCategoryItem(
        name = "This is a very long name that should not be truncated, so check the solution provided",
        imageUrl = "",
        selected = false
    ) {}
}

/**
 * Unselected, so the animated border stays white and no selection icon appears.
 */
@Preview(backgroundColor = 0xFF008000, showBackground = true)
@Composable
fun BorderedCategoryItemPreview() {
    BorderedCategoryItem(name = "Category Name", imageUrl = "", selected = false) {}
}
