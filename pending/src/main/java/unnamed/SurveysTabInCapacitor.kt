package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import com.teltelin.swagbucksmobile.model.storage.AppPreferenceManager

@Composable
fun SurveysTabInCapacitor(
    isVisible: Boolean,
    preferenceManager: AppPreferenceManager,
    answerViewModel: AnswerViewModel = hiltViewModel(),
    onFilter: (List<SurveyFilter>, Boolean) -> Unit = { _, _ ->

    }

) {
    // Runs once per entry into composition; later reloads come from the resume refresh.
    LaunchedEffect(Unit) {
        answerViewModel.loadAnswers()
    }

    val uiState = answerViewModel.uiState.collectAsState()

    val lifecycleOwner = LocalLifecycleOwner.current

    // Keying on the lifecycle owner re-registers the observer if the owner changes, and onDispose
    // removes it so the view model is not driven after leaving composition.
    DisposableEffect(lifecycleOwner) {
        val observer = LifecycleEventObserver { _, event ->
            when (event) {

                // Each resume restarts polling and refreshes answers, so data missed while paused
                // is fetched again.
                Lifecycle.Event.ON_RESUME -> {
                    answerViewModel.startPolling()
                    answerViewModel.refreshAnswers()
                }

                // Polling stops on pause and resumes only on the next ON_RESUME.
                Lifecycle.Event.ON_PAUSE -> {
                    answerViewModel.stopPolling()
                }

                else -> {}
            }
        }

        lifecycleOwner.lifecycle.addObserver(observer)

        onDispose {
            lifecycleOwner.lifecycle.removeObserver(observer)
        }
    }
    // Nothing is shown until an endpoint is present, and then only when permissions are still
    // needed.
    uiState.value.showSurveys?.let { capacitorSurveyEndpoint ->

        when {
            uiState.value.needsPermissions -> {

                PermissionHandler(
                    preferenceManager,
                    onFilter = onFilter,
                    disablePolling = {
                        answerViewModel.setPollingEnabled(false)
                    },
                    uiState = uiState.value,
                    capacitorSurveyEndpoint = capacitorSurveyEndpoint,
                    isTabVisible = isVisible
                )
            }
        }
    }
}
