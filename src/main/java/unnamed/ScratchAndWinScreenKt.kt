/*
 * Renders the scratch-and-win screen in two layers: a stateful composable that reads loading
 * flags, a message flow and the UI state from ScratchAndWinViewModel, and a stateless overload
 * that draws from plain values and callbacks. The stateful layer asks the ViewModel for XP info on
 * each lifecycle start and flashes the progress bar border when the XP differs from its first
 * value. It also sends each message either to a toast or into the state that the stateless layer
 * shows as a dialog. In the stateless layer, picking a level stores it and triggers a redeem; the
 * stored level opens a card dialog that shows a loader, the scratch card, or, once a message
 * arrives, an error dialog that clears the selection.
 */
package unnamed

import android.widget.Toast
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import com.teltelin.swagbucksmobile.R
import com.teltelin.swagbucksmobile.utils.makeToast
import com.teltelin.swagbucksmobile.viewmodel.ScratchAndWinViewModel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest

/**
 * This is also the only non-null value of activateButtonText, so the case-insensitive comparison
 * in the card dialog is true exactly when a redeem is pending and a SwagUp exists.
 */
const val ACTIVATE_NOW_TEXT = "ACTIVATE NOW"

// The screen's names for the fields of ScratchAndWinUiState: the levels and XP balance of apm-104,
// the values and message of the scratched card (apm-105), and the SwagUp it won, which waits to be
// activated while the redeem is pending.
private val ScratchAndWinUiState.levels get() = xpLevels
private val ScratchAndWinUiState.currentXp get() = xpBalance
/**
 * An empty list, not null, when there is no redeem result yet, so the card always gets a list.
 */
private val ScratchAndWinUiState.prizes get() = redeemResult?.displayValues.orEmpty()
private val ScratchAndWinUiState.title get() = redeemMessage
/**
 * Null when there is no redeem result or it has no amount; otherwise the amount as text.
 */
private val ScratchAndWinUiState.subtitle get() = redeemResult?.amount?.toString()
private val ScratchAndWinUiState.activateButtonText get() = if (isRedeemPending && swagUp != null) ACTIVATE_NOW_TEXT else null
private val ScratchAndWinUiState.activateSwagUpLevel get() = swagUp?.swagUpId

/**
 * Links the ViewModel to the stateless overload below by turning the message flow and XP changes
 * into local state (messageContent, showBorder). It also wraps the scratch callback so that an old
 * message is cleared before each redeem request.
 */
@Composable
fun ScratchAndWinScreen(
    viewModel: ScratchAndWinViewModel = viewModel()
) {
    val isLoading = viewModel.isLoading
    val dialogMessage = viewModel.showMessageFlow
    val scratchCardLoading = viewModel.isScratchCardLoading
    val uiState = viewModel.uiState.collectAsStateWithLifecycle()
    // Remembered without keys, so this holds the XP balance of the first composition and is never
    // updated; every later comparison is against that first value, not the previous one.
    val prevLevelId =
        remember { uiState.value.currentXp }
    val context = LocalContext.current
    val lifecycleOwner = LocalLifecycleOwner.current
    val showBorder = remember { mutableStateOf(false) }
    // Holds the last dialog message; a non-null value is what switches the open card dialog over
    // to the error dialog.
    val messageContent = remember { mutableStateOf<ErrorMessage?>(null) }
    // Keyed on the lifecycle owner, so the observer moves to a new owner if it changes and is
    // removed when the screen leaves composition.
    DisposableEffect(lifecycleOwner) {
        val lifecycleObserver = LifecycleEventObserver { _, event ->
            when (event) {
                Lifecycle.Event.ON_START -> {
                    // An observer added to an already started lifecycle is brought up to the
                    // current state, so this also runs once right after registration, not only on
                    // later returns to the foreground.
                    viewModel.getXPInfo()
                }
                else -> {}
            }
        }
        lifecycleOwner.lifecycle.addObserver(lifecycleObserver)
        onDispose {
            lifecycleOwner.lifecycle.removeObserver(lifecycleObserver)
        }
    }
    // The flash check is skipped while loading, and a balance of 0 never flashes. Example: first
    // value 150, later 175 and not loading, so the border shows; later 0, so it does not.
    if (!isLoading.value) {
        if ((prevLevelId != uiState.value.currentXp)
            && (uiState.value.currentXp != 0)
        ) {
            // Keyed on Unit, so the effect starts when this branch enters composition and further
            // XP changes do not restart it while the branch stays composed.
            LaunchedEffect(Unit) {
                showBorder.value = true
                delay(900) // keep the border visible briefly
                showBorder.value = false
            }
        }
    }
    // Started once for the screen's composition. Dialog messages are only stored here and drawn by
    // the stateless overload, while toast messages are shown at once with a long duration.
    LaunchedEffect(Unit) {
        dialogMessage.collectLatest {
            when (it.type) {
                UiMessageType.DIALOG_MESSAGE -> {
                    messageContent.value = it.message
                }
                UiMessageType.TOAST_MESSAGE -> {
                    context.makeToast(it.message, Toast.LENGTH_LONG).show()
                }
            }
        }
    }

    // The scratch callback clears messageContent before requesting the redeem, so a message left
    // from an earlier card does not make the new card dialog open straight onto the error dialog.
    ScratchAndWinScreen(
        uiState = uiState.value,
        loading = isLoading.value,
        scratchCardLoading = scratchCardLoading.value,
        showBorder = showBorder.value,
        dialogMessage = messageContent.value,
        onNavigateBack = viewModel::onNavigateBack,
        onNavigateToHome = viewModel::onNavigateToHome,
        onScratchClicked = {
            messageContent.value = null
            viewModel.getXPRedeem()
        },
        onActivateClicked = viewModel::activateSwagUp
    )
}

