package unnamed

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.automirrored.filled.ExitToApp
import androidx.compose.material.icons.filled.AccountCircle
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.teltelin.swagbucksmobile.R

/**
 * The home screen's top bar for [TopAppBarState]: back (on a web page or promo content), the
 * member's balance, then the daily goal, Scratch & Win and paid emails when the state shows them,
 * SwagUps, the account menu and log out. Each button hands its tap to the home screen.
 */
@Composable
fun HomeTopAppBar(
    state: TopAppBarState,
    onAccountClick: () -> Unit,
    onSwagUpsClick: () -> Unit,
    onLogoutClick: () -> Unit,
    onDailyGoalClick: () -> Unit,
    onPaidEmailsClick: () -> Unit,
    onBackClick: () -> Unit,
    onScratchAndWinClick: () -> Unit,
) {
    Row(
        modifier = Modifier.fillMaxWidth().padding(horizontal = 8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        if (state.showBackButton || state.showPromoBackButton) {
            IconButton(onClick = onBackClick, modifier = Modifier.testTag("top_bar_back")) {
                Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = "back")
            }
        }
        Text("${state.swagbucksBalance} SB", modifier = Modifier.testTag("top_bar_balance"))
        Spacer(Modifier.weight(1f))
        if (state.showDailyGoal) {
            TextButton(onClick = onDailyGoalClick, modifier = Modifier.testTag("top_bar_daily_goal")) {
                Text("${state.dailyGoalValue}")
            }
        }
        if (state.showScratchAndWin) {
            TextButton(onClick = onScratchAndWinClick, modifier = Modifier.testTag("top_bar_scratch_and_win")) {
                Text(stringResource(R.string.scratch_and_win_title))
            }
        }
        if (state.showPaidEmails) {
            TextButton(onClick = onPaidEmailsClick, modifier = Modifier.testTag("top_bar_paid_emails")) {
                Text(stringResource(R.string.paid_emails_title))
            }
        }
        TextButton(onClick = onSwagUpsClick, modifier = Modifier.testTag("top_bar_swagups")) {
            Text(stringResource(R.string.swag_ups))
        }
        IconButton(onClick = onAccountClick, modifier = Modifier.testTag("top_bar_account")) {
            Icon(Icons.Filled.AccountCircle, contentDescription = "account")
        }
        IconButton(onClick = onLogoutClick, modifier = Modifier.testTag("top_bar_logout")) {
            Icon(Icons.AutoMirrored.Filled.ExitToApp, contentDescription = stringResource(R.string.title_logout))
        }
    }
}
