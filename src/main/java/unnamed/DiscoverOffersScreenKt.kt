/*
 * Shows the discover-offers screen in Jetpack Compose as a pull-to-refresh list of offer cards
 * driven by a view model's UI state, with previews for each display case. DiscoverOffersScreen
 * collects the view model state and turns its one-shot fields (selected offer, error, dialog
 * message) into caller callbacks through LaunchedEffect, then calls back into the view model after
 * each one. It passes the state to the stateless DiscoverOffers, which chooses between a spinner,
 * the offer list or an empty message. OfferItem cards send impressions and clicks back up the same
 * callback chain. A SaveAndEarnBottomSheet is drawn over either the content or an error dialog.
 */
package unnamed

import android.os.Bundle
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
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
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.compose.LifecycleResumeEffect
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import coil.compose.AsyncImage
import com.teltelin.core.designsystem.R as CoreR
import com.teltelin.swagbucksmobile.R
import com.teltelin.swagbucksmobile.model.apiServices.ApiConstants
import com.teltelin.swagbucksmobile.utils.ui.verticalScrollbar
import com.teltelin.swagbucksmobile.viewmodel.HomeActivityViewModel

/**
 * Stateless: everything it draws comes from uiState, and the callbacks default to no-ops so
 * previews can pass only a state.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun DiscoverOffers(
    uiState: DiscoverOffersUiState,
    onRefresh: () -> Unit = {},
    onOfferImpression: (OfferWallItem) -> Unit = {},
    onOfferClick: (OfferWallItem) -> Unit = {}
) {
    // One remembered state is shared by the box and its indicator so the indicator follows the
    // user's drag.
    val pullToRefreshState = rememberPullToRefreshState()

    // The refresh spinner stays visible until the caller sets isRefreshing back to false;
    // onRefresh only starts the request.
    PullToRefreshBox(
        isRefreshing = uiState.isRefreshing,
        onRefresh = { onRefresh() },
        modifier = Modifier.fillMaxSize(),
        state = pullToRefreshState,
        indicator = {
            PullToRefreshDefaults.Indicator(
                state = pullToRefreshState,
                isRefreshing = uiState.isRefreshing,
                modifier = Modifier.align(Alignment.TopCenter),
                color = colorResource(R.color.blue_text),
            )
        }
    ) {
        // Branch order decides precedence: isLoading wins even when offers exist, and an error
        // hides the list, so 4 offers plus a non-null error falls through to the empty message.
        when {
            uiState.isLoading -> {
                CircularProgressIndicator(
                    modifier = Modifier.fillMaxSize(),
                    color = colorResource(id = R.color.theme_color_primary)
                )
            }
            uiState.offers.isNotEmpty() && uiState.error == null -> {
                OfferList(
                    offers = uiState.offers,
                    onOfferImpression = onOfferImpression,
                    onOfferClick = onOfferClick
                )
            }
            else -> {
                // align is available because this content runs in the box scope of
                // PullToRefreshBox.
                EmptyState(modifier = Modifier.align(Alignment.Center))
            }
        }
    }
}

/**
 * Stateful entry point that wires the view model into DiscoverOffers and passes navigation, dialog
 * and logout events out to the host.
 */