/**
 * Holds no ViewModel; everything arrives as values and callbacks, which is what lets the preview
 * render it. Its own state is selectedLevel for the open card, showWinDialog for the error dialog,
 * and showLevelsDialog.
 */
@Composable
fun ScratchAndWinScreen(
    uiState: ScratchAndWinUiState,
    loading: Boolean,
    scratchCardLoading: Boolean,
    showBorder: Boolean,
    dialogMessage: ErrorMessage?,
    onNavigateBack: () -> Unit,
    onNavigateToHome: () -> Unit,
    onScratchClicked: () -> Unit,
    onActivateClicked: (Int) -> Unit
) {
    MaterialTheme {
        val showLevelsDialog = remember { mutableStateOf(false) }
        Scaffold(topBar = {
            TopAppBarWithBackBtnAndImage(
                imageRes = R.drawable.scratch_and_win_title,
                onNavigateBack = {
                    showLevelsDialog.value = true
                    onNavigateBack()
                },
            )
        }) { paddingValues ->

            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(top = paddingValues.calculateTopPadding()),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // Card art is chosen by the selected level's position in uiState.levels, and only
                // three images exist.
                val cardImages = listOf(
                    R.drawable.first_scratch_and_win_card,
                    R.drawable.second_scratch_and_win_card,
                    R.drawable.third_scratch_and_win_card
                )
                // A non-null level both opens the card dialog and supplies the card art position
                // and maximum prize.
                val selectedLevel = remember { mutableStateOf<ScratchAndWinXpLevel?>(null) }
                val showWinDialog = remember { mutableStateOf(false) }
                ScratchAndWinProgressBar(
                    levels = uiState.levels,
                    flashing = showBorder,
                    xp = uiState.currentXp
                )
                // Null names or prizes become empty strings before reaching the marquee.
                WinnerMarquee(winners = uiState.winners.map { Winner(it.name.orEmpty(), it.prize.orEmpty()) })
                // While loading, the loader takes the place of the level picker. Picking a level
                // stores it and calls onScratchClicked, which in the stateful overload clears the
                // message and starts a redeem.
                if (loading) {
                    LoadingBox(
                        Modifier
                            .fillMaxSize()
                            .background(colorResource(R.color.scratch_and_win_grey_base)),
                        color = colorResource(R.color.theme_color_primary)
                    )
                } else
                    // my levels
                    ScratchAndWinLevelPicker(
                        levels = uiState.levels,
                        currentXp = uiState.currentXp,
                        onLevelsOpened = {
                            showLevelsDialog.value = true
                            onNavigateToHome()
                        },
                        onLevelPicked = { level ->
                            selectedLevel.value = level
                            onScratchClicked()
                        })
                // Taps outside are ignored and the platform default width is off, so the card can
                // span the screen; a dismiss request clears the selection, which closes the
                // dialog.
                selectedLevel.value?.let {
                    Dialog(
                        onDismissRequest = { selectedLevel.value = null },
                        properties = DialogProperties(
                            dismissOnClickOutside = false,
                            usePlatformDefaultWidth = false
                        )
                    ) {
                        // The loader covers the dialog while the redeem request is in progress.
                        if (scratchCardLoading) {
                            LoadingBox(
                                Modifier
                                    .fillMaxSize()
                                    .background(colorResource(R.color.scratch_and_win_grey_base)),
                                color = colorResource(R.color.theme_color_primary)
                            )
                        } else {
                            if (dialogMessage != null) {
                                // Writing state during composition causes another recomposition in
                                // which the error dialog below appears; in this branch the card
                                // dialog draws nothing itself.
                                showWinDialog.value = true
                            } else {
                                val position = uiState.levels.indexOf(it)
                                // Falls back to the first image when indexOf returns -1 or the
                                // position is past the third image. Example: a fourth level at
                                // index 3 gets the first card.
                                val cardImage = cardImages.getOrElse(position) { cardImages[0] }
                                // onActivateClicked is only called when swagUpId is non-null, and
                                // the id is passed through toInt.
                                ScratchCard(
                                    modifier = Modifier
                                        .fillMaxWidth()
                                        .wrapContentHeight()
                                        .padding(horizontal = 16.dp),
                                    cardImage = cardImage,
                                    maxPrize = it.maxPrize,
                                    displayValues = uiState.prizes,
                                    surveyBonus = uiState.title,
                                    coinWinner = uiState.subtitle,
                                    isScratchCardActive = uiState.activateButtonText.equals(
                                        ACTIVATE_NOW_TEXT,
                                        ignoreCase = true
                                    ),
                                    onNavigateBack = {
                                        showLevelsDialog.value = true
                                        onNavigateBack()
                                    },
                                    onActivateClicked = {
                                        showLevelsDialog.value = true
                                        uiState.activateSwagUpLevel?.let { level ->
                                            onActivateClicked(level.toInt())
                                        }
                                    }
                                )
                            }
                        }
                    }
                }
                // Confirm and dismiss both clear selectedLevel as well as this flag, so the card
                // dialog closes together with the error dialog. The empty PlainText is used only
                // if dialogMessage has become null.
                if (showWinDialog.value) {
                    ErrorDialog(
                        modifier = Modifier
                            .fillMaxWidth()
                            .wrapContentHeight(),
                        message = dialogMessage ?: ErrorMessage.PlainText(""),
                        onConfirmClicked = {
                            selectedLevel.value = null
                            showWinDialog.value = false
                        },
                        onDismissRequest = {
                            selectedLevel.value = null
                            showWinDialog.value = false
                        }
                    )
                }
            }
            if (showLevelsDialog.value) {
                Dialog(
                    onDismissRequest = {}, properties = DialogProperties(
                        dismissOnClickOutside = false,
                        usePlatformDefaultWidth = false
                    )
                ) {
                }
            }
        }
    }
}

