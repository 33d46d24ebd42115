package unnamed

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Card
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.Observer
import androidx.lifecycle.compose.LocalLifecycleOwner
import com.teltelin.core.networking.model.response.NetworkUserStatusResponse
import com.teltelin.swagbucksmobile.R
import com.teltelin.swagbucksmobile.model.storage.AppPreferenceManager
import com.teltelin.swagbucksmobile.utils.toFormattedCurrency
import com.teltelin.swagbucksmobile.viewmodel.AnswerViewModel
import unnamed.PermissionType as PermissionItem

/**
 * The Answer tab in its native form: the member's surveys from [AnswerViewModel], reloaded while
 * the tab is resumed (BitLabs surveys when [isBitlabsEnabled]), the message for the survey just
 * left, and a prompt to verify (or re-verify) the member's phone when the member status asks for
 * it. A survey is opened through [onSurveyClick]. Outside the home page the tab has its title.
 */
@Composable
fun SurveysTabScreen(
    isBitlabsEnabled: Boolean,
    isHomePage: Boolean,
    pageTitle: Double,
    postSurveyStatus: PostSurveyStatus,
    prefManager: AppPreferenceManager,
    onSurveyClick: (Survey2) -> Unit,
    onRequestPermissions: (List<PermissionItem>, Boolean) -> Unit,
    onRequestPhoneVerification: () -> Unit,
    onShowGoToPhoneVerification: (String) -> Unit,
    answerViewModel: AnswerViewModel = hiltViewModel(),
) {
    val lifecycleOwner = LocalLifecycleOwner.current
    var surveys by remember { mutableStateOf<Result<SurveysResponse>?>(null) }
    var userStatus by remember { mutableStateOf<NetworkUserStatusResponse?>(null) }
    DisposableEffect(lifecycleOwner) {
        answerViewModel.isBitLabsEnabled = isBitlabsEnabled
        val dataObserver = Observer<Result<SurveysResponse>> { surveys = it }
        answerViewModel.surveyData.observe(lifecycleOwner, dataObserver)
        val observer = LifecycleEventObserver { _, event ->
            when (event) {
                Lifecycle.Event.ON_RESUME -> {
                    answerViewModel.getSurveyData()
                    answerViewModel.startSurveyLoop()
                }
                Lifecycle.Event.ON_PAUSE -> answerViewModel.stopSurveyLoop()
                else -> {}
            }
        }
        lifecycleOwner.lifecycle.addObserver(observer)
        onDispose {
            answerViewModel.surveyData.removeObserver(dataObserver)
            lifecycleOwner.lifecycle.removeObserver(observer)
        }
    }
    LaunchedEffect(Unit) {
        userStatus = answerViewModel.getUserStatusData().data
    }

    LazyColumn(modifier = Modifier.padding(8.dp)) {
        if (!isHomePage) {
            item { Text(text = stringResource(R.string.lbl_surveys)) }
        }
        if (postSurveyStatus != PostSurveyStatus.NO_MESSAGE) {
            item {
                val amount = postSurveyStatus.earnedAmount.toFormattedCurrency()
                Column(modifier = Modifier.fillMaxWidth().padding(vertical = 4.dp)) {
                    if (postSurveyStatus == PostSurveyStatus.UNDER_REVIEW_MESSAGE) {
                        Text(text = stringResource(R.string.under_review))
                        Text(text = stringResource(R.string.answer_under_review_description, amount))
                    } else {
                        Text(text = stringResource(R.string.not_every_survey_can_be_a_winner, amount))
                    }
                }
            }
        }
        userStatus?.let { status ->
            if (status.requireReverification) {
                item {
                    TextButton(onClick = { onShowGoToPhoneVerification(status.phoneNumberLastFour) }) {
                        Text(text = stringResource(R.string.to_continue_reverify, status.phoneNumberLastFour))
                    }
                }
            } else if (!status.otpVerified && !status.isOtpExempt) {
                item {
                    TextButton(onClick = onRequestPhoneVerification) {
                        Text(text = stringResource(R.string.verify_your_account_to_continue))
                    }
                }
            }
        }
        items(surveys?.getOrNull()?.surveys.orEmpty()) { survey ->
            Card(modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = 4.dp)
                .clickable { onSurveyClick(survey) }) {
                Row(
                    modifier = Modifier.fillMaxWidth().padding(12.dp),
                    horizontalArrangement = Arrangement.SpaceBetween
                ) {
                    Text(text = survey.name)
                    Text(text = stringResource(R.string.earn_sbs, survey.reward.toFormattedCurrency()))
                }
            }
        }
    }
}
