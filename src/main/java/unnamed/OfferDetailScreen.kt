package unnamed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material3.Button
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.LifecycleResumeEffect
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import com.teltelin.swagbucksmobile.R

/**
 * The offer detail page of CommonOfferDetailFragment: each time the screen resumes it loads the offer
 * (apm-14) by placement, or placement group, and funnel, then shows its header and goals, with a
 * button that hands the offer and its link to [onGetNow]. Back and a failed load leave the screen.
 */
@Composable
fun CommonOfferDetailScreen(
    gameId: Int,
    placementId: String,
    filterId: Int,
    isPlacementGroup: Boolean,
    isFomoB: Boolean,
    funnelId: String?,
    onNavigate: (String) -> Unit,
    onGetNow: (OfferData, String?, Boolean) -> Unit,
    onBackPress: () -> Unit,
    viewModel: OfferDetailViewModel = viewModel(),
) {
    val uiState by viewModel.uiState.collectAsStateWithLifecycle()
    LifecycleResumeEffect(placementId) {
        viewModel.getOfferDetail(placementId, isPlacementGroup, funnelId)
        onPauseOrDispose { viewModel.resetUiState() }
    }
    when (val state = uiState) {
        is OfferDetailUiState.IdleState -> LoadingIndicator(Modifier.fillMaxSize())
        is OfferDetailUiState.ErrorState ->
            ErrorDialog(message = state.getMessage(), onDismissRequest = onBackPress, onConfirmClicked = onBackPress)
        is OfferDetailUiState.LoadedState -> {
            val offer = state.getOffer()
            // A sign-in that asked for a link update opens the offer's link once.
            LaunchedEffect(offer) {
                if (viewModel.mfaRequestLinkUpdate()) offer.url?.let(onNavigate)
            }
            Column(
                Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(16.dp),
                verticalArrangement = Arrangement.spacedBy(8.dp)
            ) {
                IconButton(onClick = onBackPress) { Icon(Icons.Filled.ArrowBack, contentDescription = null) }
                Text(offer.title.orEmpty(), fontWeight = FontWeight.Bold)
                offer.goals.orEmpty().forEach { goal ->
                    Row {
                        Text(goal.description.orEmpty(), Modifier.weight(1f))
                        goal.payout?.let { Text(stringResource(R.string.s_currency, it.toString())) }
                    }
                }
                Button(onClick = { onGetNow(offer.toOfferData(), offer.url, false) }) {
                    Text(stringResource(R.string.offer_get_now))
                }
            }
        }
    }
}

private fun OfferDetailApiO.toOfferData() = OfferData(
    id = offerId,
    header = title,
    link = url,
    impressionScript = impressionUrl,
    goals = ArrayList(goals.orEmpty().map { GameGoal(description = it.description, payout = it.payout, completed = it.isCompleted) }),
)
