/*
 * Renders, with Jetpack Compose, a headed list of bonus cards, plus two standalone pieces: a title
 * row with a count badge and a small rounded bar. ElevateSwagUpsContent draws a headline row and a
 * subtitle, then a LazyColumn that turns each SwagUpData into a SwagUpCardItem. Each card puts
 * SwagUpItemTextPart on the left and SwagUpButton on the right. Taps travel back up as plain
 * lambdas, which the list wraps so the caller's callbacks receive the SwagUpData of the tapped
 * card. Colors and text styles come from ColorTokens and TypographyTokens, while sizes and
 * paddings are mostly fixed dp values.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.CircleShape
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
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.teltelin.swagbucksmobile.R

/**
 * Pill-shaped button with a fixed 36dp height and 32dp side padding, so long labels grow the
 * button sideways rather than taller.
 */
@Composable
fun SwagUpButton(onButtonClick: () -> Unit, activate: Boolean, buttonText: String) {
    Button(
        onClick = onButtonClick,
        modifier = Modifier.height(36.dp),
        shape = RoundedCornerShape(16.dp),
        colors = ButtonDefaults.buttonColors(containerColor = ColorTokens.palette.buttonColor()),
        contentPadding = PaddingValues(start = 32.dp, top = 4.dp, end = 32.dp, bottom = 4.dp)
    ) {
        // When activate is true, the localized activate string replaces buttonText entirely, even
        // if buttonText is non-empty.
        val text = if (activate) {
            stringResource(id = R.string.activate)
        } else {
            buttonText
        }
        Text(
            text = text,
            color = MaterialTheme.colorScheme.onPrimary,
            lineHeight = 15.sp,
            fontWeight = FontWeight.Bold,
            textAlign = TextAlign.Center,
            style = TypographyTokens.typography.buttonStyle()
        )
    }
}

/**
 * Card whose row uses SpaceBetween to push the text block to the start and the button to the end.
 * Both click lambdas default to no-ops, so a card built without them is inert.
 */
@Composable
private fun SwagUpCardItem(
    modifier: Modifier = Modifier,
    title: String,
    daysLeft: String,
    buttonText: String,
    activate: Boolean = false,
    onCardClick: () -> Unit = { },
    onButtonClick: () -> Unit = { }
) {
    Card(
        modifier = modifier,
        shape = RoundedCornerShape(8.dp),
        colors = CardDefaults.cardColors(
            containerColor = MaterialTheme.colorScheme.surface
        ),
        elevation = CardDefaults.cardElevation(
            defaultElevation = 2.dp
        )
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(12.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The text block requests half of the row's width, which leaves the remainder for the
            // button.
            SwagUpItemTextPart(title, daysLeft, onCardClick)
            SwagUpButton(onButtonClick, activate, buttonText)
        }
    }
}

@Preview
@Composable
private fun SwagUpCardPreview() {
    // Uses the default activate = false, so the preview shows the supplied buttonText on the
    // button.
    SwagUpCardItem(
        title = "MKT-7424 Shopping 12 SB",
        daysLeft = "XX Days Left",
        buttonText = "Install and play now"
    )
}

@Composable
private fun SwagUpItemTextPart(title: String, daysLeft: String, onClick: () -> Unit = {}) {
    // Builds one annotated line from two styled segments: the days-left part in body style, then
    // the separator and the details label in link style.
    val textContentAnnotated = buildAnnotatedString {
        withStyle(
            style = TypographyTokens.typography.bodyStyle().toSpanStyle()
                .copy(color = ColorTokens.palette.textColor())
        ) {
            // An empty daysLeft skips the whole first segment, including the suffix, so the line
            // starts with " | ". With "28 days", the result is "28 days", then the left string
            // with no separator added by this code, then " | " and the details string.
            if (daysLeft.isNotEmpty()) {
                append(daysLeft)
                append(stringResource(id = R.string.left))
            }
        }
        withStyle(
            style = TypographyTokens.typography.linkStyle().toSpanStyle()
                .copy(color = ColorTokens.palette.secondaryTextColor())
        ) {
            append(" | ")
            append(stringResource(id = R.string.details_swag_up))
        }
    }

    // fillMaxWidth(0.5f) caps this column at half of the width it is offered by the row.
    Column(
        modifier = Modifier
            .fillMaxWidth(0.5f),
        verticalArrangement = Arrangement.SpaceBetween,
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            modifier = Modifier
                .padding(bottom = 8.dp),
            text = title,
            color = ColorTokens.palette.textColor(),
            fontSize = dimensionResource(id = R.dimen.theme_font_size_medium).value.sp,
            style = TypographyTokens.typography.titleStyle().copy(fontWeight = FontWeight.Bold)
        )
        // The clickable modifier covers the whole annotated line, so tapping the days-left text
        // also fires onClick, not just the details span.
        Text(
            modifier = Modifier.clickable { onClick() },
            text = textContentAnnotated,
            color = ColorTokens.palette.textColor(),
            style = TypographyTokens.typography.bodyStyle()

        )
    }

}

@Preview(showBackground = true)
@Composable
private fun SwagUpTitlePreview() {
    // A count of 65 exercises the overflow branch, so the badge shows "9+".
    SwagUpsTitle(Modifier.fillMaxWidth(), true, 65)
}

