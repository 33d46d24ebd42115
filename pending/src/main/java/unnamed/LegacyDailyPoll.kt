/*
 * Shows a daily poll in a modal bottom sheet: a handle bar that closes the sheet, a title row, the
 * question, then either animated result bars or selectable answers with a submit button, depending
 * on showResults. LegacyDailyPoll keeps the chosen answer id in remembered state and passes it
 * down to LegacyAnswerRadioButton. Taps there go back up through selectAnswer, and the submit
 * button passes the current id to onVote. LegacyAnswerProgressBar draws one pill-shaped bar per
 * answer that has both text and a percentage. hideBottomSheet hides the sheet in a coroutine and
 * calls onDismiss only once hide() has returned.
 */
package unnamed

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.ProgressIndicatorDefaults
import androidx.compose.material3.RadioButton
import androidx.compose.material3.RadioButtonColors
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.teltelin.swagbucksmobile.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Entry composable for the poll sheet. showResults and showLoading are only read, never changed
 * here, so the caller must flip them after a vote. The submit button is always enabled, so onVote
 * receives null when the user submits without choosing an answer.
 */
@Composable
public fun LegacyDailyPoll(
    bottomSheetState: ModalSheetState,
    question: String,
    answers: List<DailyPollAnswer>,
    showResults: Boolean = true,
    showLoading: Boolean = true,
    onVote: (Int?) -> Unit,
    onDismiss: () -> Unit = { },
) {
    // The scope belongs to this composition, which lets a click handler start the sheet's hide()
    // call; work still running is cancelled when the poll leaves composition.
    val coroutineScope = rememberCoroutineScope()
    // Plain remember keeps the selection across recompositions but not across leaving composition
    // or a configuration change, and it is not reset when the answers list changes.
    val selectedAnswer = remember { mutableStateOf<Int?>(null) }
    // offset(-20.dp) moves the drawn content up without changing its measured size, and
    // verticalScroll keeps long questions or long answer lists reachable inside the sheet.
    Column(
        modifier =
            Modifier
                .offset(y = (-20).dp)
                .verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // Handle bar
        HandleBar(
            height = 8.dp,
            width = 16.dp,
        ) {
            // Dragging is not handled here; a click on the handle hides the sheet and then reports
            // dismissal.
            hideBottomSheet(coroutineScope, bottomSheetState, onDismiss)
        }
        // Daily Poll Title
        Row(
            modifier = Modifier.offset(y = (-15).dp),
            horizontalArrangement = Arrangement.Center,
        ) {
            // Daily Poll Icon
            Icon(
                painter = painterResource(R.drawable.daily_poll_icon),
                contentDescription = "Daily Poll icon",
                tint = Color.Unspecified,
            )
            Spacer(modifier = Modifier.width(8.dp))
            Text(
                stringResource(R.string.daily_poll_title),
                color = themeColors().textColor,
                textAlign = TextAlign.Center,
                style = AppTextStyles.titleStyle.copy(lineHeight = 20.sp),
            )
        }
        Spacer(modifier = Modifier.height(20.dp))

        // The question column uses the same -15 dp offset as the title row, so the two stay
        // aligned, and the 24 dp side padding also bounds the bars and the button.
        Column(
            modifier =
                Modifier
                    .offset(y = (-15).dp)
                    .padding(start = 24.dp, end = 24.dp),
        ) {
            // Question section
            Text(
                question,
                color = themeColors().textColor,
                textAlign = TextAlign.Start,
                style = AppTextStyles.questionStyle.copy(lineHeight = 20.sp),
            )

            Spacer(modifier = Modifier.height(20.dp))

            // Results
            AnimatedVisibility(visible = showResults) {
                // This block and the two below use opposite visibility conditions, so toggling
                // showResults runs the exit and enter animations together. Results are composed
                // only while they are visible.
                LegacyAnswerProgressBar(answers)
            }

            // Radio answer options
            AnimatedVisibility(visible = !showResults) {
                // Stateless: the selection lives in selectedAnswer above, and this list only
                // reports which id was tapped.
                LegacyAnswerRadioButton(
                    dailyPollAnswers = answers,
                    selectedAnswerId = selectedAnswer.value,
                    onAnswerSelected = { selectedAnswer.value = it },
                )
            }

            // Submit button
            AnimatedVisibility(visible = !showResults) {
                // The modifier background draws a primary-colored pill with the same 60 dp radius
                // as the button shape, so it sits exactly behind the button's own container.
                Button(
                    onClick = { onVote(selectedAnswer.value) },
                    modifier =
                        Modifier
                            .fillMaxWidth()
                            .background(
                                color = colorResource(R.color.theme_color_primary),
                                shape = RoundedCornerShape(60.dp),
                            ),
                    enabled = true,
                    shape = RoundedCornerShape(60.dp),
                ) {
                    Text(
                        text = stringResource(R.string.submit),
                        color = colorResource(id = R.color.theme_color_b),
                        style =
                            AppTextStyles.questionStyle.copy(
                                fontSize = 16.sp,
                                fontWeight = FontWeight.Bold,
                            ),
                        textAlign = TextAlign.Center,
                    )
                }
            }
        }
    }

    // Loading indicator
    if (showLoading) {
        // The indicator is emitted after the Column rather than inside it, so where it appears
        // depends on the caller's layout, and it is drawn in addition to the poll content rather
        // than in place of it.
        CircularProgressIndicator(
            modifier = Modifier.size(40.dp),
            color = colorResource(R.color.theme_color_primary),
            strokeWidth = 3.dp,
        )
    }
}

/**
 * Passes only the answer's id upward; the caller decides what that selection means.
 */
private fun selectAnswer(
    onAnswerSelected: (Int?) -> Unit,
    answer: DailyPollAnswer,
) {
    onAnswerSelected(answer.id)
}

