/*
 * Renders Swag Up offers as Jetpack Compose UI. LegacySwagUpsContent draws a header and subtitle,
 * then a LazyColumn whose rows come from buildSwagUpsList, which hands each index to
 * SwagUpItemContent. Each row is a LegacySwagUpCardItem: a Card holding SwagUpCardContent, which
 * places a text block (title, days left, details link) beside LegacySwagUpButton. The enabled flag
 * travels down to switch the button's colour and label. LegacySwagUpsTitle is a separate header
 * that shows either a "new" badge or a count, drawn behind the text by the two drawing helpers.
 */
package unnamed

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.teltelin.swagbucksmobile.R

/**
 * Default for LegacySwagUpCardItem's onDetailsClick; does nothing.
 */
fun emptyAction() {}

/**
 * Default for LegacySwagUpCardItem's onButtonClick; does nothing.
 */
fun emptyCardClick() {}

/**
 * Default for SwagUpItemTextPart's onDetailsClick; does nothing.
 */
fun emptyItemClick() {}

/**
 * Button callback in LegacySwagUpsContentPreview; discards the entry.
 */
fun ignoreSwagUp(swagUp: SwagUpData) {}

/**
 * Details callback in LegacySwagUpsContentPreview; discards the entry.
 */
fun ignoreSwagUpDetails(swagUp: SwagUpData) {}

/**
 * Puts the text block on the left and the button on the right of one card row. The text block
 * claims half the row width, so a long title wraps inside that half and the button is measured in
 * the space that remains.
 */
