/*
 * Renders a Material 3 top app bar whose content is driven entirely by a TopAppBarState passed in
 * by the caller. The navigation slot holds an optional sliding back arrow followed by a
 * pill-shaped menu button that shows the formatted balance. The actions slot adds win-count,
 * paid-email and daily-goal buttons, each only when its flag in the state is set. Every tap is
 * forwarded to a caller-supplied lambda, so the bar keeps no state of its own and redraws whenever
 * a new state is passed. The file-wide opt-in is required because TopAppBar and TopAppBarDefaults
 * are marked experimental in Material 3.
 */
@file:OptIn(ExperimentalMaterial3Api::class)

package unnamed

import android.content.Context
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.tween
import androidx.compose.animation.slideInHorizontally
import androidx.compose.animation.slideOutHorizontally
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.teltelin.swagbucksmobile.R
import com.teltelin.swagbucksmobile.utils.toFormattedCurrency

/**
 * Preview with a sample state and no-op callbacks, so it shows layout only and no tap does
 * anything.
 */
@Preview
@Composable
fun TopAppBarPreview() {
    // The arguments are positional, so what each one sets depends on the order of TopAppBarState's
    // constructor parameters.
    val previewState = TopAppBarState(true, true, true, 5, 100)
    LegacyTopAppBar(
        topAppBarState = previewState,
        onMenuClicked = {},
        onBackClicked = {},
        onWinClicked = {},
        onDailyGoalClicked = {},
        onPaidEmailsClicked = {}
    )
}

/**
 * Back arrow that slides in from the left edge and back out to it instead of popping in, while the
 * caller decides when it is visible.
 */
@Composable
fun BackButtonAnimated(
    visible: Boolean,
    onBackClicked: () -> Unit,
    color: Color = Color.White
) {
    // An offset of minus the full width starts and ends the arrow exactly one arrow-width to the
    // left of its resting place. Both directions take 200 ms, but entering uses SSBEasing and
    // leaving uses SSBAccent.
    AnimatedVisibility(
        visible = visible,
        enter = slideInHorizontally(
            animationSpec = tween(200, easing = SSBEasing),
            initialOffsetX = { fullWidth -> -fullWidth }
        ),
        exit = slideOutHorizontally(
            animationSpec = tween(200, easing = SSBAccent),
            targetOffsetX = { fullWidth -> -fullWidth }
        )
    ) {
        // The tint defaults to white to match the primary-colored bar, and the content description
        // is a fixed English string rather than a resource.
        IconButton(onClick = onBackClicked) {
            Icon(
                painter = painterResource(id = R.drawable.ic_back_arrow),
                contentDescription = "back arrow",
                tint = color
            )
        }
    }
}

/**
 * Stateless bar: the caller owns TopAppBarState and supplies one callback for each tappable
 * element.
 */
@Composable
fun LegacyTopAppBar(
    modifier: Modifier = Modifier,
    topAppBarState: TopAppBarState,
    onMenuClicked: () -> Unit,
    onBackClicked: () -> Unit,
    onWinClicked: () -> Unit,
    onDailyGoalClicked: () -> Unit,
    onPaidEmailsClicked: () -> Unit
) {
    // The context is captured here because the balance text is built with getString inside the
    // navigation lambda below.
    val context = LocalContext.current

    // The title is left empty, so all visible content goes into navigationIcon and actions.
    TopAppBar(
        title = {},
        modifier = modifier,
        navigationIcon = {
            Row(
                modifier = Modifier
                    .padding(
                        start = if (topAppBarState.showBackButton) 0.dp else 8.dp
                    )
                    .wrapContentHeight(),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // When the arrow is shown, the row's start padding drops from 8 dp to 0 because
                // the arrow's own button padding supplies the gap. When it is hidden, the menu
                // pill sits 8 dp from the edge.
                BackButtonAnimated(
                    visible = topAppBarState.showBackButton,
                    onBackClicked = onBackClicked
                )

                // 48dp clickable/focusable target
                Box(
                    modifier = Modifier
                        .clip(RoundedCornerShape(24.dp))
                        .height(48.dp)
                        .wrapContentHeight()
                        .background(colorResource(id = R.color.menu_icon_background))
                        .clickable(role = Role.Button, onClick = onMenuClicked),
                    contentAlignment = Alignment.Center
                ) {
                    // text padding is 12
                    // text font is 16 bold (700)
                    Row(
                        modifier = Modifier
                            .wrapContentHeight()
                            .padding(horizontal = 12.dp),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Icon(
                            painter = painterResource(id = R.drawable.ic_menu_burger),
                            contentDescription = stringResource(R.string.menu_icon_desc),
                            tint = Color.White
                        )
                        // Leaves an 8 dp gap between the burger icon and the balance text.
                        Spacer(Modifier.width(8.dp))
                        // The balance is first formatted by toFormattedCurrency and then inserted
                        // into the s_currency template, so the surrounding currency wording comes
                        // from resources.
                        val formattedBalance =
                            context.getString(
                                R.string.s_currency,
                                topAppBarState.swagbucksBalance.toFormattedCurrency()
                            )
                        // Follows the sizing noted above: 16 sp bold text with a 20 sp line
                        // height, in white to match the icon.
                        CurrencyTextFromString(
                            formattedBalance,
                            color = Color.White,
                            fontSize = 16.sp,
                            fontWeight = FontWeight(700),
                            lineHeight = 20.sp
                        )
                    }
                }
            }
        },
        actions = {
            if (topAppBarState.showScratchAndWin) {
                // The win count button is only shown when showScratchAndWin is set; the count is
                // the Scratch & Win levels the member has unlocked.
                WinCountButton(
                    winCount = topAppBarState.xpLevels.size,
                    contentColor = Color.White,
                    onClick = onWinClicked
                )
            }

            if (topAppBarState.showPaidEmails) {
                IconButton(onClick = { onPaidEmailsClicked() }) {

                }
            }

            if (topAppBarState.showDailyGoal) {
                // Receives the whole state rather than single values, so the button reads whatever
                // fields it needs itself.
                DailyGoalButton(
                    topAppBarState = topAppBarState,
                    onDailyGoalClicked = onDailyGoalClicked
                )
            }
        },
        colors = TopAppBarDefaults.topAppBarColors(
            containerColor = colorResource(R.color.theme_color_primary)
        )
    )
}
