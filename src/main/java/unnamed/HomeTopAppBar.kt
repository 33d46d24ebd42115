package unnamed

import androidx.compose.animation.core.FastOutLinearInEasing
import androidx.compose.animation.core.LinearOutSlowInEasing
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.teltelin.swagbucksmobile.R

/** The easing of the back arrow sliding in, and of it sliding out. */
val SSBEasing = LinearOutSlowInEasing
val SSBAccent = FastOutLinearInEasing

/**
 * The home screen's top bar for [TopAppBarState]: the legacy bar (the balance pill opens the
 * account menu, whose rows lead to SwagUps and log out).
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
    LegacyTopAppBar(
        modifier = Modifier.testTag("top_bar"),
        topAppBarState = state,
        onMenuClicked = onAccountClick,
        onBackClicked = onBackClick,
        onWinClicked = onScratchAndWinClick,
        onDailyGoalClicked = onDailyGoalClick,
        onPaidEmailsClicked = onPaidEmailsClick
    )
}

/** The daily-goal meter of the top bar. */
@Composable
fun DailyGoalButton(topAppBarState: TopAppBarState, onDailyGoalClicked: () -> Unit) {
    Row(modifier = Modifier.testTag("top_bar_daily_goal")) {
        LegacyDailyGoal(topAppBarState = topAppBarState, onDailyGoalClicked = onDailyGoalClicked)
    }
}

/** The Scratch & Win button of the top bar with the count of unlocked levels. */
@Composable
fun WinCountButton(winCount: Int, contentColor: Color, onClick: () -> Unit) {
    IconButton(onClick = onClick, modifier = Modifier.testTag("top_bar_scratch_and_win")) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            Icon(
                painter = painterResource(R.drawable.scratch_and_win_boxes),
                contentDescription = stringResource(R.string.scratch_and_win_title),
                tint = contentColor
            )
            Text("$winCount", color = contentColor)
        }
    }
}
