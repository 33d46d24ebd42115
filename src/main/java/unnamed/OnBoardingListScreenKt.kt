/*
 * Renders the onboarding task screen in Jetpack Compose and routes taps on its tasks.
 * OnBoardingListScreen collects the view model's UI state, asks it to load the list, and passes
 * the state to OnboardingListContent. That content draws a fixed header, then exactly one body:
 * loading, failure, SwagUp activation, daily goal or the task list. Taps on a task go through
 * routeOfferClick, which either starts a SwagUp activation or daily goal request on the view
 * model's scope or passes the task to the caller's navigation callback. Results of those requests
 * come back only through the state flow, so a later recomposition picks the matching branch.
 */
package unnamed

import android.content.Context
import android.net.Uri
import android.text.Html
import android.widget.Toast
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewModelScope
import com.teltelin.swagbucksmobile.R
import com.teltelin.swagbucksmobile.utils.GlobalUtility
import kotlinx.coroutines.launch

@Composable
fun OnBoardingListScreen(
    viewModel: OnboardingListViewModel,
    onBackPressed: () -> Unit,
    onNavigate: (OnboardingItem) -> Unit
) {

    // Collection pauses while the lifecycle is below STARTED, so this screen reacts to state
    // changes only while it is at least started.
    val uiState by viewModel.uiState.collectAsStateWithLifecycle()

    // Keyed on Unit, so the load is requested when the screen enters composition and again only if
    // it leaves and re-enters, never on plain recomposition.
    LaunchedEffect(Unit) {
        viewModel.getOnBoardingList()
    }

    // Read here in composable scope because routeOfferClick runs later inside a click callback,
    // where LocalContext cannot be read.
    val context = LocalContext.current
    // onNavigate is wrapped so every task tap is first checked for SwagUp or daily goal links, and
    // only other tasks reach the caller's callback; failure messages become a view model dialog.
    OnboardingListContent(
        uiState = uiState,

        onBackPressed = onBackPressed,

        onNavigate = {
            routeOfferClick(it, context, viewModel, onNavigate)
        },

        onFailure = {
            viewModel.showDialog(it)
        }
    )
}

@Composable
private fun OnboardingListContent(
    uiState: OnboardingUIState,
    onBackPressed: () -> Unit,
    onNavigate: (OnboardingItem) -> Unit,
    onFailure: (String) -> Unit
) {

    Column(
        modifier = Modifier.fillMaxSize()
    ) {

        // The header is drawn in every state; only the area below it changes.
        TopHeader(
            onCloseClick = { onBackPressed() }
        )

        // Branches are tested in order, so loading hides everything else, a failure hides any
        // activation result, and the list shows only when no flag or result is set. For example, a
        // state with both hasFailure and a dailyGoalMeter shows just the failure dialog.
        when {

            uiState.isLoading -> {
                Box(
                    modifier = Modifier.fillMaxSize(),
                    contentAlignment = Alignment.Center
                ) {
                    CircularProgressIndicator(
                        color = colorResource(R.color.theme_color_primary),
                        strokeWidth = 2.dp
                    )
                }
            }

            // onFailure runs once each time this branch enters composition, not on every
            // recomposition.
            uiState.hasFailure -> {
                // The message is resolved during composition because the effect body below is not
                // a composable scope.
                val message = LocalContext.current.getString(R.string.error_something_went_wrong)
                LaunchedEffect(Unit) {
                    onFailure(message)
                }
            }

            uiState.activateSwagUpResult.first == SwagUpActivation.Success -> {
                // This toast and the onNavigate call run once per activation result, not on every
                // recomposition while activation stays in the Success state.
                val context = LocalContext.current
                LaunchedEffect(uiState.activateSwagUpResult) {
                    Toast.makeText(
                        context,
                        context.getString(R.string.swag_up_activated),
                        Toast.LENGTH_SHORT
                    ).show()

                    // second carries the activated task when present; with null the toast still
                    // shows but nothing navigates. This onNavigate is the wrapped callback from
                    // OnBoardingListScreen, so the task passes through routeOfferClick again.
                    uiState.activateSwagUpResult.second
                        ?.let {
                            onNavigate(it)
                        }
                }
            }

            // The toast text depends on enrolled: the daily goal text when true, the join text
            // otherwise. The toast is made in the composition body rather than in an effect, and
            // the task list is not drawn while dailyGoalMeter is set.
            uiState.dailyGoalMeter != null -> {
                Toast.makeText(
                    LocalContext.current,
                    if (uiState.dailyGoalMeter.enrolled)
                        R.string.dialy_goal_activate_text
                    else
                        R.string.join_mrp_text,
                    Toast.LENGTH_SHORT
                ).show()
            }

            else -> {
                OnBoardingContent(uiState.onboardingItems, onNavigate)
            }
        }
    }
}