/**
 * Renders one tappable row per answer with its text and a radio indicator. Rows whose text is null
 * or blank are skipped together with their trailing spacer, so they take no space.
 */
@Composable
public fun LegacyAnswerRadioButton(
    dailyPollAnswers: List<DailyPollAnswer>,
    selectedAnswerId: Int?,
    onAnswerSelected: (Int?) -> Unit,
) {
    Column(
        modifier =
            Modifier
                .fillMaxWidth(),
    ) {
        for (answer in dailyPollAnswers) {
            // Ignore empty or blank string DailyPollAnswers
            if (answer.text.isNullOrBlank()) continue

            // Answer Row, clickable as a whole without an indication
            Row(
                modifier =
                    Modifier
                        .fillMaxWidth()
                        .clickable(
                            interactionSource = remember { MutableInteractionSource() },
                            indication = null,
                            role = Role.RadioButton,
                            onClick = { selectAnswer(onAnswerSelected, answer) },
                        ),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Text(
                    text = answer.text,
                    modifier = Modifier.weight(1f),
                    color = themeColors().textColor,
                    textAlign = TextAlign.Start,
                    style = AppTextStyles.answerStyle.copy(lineHeight = 18.sp),
                )

                // Radio Button
                Spacer(modifier = Modifier.width(8.dp))

                // Equality on ids: when selectedAnswerId is null, no row is selected unless an
                // answer's id is null too, and answers that share an id are all marked selected
                // together.
                val isSelected = answer.id == selectedAnswerId
                // onClick = null makes the radio purely visual; the whole Row handles the tap and
                // carries Role.RadioButton for accessibility. All four colors are the same, so
                // only the inner dot shows the selection state.
                RadioButton(
                    selected = isSelected,
                    onClick = null,
                    colors =
                        RadioButtonColors(
                            selectedColor = colorResource(R.color.theme_color_primary),
                            unselectedColor = colorResource(R.color.theme_color_primary),
                            disabledSelectedColor = colorResource(R.color.theme_color_primary),
                            disabledUnselectedColor = colorResource(R.color.theme_color_primary),
                        ),
                )
            }

            // Add spacing between answers
            Spacer(modifier = Modifier.height(20.dp))
        }
    }
}

/**
 * Result view: one pill per answer, filled to its share. An answer needs non-blank text and a
 * non-null percentage to appear; otherwise it is skipped without leaving a gap.
 */
@Composable
public fun LegacyAnswerProgressBar(dailyPollAnswers: List<DailyPollAnswer>) {
    Column(
        modifier =
            Modifier
                .fillMaxWidth(),
    ) {
        for (answer in dailyPollAnswers) {
            // Ignore empty or blank string DailyPollAnswers
            if (answer.text.isNullOrBlank()) continue

            // Skip answers without a percentage
            if (answer.percentage == null) continue

            // Animate progress bars from 0 to their Percentage value
            val progress =
                animateFloatAsState(
                    targetValue = answer.percentage.toFloat() / 100f,
                    animationSpec = ProgressIndicatorDefaults.ProgressAnimationSpec,
                    label = stringResource(R.string.animated_daily_poll_progress),
                )

            // Progress Bar - large pill shape with the answer text on top
            Box(
                modifier =
                    Modifier
                        .fillMaxWidth()
                        .clip(
                            RoundedCornerShape(60.dp),
                        ),
                contentAlignment = Alignment.CenterStart,
            ) {
                // The Box clip with a 60 dp radius turns this 40 dp tall bar into a pill.
                // progress.value follows the animated state, so a changed percentage eases to its
                // new fraction, for example 45 becomes 0.45.
                LinearProgressIndicator(
                    progress = progress.value,
                    modifier =
                        Modifier
                            .fillMaxWidth()
                            .height(40.dp),
                    color = colorResource(R.color.theme_color_daily_poll_selected),
                    trackColor = colorResource(R.color.theme_color_b),
                    strokeCap = StrokeCap.Round,
                )

                // Box draws later children on top, so this text row is laid over the bar rather
                // than placed beside it.
                Row(
                    modifier =
                        Modifier
                            .fillMaxWidth()
                            .padding(horizontal = 16.dp),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // weight(1f) gives the answer whatever width remains after the spacer and the
                    // percentage label, so long answers are cut to one ellipsized line while the
                    // percentage is always shown in full.
                    Text(
                        text = answer.text,
                        modifier = Modifier.weight(1f),
                        color = themeColors().textColor,
                        textAlign = TextAlign.Start,
                        overflow = TextOverflow.Ellipsis,
                        softWrap = false,
                        maxLines = 1,
                        style = AppTextStyles.resultStyle.copy(lineHeight = 18.sp),
                    )
                    Spacer(modifier = Modifier.width(8.dp))
                    // Prints the stored percentage followed by a percent sign, for example 45
                    // gives "45%", independent of the animated bar fill.
                    Text(
                        text = "${answer.percentage}%",
                        color = themeColors().textColor,
                        textAlign = TextAlign.Start,
                        style = AppTextStyles.resultStyle.copy(lineHeight = 18.sp),
                    )
                }
            }

            // Add spacing between progress bars
            Spacer(modifier = Modifier.height(20.dp))
        }
    }
}

/**
 * Hides the sheet first and calls onDismiss only after hide() returns, so the caller is told about
 * the dismissal once the sheet has gone. If the scope is cancelled while hiding, onDismiss is not
 * called.
 */
private fun hideBottomSheet(
    coroutineScope: CoroutineScope,
    bottomSheetState: ModalSheetState,
    onDismiss: () -> Unit,
) {
    coroutineScope.launch {
        bottomSheetState.hide()
        onDismiss()
    }
}
