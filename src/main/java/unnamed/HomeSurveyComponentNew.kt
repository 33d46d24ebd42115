package unnamed

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Card
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.core.os.bundleOf
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.findNavController
import com.teltelin.swagbucksmobile.R
import com.teltelin.swagbucksmobile.utils.toFormattedCurrency

/**
 * The home screen's survey card: the member's first surveys from [HomeSurveyViewModel], reloaded
 * while the screen is resumed. A survey opens the survey web view; "view all" opens the Answer tab.
 * Nothing is shown while loading or after an error.
 */
@Composable
fun HomeSurveyComponentNew(viewModel: HomeSurveyViewModel = hiltViewModel()) {
    val uiState by viewModel.uiState.collectAsStateWithLifecycle()
    val lifecycleOwner = LocalLifecycleOwner.current
    val view = LocalView.current
    val analytics = LocalAnalyticsService.current
    DisposableEffect(lifecycleOwner) {
        val observer = LifecycleEventObserver { _, event ->
            when (event) {
                Lifecycle.Event.ON_RESUME -> viewModel.startSurveyLoop()
                Lifecycle.Event.ON_PAUSE -> viewModel.cancelJobs()
                else -> {}
            }
        }
        lifecycleOwner.lifecycle.addObserver(observer)
        onDispose {
            lifecycleOwner.lifecycle.removeObserver(observer)
            viewModel.cancelJobs()
        }
    }

    val state = uiState as? HomeSurveyUiState.Success ?: return
    if (state.surveys.isEmpty()) return
    Column(modifier = Modifier.padding(8.dp)) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(text = stringResource(R.string.lbl_answer))
            TextButton(onClick = {
                analytics.logEvent("answers_view_all_home")
                view.findNavController().navigate(R.id.navigation_answer_tab)
            }) {
                Text(text = stringResource(R.string.lbl_view_all))
            }
        }
        Text(text = stringResource(R.string.earn_sb_for_answering_surveys))
        state.surveys.forEach { survey ->
            Card(modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = 4.dp)
                .clickable {
                    analytics.logEvent("Survey_select_home")
                    view.findNavController().navigate(
                        R.id.action_global_surveyWebViewFragment,
                        bundleOf("url" to survey.url)
                    )
                }) {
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
