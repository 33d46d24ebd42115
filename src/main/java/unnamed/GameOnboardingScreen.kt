/*
 * Builds a Compose onboarding screen that asks GameOnboardingViewModel to load offers for two
 * given ids, shows them in a horizontal pager, and copies the visible page into a selected offer.
 * That selected offer drives the payout row, the first-goal line and the play button. A
 * TimerViewModel countdown is drawn by TimerText and also controls when the see-more link fades
 * in. When the countdown hits zero, or the screen resumes after the timer is done, the screen
 * calls onSeeAllGames and finishes the timer. Amounts are divided by 100 and shown with two
 * decimals.
 */
package unnamed

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PageSize
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LifecycleEventEffect
import androidx.lifecycle.viewmodel.compose.viewModel
import coil.compose.AsyncImage
import com.teltelin.swagbucksmobile.R
import com.teltelin.swagbucksmobile.model.apiServices.ApiConstants
import com.teltelin.swagbucksmobile.viewmodel.gamesonboarding.GameOnboardingViewModel
import com.teltelin.swagbucksmobile.viewmodel.gamesonboarding.TimerViewModel
import java.util.Locale
import java.util.concurrent.TimeUnit

/**
 * Entry composable; every user action leaves through the callback parameters, and null offer ids
 * are treated as empty strings.
 */