@Composable
fun DiscoverOffersScreen(
    viewModel: DiscoverOffersViewModel = viewModel(),
    homeActivityViewModel: HomeActivityViewModel,
    dialogTitle: String?,
    dialogMessage: String?,
    onLogout: (String?) -> Unit,
    launchOfferRedirect: (OfferWallItem) -> Unit,
    onBottomTabChanged: (BottomNavTab) -> Unit,
    openWebView: (String) -> Unit,
    onNavigate: (destinationRes: Int, args: Bundle?) -> Unit,
    onShowDialogMessage: (String) -> Unit,
    onScreenViewed: () -> Unit,
) {
    // Collection follows the lifecycle, so state updates are not collected while the screen is
    // stopped.
    val state by viewModel.uiState.collectAsStateWithLifecycle()
    val offer = state.selectedOffer
    val logout = state.error
    val logoutMessage = state.error?.text
    val message = state.dialogMessage?.asString()

    // Runs on every resume, not just on first composition, so returning from the background
    // reports another screen view; the empty onPauseOrDispose block is required by this API.
    LifecycleResumeEffect(Unit) {
        onScreenViewed()
        onPauseOrDispose { }
    }

    // Keyed on the message text, so an identical message emitted twice in a row does not run the
    // effect again unless the value changes in between.
    LaunchedEffect(message) {
        if (message != null) {
            onShowDialogMessage(message)
            viewModel.hideLoading()
        }
    }

    // Launches the redirect once per selected offer, then calls clearSelection on the view model.
    LaunchedEffect(offer) {
        if (offer != null) {
            launchOfferRedirect(offer)
            viewModel.clearSelection()
        }
    }

    // Keyed on the error object; the text passed to onLogout can be null when the error has no
    // text.
    LaunchedEffect(logout) {
        if (logout != null) {
            onLogout(logoutMessage)
            viewModel.clearErrors()
        }
    }

    Box(
        modifier = Modifier.fillMaxSize()
    ) {
        // A non-null dialogTitle replaces the offer list with an error dialog whose message falls
        // back to the title when dialogMessage is null; dismiss and confirm do nothing.
        if (dialogTitle != null) {
            ErrorDialog(message = ErrorMessage.PlainText(dialogMessage ?: dialogTitle), onDismissRequest = {}, onConfirmClicked = {})
        } else {
            // Unit key: hides the back button once each time this branch enters composition, not
            // on every recomposition.
            LaunchedEffect(key1 = Unit) {
                homeActivityViewModel.setBackButtonVisibility(false)
            }
            // Method references bind these callbacks to this viewModel instance.
            DiscoverOffers(
                uiState = state,
                onRefresh = viewModel::reloadOffers,
                onOfferImpression = viewModel::trackImpression,
                onOfferClick = viewModel::onOfferSelected
            )
        }

        // Declared after the content, so inside the Box it draws on top of both the list and the
        // dialog.
        SaveAndEarnBottomSheet(
            screenName = "DiscoverFragment",
            goToTab = onBottomTabChanged,
            openWebView = openWebView,
            onNavigate = onNavigate
        )
    }
}

/**
 * Loading state: shows only the centered spinner.
 */
@Preview(showBackground = true)
@Composable
private fun DiscoverOffersScreenLoadingPreview() {
    ComposeDiscoverPreview {
        DiscoverOffers(uiState = DiscoverOffersUiState(isLoading = true))
    }
}

@Preview(showBackground = true)
@Composable
private fun DiscoverOffersScreenEmptyPreview() {
    // No offers and no error: falls through to the empty-state text.
    ComposeDiscoverPreview {
        DiscoverOffers(uiState = DiscoverOffersUiState(isLoading = false, offers = emptyList()))
    }
}

@Preview(showBackground = true)
@Composable
private fun DiscoverOffersScreenErrorPreview() {
    ComposeDiscoverPreview {
        // An error with no offers also reaches the empty-state branch.
        DiscoverOffers(uiState = DiscoverOffersUiState(error = DiscoverOffersState.ErrorText(null)))
    }
}

@Preview(showBackground = true)
@Composable
private fun DiscoverOffersScreenPreview() {
    // All four items share id 0; the list gives items no key, so repeated ids do not break the
    // preview.
    val offers = listOf(
        OfferWallItem(
            0,
            "Sample GameOffer 1",
            "This is a sample offer description.",
            "https://example.com/image1.jpg",
            1000, null, null, null, true
        ),
        OfferWallItem(
            0,
            "Sample GameOffer 2",
            "This is another sample offer description.",
            "https://example.com/image2.jpg",
            2000, null, null, null, true
        ),
        OfferWallItem(
            0,
            "Sample GameOffer 1",
            "This is a sample offer description.",
            "https://example.com/image1.jpg",
            100, null, null, null, true
        ),
        OfferWallItem(
            0,
            "Sample GameOffer 2",
            "This is another sample offer description.",
            "https://example.com/image2.jpg",
            200, null, null, null, true
        )
    )

    ComposeDiscoverPreview {
        DiscoverOffers(
            uiState = DiscoverOffersUiState(
                isLoading = false,
                offers = offers
            )
        )
    }
}

