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
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.teltelin.swagbucksmobile.R

/** Whether the member has not looked at a game offer yet, has looked at it, or has started it. */
sealed interface InstallUiState {
    data object NotStarted : InstallUiState
    data object Viewed : InstallUiState
    data object Started : InstallUiState
}

/**
 * The detail page of an offer with more than one goal (CommonOfferDetailScreen), written from its
 * call: the offer's name and goals with their rewards, its SwagUp, and the button that counts the
 * visit and hands the offer's link to [onGetNow]; the member's recent activity below.
 */
@Composable
fun GameDetailPage(
    offer: GameOffer,
    isGameOffer: Boolean,
    installUiState: InstallUiState,
    swagUpBannerData: SwagUpBannerData?,
    swagUpActivated: SwagUpActivation?,
    pageVisitCount: Int,
    onVisit: () -> Unit,
    onClickActivate: (Int) -> Unit,
    onDismissDialog: () -> Unit,
    onBackPress: () -> Unit,
    onGetNow: (String, Boolean) -> Unit,
    onRecentActivity: () -> Unit,
) {
    Column(
        Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        IconButton(onClick = onBackPress) { Icon(Icons.Filled.ArrowBack, contentDescription = null) }
        Text(offer.header.orEmpty(), fontWeight = FontWeight.Bold)
        offer.goals.forEach { goal ->
            Row {
                Text(goal.description.orEmpty(), Modifier.weight(1f))
                goal.payout?.let { Text(stringResource(R.string.s_currency, it.toString())) }
            }
        }
        swagUpBannerData?.let {
            SwagUpBanner(it, swagUpActivated, "activate_swagup_offerdetailscreen", "activate_swagup_offerdetail", onClickActivate, onDismissDialog)
        }
        Button(onClick = { onVisit(); onGetNow(offer.link.orEmpty(), false) }) {
            Text(stringResource(R.string.offer_get_now))
        }
        if (installUiState == InstallUiState.Started) {
            TextButton(onClick = onRecentActivity) { Text(stringResource(R.string.lbl_recent_activity)) }
        }
    }
}
