/*
 * Renders a daily poll for a modal bottom sheet. It shows a close button, a title row and the
 * question, then either result bars per answer or a selectable answer list with a Vote button,
 * depending on showProgress. ElevateDailyPoll keeps the selected answer id in remembered state and
 * passes it down to ElevateAnswerRadioButton. That list reports taps back through
 * onAnswerSelected, and the Vote button hands the current selection, which may still be null, to
 * onVote. ElevateAnswerProgressBar only reads each answer's text and percentage, and a loading
 * spinner is emitted whenever showLoading is true.
 */
package unnamed

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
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
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Icon
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.teltelin.swagbucksmobile.R
import kotlinx.coroutines.launch

/**
 * Draws one labelled result bar per answer, each made of a text and percentage row, an 8dp gap,
 * the bar itself and a 20dp gap below it.
 */
@Composable
fun ElevateAnswerProgressBar(
    dailyPollAnswers: List<DailyPollAnswer>
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
    ) {
        for (dailyPollAnswer in dailyPollAnswers) {
            // An answer with blank text or no percentage is skipped entirely, so fewer bars than
            // answers may appear. The null check also lets the percentage be used directly further
            // down.
            if (!dailyPollAnswer.text.isNullOrBlank() && dailyPollAnswer.percentage != null) {
                Column(modifier = Modifier.fillMaxWidth()) {
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.SpaceBetween,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // A weight of 1f together with one ellipsized line lets long answer text
                        // shrink, so the percentage label beside it keeps its full width.
                        Text(
                            text = dailyPollAnswer.text,
                            modifier = Modifier.weight(1f),
                            color = ElevateColors.textPrimary,
                            textAlign = TextAlign.Start,
                            overflow = TextOverflow.Ellipsis,
                            softWrap = false,
                            maxLines = 1,
                            style = ElevateTheme.typography.bodyLarge
                        )
                        Spacer(modifier = Modifier.width(8.dp))
                        Text(
                            text = "${dailyPollAnswer.percentage}%",
                            color = ElevateColors.textPrimary,
                            textAlign = TextAlign.Start,
                            style = ElevateTheme.typography.bodyLarge
                        )
                    }
                    Spacer(modifier = Modifier.height(8.dp))
                    // The progress fraction is the percentage divided by 100, so an answer at 42
                    // gives a progress of 0.42f.
                    ElevateLinearProgressBar(
                        modifier = Modifier.fillMaxWidth(),
                        progress = dailyPollAnswer.percentage.toFloat() / 100
                    )
                    Spacer(modifier = Modifier.height(20.dp))
                }
            }
        }
    }
}

/**
 * Draws a tappable row per answer with a radio indicator. It holds no selection of its own and
 * marks whichever id the caller passes as selectedValue.
 */
@Composable
fun ElevateAnswerRadioButton(
    dailyPollAnswers: List<DailyPollAnswer>,
    selectedValue: Int?,
    onAnswerSelected: (Int?) -> Unit
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
    ) {
        for (dailyPollAnswer in dailyPollAnswers) {
            // Answers with blank text get no row, so they can never be chosen.
            if (!dailyPollAnswer.text.isNullOrBlank()) {
                // Each row gets its own interaction source, remembered by its position in the
                // loop. The null indication below means a tap shows no ripple, and
                // Role.RadioButton gives accessibility services the row's meaning.
                val interactionSource = remember { MutableInteractionSource() }
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .clickable(
                            interactionSource = interactionSource,
                            indication = null,
                            role = Role.RadioButton
                        ) {
                            // Only the answer id is reported. The caller stores it and passes it
                            // back as selectedValue, which then redraws the radio state.
                            onAnswerSelected(dailyPollAnswer.id)
                        },
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    dailyPollAnswer.text.let {
                        Text(
                            text = it,
                            modifier = Modifier
                                .weight(1f),
                            color = ElevateColors.textPrimary,
                            textAlign = TextAlign.Start,
                            style = ElevateTheme.typography.bodyLarge
                        )
                    }
                    Spacer(modifier = Modifier.width(8.dp))
                    // A row is marked by comparing ids, so if two answers share an id, both show
                    // as selected together.
                    ElevateRadioButton(
                        modifier = Modifier.size(20.dp),
                        selected = (dailyPollAnswer.id == selectedValue)
                    )
                }
                Spacer(modifier = Modifier.height(20.dp))
            }
        }
    }
}

