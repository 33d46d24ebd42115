/*
 * Renders a list of offers with pull-to-refresh, plus loading and empty states, and wires it to a
 * view model. The stateful DiscoverRevUScreen collects the view model's uiState and turns its
 * one-shot message and redirect fields into callbacks, each followed by a call back to the view
 * model. It then hands the state to the stateless overload, which picks one of three bodies.
 * OfferList and OfferItem draw the cards. Refresh and offer taps travel back up as callbacks into
 * the view model.
 */
package unnamed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Text
import androidx.compose.material3.pulltorefresh.PullToRefreshBox
import androidx.compose.material3.pulltorefresh.PullToRefreshDefaults
import androidx.compose.material3.pulltorefresh.rememberPullToRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.fromHtml
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.compose.LifecycleResumeEffect
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import coil.compose.AsyncImage
import com.teltelin.core.model.offer.RevUOffer
import com.teltelin.swagbucksmobile.R
import com.teltelin.swagbucksmobile.utils.toFormattedCurrency
import com.teltelin.swagbucksmobile.utils.ui.verticalScrollbar

@Preview
@Composable
private fun DiscoverRevUScreenEmptyPreview() {
    ThemeColorProvider {
        DiscoverRevUScreen(uiState = DiscoverRevUUiState(offers = emptyList()))
    }
}

@Preview
@Composable
private fun DiscoverRevUScreenErrorPreview() {
    // The error is set but offers are empty, so this preview shows the empty-state text, not the
    // error string.
    ThemeColorProvider {
        DiscoverRevUScreen(uiState = DiscoverRevUUiState(offers = emptyList(), error = "Error"))
    }
}

@Preview
@Composable
private fun DiscoverRevUScreenLoadingPreview() {
    // isLoading is checked first in DiscoverRevUScreen, so this shows the spinner whatever the
    // offers hold.
    ThemeColorProvider {
        DiscoverRevUScreen(uiState = DiscoverRevUUiState(offers = emptyList(), isLoading = true))
    }
}

@Preview
@Composable
private fun DiscoverRevUScreenPreview() {
    // Descriptions hold HTML tags so the preview exercises the fromHtml parsing in OfferItem.
    val randomOffers = List(5) { index ->
        RevUOffer(
            title = "GameOffer Title $index",
            description = "<h1>Description $index</h1> <p>GameOffer description for item $index</p>"
        )
    }

    ThemeColorProvider {
        DiscoverRevUScreen(uiState =
            DiscoverRevUUiState(
                offers = randomOffers
            )
        )
    }
}

@Composable
private fun EmptyState(modifier: Modifier = Modifier) {
    Text(
        modifier = modifier,
        text = stringResource(R.string.no_offers_found),
        color = Color.Gray,
    )
}

@Composable
private fun OfferItem(
    modifier: Modifier = Modifier,
    offer: RevUOffer,
    onClick: (RevUOffer) -> Unit
) {
    // The whole card is the click target and passes its own offer back, so callers need no
    // per-item lambda.
    Card(
        onClick = { onClick(offer) },
        modifier = modifier.wrapContentHeight(),
        shape = RoundedCornerShape(5.dp),
        colors = CardDefaults.cardColors(containerColor = Color.White),
        elevation = CardDefaults.cardElevation(defaultElevation = 4.dp)
    ) {
        // IntrinsicSize.Max sizes the row to its tallest child, the text column, so the image's
        // fillMaxHeight plus aspectRatio(1f) gives a square as tall as the text.
        Row(modifier = Modifier.height(IntrinsicSize.Max)) {
            // Keyed on offer, so the first image URL is looked up again only when a different
            // offer is shown; no images gives a null model.
            val imageUrl = remember(offer) { offer.images?.firstOrNull()?.url }
            AsyncImage(
                model = imageUrl,
                contentDescription = null,
                modifier = Modifier
                    .fillMaxHeight()
                    .aspectRatio(1f),
                contentScale = ContentScale.Crop
            )
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(8.dp),
                verticalArrangement = Arrangement.spacedBy(dimensionResource(id = R.dimen.dp2))
            ) {
                Text(
                    text = offer.title.orEmpty(),
                    fontSize = dimensionResource(id = R.dimen.text_16).value.sp,
                    fontFamily = FontFamily(Font(com.teltelin.core.designsystem.R.font.roboto_medium)),
                    color = Color.Black,
                    maxLines = 2,
                    modifier = Modifier.fillMaxWidth()
                )

                // minLines = 2 with maxLines = 2 fixes the description at two lines, so cards with
                // short descriptions keep the same height as the others.
                Text(
                    text = AnnotatedString.fromHtml(offer.description.orEmpty()),
                    fontSize = dimensionResource(id = R.dimen.theme_font_size_extra_small).value.sp,
                    color = colorResource(id = R.color.gray3),
                    maxLines = 2,
                    minLines = 2,
                    modifier = Modifier.fillMaxWidth()
                )
                // The formatted amount fills the s_currency format string and is pushed to the
                // row's right edge.
                Text(
                    modifier = Modifier.align(Alignment.End),
                    text = stringResource(
                        R.string.s_currency,
                        offer.amount.toFormattedCurrency()
                    ),
                    fontSize = dimensionResource(id = R.dimen.text_16).value.sp,
                    color = colorResource(id = R.color.c_blue_trans_button),
                )
            }
        }
    }
}

