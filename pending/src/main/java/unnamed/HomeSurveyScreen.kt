/*
 * Renders the home screen's survey section with Jetpack Compose. HomeSurveyScreen collects the
 * view model's uiState, starts the survey loop on resume, and cancels its jobs on pause or
 * disposal. It also forwards true values from the refresh flow to the view model. The state
 * decides what is drawn: nothing when idle, a shimmer skeleton while loading, and
 * HomeSurveySuccess once data arrives. HomeSurveySuccess shows either a single task card
 * (HomeAnswerTask) or one SurveyAnswer card per survey, and the composables remember only a
 * per-card tooltip visibility flag.
 */
package unnamed

import android.content.Context
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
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
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import com.teltelin.core.designsystem.R as DesignSystemR
import com.teltelin.swagbucksmobile.R
import com.teltelin.swagbucksmobile.utils.getActivity
import com.teltelin.swagbucksmobile.utils.toFormattedCurrency
import com.teltelin.swagbucksmobile.utils.tooltip.BottomCenterTooltipContainer
import com.teltelin.swagbucksmobile.view.BaseActivity
import com.teltelin.swagbucksmobile.view.home.activity.HomeActivity
import com.valentinilk.shimmer.shimmer
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import java.util.Locale

/**
 * Shimmer placeholder shown while the surveys are loading.
 */
@Composable
fun AnswerComponentShimmerPlaceholder() {
    // Lays out grey blocks shaped like the loaded section: a header row, the info line and two
    // survey cards. The content then moves little when the real data replaces it.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(Color.White)
            .padding(8.dp)
    ) {
        // Header placeholders
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Stands in for the section label on the left of the header row.
            Box(
                modifier = Modifier
                    .size(100.dp, 24.dp)
                    .shimmer()
                    .background(Color.Gray.copy(alpha = 0.2f))
            )
            // Stands in for the right side of the header: a 60x20 block and a 20dp square, 4dp
            // apart.
            Row(verticalAlignment = Alignment.CenterVertically) {
                Box(
                    modifier = Modifier
                        .size(60.dp, 20.dp)
                        .shimmer()
                        .background(Color.Gray.copy(alpha = 0.2f))
                )
                Spacer(modifier = Modifier.width(4.dp))
                Box(
                    modifier = Modifier
                        .size(20.dp)
                        .shimmer()
                        .background(Color.Gray.copy(alpha = 0.2f))
                )
            }
        }

        // Placeholder for the info message, using the same 5dp horizontal and 8dp vertical padding
        // as that Text in HomeSurveySuccess.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(16.dp)
                .padding(horizontal = 5.dp, vertical = 8.dp)
                .shimmer()
                .background(Color.Gray.copy(alpha = 0.2f))
        )

        // Survey card placeholders
        Column {
            // Two placeholder cards with the same 86dp height and 4dp vertical padding that
            // SurveyAnswer uses.
            repeat(2) {
                // The clip comes before the shimmer modifier so the animated highlight stays
                // inside the rounded 5dp corners.
                Card(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(86.dp)
                        .padding(vertical = 4.dp)
                        .clip(RoundedCornerShape(5.dp))
                        .shimmer(),
                    shape = RoundedCornerShape(5.dp),
                    colors = CardDefaults.cardColors(
                        containerColor = Color.Gray.copy(alpha = 0.2f) // Placeholder color
                    ),
                ){
                    // Empty content - just shimmer effect
                }
            }
        }
    }
}

/**
 * Card shown in place of the survey list. The card and its inner button both call
 * onHomeTaskClicked, so a tap anywhere triggers the same action. Its height is fixed at 137dp, so
 * the weighted spacers inside share whatever height the title, description and button leave.
 */
@Composable
fun HomeAnswerTask(
    modifier: Modifier,
    isCompleted: Boolean = false,
    answerTaskTitle: String,
    onHomeTaskClicked: () -> Unit
) {
    Card(
        onClick = onHomeTaskClicked,
        modifier = modifier
            .fillMaxWidth()
            .height(137.dp),
        shape = RoundedCornerShape(5.dp),
        colors = CardDefaults.cardColors(containerColor = colorResource(R.color.theme_color_a)),
        elevation = CardDefaults.cardElevation(defaultElevation = 5.dp),
    ) {
        HomeAnswerTaskCardContent(isCompleted, answerTaskTitle, onHomeTaskClicked)
    }
}

