/*
 * Shows the daily poll in a modal bottom sheet. It loads the poll each time the lifecycle reaches
 * ON_START if a network is available, and otherwise shows a no-network error dialog.
 * DailyPollBottomSheet holds the view model and the error-dialog state, and it passes vote and
 * message callbacks to DailyPollScreen, which picks what to draw from the type of the UI state. A
 * vote reaches the view model only when the network is up and an answer is chosen. Messages
 * carried in the state become either a toast or the error dialog, and closing that dialog also
 * closes the sheet.
 */
package unnamed

import android.widget.Toast
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.ModalBottomSheetDefaults
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import com.teltelin.swagbucksmobile.R
import com.teltelin.swagbucksmobile.utils.FeatureFlag
import com.teltelin.swagbucksmobile.utils.Features
import com.teltelin.swagbucksmobile.utils.GlobalUtility
import com.teltelin.swagbucksmobile.utils.makeToast
import unnamed.DailyPollUiState.DailyPollErrorState
import unnamed.DailyPollUiState.DailyPollLoadingState
import unnamed.DailyPollUiState.DailyPollSuccessState

/**
 * When no view model is passed, viewModel() supplies one scoped to the nearest
 * ViewModelStoreOwner, so it outlives recompositions of this sheet.
 */
@Composable
fun DailyPollBottomSheet(viewModel: DailyPollViewModel = viewModel(), onDismiss: () -> Unit) {
    // Observe UI state
    val uiState by viewModel.uiState.collectAsStateWithLifecycle()


    val lifecycleOwner = LocalLifecycleOwner.current
    val context = LocalContext.current

    // State to control the error dialog
    val showErrorDialog = remember { mutableStateOf<ErrorMessage?>(null) }

    // Handle lifecycle events
    DisposableEffect(lifecycleOwner) {
        // Only ON_START is handled, so the poll is fetched again whenever the owner comes back to
        // the started state, for example after returning from the background.
        val observer = LifecycleEventObserver { _, event: Lifecycle.Event ->
            when (event) {
                Lifecycle.Event.ON_START -> {
                    if (GlobalUtility.isNetworkAvailable(context)) {
                        viewModel.loadDailyPoll()
                    } else {
                        showErrorDialog.value =
                            ErrorMessage.StringResourceText(R.string.s_dialog_no_network)
                    }
                }

                else -> {}
            }
        }
        // addObserver replays events up to the current lifecycle state, so a sheet composed while
        // the owner is already started still gets ON_START and loads right away.
        lifecycleOwner.lifecycle.addObserver(observer)
        // Keyed on lifecycleOwner: if the owner changes, the old observer is removed before a new
        // one is added, and leaving composition stops further loads from this sheet.
        onDispose {
            lifecycleOwner.lifecycle.removeObserver(observer)
        }
    }

    // Reading the state here makes this composable recompose whenever the observer, the vote
    // handler or the message handler sets a message.
    val errorMessage = showErrorDialog.value
    if (errorMessage != null) {
        // Dismiss and confirm do the same thing: they clear the message and call onDismiss, so
        // every error dialog also closes the sheet.
        ErrorDialog(
            message = errorMessage,
            onDismissRequest = {
                showErrorDialog.value = null
                onDismiss()
            },
            onConfirmClicked = {
                showErrorDialog.value = null
                onDismiss()
            }
        )
    }

    // The network is checked first, so with no network the dialog shows even if no answer was
    // picked. A null pollId means nothing is selected, which shows a toast instead of submitting.
    fun handleVoteSelection(pollId: Int?) {
        if (GlobalUtility.isNetworkAvailable(context)) {
            if (pollId == null) {
                context.makeToast(
                    stringResource = ErrorMessage.StringResourceText(R.string.please_select_answer),
                    toastLength = Toast.LENGTH_LONG
                ).show()
                return
            } else {
                viewModel.submitVote(pollId)
            }
        } else {
            showErrorDialog.value = ErrorMessage.StringResourceText(R.string.s_dialog_no_network)
        }
    }

    // Dialog messages replace any message already shown in the dialog. Toast messages are shown at
    // once and leave the dialog state unchanged.
    fun handleUiMessage(uiMessage: UiMessage) {
        when (uiMessage.type) {
            UiMessageType.DIALOG_MESSAGE -> showErrorDialog.value = uiMessage.message
            UiMessageType.TOAST_MESSAGE -> context.makeToast(
                stringResource = uiMessage.message,
                toastLength = Toast.LENGTH_LONG
            ).show()
        }
    }


    // The trailing lambda is the onError callback, which is how messages carried in the UI state
    // reach handleUiMessage.
    DailyPollScreen(
        uiState = uiState,
        onVote = { selectedAnswerId ->
            handleVoteSelection(selectedAnswerId)
        },
        onDismiss = onDismiss
    ) {
        handleUiMessage(it)
    }

}

