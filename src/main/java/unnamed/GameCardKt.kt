/*
 * Renders a clickable card summarising a game offer and its goals. GameCard derives the displayed
 * state from the offer: it filters and sorts the goals, finds the first incomplete one, and checks
 * expiry and the days-left window. It then lays out an image with an optional badge, the header, a
 * next-goal line and a ProgressBar on the left, with one right-hand panel chosen from NextAward,
 * ExpiredLabel or CompletedLabel. IconLabel is the shared layout behind the completed and expired
 * labels. Colours not taken from resources are read from ThemeColorProvider.current, and the
 * preview functions feed fixed sample data.
 */
package unnamed

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.LinearProgressIndicator
import androidx.compose.material.Surface
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.pluralStringResource
import coil.compose.AsyncImage
import com.teltelin.core.designsystem.R
import com.teltelin.swagbucksmobile.model.apiServices.ApiConstants
import com.teltelin.swagbucksmobile.utils.toFormattedCurrency

@Preview
@Composable
fun GameCardPreview() {
    // With totalEarned 1 against payout 10, the progress bar in this sample sits at one tenth
    // unless every remaining goal is completed.
    val go = GameOffer().apply {
        header = "Bingo"
        daysToComplete = 1
        totalEarned = 1
        payout = 10
        image = null
        goals = arrayListOf(
            GameGoal(1, "Goal 1", "1 SB", true, 1, 0),
            GameGoal(2, "Goal 2", "2 SB", true, 1, 2),
            GameGoal(3, "Goal 3", "2 SB", false, 1, 2),
            GameGoal(4, "Goal 4", "2 SB", false, 1, 0)
        )
    }

    // The click lambda is empty because the preview has no navigation to perform.
    GameCard(go) { /* Ignore click in preview */ }
}

/**
 * Fills all the space its parent gives it. Only the end-side corners are rounded, so the panel
 * follows the card's rounded right edge while its left edge stays square against the content
 * beside it.
 */
@Composable
fun IconLabel(@DrawableRes iconRes: Int, @StringRes textRes: Int, @ColorRes colorRes: Int) {
    Column(
        modifier = Modifier
            .background(
                color = colorResource(id = colorRes),
                shape = RoundedCornerShape(
                    topStart = 0.dp,
                    topEnd = 8.dp,
                    bottomEnd = 8.dp,
                    bottomStart = 0.dp
                )
            )
            .fillMaxSize(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The icon's content description reuses the label text, so accessibility services announce
        // the same word that is shown below it.
        Icon(
            painterResource(id = iconRes),
            contentDescription = stringResource(id = textRes),
            tint = Color.White
        )
        Spacer(Modifier.width(10.dp))
        Text(
            text = stringResource(id = textRes),
            style = TextStyle(
                fontSize = 12.sp,
                lineHeight = 15.sp,
                fontFamily = FontFamily(Font(R.font.app_font_regular)),
                fontWeight = FontWeight(400),
                color = Color.White,
                textAlign = TextAlign.Center
            )
        )
    }
}

/**
 * Completed state: a white check icon and the completed text on the game-onboarding gradient-end
 * colour.
 */
@Composable
fun CompletedLabel() {
    IconLabel(
        com.teltelin.swagbucksmobile.R.drawable.ic_checked_white,
        com.teltelin.swagbucksmobile.R.string.completed,
        com.teltelin.swagbucksmobile.R.color.game_onboarding_gradient_end
    )
}

@Preview
@Composable
fun CompletedLabelPreview() {
    Column(
        modifier = Modifier.width(200.dp)
    ) { CompletedLabel() }
}

/**
 * Expired state: the same layout as the completed label, with a clock icon and the expired text on
 * a gray background.
 */
@Composable
fun ExpiredLabel() {
    IconLabel(
        com.teltelin.swagbucksmobile.R.drawable.ic_clock_time_white,
        com.teltelin.swagbucksmobile.R.string.expired,
        com.teltelin.swagbucksmobile.R.color.gray_60
    )
}

@Preview
@Composable
fun ExpiredLabelPreview() {
    Column(
        modifier = Modifier.width(200.dp)
    ) { ExpiredLabel() }
}

/**
 * Has the same shape and fill behaviour as IconLabel, but its background comes from the theme. It
 * shows a fixed next-award heading above the caller's text, which GameCard passes already
 * formatted, such as "+2 SB" or the install prompt.
 */
@Composable
fun NextAward(payout: String) {
    Column(
        modifier = Modifier
            .background(
                color = ThemeColorProvider.current.awardBackground,
                shape = RoundedCornerShape(
                    topStart = 0.dp,
                    topEnd = 8.dp,
                    bottomEnd = 8.dp,
                    bottomStart = 0.dp
                )
            )
            .fillMaxSize(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            text = stringResource(id = com.teltelin.swagbucksmobile.R.string.next_award),
            style = TextStyle(
                fontSize = 12.sp,
                lineHeight = 15.sp,
                fontFamily = FontFamily(Font(R.font.app_font_regular)),
                fontWeight = FontWeight(400),
                color = Color.White,
                textAlign = TextAlign.Center
            )
        )
        AutoSizeText(
            text = payout,
            style = TextStyle(
                fontSize = 14.sp,
                lineHeight = 18.sp,
                fontFamily = FontFamily(Font(R.font.app_font_bold)),
                fontWeight = FontWeight(700),
                color = Color.White,
                textAlign = TextAlign.Center
            )
        )
    }
}

/**
 * Draws nothing when total is zero or negative, which also keeps the ratio below from dividing by
 * zero.
 */
@Composable
fun ProgressBar(earned: Int, total: Int, complete: Boolean) {
    if (total <= 0) return
    // A complete game always shows a full bar; otherwise earned 3 of total 10 gives 0.3.
    val ratio = if (complete) 1.0f else earned.toFloat() / total.toFloat()
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(end = 8.dp)
    ) {
        // The bar switches to the theme's progress-complete colour only when complete is true,
        // even if earned already equals total.
        LinearProgressIndicator(
            progress = ratio,
            modifier = Modifier
                .height(8.dp)
                .fillMaxWidth(),
            color = if (complete) ThemeColorProvider.current.progressComplete else ThemeColorProvider.current.progress,
            backgroundColor = Color.White,
            strokeCap = StrokeCap.Round
        )
        // The caption passes both amounts through toFormattedCurrency into a single format string,
        // for example earned 3 and total 10.
        AutoSizeText(
            text = stringResource(
                com.teltelin.swagbucksmobile.R.string.sb_total_sb_ratio,
                earned.toFormattedCurrency(),
                total.toFormattedCurrency()
            ),
            style = TextStyle(
                fontSize = 12.sp,
                lineHeight = 15.sp,
                fontFamily = FontFamily(Font(R.font.app_font_regular)),
                fontWeight = FontWeight(400),
                color = Color.White
            )
        )
    }
}

