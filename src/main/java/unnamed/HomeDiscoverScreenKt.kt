/*
 * Renders the home screen's Discover section from DiscoverViewModel.homeDiscoverStateFlow in two
 * forms: a lazy two-column grid and a deprecated Column/Row layout. Each entry point collects the
 * flow as lifecycle-aware State and wraps its content in HomeSection, which receives the view-all
 * callback. The private content composable renders nothing unless the state is Success and shows
 * at most five offers. Each card forwards clicks to onOfferClick and, through
 * isElementVisibleInWindow, calls a helper that passes the offer's impressionScript to
 * onVisibleForDuration unless OfferFilter.isIgnored rejects the offer.
 */
package unnamed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.viewModel
import com.teltelin.core.networking.model.response.Offer
import com.teltelin.swagbucksmobile.R
import com.teltelin.swagbucksmobile.viewmodel.DiscoverViewModel

/**
 * Empty callbacks, passed by reference from HomeDiscoverPreview.
 */
fun noOpViewAll() {}

fun ignoreOffer(offer: Offer) {}

fun ignoreVisibleText(text: String) {}

@Composable
fun LazyHomeDiscoverScreen(
    discoverViewModel: DiscoverViewModel,
    onViewAllClick: () -> Unit,
    onOfferClick: (Offer) -> Unit,
    onVisibleForDuration: (String) -> Unit,
) = run {
    // The State object, not its value, is passed down, so the value is read inside the section's
    // content lambda.
    val state = discoverViewModel.homeDiscoverStateFlow.collectAsStateWithLifecycle()

    HomeSection(
        modifier = Modifier,
        title = stringResource(R.string.lbl_discover),
        subtitle = stringResource(R.string.home_discover_text),
        onClick = onViewAllClick,
    ) {
        LazyHomeDiscoverContent(onVisibleForDuration, onOfferClick, state)
    }
}