/**
 * Both showProgress and showLoading default to true. A caller that wants voting must therefore
 * pass showProgress as false, or only the results are shown.
 */
@Composable
fun ElevateDailyPoll(
    bottomSheetState: ModalBottomSheetState,
    question: String,
    answers: List<DailyPollAnswer>,
    showProgress: Boolean = true,
    showLoading: Boolean = true,
    onVote: (answerId: Int?) -> Unit,
    onDismiss: () -> Unit = {},
) {
    // This scope is tied to the composition and lets the close button call the suspending hide on
    // the sheet state.
    val coroutineScope = rememberCoroutineScope()

    // The negative offset pulls the content up by 20dp. Vertical scrolling keeps long questions or
    // many answers reachable inside the sheet.
    Column(
        modifier = Modifier
            .offset(y = (-20).dp)
            .verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // hides the sheet first, then notifies the caller
        IconCloseButton(
            8.dp,
            18.dp,
            onClick = {
                coroutineScope.launch {
                    bottomSheetState.hide()
                    onDismiss()
                }
            }
        )

        Row(
            modifier = Modifier
                .offset(y = (-15).dp),
            horizontalArrangement = Arrangement.Center
        ) {
            Icon(
                painter = painterResource(
                    id = R.drawable.daily_poll_icon_elevate
                ),
                contentDescription = "Daily Poll icon",
                tint = Color.Unspecified
            )
            Spacer(modifier = Modifier.width(8.dp))
            Text(
                text = stringResource(R.string.daily_poll_title),
                color = ElevateColors.textHeading,
                textAlign = TextAlign.Center,
                style = ElevateTheme.typography.titleSmall.copy(fontWeight = FontWeight.Bold)
            )
        }

        Spacer(modifier = Modifier.height(20.dp))

        Column(
            modifier = Modifier
                .offset(y = (-15).dp)
                .padding(start = 24.dp, end = 24.dp)
        ) {
            // The selection lives here rather than in the list, so it survives the list leaving
            // and re-entering through AnimatedVisibility. It starts as null, so pressing Vote
            // before any tap passes null to onVote.
            val selectedValue = remember { mutableStateOf<Int?>(null) }

            Text(
                text = question,
                color = ElevateColors.textPrimary,
                textAlign = TextAlign.Start,
                style = ElevateTheme.typography.titleSmall.copy(fontWeight = FontWeight.Bold)
            )

            Spacer(modifier = Modifier.height(20.dp))

            // answers
            AnimatedVisibility(
                visible = showProgress
            ) {
                // Results are shown only while showProgress is true. The radio list and Vote
                // button below use the opposite condition, so the two views swap with an
                // animation.
                ElevateAnswerProgressBar(dailyPollAnswers = answers)
            }

            AnimatedVisibility(
                visible = !showProgress
            ) {
                ElevateAnswerRadioButton(
                    dailyPollAnswers = answers,
                    selectedValue = selectedValue.value,
                    onAnswerSelected = {
                        selectedValue.value = it
                    }
                )
            }

            // The button reads the current selection when clicked rather than when composed, so it
            // always sends the latest tap.
            AnimatedVisibility(
                visible = !showProgress
            ) {
                // vote
                PrimaryButtonContainer(
                    modifier = Modifier
                        .fillMaxWidth(),
                    onClick = {
                        onVote.invoke(selectedValue.value)
                    }
                ) {
                    Text(text = "Vote")
                }
            }
        }

    }

    // The spinner is emitted after the Column as a separate child of the caller's layout, so where
    // it appears depends on that layout. It is independent of showProgress.
    if (showLoading) {
        CircularProgressIndicator(
            modifier = Modifier
                .size(40.dp),
            color = ElevateColors.accent,
            strokeWidth = 3.dp
        )
    }

}