/**
 * Uses three levels and two winners with a balance of 150, which falls in the second level's
 * range. The loading flags are false and there is no message, so it shows the progress bar,
 * marquee and level picker with no dialog open.
 */
@Preview
@Composable
private fun ScratchAndWinScreenPreview() {
    val mockLevels = listOf(
        ScratchAndWinXpLevel(xpStartValue = 0, xpEndValue = 100, boxLabel = "Level 1", colorHex = "FF5733", maxPrize = 500),
        ScratchAndWinXpLevel(xpStartValue = 101, xpEndValue = 200, boxLabel = "Level 2", colorHex = "33FF57", maxPrize = 1000),
        ScratchAndWinXpLevel(xpStartValue = 201, xpEndValue = 300, boxLabel = "Level 3", colorHex = "3357FF", maxPrize = 2500)
    )

    val mockWinners = listOf(
        ScratchAndWinWinner(name = "John D.", prize = "500"),
        ScratchAndWinWinner(name = "Jane S.", prize = "1000")
    )

    val mockUiState = ScratchAndWinUiState(
        xpLevels = mockLevels,
        winners = mockWinners,
        xpBalance = 150
    )

    ScratchAndWinScreen(
        uiState = mockUiState,
        loading = false,
        scratchCardLoading = false,
        showBorder = false,
        dialogMessage = null,
        onNavigateBack = { },
        onNavigateToHome = { },
        onScratchClicked = { },
        onActivateClicked = { }
    )
}