@Composable
private fun LazyHomeDiscoverContent(
    onVisibleForDuration: (String) -> Unit,
    onOfferClick: (Offer) -> Unit,
    state: androidx.compose.runtime.State<HomeDiscoverFragmentState>,
) {
    val uiState = state.value
    // Any non-Success state leaves the section body empty, while HomeSection still draws its title
    // and subtitle.
    if (uiState !is HomeDiscoverFragmentState.Success) return

    // A null list counts as empty, and take(5) caps the cards, so 8 offers show only the first 5.
    val offers = uiState.offers?.take(5) ?: emptyList()
    // User scrolling is disabled, so the grid does not scroll on gestures.
    LazyVerticalGrid(
        columns = GridCells.Fixed(2),
        contentPadding = PaddingValues(8.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        userScrollEnabled = false,
    ) {
        // Index 0 spans both columns, so 5 offers lay out as one full-width card followed by two
        // rows of two. A null key gives items position-based identity.
        items(
            count = offers.size,
            key = null,
            span = { index ->
                if (index == 0) GridItemSpan(2) else GridItemSpan(1)
            },
            contentType = { null },
            itemContent = { index ->
                val offer = offers[index]
                OfferCard(
                    offer,
                    Modifier
                        .isElementVisibleInWindow { openOfferUrl(offer, onVisibleForDuration) },
                    onClick = { reportOfferClick(onOfferClick, offer) },
                )
            },
        )
    }
}

@Preview(showBackground = true, backgroundColor = 0xFFFFFFFF)
@Composable
fun HomeDiscoverPreview() {
    // Throws IllegalStateException when no ViewModelStoreOwner is provided.
    val previewDiscoverViewModel: DiscoverViewModel =
        viewModel(
            viewModelStoreOwner =
                LocalViewModelStoreOwner.current
                    ?: error("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner"),
        )

    // Previews the deprecated Column-based variant, not the lazy grid.
    HomeDiscoverScreen(
        discoverViewModel = previewDiscoverViewModel,
        onViewAllClick = ::noOpViewAll,
        onOfferClick = ::ignoreOffer,
        onVisibleForDuration = ::ignoreVisibleText,
    )
}

@Deprecated(message = "Will be replaced with LazyHomeDiscoverScreen once Home refactoring done.", replaceWith = ReplaceWith("LazyHomeDiscoverScreen"))
@Composable
fun HomeDiscoverScreen(
    discoverViewModel: DiscoverViewModel,
    onViewAllClick: () -> Unit,
    onOfferClick: (Offer) -> Unit,
    onVisibleForDuration: (String) -> Unit,
) = run {
    val state = discoverViewModel.homeDiscoverStateFlow.collectAsStateWithLifecycle()

    // Unlike the lazy variant, padding is applied to the section itself, whereas the grid uses
    // contentPadding instead.
    HomeSection(
        modifier = Modifier.padding(horizontal = 8.dp),
        title = stringResource(R.string.lbl_discover),
        subtitle = stringResource(R.string.home_discover_text),
        onClick = onViewAllClick,
    ) {
        HomeDiscoverContent(state, onVisibleForDuration, onOfferClick)
    }
}

@Composable
private fun HomeDiscoverContent(
    state: androidx.compose.runtime.State<HomeDiscoverFragmentState>,
    onVisibleForDuration: (String) -> Unit,
    onOfferClick: (Offer) -> Unit
) {
    // This spacer is emitted even when the state is not Success.
    Spacer(Modifier.height(8.dp))
    val uiState = state.value
    // The early return also skips the trailing spacer at the end of the function.
    if (uiState !is HomeDiscoverFragmentState.Success) return

    val offers = uiState.offers?.take(5) ?: emptyList()

    Column(
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // With no offers the first row stays empty, and the chunk loop below has nothing to
            // draw.
            val firstOffer = offers.firstOrNull() ?: return@Row

            OfferCard(
                firstOffer,
                Modifier.wrapContentHeight().isElementVisibleInWindow {
                    openOfferUrl(firstOffer, onVisibleForDuration)
                },
                onClick = {
                    reportOfferClick(onOfferClick, firstOffer)
                }
            )
        }

        val listAfterFirst = offers.drop(1)

        // Remaining offers are paired into rows, so 4 offers give chunks [o2, o3] and [o4].
        listAfterFirst.chunked(2).forEach { chunk ->
            Row(
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalAlignment = Alignment.Top
            ) {
                chunk.forEach { featuredOffer ->
                    OfferCard(
                        featuredOffer,
                        Modifier.weight(weight = 1f, fill = true).isElementVisibleInWindow {
                            openFeaturedUrl(featuredOffer, onVisibleForDuration)
                        },
                        onClick = {
                            reportFeaturedClick(onOfferClick, featuredOffer)
                        }
                    )

                    // A lone card in the last chunk gets a weight-1 spacer beside it, so it takes
                    // half the row width like the paired cards.
                    if (chunk.size == 1) {
                        Spacer(Modifier.weight(1f))
                    }
                }
            }
        }
    }

    Spacer(Modifier.height(8.dp))
}

/**
 * Nothing is opened here: the offer's impressionScript goes to onVisibleForDuration only when it
 * is non-null and the offer is not ignored.
 */
private fun openOfferUrl(
    offer: Offer,
    onVisibleForDuration: (String) -> Unit
) {
    if (OfferFilter.isIgnored(offer)) return

    offer.impressionScript?.let(onVisibleForDuration)
}

/**
 * Forwards the click unchanged, with no filtering.
 */
private fun reportOfferClick(
    onOfferClick: (Offer) -> Unit,
    offer: Offer
) {
    onOfferClick(offer)
}

/**
 * Same logic as openOfferUrl, used for every card after the first in the Column layout.
 */
private fun openFeaturedUrl(
    featuredOffer: Offer,
    onVisibleForDuration: (String) -> Unit
) {
    if (OfferFilter.isIgnored(featuredOffer)) return

    featuredOffer.impressionScript?.let(onVisibleForDuration)
}

/**
 * Forwards the click unchanged, with no filtering, just like reportOfferClick.
 */
private fun reportFeaturedClick(
    onOfferClick: (Offer) -> Unit,
    featuredOffer: Offer
) {
    onOfferClick(featuredOffer)
}