@Composable
fun SwagUpCardContent(
    title: String,
    daysLeft: String,
    onDetailsClick: () -> Unit,
    onButtonClick: () -> Unit,
    enabled: Boolean,
    buttonText: String,
    columnScope: ColumnScope
) {
    Row(
        Modifier
            .fillMaxWidth()
            .padding(12.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        SwagUpItemTextPart(
            title = title,
            daysLeft = daysLeft,
            onDetailsClick = onDetailsClick
        )
        LegacySwagUpButton(
            onButtonClick = onButtonClick,
            enabled = enabled,
            buttonText = buttonText
        )
    }
}

/**
 * Here enabled only toggles the header icon; each list row works out its own enabled state from
 * its status. The remembered default listState keeps the scroll position across recompositions,
 * and a caller can pass its own state to observe or drive scrolling.
 */
@Composable
fun LegacySwagUpsContent(
    enabled: Boolean = false,
    swagUps: List<SwagUpData>,
    onButtonClick: (SwagUpData) -> Unit,
    onDetailsClicked: (SwagUpData) -> Unit,
    listState: LazyListState = rememberLazyListState()
) {
    Column(
        Modifier.fillMaxWidth()
    ) {
        Row(
            Modifier
                .fillMaxWidth()
                .padding(start = 22.dp, end = 22.dp, bottom = 12.dp),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The icon appears only when enabled, and its 32dp end padding keeps it apart from the
            // heading.
            if (enabled)
                Icon(
                    painter = painterResource(id = R.drawable.ic_swagups),
                    "Swag Ups Title",
                    Modifier.padding(end = 32.dp),
                    tint = colorResource(R.color.theme_color_g)
                )
            // The heading fills whatever width is left after the optional icon, so its centred
            // text is centred within that remaining space.
            androidx.compose.material3.Text(
                stringResource(R.string.you_ve_got_swag_up_bonuses),
                modifier = Modifier.fillMaxWidth(),
                fontWeight = FontWeight.Bold,
                textAlign = TextAlign.Center,
                lineHeight = 25.sp,
                style = AppTextStyles.headline
            )
        }
        androidx.compose.material3.Text(
            stringResource(R.string.activate_and_spend_now),
            modifier = Modifier
                .fillMaxWidth()
                .padding(8.dp),
            color = colorResource(R.color.theme_color_e),
            textAlign = TextAlign.Center,
            lineHeight = 24.sp,
            style = AppTextStyles.subtitle
        )
        Spacer(Modifier.height(4.dp).fillMaxWidth())
        // The content lambda's receiver is the LazyListScope, passed on as this so the list can be
        // built outside the composable.
        LazyColumn(
            Modifier.fillMaxWidth(),
            state = listState,
            content = {
                buildSwagUpsList(swagUps, onButtonClick, onDetailsClicked, this)
            }
        )
    }
}

/**
 * Registers one lazy item per entry, all served by a single SwagUpItemContent that looks up the
 * entry by index. An empty list yields no cards, only the trailing item.
 */
fun buildSwagUpsList(
    swagUps: List<SwagUpData>,
    onButtonClick: (SwagUpData) -> Unit,
    onDetailsClick: (SwagUpData) -> Unit,
    lazyListScope: LazyListScope
) {
    val itemContent = SwagUpItemContent(swagUps, onButtonClick, onDetailsClick)
    // Index-based items give indices 0 until swagUps.size, which are always valid for drawItem's
    // list lookup.
    lazyListScope.items(count = swagUps.size) { index ->
        itemContent.drawItem(this, index)
    }
    // Adds one more lazy item after the cards; it has no content, so it draws nothing.
    lazyListScope.item { }
}

@androidx.compose.ui.tooling.preview.Preview
@Composable
fun LegacySwagUpsContentPreview() {
    // The header icon is hidden because enabled is false. The third entry uses SwagUpData's
    // default values.
    LegacySwagUpsContent(
        enabled = false,
        swagUps = listOf(
            SwagUpData(
                daysLeft = "28 days",
                buttonText = "Buy now before it's too late. BUY NOW"
            ),
            SwagUpData(
                buttonText = "Shop now get 500 SB for 10 minutes",
                daysLeft = "16 days left now"
            ),
            SwagUpData()
        ),
        onButtonClick = { ignoreSwagUp(it) },
        onDetailsClicked = { ignoreSwagUpDetails(it) },
    )
}

/**
 * When enabled, shows an uppercase "new" badge; otherwise shows count inside a circle. count is
 * displayed only when enabled is false.
 */
@Composable
fun LegacySwagUpsTitle(
    modifier: Modifier = Modifier,
    enabled: Boolean,
    count: Int,
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Icon(
            painter = painterResource(id = R.drawable.ic_swagups),
            "Swag Ups Title",
            Modifier
                .size(24.dp)
                .padding(end = 4.dp),
            tint = colorResource(R.color.theme_color_g)
        )
        androidx.compose.material3.Text(
            stringResource(R.string.swag_ups),
            color = colorResource(R.color.theme_color_g),
            fontWeight = FontWeight.Bold,
            textAlign = TextAlign.Center,
            lineHeight = dimensionResource(R.dimen.dp20).value.sp,
            style = AppTextStyles.subtitle
        )
        if (enabled) {
            // The colour is resolved here because colorResource needs composition, whereas the
            // drawBehind lambda runs at draw time.
            val badgeColor = colorResource(R.color.red_swag_ups)
            // Because padding comes before drawBehind, the badge is drawn over the text's own
            // bounds, and the 8dp lies outside it.
            androidx.compose.material3.Text(
                stringResource(R.string.new_swag_ups).uppercase(),
                color = MaterialTheme.colorScheme.onPrimary,
                modifier = Modifier
                    .padding(8.dp)
                    .drawBehind { drawBadgeBackground(badgeColor, this) },
                style = AppTextStyles.label
            )
        } else {
            // Resolved outside drawBehind for the same reason as badgeColor.
            val circleColor = colorResource(R.color.theme_color_g)
            androidx.compose.material3.Text(
                text = count.toString(),
                color = MaterialTheme.colorScheme.onPrimary,
                modifier = Modifier
                    .padding(start = 18.dp)
                    .drawBehind { drawCountCircle(circleColor, this) },
                lineHeight = 12.sp,
                style = AppTextStyles.label
            )
        }
    }
}

/**
 * Fills the whole draw area with a rounded rectangle whose corner radii, 12dp horizontal and 16dp
 * vertical, are converted to pixels with the scope's density.
 */
fun drawBadgeBackground(color: Color, drawScope: DrawScope) {
    drawScope.drawRoundRect(
        color,
        topLeft = Offset.Zero,
        size = drawScope.size,
        cornerRadius = CornerRadius(drawScope.run { 12.dp.toPx() }, drawScope.run { 16.dp.toPx() })
    )
}

/**
 * Draws a circle centred on the draw area. The radius of 36 is in pixels, not dp, so its on-screen
 * size varies with density: at density 3 it is 12dp.
 */
fun drawCountCircle(color: Color, drawScope: DrawScope) {
    drawScope.drawCircle(color, 36f)
}

@androidx.compose.ui.tooling.preview.Preview
@Composable
private fun SwagUpCardPreview() {
    // enabled keeps its default of false, so the button shows buttonText rather than the activate
    // label.
    LegacySwagUpCardItem(
        title = "MKT-7424 Shopping 12 SB",
        daysLeft = "XX Days Left",
        buttonText = "Install and play now"
    )
}