@Composable
fun GamesOnboardingScreen(onGameDetailsClicked: (GameOffer) -> Unit,
                         onPlayClicked: (String) -> Unit,
                         onSeeAllGames: () -> Unit,
                         onVerificationRequired: (String) -> Unit,
                         firstOfferId: String? = "",
                         secondOfferId: String? = "",
                         triggerFirebaseEvent:(String, String) -> Unit) {
    val viewModel: GameOnboardingViewModel = viewModel()
    // Keyed on both ids, so offers reload only when an id changes, not on every recomposition.
    LaunchedEffect(firstOfferId, secondOfferId) {
        viewModel.loadOnboardingOffers(firstOfferId.orEmpty(), secondOfferId.orEmpty())
    }
    // One TimerViewModel instance is shared by TimerText, the see-more link and the resume handler
    // below, so all three see the same countdown state.
    val timerViewModel : TimerViewModel = viewModel()
    val offerList by viewModel.offerList.collectAsState()
    // This list is kept across recompositions, so an impression is called once per offer even
    // when the pager returns to its page.
    val triggeredImpressions = remember { mutableListOf<String>() }
    val isLoading by viewModel.isLoading() // Track loading state

    // While loading, or when no offers came back, only the empty section box is drawn. The
    // offerList.first() calls further down therefore run only on a non-empty list.
    if (isLoading || offerList.isEmpty()) {
        // Optional: Show loading spinner here
    GameOnboardingSectionBox(AppColors) {  }
    }else{
        GameOnboardingSectionBox(AppColors) {
            Column(modifier = Modifier
                .fillMaxSize()
                .padding(top = responsiveDp(16.dp, 42.dp)),
                horizontalAlignment = Alignment.CenterHorizontally) {
                OnboardingText(text = stringResource(id = R.string.games_we_recommend),
                    fontSize = 20.sp,
                    fontWeight = FontWeight.Bold)
                Spacer(modifier = Modifier.height(responsiveDp(16.dp, 24.dp)))
                TimerText(timerViewModel, {
                    onSeeAllGames()
                    timerViewModel.finishTimer()
                })
                Spacer(modifier = Modifier.height(responsiveDp(16.dp, 32.dp)))

                // remember has no key, so this keeps its first value across recompositions; the
                // page effect below is what moves it to other offers.
                var selectedOffer = remember { mutableStateOf(offerList.first()) }
                // Each page shows one offer, so the page count is the list size.
                val pagerState = rememberPagerState(pageCount = { offerList.size })

// LAUNCH EFFECT
                LaunchedEffect(pagerState.currentPage) {
                    // Indexes offerList by page number, so page N selects offer N. This relies on
                    // the list holding at least as many offers as there are pages, which holds
                    // because there is one page per offer.
                    selectedOffer.value = offerList[pagerState.currentPage]
                    // Pushes the selection to the view model before reporting it, so the view
                    // model holds the offer the event names.
                    viewModel.setSelectOffer(selectedOffer.value)
                    // Fires on every page change, including returns to a page already seen, unlike
                    // the impression call below.
                    triggerFirebaseEvent("ob_games_viewed", selectedOffer.value.id.toString())
                    val impression = selectedOffer.value.impressionScript
                    impression?.let {
                        // Deduplication is by script text, so two offers sharing the same
                        // impression script fire it only once between them.
                        if (!triggeredImpressions.contains(impression)) {
                            viewModel.callImpressionUrl(impression)
                            triggeredImpressions.add(impression)
                        }
                    }
                }

                HorizontalPager(
                    state = pagerState,
                    contentPadding = PaddingValues(horizontal = responsiveDp(24.dp, 25.dp, 30.dp)),
                    pageSize = PageSize.Fill,
                    pageSpacing = 16.dp,
                ) { index ->
                    val currentOffer = remember { mutableStateOf(offerList.getOrElse(index) {
                        // Falls back to the first offer if the page index is past the list end.
                        // remember has no key, so a page keeps its offer for as long as that page
                        // stays composed.
                        offerList.first() }) }

                    // Relative image paths are resolved against the offer image base URL
                    val imageUrl = remember {
                        currentOffer.value.image?.let {
                            if (!it.startsWith("http")) {
                                ApiConstants.OFFER_IMAGE_BASE_URL + it
                            } else {
                                it
                            }
                        }
                    }
                    // Fixed 1.77 width-to-height ratio, so each banner's height follows the pager
                    // page width.
                    AsyncImage(
                        model = imageUrl,
                        contentDescription = stringResource(R.string.game_onboarding_header_image_description),
                        modifier = Modifier
                            .fillMaxWidth()
                            .clip(RoundedCornerShape(8.dp))
                            .shadow(4.dp)
                            .aspectRatio(1.77f),
                        contentScale = ContentScale.Crop
                    )
                }

                Spacer(modifier = Modifier.height(responsiveDp(16.dp, 22.dp, 16.dp)))
                // Prefers payoutAmount, then payout, then 0. A payoutAmount of 1250 is shown as
                // "$12.50".
                GameMaxGoalRow(selectedOffer.value.payoutAmount?:
                selectedOffer.value.payout?:0) { onGameDetailsClicked(selectedOffer.value) }
                Spacer(modifier = Modifier.height(16.dp))
                var localgoals =  selectedOffer.value.goals
                // Picks the first goal whose payout is above zero, with a null payout counted as
                // 0. If no goal qualifies, null is passed and GameFirstGoal draws an empty box.
                GameFirstGoal(localgoals.firstOrNull { (it.payout ?: 0) > 0 })
                Spacer(modifier = Modifier.height(16.dp))

                Column(Modifier
                    .fillMaxWidth(),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // A missing link becomes an empty URL. Only offers that require OTP and fail
                    // checkOTPFlag go to verification; every other click goes straight to
                    // onPlayClicked.
                    Button(onClick = {
                        val clickUrl = selectedOffer.value.link?:""
                        if(selectedOffer.value.requireOTP) {
                            if (!viewModel.checkOTPFlag()){
                                onVerificationRequired(clickUrl)
                            }else{
                                onPlayClicked(clickUrl)
                            }
                        }else{
                            onPlayClicked(clickUrl)
                        }
                    }, Modifier
                        .fillMaxWidth()
                        .padding(horizontal = responsiveDp(52.dp, 87.dp, 100.dp)),
                        shape = RoundedCornerShape(200.dp),
                        colors = ButtonDefaults.buttonColors(
                            containerColor = MaterialTheme.colorScheme.secondary,
                            disabledContainerColor = MaterialTheme.colorScheme.secondaryContainer
                        ),
                        elevation = ButtonDefaults.buttonElevation(defaultElevation = 4.dp)) {
                        Text(text = stringResource(R.string.see_more))
                    }

                    val timeRemaining by timerViewModel.timeRemaining.collectAsState()
                    // The link stays hidden until the remaining time drops below TOTAL_TIME minus
                    // SEE_MORE_FADE_TIME. After that, it fades in.
                    AnimatedVisibility(
                        visible = timeRemaining < timerViewModel.TOTAL_TIME - timerViewModel.SEE_MORE_FADE_TIME,
                        enter = fadeIn()
                    ) {
                        Text(
                            text = stringResource(R.string.see_more),
                            color = MaterialTheme.colorScheme.primary,
                            fontSize = 16.sp,
                            fontWeight = FontWeight.Medium,
                            textDecoration = TextDecoration.Underline,
                            modifier = Modifier
                                .padding(top = responsiveDp(62.dp, 44.dp), bottom = 24.dp)
                                .clickable {
                                    // Navigates first, then resets and toggles the timer, the same
                                    // pair TimerText runs when the countdown reaches zero.
                                    onSeeAllGames()
                                    timerViewModel.resetTimer()
                                    timerViewModel.toggleTimer()
                                }
                        )
                    }
                }
            }
        }
        val lifecycleOwner = LocalLifecycleOwner.current
        // Registered only in the loaded branch. On each resume after the timer has finished, it
        // sends the user to all games and finishes the timer, which covers a countdown that ended
        // while the screen was away.
        LifecycleEventEffect(Lifecycle.Event.ON_RESUME, lifecycleOwner) {
            if (timerViewModel.timerDone.value) {
                onSeeAllGames()
                timerViewModel.finishTimer()
            }
        }
    }
}

/**
 * Draws the "get up to" label, the dollar amount and an info icon that reports clicks to
 * onIconClicked.
 */