/**
 * isCompleted switches every text. True shows the fixed answer_surveys_earn title and a regular
 * 14sp description. False shows answerTaskTitle above the
 * take_your_first_survey_in_about_3_minutes hint in bold 12sp.
 */
@Composable
private fun HomeAnswerTaskCardContent(
    isCompleted: Boolean,
    answerTaskTitle: String,
    onHomeTaskClicked: () -> Unit
) {
    // The image keeps its own width at full card height, and the Column then fills the remaining
    // width.
    Row {

        // Image
        Image(
            painter = painterResource(id = R.drawable.complete_survey),
            contentDescription = "Complete survey image",
            modifier = Modifier
                .fillMaxHeight()
                .wrapContentWidth()
        )

        // Four equal-weight spacers split the free height evenly above, between and below the
        // title, description and button.
        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.SpaceBetween
        ) {
            // Title
            Spacer(modifier = Modifier.weight(1f))

            // When isCompleted is true, answerTaskTitle is not displayed, so callers may pass an
            // empty string, as the preview does.
            Text(
                text = if (isCompleted)
                    stringResource(R.string.answer_surveys_earn)
                else
                    answerTaskTitle,

                fontFamily = FontFamily(Font(DesignSystemR.font.app_font_bold)),
                color = colorResource(
                    if (isCompleted) R.color.theme_color_c else R.color.theme_color_g
                ),
                fontSize = 14.sp
            )

            // Description
            Spacer(modifier = Modifier.weight(1f))

            Text(
                text = stringResource(
                    if (isCompleted)
                        R.string.get_paid_to_give_your_opinion
                    else
                        R.string.take_your_first_survey_in_about_3_minutes
                ),
                color = colorResource(R.color.theme_color_c),
                fontSize = if (isCompleted) 14.sp else 12.sp,
                fontFamily = FontFamily(
                    Font(
                        if (isCompleted)
                            DesignSystemR.font.app_font_regular
                        else
                            DesignSystemR.font.app_font_bold
                    )
                )
            )

            // Button
            Spacer(modifier = Modifier.weight(1f))

            // Repeats the card's own click action so tapping the button and tapping the card body
            // behave the same.
            Button(
                onClick = {
                    onHomeTaskClicked.invoke()
                },
                shape = RoundedCornerShape(20.dp),
                colors = ButtonDefaults.buttonColors(
                    containerColor = colorResource(R.color.theme_color_button)
                )
            ) {
                HomeAnswerTaskButtonLabel(isCompleted)
            }

            Spacer(modifier = Modifier.weight(1f))
        }
    }
}

@Composable
private fun HomeAnswerTaskButtonLabel(isCompleted: Boolean) {
    Text(
        text = stringResource(
            if (isCompleted) R.string.answer_earn else R.string.start_survey_now
        ),
        fontSize = 12.sp,
        fontFamily = FontFamily(Font(DesignSystemR.font.app_font_bold))
    )
}

// Preview
@Preview
@Composable
fun HomeAnswerTaskPreview() {
    // Fixed to true so the preview shows the completed variant, where the empty title is not
    // displayed.
    val isCompleted = true
    Box(
        modifier = Modifier.background(Color.White)
    ) {
        HomeAnswerTask(
            modifier = Modifier,
            isCompleted = isCompleted,
            answerTaskTitle = "",
            onHomeTaskClicked = { }
        )
    }
}

/**
 * Ties the view model's repeating survey work to the lifecycle and renders its uiState; the view
 * model owns the data. onSurveyClick receives the tapped Survey2, and onRetry is passed through to
 * the task card.
 */