/**
 * Builds a two-style annotated line: the days-left segment, then the details label in a different
 * colour and a smaller size. If daysLeft is empty, the whole first segment, separator included, is
 * skipped. For example, "28 days" gives "28 days", the left resource, " | ", then the details
 * label.
 */
@Composable
private fun SwagUpItemTextPart(
    title: String,
    daysLeft: String,
    onDetailsClick: () -> Unit = { emptyItemClick() }

) {
    val details = buildAnnotatedString {
        withStyle(
            SpanStyle(
                color = colorResource(R.color.theme_color_e),
                fontSize = dimensionResource(R.dimen.theme_font_size_small).value.sp
            )
        ) {
            if (daysLeft.isNotEmpty()) {
                append(daysLeft)
                append(stringResource(R.string.left))
                append(" | ")
            }
        }
        withStyle(
            SpanStyle(
                color = colorResource(R.color.theme_color_k2),
                fontSize = dimensionResource(R.dimen.theme_font_size_extra_small).value.sp
            )
        ) {
            append(stringResource(R.string.details_swag_up))
        }
    }
    // Half the available width, matching the split in SwagUpCardContent.
    Column(
        Modifier.fillMaxWidth(fraction = .5f),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.Start
    ) {
        androidx.compose.material3.Text(
            title,
            modifier = Modifier.padding(bottom = 8.dp),
            fontSize = dimensionResource(R.dimen.theme_font_size_medium).value.sp,
            fontWeight = FontWeight.Bold,
            lineHeight = 20.sp
        )
        // The click target is the whole line, days-left segment included, not only the details
        // label.
        androidx.compose.material3.Text(
            details,
            Modifier.clickable { onDetailsClick() })
    }
}

/**
 * Draws a small rounded bar (32 by 4 dp) on a Surface. Its default shape and colour come from the
 * theme and resources at the call site.
 */
@Composable
fun LegacyBottomSheetDragHandle(
    modifier: Modifier = Modifier,
    shape: Shape = MaterialTheme.shapes.extraLarge,
    color: Color = colorResource(R.color.theme_color_c)
) {
    Surface(
        modifier = modifier,
        shape = shape,
        color = color
    ) {
        Box(Modifier.size(width = 32.dp, height = 4.dp))
    }
}

/**
 * Fixed 36dp height. enabled only switches the container colour (theme_color_g versus the theme
 * primary) and the label; it is not passed to Button's own enabled, so the button stays clickable
 * in both states.
 */
@Composable
fun LegacySwagUpButton(
    onButtonClick: () -> Unit,
    enabled: Boolean,
    buttonText: String
) {
    Button(
        onClick = onButtonClick,
        modifier = Modifier.height(36.dp),
        shape = RoundedCornerShape(16.dp),
        colors = ButtonDefaults.buttonColors(
            containerColor = if (enabled) colorResource(R.color.theme_color_g) else MaterialTheme.colorScheme.primary
        ),
        contentPadding = PaddingValues(start = 32.dp, top = 4.dp, end = 32.dp, bottom = 4.dp),
        content = { SwagUpButtonContent(enabled, buttonText, this) }
    )
}

@Composable
fun SwagUpButtonContent(enabled: Boolean, buttonText: String, rowScope: RowScope) {
    // When enabled, the activate resource replaces buttonText entirely.
    val btnText = if (enabled) stringResource(R.string.activate) else buttonText
    Text(
        btnText,
        color = MaterialTheme.colorScheme.onPrimary,
        fontWeight = FontWeight.Bold,
        textAlign = TextAlign.Center,
        lineHeight = 15.sp,
        style = AppTextStyles.label
    )
}

/**
 * A square-cornered card on the surface colour with 2dp elevation. Every argument goes unchanged
 * to SwagUpCardContent.
 */
@Composable
fun LegacySwagUpCardItem(
    modifier: Modifier = Modifier,
    title: String,
    daysLeft: String,
    buttonText: String,
    enabled: Boolean = false,
    onDetailsClick: () -> Unit = { emptyAction() },
    onButtonClick: () -> Unit = { emptyCardClick() }
){
    Card(
        modifier = modifier,
        shape = RectangleShape,
        colors = CardDefaults.cardColors(
            containerColor = MaterialTheme.colorScheme.surface,
        ),
        elevation = CardDefaults.cardElevation(defaultElevation = 2.dp)
    ) {
        SwagUpCardContent(
            title = title,
            daysLeft = daysLeft,
            onDetailsClick = onDetailsClick,
            onButtonClick = onButtonClick,
            enabled = enabled,
            buttonText = buttonText,
            columnScope = this
        )
    }
}
