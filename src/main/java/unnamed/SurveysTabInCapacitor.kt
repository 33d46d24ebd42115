/*
 * Ties survey loading to the host lifecycle and passes a resume-driven state to the permission
 * handler. Survey data is fetched once when first composed. On each resume the survey loop starts,
 * data is fetched again, and the resumed state moves to its next value. On pause, and when the
 * effect is disposed, the loop stops. PermissionHandler receives a SurveysUiState built from that
 * state.
 */
package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import com.teltelin.swagbucksmobile.model.storage.AppPreferenceManager
import com.teltelin.swagbucksmobile.viewmodel.AnswerViewModel
import unnamed.PermissionType as PermissionGroup

@Composable
fun SurveysTabInCapacitor(
    isUserInHomePage: Boolean,
    prefManager: AppPreferenceManager,
    answerViewModel: AnswerViewModel = hiltViewModel(),
    onRequestPermissions: (List<PermissionGroup>, Boolean) -> Unit = { _, _ ->

    }

) {
    // Keyed on Unit, so it runs only on first composition. A later ON_RESUME fetches again, so
    // data may be requested twice on entry.
    LaunchedEffect(Unit) {
        answerViewModel.getSurveyData()
    }

    // Writing this from the observer recomposes with a new SurveysUiState.
    var resumedState by remember { mutableStateOf(ResumedState.NOT_RESUMED) }

    val lifecycleOwner = LocalLifecycleOwner.current

    // If the lifecycle owner changes, the old observer is removed and a new one is added.
    DisposableEffect(lifecycleOwner) {
        val observer = LifecycleEventObserver { _, event ->
            when (event) {

                Lifecycle.Event.ON_RESUME -> {
                    answerViewModel.startSurveyLoop()
                    answerViewModel.getSurveyData()
                    resumedState = resumedState.next()
                }

                Lifecycle.Event.ON_PAUSE -> {
                    answerViewModel.stopSurveyLoop()
                }

                else -> {}
            }
        }

        // A new observer is brought up to the current state, so adding it while resumed delivers
        // ON_RESUME at once.
        lifecycleOwner.lifecycle.addObserver(observer)

        onDispose {
            lifecycleOwner.lifecycle.removeObserver(observer)
            // This stops the loop even when composition ends without a pause event.
            answerViewModel.stopSurveyLoop()
        }
    }
    // The surveys themselves show in the web view; this composable only asks for the
    // permissions the Answer tab still needs, counted from the tab's resumes.
    PermissionHandler(
        prefManager,
        onNavigateToPermissionActivity = onRequestPermissions,
        onPermissionsAlreadyRequested = {},
        surveysUiState = SurveysUiState(resumedState = resumedState),
        useLegacyLogic = false,
        userAnswerVisibilityState = !isUserInHomePage
    )
}