@Composable
fun GameMaxGoalRow(
    amount: Int = 0,
    onIconClicked: () -> Unit
) {
    // Uses the default locale, so the decimal separator can differ by device. For example, 1250
    // gives "12.50" in English and "12,50" in German.
    val formatted = String.format(Locale.getDefault(),"%.2f", amount / 100f)

    Row(
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        OnboardingText(
            text = stringResource(R.string.get_up_to))
        OnboardingText(
            text = "$"+formatted,
            fontWeight = FontWeight(800),               // Extra-bold
            fontSize = 32.sp
        )
        Icon(
            painter = painterResource(id = R.drawable.ic_info_fill),
            contentDescription = "info icon",
            modifier = Modifier.clickable {
                // This is the only tap target in the row; the amount text itself is not clickable.
                onIconClicked()
            },
            tint = Color.White
        )
    }
}

@Composable
fun GameFirstGoal(firstGoal: GameGoal?){
    // The Box is drawn even for a null goal, keeping the layout space; only the text is skipped.
    Box(modifier = Modifier.padding(horizontal = 24.dp),
        contentAlignment = Alignment.Center){
        firstGoal?.let{
            val formatted = String.format(Locale.getDefault(),"%.2f",
                (it.payout?:0)/100f)
            // Joins label, description and dollar text with single spaces. A null description
            // leaves two adjacent spaces.
            OnboardingText(text = String.format("%s %s %s", stringResource(
                R.string.first_goal), it.description?:"",stringResource(
                R.string.get_dollar, formatted)))
        }
    }
}

/**
 * Omits both offer ids, so their default empty strings are passed to the load call.
 */
@Preview
@Composable
fun GamesOnboardingScreenPreview() {
    GamesOnboardingScreen(
        onGameDetailsClicked = {},
        onPlayClicked = {},
        onSeeAllGames = {},
        onVerificationRequired = {},
        triggerFirebaseEvent = { _, _ -> }
    )
}

/**
 * Shows the label, a circular progress and an mm:ss readout for the countdown. It also reacts to
 * the timer's end values.
 */
@Composable
fun TimerText(timerViewModel: TimerViewModel, onTimerDone: () -> Unit) {
    val timeRemaining by timerViewModel.timeRemaining.collectAsState()

    Row(modifier = Modifier.padding(horizontal = 16.dp, vertical = 0.dp),
        horizontalArrangement = Arrangement.spacedBy(16.dp),
        verticalAlignment = Alignment.CenterVertically) {
        // LEFT: label text
        Text(
            text = stringResource(id = R.string.install_in),
            textAlign = TextAlign.Center,
            style = TextStyle(
                color = Color.White,
                fontSize = 20.sp,
                fontWeight = FontWeight.Normal,
                fontFamily = FontFamily.SansSerif
            )
        )
        // The fraction is remaining over total time. For example, 30000 of 60000 gives 0.5.
        CircularProgress(
            timeRemaining.toFloat() / timerViewModel.TOTAL_TIME,
            270f,
            50.dp,
            MaterialTheme.colorScheme.primary,
            MaterialTheme.colorScheme.surfaceVariant,
            MaterialTheme.colorScheme.primary,
            MaterialTheme.colorScheme.inversePrimary
        )
        // RIGHT: Timer text
        Text(
            text = formatMinutesSeconds(timeRemaining) + " min",
            textAlign = TextAlign.Center,
            style = TextStyle(
                color = Color.White,
                fontSize = 20.sp,
                fontWeight = FontWeight.Bold,
                fontFamily = FontFamily.SansSerif
            )
        )
        // Keyed on timeRemaining, so this runs once per new value. The zero branch needs the value
        // to equal 0 exactly. A value that jumps past zero takes the negative branch, which
        // finishes the timer without calling onTimerDone.
        LaunchedEffect(timeRemaining) {
            when {
                timeRemaining == 0L -> {
                    // The caller's onTimerDone runs first (in the screen it finishes the timer);
                    // the timer is then reset and toggled.
                    onTimerDone()
                    timerViewModel.resetTimer()
                    timerViewModel.toggleTimer()
                }
                timeRemaining < 0L -> {
                    timerViewModel.finishTimer()
                }
            }
        }
    }
}

/**
 * Splits milliseconds into whole minutes and leftover seconds. For example, 125000 ms gives 2
 * minutes and 5 seconds, shown as "02:05".
 */
private fun formatMinutesSeconds(ms: Long): String {
    val minutes = TimeUnit.MILLISECONDS.toMinutes(ms)
    val seconds = TimeUnit.MILLISECONDS.toSeconds(ms) % 60
    // Minutes are taken modulo 60, so durations of an hour or more wrap. For example, 62 minutes 5
    // seconds also shows as "02:05".
    return String.format(Locale.getDefault(),"%02d:%02d", minutes % 60, seconds)
}