@Composable
fun OnBoardingContent(
    offerList: List<OnboardingItem>,
    onNavigate: (OnboardingItem) -> Unit
) {
    val totalOffers = offerList.size
    // Completed tasks are only counted here and never get their own card. With five tasks of which
    // two are complete, a progress card for 2 of 5 is followed by three task cards.
    val taskRowSize = offerList.filter { it.readComplete() }.size

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 8.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        LazyColumn {
            // The progress card is skipped until at least one task is complete, so
            // TaskProgressItem always receives a total of at least one.
            if (taskRowSize > 0)
                item {
                    TaskProgressItem(totalOffers, taskRowSize)
                }

            items(offerList.filter { !it.readComplete() }) { offer ->
                OnboardingItem(
                    offer = offer,
                    onClick = { onNavigate(offer) }
                )
            }

        }
    }

}

@Composable
fun OnboardingItem(
    offer: OnboardingItem,
    onClick: (OnboardingItem) -> Unit
) {
    // The card reports the offer it was built with, so every tap on it hands back that same task.
    Card(
        onClick = { onClick(offer) },
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 5.dp, end = 5.dp, bottom = 8.dp),
        shape = RoundedCornerShape(5.dp),
        colors = CardDefaults.cardColors(
            containerColor = colorResource(R.color.theme_color_a)
        ),
        elevation = CardDefaults.cardElevation(defaultElevation = 2.dp)
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(8.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Image(
                painter = painterResource(id = R.drawable.ic_to_do_default),
                contentDescription = "GameOffer Thumbnail",
                modifier = Modifier
                    .size(120.dp)
                    .clip(RoundedCornerShape(50))
            )

            Spacer(modifier = Modifier.width(8.dp))

            // The minimum height matches the 120 dp thumbnail, so the weighted spacer below has
            // room to push the earn line to the bottom even when headline and description are
            // short.
            Column(
                modifier = Modifier
                    .weight(1f)
                    .heightIn(min = 120.dp)
            ) {
                Text(
                    text = offer.readHeadline(),
                    modifier = Modifier.padding(top = 16.dp),
                    color = colorResource(R.color.theme_color_c),
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Bold,
                    maxLines = 2,
                    style = AppTypography.itemTitle
                )

                Spacer(modifier = Modifier.height(5.dp))

                Text(
                    text = offer.readDescription(),
                    color = colorResource(R.color.theme_color_c),
                    fontSize = 12.sp,
                    maxLines = 2
                )

                Spacer(modifier = Modifier.weight(0.8f))

                Text(
                    text = offer.readEarnSubtitle(),
                    modifier = Modifier.padding(bottom = 16.dp),
                    color = colorResource(R.color.theme_color_g),
                    fontSize = 20.sp,
                    fontWeight = FontWeight.Black
                )
            }
        }
    }
}

@Composable
fun TaskProgressItem(
    totalOffers: Int,
    taskRowSize: Int,
) {

    // For 5 tasks with 2 done this is 3; counting in OnBoardingContent keeps taskRowSize at or
    // below totalOffers, so it is never negative there.
    val remainingTasks = totalOffers - taskRowSize

    Card(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 5.dp, end = 5.dp, bottom = 8.dp),
        shape = RoundedCornerShape(5.dp),
        colors = CardDefaults.cardColors(
            containerColor = colorResource(R.color.theme_color_a)
        ),
        elevation = CardDefaults.cardElevation(defaultElevation = 2.dp)
    )
    {
        Row(
            modifier = Modifier.padding(16.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Column(
                modifier = Modifier.weight(1f)
            )
            {
                Text(
                    LocalContext.current.getString(R.string.you_got_it_started, taskRowSize, totalOffers),
                    fontWeight = FontWeight.Bold,
                    style = AppTypography.progressText
                )
                Text(
                    LocalContext.current.getString(R.string.x_more_tasks_to_get_you_started_right, remainingTasks),
                    style = AppTypography.progressText
                )
            }
            // Box stacks its children in order, so the full ring is drawn first and the progress
            // arc is painted over it.
            Box(
                modifier = Modifier.size(60.dp),
                contentAlignment = Alignment.Center
            ) {
                // Full ring drawn underneath as the track
                CircularProgressIndicator(
                    progress = { 1f },
                    modifier = Modifier.fillMaxSize(),
                    color = colorResource(R.color.compose_emerald_2),
                    strokeWidth = 8.dp,
                )
                // Float division: 2 of 5 gives 0.4, so the arc covers two fifths of the ring.
                CircularProgressIndicator(
                    progress = { taskRowSize / totalOffers.toFloat() },
                    modifier = Modifier.fillMaxSize(),
                    color = colorResource(R.color.theme_color_g),
                    strokeWidth = 8.dp,
                    trackColor = colorResource(R.color.compose_emerald_2),
                )

                // Shows two centred lines, such as a bold "2" over "of 5"; each span style
                // overrides the base style for the text it wraps.
                Text(
                    text = buildAnnotatedString {
                        withStyle(
                            SpanStyle(
                                color = colorResource(R.color.theme_color_g),
                                fontSize = 14.sp,
                                fontWeight = FontWeight.Bold
                            )
                        ) {
                            append("$taskRowSize\n")
                        }
                        withStyle(
                            SpanStyle(
                                color = colorResource(R.color.theme_color_g),
                                fontSize = AppTypography.progressCount.fontSize
                            )
                        ) {
                            append("of $totalOffers")
                        }
                    },
                    textAlign = TextAlign.Center,
                    style = AppTypography.progressCount.copy(color = colorResource(R.color.theme_color_g))
                )
            }
        }
    }
}