@Composable
private fun OfferList(
    list: List<RevUOffer>,
    onOfferClick: (RevUOffer) -> Unit
) {
    // The same list state drives both the LazyColumn and verticalScrollbar, so the scrollbar
    // follows the real scroll position.
    val lazyState = rememberLazyListState()
    val scrollBarColor = colorResource(id = R.color.theme_color_primary)
    LazyColumn(
        modifier = Modifier
            .fillMaxSize()
            .verticalScrollbar(lazyState, color = scrollBarColor),
        state = lazyState,
        verticalArrangement = Arrangement.spacedBy(16.dp),
        contentPadding = PaddingValues(16.dp),
    ) {
        // This zero-size item still takes part in spacedBy, so the first card sits 16dp below it.
        // Adding the 16dp content padding, the first card starts 32dp from the top.
        item {
            Spacer(modifier = Modifier)
        }
        items(list) { offer ->
            OfferItem(
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight(),
                offer = offer,
                onClick = onOfferClick
            )
        }
    }
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun DiscoverRevUScreen(
    uiState: DiscoverRevUUiState,
    onRefreshClick: () -> Unit = {},
    onOfferClick: (RevUOffer) -> Unit = {}
) {
    val pullToRefreshState = rememberPullToRefreshState()

    // isRefreshing is a separate flag from isLoading, so a pull refresh keeps the current list
    // visible under the indicator. The indicator is supplied only to give it a custom colour.
    PullToRefreshBox(
        modifier = Modifier.fillMaxSize(),
        isRefreshing = uiState.isRefreshing,
        onRefresh = { onRefreshClick() },
        state = pullToRefreshState,
        indicator = {
            PullToRefreshDefaults.Indicator(
                state = pullToRefreshState,
                isRefreshing = uiState.isRefreshing,
                modifier = Modifier.align(Alignment.TopCenter),
                color = colorResource(id = R.color.blue_text)
            )
        }) {
        // The order of branches sets priority. Loading wins over everything. The list shows only
        // when there are offers and no error. Empty offers, an error, or both fall through to the
        // empty text, and the error string itself is not displayed.
        when {
            uiState.isLoading -> {
                CircularProgressIndicator(
                    modifier = Modifier.fillMaxSize(),
                    color = colorResource(id = R.color.theme_color_primary)
                )
            }

            uiState.offers.isNotEmpty() && uiState.error == null -> {
                OfferList(list = uiState.offers, onOfferClick = onOfferClick)
            }

            else -> {
                EmptyState(modifier = Modifier.align(Alignment.Center))
            }
        }
    }

}

@Composable
fun DiscoverRevUScreen(
    viewModel: DiscoverRevUViewModel = viewModel(),
    onShowDialogMessage: (String) -> Unit,
    launchOfferRedirect: (RevUOffer) -> Unit,
    onScreenViewed: () -> Unit
) {
    // Collection pauses while the lifecycle is below STARTED, so events are not consumed while the
    // screen is hidden.
    val uiState by viewModel.uiState.collectAsStateWithLifecycle()
    val message = uiState.message?.asString()
    val shouldLaunchOfferRedirect = uiState.shouldLaunchOfferRedirect
    // Keyed on the message, so each new message relaunches the effect. After the dialog callback,
    // the view model is told it was shown, which keeps the same message from being handled again.
    LaunchedEffect(uiState.message) {
        message?.let {
            onShowDialogMessage(it)
            viewModel.onDialogMessageShown()
        }
    }

    // Handled the same way as the message: the redirect fires once for each non-null value, and
    // onOfferRedirectHandled is then reported.
    LaunchedEffect(shouldLaunchOfferRedirect) {
        shouldLaunchOfferRedirect?.let {
            launchOfferRedirect(it)
            viewModel.onOfferRedirectHandled()
        }
    }
    // Runs on every ON_RESUME, not just the first composition, so returning to the screen counts
    // as another view. onPauseOrDispose is required by the API and has nothing to undo here.
    LifecycleResumeEffect(Unit) {
        onScreenViewed()
        onPauseOrDispose { }
    }
    // Method references keep the stateless screen free of the view model, so the previews can call
    // it with a plain uiState.
    DiscoverRevUScreen(
        uiState = uiState,
        onRefreshClick = viewModel::onRefresh,
        onOfferClick = viewModel::onOfferClick
    )
}