@Composable
private fun EmptyState(
    modifier: Modifier = Modifier
) {
    // Gray text for the empty and error cases alike.
    Text(
        text = stringResource(R.string.no_offers_found),
        modifier = modifier,
        color = Color.Gray
    )
}

/**
 * One offer card: a cropped banner image, a title, a description and the reward line. The whole
 * card is clickable.
 */
@Composable
private fun OfferItem(
    modifier: Modifier = Modifier,
    offer: OfferWallItem,
    onOfferImpression: (OfferWallItem) -> Unit,
    onOfferClick: (OfferWallItem) -> Unit
) {
    Card(
        onClick = { onOfferClick(offer) },
        modifier = modifier,
        shape = RoundedCornerShape(5.dp),
        elevation = CardDefaults.cardElevation(
            defaultElevation = 4.dp
        ),
        colors = CardDefaults.cardColors(
            containerColor = Color.White
        )
    ) {
        // Built with the two localized strings passed in as templates; the formatting happens
        // inside rewardText.
        val rewardText = offer.rewardText(
            stringResource(R.string.earn_up_to_sbs),
            stringResource(R.string.s_currency)
        )

        // Impressions are reported from the inner column through onFirstVisible, separately from
        // the card's click handler.
        Column(
            modifier = Modifier.onFirstVisible { onOfferImpression(offer) }
        ) {
            AsyncImage(
                // Relative image paths are resolved against the offer image host
                model = if (offer.imageUrl?.startsWith("http") == true) {
                    offer.imageUrl
                } else {
                    ApiConstants.OFFER_IMAGE_BASE_URL + offer.imageUrl
                },
                contentDescription = null,
                modifier = modifier.aspectRatio(2.5f),
                contentScale = ContentScale.Crop
            )

            Column(
                modifier = Modifier.padding(16.dp)
            ) {
                // A null title becomes an empty string; the text is capped at two lines, as is the
                // description below.
                Text(
                    text = offer.title ?: "",
                    color = colorResource(id = R.color.theme_color_e),
                    fontSize = dimensionResource(R.dimen.theme_font_size_small).value.sp,
                    fontFamily = FontFamily(Font(CoreR.font.app_font_bold)),
                    maxLines = 2,
                )

                Spacer(modifier = Modifier.height(dimensionResource(R.dimen.dp4)))
                Text(
                    text = offer.description ?: "",
                    color = colorResource(id = R.color.theme_color_c),
                    fontSize = dimensionResource(R.dimen.theme_font_size_extra_small).value.sp,
                    fontFamily = FontFamily(Font(CoreR.font.app_font_regular)),
                    maxLines = 2,
                )

                Spacer(modifier = Modifier.height(dimensionResource(R.dimen.dp8)))

                // Reward text has no maxLines limit, unlike the title and description.
                Text(
                    text = rewardText,
                    color = colorResource(id = R.color.theme_color_g),
                    fontSize = dimensionResource(R.dimen.text_20).value.sp,
                    fontFamily = FontFamily(Font(CoreR.font.app_font_extrabold)),
                )
            }
        }
    }
}

/**
 * Scrollable column of offer cards with 16dp outer padding and 16dp gaps between cards.
 */
@Composable
private fun OfferList(
    offers: List<OfferWallItem>,
    onOfferImpression: (OfferWallItem) -> Unit,
    onOfferClick: (OfferWallItem) -> Unit
) {
    // The same list state feeds the LazyColumn and verticalScrollbar, so the scrollbar tracks the
    // real scroll position.
    val listState = rememberLazyListState()

    LazyColumn(
        modifier = Modifier.fillMaxSize().verticalScrollbar(listState, color = colorResource(id = R.color.theme_color_primary)),
        contentPadding = PaddingValues(16.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp),
        state = listState
    ) {
        // No key is given, so items are identified by position, and duplicate offers are allowed.
        items(offers) { offer ->
            OfferItem(
                modifier = Modifier.fillMaxWidth().wrapContentHeight(),
                offer = offer,
                onOfferImpression = onOfferImpression,
                onOfferClick = onOfferClick
            )
        }
    }
}