/**
 * Emits two siblings, the header column and the triangle box, into the caller's layout; in
 * OnboardingListContent that is the outer Column, so the triangle sits directly under the header.
 */
@Composable
private fun TopHeader(
    onCloseClick: () -> Unit
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(
                colorResource(R.color.theme_color_primary)
            )
            .padding(bottom = 20.dp)
    ) {

        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.End,
            verticalAlignment = Alignment.CenterVertically
        ) {

            // Arrangement.End pushes this only child to the right edge of the row.
            IconButton(onClick = onCloseClick) {
                Icon(Icons.Default.Close, contentDescription = null)
            }
        }

        Column(
            modifier = Modifier.fillMaxWidth(),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(
                text = stringResource(R.string.get_your_first_gift_card_now),
                modifier = Modifier.padding(start = 32.dp, end = 32.dp),
                fontSize = 20.sp,
                fontWeight = FontWeight.ExtraBold,
                color = colorResource(R.color.theme_color_a),
                textAlign = TextAlign.Center,
                style = AppTypography.headerTitle
            )

            Image(
                painter = painterResource(id = R.drawable.on_board_home),
                contentDescription = "Onboarding Icon",
                modifier = Modifier.size(dimensionResource(R.dimen.dp50))
            )

            Text(
                Html.fromHtml(stringResource(R.string.complete_these_easy), 0).toString(),
                modifier = Modifier.padding(start = 22.dp, end = 22.dp),
                textAlign = TextAlign.Center,
                style = TextStyle(
                    color = MaterialTheme.colorScheme.onPrimary,
                    fontSize = 16.sp
                )
            )
        }
    }

    // Downward-pointing triangle under the header
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .offset(y = (-1).dp),
        contentAlignment = Alignment.Center
    ) {
        // The 180 degree rotation turns the up-arrow drawable over, and the -1 dp offset on the
        // box overlaps the header's bottom edge by one dp.
        Image(
            painter = painterResource(id = R.drawable.ic_up_arrow_icon),
            contentDescription = "Triangle visual",
            modifier = Modifier
                .size(dimensionResource(R.dimen.dp30), dimensionResource(R.dimen.dp12))
                .rotate(180f)
        )
    }
}

/**
 * Checks connectivity first; without a network nothing is launched and a no-network dialog is
 * shown. The request runs in viewModelScope, so it outlives the click and this composition, and
 * its outcome reaches the UI only through activateSwagUpResult in the state.
 */
private fun activateSwagUp(
    context: Context,
    onboardingListViewModel: OnboardingListViewModel,
    swagUpId: Int,
    offer: OnboardingItem
) {
    if (GlobalUtility.isNetworkAvailable(context)) {
        onboardingListViewModel.viewModelScope.launch {
            onboardingListViewModel.activateSwagUp(
                swagUpId,
                offer
            )
        }
    } else {
        onboardingListViewModel.showDialog(context.getString(R.string.s_dialog_no_network))
    }
}

/**
 * Same network gate as activateSwagUp. The flag is inverted on the way in, so getDailyGoalMeter
 * receives false when isEnroll is true and true otherwise.
 */
private fun updatedDailyGoalFragment(
    context: Context,
    onboardingListViewModel: OnboardingListViewModel,
    isEnroll: Boolean
) {
    if (GlobalUtility.isNetworkAvailable(context)) {
        onboardingListViewModel.viewModelScope.launch {
            onboardingListViewModel.getDailyGoalMeter(!isEnroll)
        }
    } else {
        onboardingListViewModel.showDialog(context.getString(R.string.s_dialog_no_network))
    }
}