@Composable
fun HomeSurveyScreen(
    viewModel: HomeSurveyViewModel,
    onRefresh: SharedFlow<Boolean>,
    onSurveyClick: (Survey2) -> Unit = { },
    onRetry: () -> Unit = { }
) {
    // collectAsStateWithLifecycle stops collecting while the lifecycle is below STARTED, so state
    // updates are not drawn while the screen is in the background.
    val uiState = viewModel.uiState.collectAsStateWithLifecycle()
    val lifecycleOwner = LocalLifecycleOwner.current
    // Start/cancel the survey work on ON_RESUME/ON_PAUSE
    DisposableEffect(lifecycleOwner) {
        // Only resume and pause matter: the survey loop runs while the screen is resumed, and its
        // jobs are cancelled as soon as it pauses. Other events are ignored.
        val observer = LifecycleEventObserver { _, event ->
            when (event) {
                Lifecycle.Event.ON_RESUME -> viewModel.startSurveyLoop()
                Lifecycle.Event.ON_PAUSE -> viewModel.cancelJobs()
                else -> {}
            }
        }
        // An observer added to a lifecycle that is already resumed is brought up to the current
        // state. ON_RESUME therefore fires right away and starts the loop on first composition.
        lifecycleOwner.lifecycle.addObserver(observer)
        // Runs when the composable leaves the composition or lifecycleOwner changes. Jobs are
        // cancelled here too, because no ON_PAUSE may arrive in that case.
        onDispose {
            lifecycleOwner.lifecycle.removeObserver(observer)
            viewModel.cancelJobs()
        }
    }

    // Keyed on Unit, so one collector lives for as long as the screen stays in composition. False
    // values are ignored, and each true value asks the view model to refresh its data.
    LaunchedEffect(Unit) { onRefresh.collect { if (it) viewModel.onRefreshDataEvent() } }


    // Render according to the UI state
    when (val state = uiState.value) {
        // Idle draws nothing, so the section takes no height in that state.
        SurveyUiState.Idle -> {}
        SurveyUiState.Loading -> AnswerComponentShimmerPlaceholder()
        is SurveyUiState.SurveyDataSuccess -> {
            HomeSurveySuccess(state, onSurveyClick, onRetry)
        }
    }
}

@Preview
@Composable
fun HomeSurveyScreenPreview() {
    Box(
        modifier = Modifier.background(Color.White)
    ) {
        // A fresh MutableSharedFlow that nothing emits to, so the preview never triggers a
        // refresh.
        HomeSurveyScreen(viewModel(), MutableSharedFlow())
    }
}

/**
 * Returns before drawing anything when surveyData.isEmpty() is true. Otherwise it shows a header
 * and the info text, then either the task card or the survey list, chosen by
 * surveyData.isNotEmpty().
 */
@Composable
fun HomeSurveySuccess(
    surveyData: SurveyUiState.SurveyDataSuccess,
    onSurveyClick: (Survey2) -> Unit = { _ -> },
    onRetry: () -> Unit = {}
) {
    if(surveyData.isEmpty()) {
        return
    }

    val context = LocalContext.current
    // Supplies the analytics instance used for the header button event below.
    val myAnalytics = LocalAnalytics.current

    Column(
        modifier = Modifier.padding(horizontal = 8.dp, vertical = 8.dp)
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Header label
            Text(
                text = stringResource(R.string.lbl_answer),
                color = colorResource(R.color.color_333333),
                fontSize = 18.sp,
                fontFamily = FontFamily(Font(DesignSystemR.font.app_font_bold))
            )

            // Logs answers_view_all_home, then switches the enclosing activity to the answer tab
            // through setPushSelectedTab. The context must resolve to a HomeActivity for the cast
            // to succeed.
            TextButton(onClick = {
                AnalyticsLogger.trackEvent(myAnalytics, "answers_view_all_home")
                val activity = context.getActivity() as HomeActivity
                activity.setPushSelectedTab(R.id.navigation_answer_tab, 0)
            }) {

            }
        }

        // Info message
        Text(
            text = stringResource(R.string.earn_sb_for_answering_surveys),
            fontSize = 14.sp,
            color = colorResource(R.color.theme_color_c),
            modifier = Modifier.padding(horizontal = 5.dp, vertical = 8.dp)
        )

        // No survey list: show a task card (HomeAnswerTask)
        if (!surveyData.isNotEmpty()) {
            // An empty survey list selects the completed variant; for example, zero surveys gives
            // completed = true and an empty label.
            val completed = surveyData.surveys.isEmpty()
            // The title carries an amount only when there is exactly one survey, whose formatted
            // amount fills earn_sbs. With two or more surveys, the label is an empty string.
            val label = if (surveyData.surveys.size == 1) {
                stringResource(
                    R.string.earn_sbs,
                    surveyData.surveys[0].amount.toFormattedCurrency()
                )
            } else ""
            // Tapping this task card calls onRetry rather than onSurveyClick.
            HomeAnswerTask(
                modifier = Modifier.padding(top = 13.dp),
                isCompleted = completed,
                answerTaskTitle = label,
                onHomeTaskClicked = { onRetry.invoke() }
            )
        }

        // If we have surveys, render them in a vertical list
        if (surveyData.isNotEmpty()) {
            Column {
                // One SurveyAnswer per survey in list order; every card uses the same ratio for
                // its bonus line.
                surveyData.surveys.forEach { survey ->
                    SurveyAnswer(context, survey, surveyData.ratio, onSurveyClick)
                }
            }
        }
    }
}

