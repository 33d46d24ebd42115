/*
 * Renders a titled, horizontally scrolling row of promotion cards from a PromotionsUiState and
 * reports taps by the promotion's url. PromotionsSection returns early when there are no
 * promotions; otherwise it draws a bold title and a LazyRow that buildPromotionRow fills after
 * filtering each entry. Each PromotionItem wraps a clickable rounded Card around
 * PromotionItemBody, which loads the icon asynchronously and picks an accessibility description
 * from the path. The two preview functions render these composables in the IDE with fixed sample
 * state.
 */
package unnamed

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.teltelin.swagbucksmobile.R
import coil.compose.rememberAsyncImagePainter
import androidx.compose.ui.tooling.preview.Preview

@Preview
@Composable
fun PreviewPromotionItem() {
    PromotionItem(
        icon = "",
        path = "",
        onClickCard = {},
    )
}

@Preview
@Composable
fun PreviewPromotionsSection() {
    PromotionsSection(
        promotionsUiState = PromotionsUiState(
            promotions = listOf(
                Promotion(url = "", icon = ""),
                Promotion(url = "", icon = ""),
                Promotion(url = "", icon = ""),
            ),
            hasPromotions = true,
        ),
    )
}

@Composable
fun PromotionItem(
    icon: String,
    path: String,
    onClickCard: () -> Unit,
    modifier: Modifier = Modifier.size(width = 167.dp, height = 92.dp),
) {
    // The click handler sits on the card, so the whole card area triggers onClickCard.
    Card(
        modifier = modifier.clickable { onClickCard() },
        shape = RoundedCornerShape(8.dp),
    ) {
        // The image receives the same modifier, so with the default it takes the card's 167 by 92
        // dp size.
        PromotionItemBody(icon = icon, path = path, modifier = modifier)
    }
}

@Composable
private fun PromotionItemBody(
    icon: String,
    path: String,
    modifier: Modifier,
) {
    // Coil loads the icon URL asynchronously, and the painter is remembered across recompositions.
    val painter = rememberAsyncImagePainter(icon)

    // Exact matches against the PromotionType codes are tried first, in order, and the first true
    // branch wins, so a path equal to one of these codes never reaches the substring checks below.
    val description = when {
        path == PromotionType.SWAGO.code -> stringResource(id = R.string.swago_promotion_card)
        path == PromotionType.SWAGUPS.code -> stringResource(id = R.string.swag_ups_promotion_card)
        path == PromotionType.GAMES_TOURNAMENTS.code -> stringResource(
            id = R.string.game_tournaments_promotion_card,
        )

        path == PromotionType.TEAM_CHALLENGE.code -> stringResource(
            id = R.string.team_challenge_promotion_card,
        )

        // Link-style paths are split by substring: one containing "challenge" gets the
        // trivia-challenge description and any other gets the plain trivia one, while paths
        // matching nothing fall back to the generic promotion description.
        path.contains("onelink.me") -> {
            if (path.contains("challenge")) stringResource(
                id = R.string.daily_trivia_challenge_promotion_card,
            )
            else stringResource(id = R.string.daily_trivia_promotion_card)
        }

        else -> stringResource(id = R.string.promotion_card)
    }

    Image(
        painter = painter,
        contentDescription = description,
        modifier = modifier,
        contentScale = ContentScale.Crop,
    )
}

/**
 * onPromotionClick defaults to a no-op, which lets the preview call this without a handler.
 */
@Composable
fun PromotionsSection(
    promotionsUiState: PromotionsUiState,
    onPromotionClick: (String) -> Unit = {},
) {
    // When hasPromotions is false, the section emits nothing, not even the title.
    val isVisible = promotionsUiState.hasPromotions
    if (!isVisible) return

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(ThemeColorProvider.current.backgroundWhite)
            .padding(top = 8.dp, bottom = 16.dp),
    ) {
        Text(
            text = stringResource(id = R.string.promotions),
            modifier = Modifier
                .padding(start = 8.dp, end = 0.dp, top = 0.dp, bottom = 16.dp),
            color = ThemeColorProvider.current.textColorSubdued,
            fontWeight = FontWeight.Bold,
            fontSize = 18.sp,
        )
        // The 16 dp content padding keeps the first and last cards off the edges, and 8 dp
        // separates neighbouring cards.
        LazyRow(
            contentPadding = PaddingValues(start = 16.dp, end = 16.dp),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            buildPromotionRow(
                promotionsUiState = promotionsUiState,
                onPromotionClick = onPromotionClick,
            )
        }
    }
}

/**
 * This is an extension on LazyListScope so that it can call items directly inside the LazyRow
 * content.
 */
private fun LazyListScope.buildPromotionRow(
    promotionsUiState: PromotionsUiState,
    onPromotionClick: (String) -> Unit,
) {
    val promotionsList = promotionsUiState.promotions
    // One lazy item is created per promotion, and entries rejected by the checks below simply emit
    // no UI.
    items(count = promotionsList.size) { index ->
        val promo = promotionsList[index]
        // The entry whose url is "/swago" is hidden from signed-out users.
        if ((promo.url == "/swago") && !promotionsUiState.isSignedIn) return@items
        // Entries with a blank url or icon are dropped, and a tap passes the entry's url back to
        // onPromotionClick.
        if (promo.url.isNotBlank() && promo.icon.isNotBlank()) {
            PromotionItem(
                icon = promo.icon,
                path = promo.url,
                onClickCard = { onPromotionClick(promo.url) },
            )
        }
    }
}
