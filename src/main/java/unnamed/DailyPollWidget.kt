package unnamed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.selection.selectable
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.RadioButton
import androidx.compose.material3.SheetState
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.teltelin.swagbucksmobile.R
import kotlinx.coroutines.launch

/**
 * The daily poll in the sheet: the question, then either the answers to pick one from and the
 * submit button, or, once submitted, each answer's share of the votes. The selection lives in the
 * composition and is handed to [onSubmit] as an answer id (null when nothing is picked).
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun DailyPollWidget(
    sheetState: SheetState,
    question: String,
    answers: List<DailyPollAnswer>,
    isSubmitted: Boolean,
    isSubmitBtnEnabled: Boolean,
    onSubmit: (Int?) -> Unit,
    onDismiss: () -> Unit
) {
    DailyPollContent(sheetState, question, answers, isSubmitted, isSubmitBtnEnabled, onSubmit, onDismiss, elevated = false)
}

/** The same poll in the Elevate design: bolder type and a filled button in the brand colour. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun eDailyPoll(
    sheetState: SheetState,
    question: String,
    answers: List<DailyPollAnswer>,
    isSubmitted: Boolean,
    isSubmitBtnEnabled: Boolean,
    onSubmit: (Int?) -> Unit,
    onDismiss: () -> Unit
) {
    DailyPollContent(sheetState, question, answers, isSubmitted, isSubmitBtnEnabled, onSubmit, onDismiss, elevated = true)
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun DailyPollContent(
    sheetState: SheetState,
    question: String,
    answers: List<DailyPollAnswer>,
    isSubmitted: Boolean,
    isSubmitBtnEnabled: Boolean,
    onSubmit: (Int?) -> Unit,
    onDismiss: () -> Unit,
    elevated: Boolean
) {
    val coroutineScope = rememberCoroutineScope()
    val selectedAnswer = remember { mutableStateOf<Int?>(null) }
    val textColor = ColorTokens.palette.textColor()

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .verticalScroll(rememberScrollState())
            .padding(horizontal = 24.dp, vertical = 16.dp),
        verticalArrangement = Arrangement.Top
    ) {
        Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
            Text(
                text = stringResource(R.string.daily_poll_title),
                color = textColor,
                fontSize = if (elevated) 20.sp else 18.sp,
                fontWeight = FontWeight.Bold,
                modifier = Modifier.weight(1f)
            )
            // Closing hides the sheet first, so it slides away before the fragment is dismissed.
            TextButton(onClick = { coroutineScope.launch { sheetState.hide() }.invokeOnCompletion { onDismiss() } }) {
                Text(text = "\u2715", color = textColor)
            }
        }
        Spacer(modifier = Modifier.height(12.dp))
        Text(
            text = question,
            color = textColor,
            fontSize = 16.sp,
            fontWeight = if (elevated) FontWeight.SemiBold else FontWeight.Normal
        )
        Spacer(modifier = Modifier.height(16.dp))

        if (isSubmitted) {
            for (answer in answers) {
                if (answer.text.isNullOrBlank()) continue
                Row(modifier = Modifier.fillMaxWidth()) {
                    Text(text = answer.text, color = textColor, modifier = Modifier.weight(1f))
                    Text(text = "${answer.percentage ?: 0}%", color = textColor, fontWeight = FontWeight.Bold)
                }
                LinearProgressIndicator(
                    progress = { (answer.percentage ?: 0) / 100f },
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = 4.dp, bottom = 12.dp),
                    color = ColorTokens.primary
                )
            }
        } else {
            for (answer in answers) {
                if (answer.text.isNullOrBlank()) continue
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .selectable(
                            selected = answer.id == selectedAnswer.value,
                            onClick = { selectedAnswer.value = answer.id },
                            role = Role.RadioButton
                        ),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    RadioButton(selected = answer.id == selectedAnswer.value, onClick = null)
                    Text(text = answer.text, color = textColor, modifier = Modifier.padding(start = 8.dp, top = 12.dp, bottom = 12.dp))
                }
            }
            Spacer(modifier = Modifier.height(16.dp))
            Button(
                onClick = { onSubmit(selectedAnswer.value) },
                enabled = isSubmitBtnEnabled,
                modifier = Modifier.fillMaxWidth(),
                shape = RoundedCornerShape(60.dp),
                colors = ButtonDefaults.buttonColors(
                    containerColor = if (elevated) ColorTokens.primary else Color(0xFF2B8A3E),
                    contentColor = ColorTokens.onPrimary
                )
            ) {
                Text(text = stringResource(R.string.submit), fontWeight = FontWeight.Bold)
            }
        }
    }
}