// Links under /swagup carrying a numeric "id=" activate that SwagUp; daily goal and /joinmrp links toggle the daily goal.
private fun routeOfferClick(
    offer: OnboardingItem,
    context: Context,
    viewModel: OnboardingListViewModel,
    onNavigate: (OnboardingItem) -> Unit
) {
    // Only the path is used, so scheme, host and query are ignored; a null path becomes an empty
    // string, which fails both link tests and reaches the optionName check or onNavigate.
    val offerUrl = Uri.parse(offer.readLink()).path ?: ""
    // The SwagUp test runs first, so a /swagup link with a numeric id activates SwagUp even on a
    // task whose optionName is activateDailyGoalRow.
    when {
        // The SwagUp id is whatever follows the last "id=" in the path, read as an Int; for
        // "/swagup/id=42" that gives 42. A non-numeric id falls through to the other branches.
        offerUrl.startsWith("/swagup") && offerUrl.contains("id=") &&
                offerUrl.split("id=").last().toIntOrNull() != null ->
            activateSwagUp(
                context, viewModel, offerUrl.split("id=").last().toInt(), offer
            )

        (offer is OnboardingOfferData && offer.optionName == "activateDailyGoalRow") ||
                offerUrl.endsWith("/joinmrp") -> {
            // isEnroll is true only for /joinmrp paths, so those call getDailyGoalMeter(false),
            // while an activateDailyGoalRow task on any other path calls it with true.
            updatedDailyGoalFragment(context, viewModel, offerUrl.endsWith("/joinmrp"))
        }

        else -> onNavigate(offer)
    }
}

@Preview(showBackground = true)
@Composable
private fun TopHeaderPreview() {
    // MaterialTheme supplies the colour scheme that the onPrimary text colour in TopHeader reads.
    MaterialTheme {
        TopHeader(
            onCloseClick = {}
        )
    }

}

@Preview(showBackground = true)
@Composable
private fun OnboardingItemPreview() {
    MaterialTheme {
        // The empty lambda makes the card's click a no-op in the preview.
        OnboardingItem(sampleOffer, {})
    }
}

/**
 * Built positionally from OnboardingOfferData's constructor, so the argument order must follow
 * that constructor; only the previews below use it.
 */
private val sampleOffer =
    OnboardingOfferData(
        "Earn 100 SB",

        "https://play.google.com/store/apps/details?id=com.example.app",

        "https://example.com/offer",

        "Special GameOffer",

        "https://apps.apple.com/app/id123456789",

        "Complete Survey",

        "Get 50% off your first purchase",

        1L,

        1001L,

        "Welcome Bonus GameOffer",

        "Complete within 7 days to earn bonus",

        "Welcome Survey",

        "wrapper_1001",

        "inner_wrapper_1001",

        "Complete Your First Task",

        "Take a quick survey about your interests and earn rewards",

        "100 SB",

        "Earn 100 SB upon completion",

        "/offers/welcome-survey",

        "welcome_survey_click",

        "trackEvent('welcome_survey_click')",

        "cta_survey_start",

        "Start Survey",

        "_blank",

        R.drawable.ic_to_do_default,

        1,

        true,

        true,

        true
    )

/**
 * Three entries, the last two identical copies with a changed h2; how many become cards depends on
 * what readComplete returns for them.
 */
private val sampleOffers = listOf(
    sampleOffer,
    sampleOffer.copy(h2 = "Another GameOffer"),
    sampleOffer.copy(h2 = "Another GameOffer"),

    )

@Preview(showBackground = true)
@Composable
private fun OnboardingListContentLoadingPreview() {

    MaterialTheme {
        // isLoading set on an otherwise default state shows the header over the centred spinner.
        OnboardingListContent(
            uiState = OnboardingUIState(isLoading = true),
            onBackPressed = {},
            onNavigate = {},
            onFailure = {}
        )
    }
}

@Preview(showBackground = true)
@Composable
private fun OnboardingListContentSuccessPreview() {

    MaterialTheme {
        // Runs the list branch, including the progress card if any sample counts as complete.
        OnboardingListContent(
            uiState = OnboardingUIState(onboardingItems = sampleOffers),
            onBackPressed = {},
            onNavigate = {},
            onFailure = {}
        )
    }

}

@Preview(showBackground = true)
@Composable
private fun OnboardingListContentErrorPreview() {

    MaterialTheme {
        // onFailure is a no-op here and the failure branch draws nothing itself, so this preview
        // shows only the header.
        OnboardingListContent(
            uiState = OnboardingUIState(hasFailure = true),
            onBackPressed = {},
            onNavigate = {},
            onFailure = {}
        )
    }

}