/**
 * One tappable survey row, 86dp tall with 4dp vertical padding; a tap passes this survey to
 * onClick. The context is used only to reach the hosting BaseActivity's flag when the id text is
 * built.
 */
@Composable
fun SurveyAnswer(
    context: Context,
    survey: Survey2,
    ratio: Double,
    onClick: (Survey2) -> Unit = {}
) {
    Card(
        onClick = { onClick(survey) },
        modifier = Modifier
            .fillMaxWidth()
            .height(86.dp)
            .padding(top = 4.dp, bottom = 4.dp),
        shape = RoundedCornerShape(5.dp),
        colors = CardDefaults.cardColors(
            containerColor = colorResource(R.color.theme_color_a)
        ),
        elevation = CardDefaults.cardElevation(defaultElevation = 5.dp)
    ) {
        SurveyAnswerCardContent(survey, ratio, context)
    }
}

@Composable
private fun SurveyAnswerCardContent(
    survey: Survey2,
    ratio: Double,
    context: Context
) {
    // A Box lets the featured badge be layered over the row at the top end corner.
    Box(
        modifier = Modifier.fillMaxSize()
    ) {
        Row(
            modifier = Modifier.fillMaxSize()
        ) {
            // Left side: amount card
            Card(
                modifier = Modifier
                    .padding(4.dp)
                    .height(78.dp)
                    .width(112.dp),
                shape = RoundedCornerShape(4.dp),
                colors = CardDefaults.cardColors(
                    containerColor = colorResource(R.color.answer_amount_bg)
                ),
                elevation = CardDefaults.cardElevation(defaultElevation = 0.dp)
            ) {
                SurveyAnswerAmountCardContent(survey, ratio)
            }

            // Right side: minutes + id
            Column(
                modifier = Modifier
                    .fillMaxHeight()
                    .wrapContentWidth()
                    .padding(horizontal = 16.dp),
                verticalArrangement = Arrangement.Center
            ) {
                // Locale.ENGLISH keeps the number format independent of the device locale, so 5
                // becomes "5 min". survey.minutes must be an integer type for %d.
                Text(
                    text = String.format(Locale.ENGLISH, "%d min", survey.minutes),
                    fontSize = 14.sp,
                    fontFamily = FontFamily(Font(DesignSystemR.font.app_font_bold)),
                    color = colorResource(R.color.theme_color_e)
                )

                Row(verticalAlignment = Alignment.CenterVertically) {
                    // When the hosting BaseActivity's isBitlabsEnabled flag is set, the raw id is
                    // shown. Otherwise it is prefixed, so an id of 123 becomes "Survey #123".
                    val surveyId = if ((context.getActivity() as BaseActivity).isBitlabsEnabled) survey.id
                    else String.format(Locale.ENGLISH, "Survey #%s", survey.id)

                    Text(
                        text = surveyId,
                        fontSize = 12.sp,
                        fontFamily = FontFamily(Font(DesignSystemR.font.app_font_regular)),
                        color = colorResource(R.color.theme_color_c)
                    )

                    // Info icon shown when the survey has a name; tapping it shows a tooltip with the name.
                    val isTooltipVisible = remember { mutableStateOf(false) }
                    // The info icon and tooltip appear only for surveys with a non-empty name. The
                    // visibility flag above is remembered separately for each card.
                    if (survey.name.isNotEmpty()) {
                        Icon(
                            painter = painterResource(id = R.drawable.ic_info),
                            contentDescription = "Survey name hint",
                            modifier = Modifier
                                .size(25.dp)
                                .padding(5.dp)
                                .clickable { isTooltipVisible.value = true },
                        )

                        // Tapping the icon sets the flag; the tooltip's dismiss callback passes
                        // false, which hides it again.
                        if (isTooltipVisible.value) {
                            TooltipComponent(
                                onDismissRequest = { isTooltipVisible.value = it },
                                tooltipText = survey.name
                            )
                        }
                    }
                }
            }
        }

        // Featured icon
        if (survey.featured) {
            // Aligned to the Box's top end, so the badge overlaps the card corner instead of
            // taking space in the Row.
            Image(
                painter = painterResource(id = R.drawable.ic_featured),
                contentDescription = "Survey featured",
                modifier = Modifier.align(Alignment.TopEnd)
            )
        }
    }
}