/**
 * Surface with an onClick parameter is an experimental Material API, so the opt-in is needed for
 * this call.
 */
@OptIn(androidx.compose.material.ExperimentalMaterialApi::class)
@Composable
fun GameCard(
    offer: GameOffer,
    modifier: Modifier = Modifier,
    onGameClicked: (Int?) -> Unit,
) {
    // Null offer totals become 0, so an offer without a payout produces no progress bar because of
    // ProgressBar's guard.
    val totalEarned = offer.totalEarned ?: 0
    val payout = offer.payout ?: 0
    var goals = offer.goals.toList()
    // Keeps goals with progress, plus the goal that was first in the unsorted list
    goals = goals.sortedBy { it.goalGroupID }
        .filter { goal -> goal.totalEarned != 0 || goals.indexOf(goal) == 0 }
    // Example: with goals [completed, completed, incomplete] after filtering, goalIndex is 2. If
    // every goal is completed, or the list is empty, the result is -1, and the game is treated as
    // completed.
    val goalIndex = goals.indexOfFirst { it.completed == false }
    val gameCompleted = goalIndex == -1
    // Only an explicit 0 counts as expired, so a null daysToComplete is neither expired nor inside
    // the days-left window.
    val isExpired = offer.daysToComplete == 0
    // The red days-left badge appears only for 1 to 5 remaining days, and only after at least one
    // goal has been completed.
    val hasDaysLeft = (offer.daysToComplete in (1..5)) && goals.any { it.completed == true }
    // The click reports offer.id, which may be null. The caller's modifier is chained after the
    // fixed full width and 110.dp height.
    Surface(
        onClick = { onGameClicked(offer.id) },
        modifier = Modifier
            .fillMaxWidth()
            .height(110.dp)
            .then(modifier),
        shape = RoundedCornerShape(8.dp),
        color = ThemeColorProvider.current.cardBackground,
        elevation = 8.dp
    ) {
        Row(
            modifier = Modifier.padding(8.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The left column takes 77% of the row's width, and the remaining space holds the
            // right-hand award or status panel.
            Column(
                modifier = Modifier
                    .fillMaxHeight()
                    .fillMaxWidth(0.77f),
                verticalArrangement = Arrangement.SpaceBetween,
                horizontalAlignment = Alignment.Start
            ) {
                Row {
                    Box(modifier = Modifier.fillMaxHeight(0.6f)) {
                        // Image values starting with "http" are used as they are, while any other
                        // value is appended to the offer image base URL. A null image gives an
                        // empty model.
                        val imageLink = offer.image?.let {
                            if (it.startsWith("http")) it else ApiConstants.OFFER_IMAGE_BASE_URL + it
                        } ?: ""
                        AsyncImage(
                            model = imageLink,
                            contentDescription = "",
                            modifier = Modifier
                                .size(96.dp, 48.dp)
                                .align(Alignment.TopCenter)
                                .clip(RoundedCornerShape(8.dp)),
                            contentScale = ContentScale.FillBounds
                        )
                        if (hasDaysLeft) {
                            Surface(
                                modifier = Modifier.align(Alignment.BottomCenter),
                                shape = RoundedCornerShape(50.dp),
                                color = Color.Red
                            ) {
                                // The 0 fallback only satisfies the nullable type, because
                                // hasDaysLeft already requires a value from 1 to 5.
                                val days = offer.daysToComplete ?: 0
                                Text(
                                    text = pluralStringResource(
                                        id = com.teltelin.swagbucksmobile.R.plurals.days_left,
                                        count = days,
                                        days
                                    ),
                                    modifier = Modifier.padding(horizontal = 10.dp),
                                    maxLines = 1,
                                    style = TextStyle(
                                        fontSize = 12.sp,
                                        lineHeight = 15.sp,
                                        fontFamily = FontFamily(Font(R.font.app_font_regular)),
                                        fontWeight = FontWeight(400),
                                        color = Color.White
                                    )
                                )
                            }
                        }
                    }
                    Column(
                        modifier = Modifier
                            .padding(start = 8.dp, bottom = 8.dp)
                            .fillMaxWidth(),
                        verticalArrangement = Arrangement.spacedBy(8.dp, Alignment.Top),
                        horizontalAlignment = Alignment.Start
                    ) {
                        Text(
                            text = offer.header.orEmpty(),
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1,
                            style = TextStyle(
                                fontSize = 14.sp,
                                lineHeight = 18.sp,
                                fontFamily = FontFamily(Font(R.font.app_font_bold)),
                                fontWeight = FontWeight(700),
                                color = Color.White
                            )
                        )
                        // goals[goalIndex] is only read when gameCompleted is false, which
                        // guarantees goalIndex is not -1. A goal without a description leaves the
                        // line blank but keeps its space.
                        val goal = if (!gameCompleted) goals[goalIndex].let {
                            if (!it.description.isNullOrEmpty()) stringResource(
                                com.teltelin.swagbucksmobile.R.string.next_goal,
                                it.description.orEmpty()
                            ) else ""
                        } else ""
                        Text(
                            text = goal,
                            modifier = Modifier.padding(bottom = 8.dp),
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1,
                            style = TextStyle(
                                fontSize = 14.sp,
                                lineHeight = 18.sp,
                                fontFamily = FontFamily(Font(R.font.app_font_regular)),
                                fontWeight = FontWeight(400),
                                color = Color.White
                            )
                        )
                    }
                }
                // Progress uses the offer-level totals, not the current goal's own earnings.
                ProgressBar(totalEarned, payout, gameCompleted)
            }

            // getOrNull is used because goalIndex is -1 once every goal is completed.
            val goal = goals.getOrNull(goalIndex)
            when {
                // Branch order decides the panel. If the first remaining goal is incomplete and
                // nothing has been earned on it, the card shows the install prompt. Any other
                // incomplete goal shows its payout, for example "+2 SB". Expiry is checked only
                // after both incomplete cases, so an expired card with unfinished goals still
                // shows the next award.
                goalIndex == 0 && goal?.totalEarned == 0 -> {
                    NextAward(stringResource(com.teltelin.swagbucksmobile.R.string.install_game))
                }

                !gameCompleted -> {
                    NextAward("+" + (goal?.formattedPayout ?: ""))
                }

                isExpired -> ExpiredLabel()
                gameCompleted -> CompletedLabel()
                else -> NextAward("+")
            }
        }
    }
}