/**
 * Holds no poll state of its own. It draws from uiState and reports through callbacks, which is
 * why the previews can drive it with fixed data.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun DailyPollScreen(
    uiState: DailyPollUiState,
    onVote: (Int?) -> Unit,
    onDismiss: () -> Unit,
    onError: (UiMessage) -> Unit
) {
    // skipPartiallyExpanded = true makes the sheet open fully instead of stopping at half height.
    // The same state is handed to the poll content.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)

    // The empty dragHandle hides the handle, and back press does not dismiss. The sheet closes
    // through onDismissRequest, through the content's onDismiss, or through the error dialog.
    ModalBottomSheet(
        onDismissRequest = onDismiss,
        containerColor = SurfaceColors.SurfaceBrushes.sheetBackground(),
        modifier = ModifierUtils.sheetModifier(Modifier),
        sheetState = sheetState,
        dragHandle = {},
        properties = ModalBottomSheetDefaults.properties(
            shouldDismissOnBackPress = false
        )
    ) {
        Box(modifier = Modifier, contentAlignment = Alignment.Center) {
            when (uiState) {
                is DailyPollSuccessState -> {
                    // The flag is checked on each recomposition. Both branches get the same
                    // arguments, and only the composable drawn differs.
                    if (FeatureFlag.hasFeature(Features.PROJECT_ELEVATE))
                        eDailyPoll(
                            sheetState = sheetState,
                            question = uiState.data.question,
                            answers = uiState.data.answers,
                            isSubmitted = uiState.data.isSubmitted,
                            isSubmitBtnEnabled = uiState.data.isEnabled,
                            onSubmit = { onVote(it) },
                            onDismiss = onDismiss
                        )
                    else
                        DailyPollWidget(
                            sheetState = sheetState,
                            question = uiState.data.question,
                            answers = uiState.data.answers,
                            isSubmitted = uiState.data.isSubmitted,
                            isSubmitBtnEnabled = uiState.data.isEnabled,
                            onSubmit = { onVote(it) },
                            onDismiss = onDismiss
                        )
                    // Keyed on the message, so it fires once per message rather than on every
                    // recomposition while the message is still set.
                    uiState.data.message?.let {
                        LaunchedEffect(it) {
                            onError(it)
                        }
                    }
                }

                is DailyPollLoadingState -> {
                    DailyPollLoading()
                }

                is DailyPollErrorState -> {
                    // The error state renders no content, so the sheet stays empty until the
                    // dialog dismisses it. Keyed on the message, so it fires once per message.
                    LaunchedEffect(uiState.message) {
                        onError(uiState.message)
                    }
                }
            }
        }
    }
}

/**
 * Reserves a third of the screen height so the sheet has a steady size while loading. The division
 * is on integers, so an 800dp screen gives 800 / 3 = 266dp.
 */
@Composable
fun DailyPollLoading() {
    val configuration = LocalConfiguration.current

    val screenHeight = configuration.screenHeightDp

    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(
                (screenHeight / 3).dp
            ),
        contentAlignment = Alignment.Center
    ) {
        ProgressIndicatorComposable.circular(
            modifier = Modifier.size(40.dp),
            color = ColorTokens.palette.indicatorColor(),
            strokeWidth = 3.dp,
        )
    }
}

/**
 * Success state before submission. The callbacks are empty, so choices can be drawn but nothing is
 * sent.
 */
@Preview(name = "Interactive Mode")
@Composable
fun DailyPollPreview() {
    DailyPollScreen(
        uiState = DailyPollSuccessState(
            DailyPollData(
                question = "Which ice cream flavor would you choose for your perfect cookie sandwich?",
                answers = listOf(
                    DailyPollAnswer("Vanilla", 25),
                    DailyPollAnswer("Chocolate", 20),
                    DailyPollAnswer("No thanks, I'll pass on the ice cream sandwich", 10)
                ),
                isSubmitted = false
            )
        ),
        onVote = {},
        onDismiss = {}
    ) {

    }
}

/**
 * Same data as DailyPollPreview except isSubmitted = true, so the submitted form of the widget can
 * be checked.
 */
@Preview(name = "Interactive Mode")
@Composable
fun DailyPollResultsPreview() {
    DailyPollScreen(
        uiState = DailyPollSuccessState(
            DailyPollData(
                question = "Which ice cream flavor would you choose for your perfect cookie sandwich?",
                answers = listOf(
                    DailyPollAnswer("Vanilla", 25),
                    DailyPollAnswer("Chocolate", 20),
                    DailyPollAnswer("No thanks, I'll pass on the ice cream sandwich", 10)
                ),
                isSubmitted = true
            )
        ),
        onVote = {},
        onDismiss = {}
    ) {

    }

}