/**
 * Shows the formatted amount and, when it is positive, a bonus line equal to the amount times
 * ratio.
 */
@Composable
private fun SurveyAnswerAmountCardContent(
    survey: Survey2,
    ratio: Double
) {
    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            text = stringResource(R.string.s_currency, survey.amount.toFormattedCurrency()),
            fontSize = 20.sp,
            fontFamily = FontFamily(Font(DesignSystemR.font.app_font_extrabold)),
            color = colorResource(R.color.answer_amount_text)
        )

        // Example: amount 50 with ratio 0.25 gives 12.5, which passes the check and is shown
        // truncated by toInt as 12. A zero ratio gives 0 and hides the line.
        val bonusAmount = survey.amount * ratio
        if (bonusAmount > 0) {
            // The bonus text is uppercased with the device's default locale, unlike the minutes
            // text, which uses Locale.ENGLISH.
            Text(
                text = stringResource(R.string.x_sb_bonus, bonusAmount.toInt().toFormattedCurrency())
                    .uppercase(Locale.getDefault()),
                fontSize = 12.sp,
                fontFamily = FontFamily(Font(DesignSystemR.font.app_font_bold)),
                color = colorResource(R.color.answer_amount_text),
                modifier = Modifier.padding(top = 4.dp)
            )
        }
    }
}

// Preview for Compose UI
@Preview
@Composable
fun SurveyAnswerPreview() {
    Box(
        modifier = Modifier.background(Color.White)
    ) {
        val context = LocalContext.current
        val fakeSurvey = Survey2(false, 0, 0, 0, "", 0, false, "", "", 1, "", 0, "", "", false)
        // A ratio of 0.0 makes the bonus 0, so the preview shows no bonus line.
        SurveyAnswer(
            context = context,
            survey = fakeSurvey,
            ratio = 0.0,
            onClick = {}
        )
    }
}

/**
 * Tooltip showing the full survey name.
 */
@Composable
fun TooltipComponent(
    onDismissRequest: (Boolean) -> Unit,
    tooltipText: String
) = BottomCenterTooltipContainer(Modifier, onDismissRequest = { onDismissRequest(false) }) {
    // The container's dismiss always reports false. A caller that stores the argument as its
    // visibility flag, as SurveyAnswerCardContent does, therefore hides the tooltip.
    TooltipText(tooltipText)
}

@Composable
private fun TooltipText(text: String) {
    // The width is capped at 55% of the available space, so long names wrap. The top uses the dp24
    // dimension and the other sides dp12. The font-size dimension is read as Dp, and its number is
    // reused as sp.
    Text(
        text = text,
        modifier = Modifier
            .fillMaxWidth(fraction = .55f)
            .padding(
                start = dimensionResource(id = R.dimen.dp12),
                top = dimensionResource(id = R.dimen.dp24),
                end = dimensionResource(id = R.dimen.dp12),
                bottom = dimensionResource(id = R.dimen.dp12)
            ),
        style = TextStyle(
            fontSize = dimensionResource(id = R.dimen.theme_font_size_small).value.sp,
            fontFamily = FontFamily(Font(DesignSystemR.font.app_font_semibold, FontWeight.SemiBold)),
        ),
    )
}