@Composable
private fun SwagUpsTitle(modifier: Modifier = Modifier, showCount: Boolean, count: Int) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The width of 24dp is applied before the 4dp end padding, so the icon itself draws in
        // 20dp.
        Icon(
            painter = painterResource(id = R.drawable.ic_swagups_title_elevate),
            contentDescription = "Swag Ups Title",
            modifier = Modifier
                .width(24.dp)
                .padding(end = 4.dp),
            tint = ColorTokens.palette.textColor()
        )

        Text(
            text = stringResource(id = R.string.swag_ups),
            color = ColorTokens.palette.textColor(),
            lineHeight = dimensionResource(id = R.dimen.dp20).value.sp,
            style = TypographyTokens.typography.titleStyle(),
            fontWeight = FontWeight.Bold,
            textAlign = TextAlign.Center
        )

        // An 18dp-wide circular badge sits after the title, and its height follows the text inside
        // it.
        if (showCount) {
            Box(modifier = Modifier
                .padding(start = 4.dp)
                .width(18.dp)
                .background(ColorTokens.palette.badgeColor(), shape = CircleShape),
                contentAlignment = Alignment.Center) {
                // Counts above 9 collapse to "9+" so the label fits the small circle: 10 shows
                // "9+", 9 shows "9". Any other value, including a negative one, prints as is.
                Text(
                    text = if (count > 9) {
                        "9+"
                    } else {
                        count.toString()
                    },
                    color = ColorTokens.palette.backgroundColor(),
                    style = TypographyTokens.typography.badgeStyle().copy(fontWeight = FontWeight.Bold)
                )
            }
        }


    }
}

/**
 * The Surface takes its size from the 56×4dp spacer inside it. Its default color is the secondary
 * text color at 30% alpha.
 */
@Composable
fun BottomSheetDragHandle(
    modifier: Modifier = Modifier,
    shape: Shape = MaterialTheme.shapes.extraLarge,
    color: Color = ColorTokens.palette.secondaryTextColor().copy(alpha = .3f),
) {
    Surface(
        modifier = modifier,
        shape = shape,
        color = color,
        content = {
            Spacer(modifier = Modifier.size(width = 56.dp, height = 4.dp))
        }
    )
}

/**
 * The caller can pass listState to own the scroll position. The default comes from
 * rememberLazyListState, so it persists across recompositions of this composable.
 */
@Composable
fun ElevateSwagUpsContent(
    showIcon: Boolean = false,
    swagUps: List<SwagUpData>,
    onButtonClick: (SwagUpData) -> Unit,
    onDetailsClicked: (SwagUpData) -> Unit,
    listState: LazyListState = rememberLazyListState(),
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(ColorTokens.palette.backgroundColor()),
        verticalArrangement = Arrangement.Top
    ) {

        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 22.dp, end = 22.dp, bottom = 12.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Without the icon, the headline is the only child, and because it fills the width it
            // centers across the whole row.
            if (showIcon) {
                Icon(
                    painter = painterResource(id = R.drawable.ic_swagups_elevate),
                    contentDescription = "Swag Ups Title",
                    modifier = Modifier.padding(end = 32.dp),
                    tint = Color.Unspecified
                )
            }
            Text(
                text = stringResource(id = R.string.you_ve_got_swag_up_bonuses),
                modifier = Modifier.fillMaxWidth(),
                color = ColorTokens.palette.headlineColor(),
                style = TypographyTokens.typography.headlineStyle().copy(fontWeight = FontWeight.Bold),
                textAlign = TextAlign.Center
            )
        }

        Text(
            text = stringResource(id = R.string.activate_and_spend_now),
            modifier = Modifier
                .fillMaxWidth()
                .padding(8.dp),
            color = ColorTokens.palette.textColor(),
            style = TypographyTokens.typography.subtitleStyle().copy(fontWeight = FontWeight.SemiBold),
            textAlign = TextAlign.Center,
        )
        Spacer(modifier = Modifier
            .height(4.dp)
            .fillMaxWidth())

        // No key is given to items, so cards are identified by their position in swagUps.
        LazyColumn(modifier = Modifier.fillMaxWidth(), state = listState) {
            items(swagUps) { item ->
                SwagUpCardItem(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(start = 16.dp, end = 16.dp, top = 8.dp, bottom = 8.dp),
                    title = item.title ?: "",
                    daysLeft = item.daysLeft ?: "",
                    buttonText = item.buttonText ?: "",
                    activate = item.action == "ACTIVATE NOW",
                    onCardClick = { onDetailsClicked(item) },
                    onButtonClick = { onButtonClick(item) }
                )
            }

            // Adds 100dp of blank space after the last card, so the final card can be scrolled
            // above the bottom edge of the list.
            item {
                Spacer(
                    Modifier
                        .fillMaxWidth()
                        .height(100.dp)
                )
            }
        }
    }
}

@Preview(showBackground = true)
@Composable
private fun ElevateSwagUpsContentPreview() {
    val swagUps = listOf(
        SwagUpData(
            title = "This is title",
            daysLeft = "28 days",
            buttonText = "Buy now before it's too late. BUY NOW"
        ),
        SwagUpData(
            title = "This is title",
            daysLeft = "16 days left now",
            buttonText = "Shop now get 500 SB for 10 minutes"
        )
    )
    // Passes showIcon = true so the preview includes the headline icon.
    ElevateSwagUpsContent(
        showIcon = true,
        swagUps = swagUps,
        onButtonClick = {},
        onDetailsClicked = {}
    )
}
