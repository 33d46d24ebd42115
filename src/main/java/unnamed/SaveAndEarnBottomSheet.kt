/*
 * Shows a bottom sheet that combines a list of more ways to save with a SwagUps list, placed under
 * one header with two tab actions. UI state is collected from two view models, and the sheet is
 * hidden entirely when neither section has content. Tapping the drag handle toggles between
 * expanded and peek. Header actions set the selected tab and then expand the sheet. A feature flag
 * chooses between two header and handle variants, and the tab body slides horizontally when the
 * tab changes.
 */
package unnamed

import android.os.Bundle
import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.slideInHorizontally
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutHorizontally
import androidx.compose.animation.slideOutVertically
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetValue
import androidx.compose.material3.rememberBottomSheetScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.teltelin.swagbucksmobile.utils.FeatureFlag
import com.teltelin.swagbucksmobile.utils.Features
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Both view models default to instances from the compose viewModel() helper, so callers usually
 * supply only the screen name and the three navigation callbacks.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun SaveAndEarnBottomSheet(
    viewModel: SwagUpsViewModel = androidx.lifecycle.viewmodel.compose.viewModel<SwagUpsViewModel>(),
    saveAndEarnViewModel: SaveAndEarnViewModel = androidx.lifecycle.viewmodel.compose.viewModel<SaveAndEarnViewModel>(),
    screenName: String,
    goToTab: (BottomNavTab) -> Unit,
    openWebView: (String) -> Unit,
    onNavigate: (Int, Bundle?) -> Unit
) {
    // Each emission of either uiState flow recomposes the sheet, so visibility, padding and header
    // arguments always follow the latest state.
    val swagUpUiState by viewModel.uiState.collectAsState()
    val saveAndEarnUiState by saveAndEarnViewModel.uiState.collectAsState()
    // The handler is built from screenName and passed only to the Save and Earn tab body.
    val onItemClick = rememberItemClickHandler(screenName)
    // Only the SwagUps list receives this state, so swipe gating follows that list's scroll
    // position.
    val listState = rememberLazyListState()
    // The same scaffold state drives the scaffold, the toggle and expand actions, and the cardOpen
    // check below.
    val scaffoldState = rememberBottomSheetScaffoldState()
    // Keyed on isMoreWaysToSaveShown, so the selected tab resets whenever isMoreWaysToSaveShown flips; a tab chosen by the user
    // survives recompositions only while isMoreWaysToSaveShown stays the same.
    var selectedTabId by remember(saveAndEarnUiState.isMoreWaysToSaveShown) {
        // When isMoreWaysToSaveShown is false the Save and Earn tab has nothing to show, so the sheet opens on the
        // SwagUps tab (id 1); otherwise it starts on Save and Earn (id 0).
        mutableIntStateOf(if (!saveAndEarnUiState.isMoreWaysToSaveShown) 1 else 0)
    }
    // Sheet swiping is only allowed while the list cannot scroll back
    val isListAtTop = remember { derivedStateOf { !listState.canScrollBackward } }
    // Needed because expand() and partialExpand() are suspend functions; jobs launched here are
    // cancelled when the composable leaves composition.
    val scope = rememberCoroutineScope()

    // The choice reads currentValue, the settled state, so a tap during an animation is judged by
    // where the sheet started.
    val toggleExpandOnClick: () -> Job = {
        scope.launch {
            if (scaffoldState.bottomSheetState.currentValue == SheetValue.Expanded) {
                // Collapses to the 88dp peek height rather than hiding the sheet.
                scaffoldState.bottomSheetState.partialExpand()
            } else {
                scaffoldState.bottomSheetState.expand()
            }
        }
    }

    // An already expanded sheet only switches tab; for example, tapping the SwagUps action while
    // peeking sets selectedTabId to 1 and then expands.
    val expandTab: (Int) -> Job = { tab ->
        scope.launch {
            selectedTabId = tab
            if (scaffoldState.bottomSheetState.currentValue != SheetValue.Expanded) {
                scaffoldState.bottomSheetState.expand()
            }
        }
    }

    // Tab ids shared by the tab buttons and the animated tab content
    val saveAndEarnTabId = 0
    // AnimatedContent compares these ids numerically to pick the slide direction, so their order
    // matters.
    val swagUpsTabId = 1

    // The whole sheet slides out of view when neither isMoreWaysToSaveShown nor animateTitle (SwagUps listed) holds, leaving no empty peek
    // area.
    val isVisible = saveAndEarnUiState.isMoreWaysToSaveShown || swagUpUiState.animateTitle

    // Offsets of the full height make the sheet slide in from below and out the same way.
    AnimatedVisibility(
        visible = isVisible,
        enter = slideInVertically(initialOffsetY = { it }),
        exit = slideOutVertically(targetOffsetY = { it })
    ) {
        // sheetSwipeEnabled reads isListAtTop.value, so the scaffold updates whenever the list
        // reaches or leaves its top.
        AppBottomSheetScaffold(
            scaffoldState = scaffoldState,
            sheetPeekHeight = 88.dp,
            sheetSwipeEnabled = isListAtTop.value,
            sheetContent = {
                Column(horizontalAlignment = Alignment.CenterHorizontally) {
                    // Bottom padding is 0dp only when both sections are present and 16dp
                    // otherwise; for example, isMoreWaysToSaveShown=true with animateTitle=false
                    // gives 16dp.
                    val contentModifier = Modifier
                        .fillMaxWidth()
                        .padding(
                            start = 8.dp,
                            top = 16.dp,
                            end = 8.dp,
                            bottom = (if (saveAndEarnUiState.isMoreWaysToSaveShown && swagUpUiState.animateTitle) 0 else 16).dp
                        )
                    // targetValue is used, so cardOpen turns false as soon as an expand animation
                    // begins rather than when it ends; it also needs SwagUps absent and more ways
                    // shown.
                    val cardOpen = !swagUpUiState.animateTitle && saveAndEarnUiState.isMoreWaysToSaveShown &&
                        scaffoldState.bottomSheetState.targetValue != SheetValue.Expanded

                    // The flag is checked on every recomposition of the sheet content, so both
                    // branches must stay valid.
                    if (FeatureFlag.hasFeature(Features.PROJECT_ELEVATE)) {
                        ElevateBottomSheetDragHandle(
                            Modifier
                                .padding(top = 16.dp)
                                .clickable { toggleExpandOnClick() }
                        )
                        // Unlike the legacy header, this one also receives selectedTabId.
                        ElevateSaveAndEarnCollapsedHeader(
                            contentModifier,
                            saveAndEarnUiState.isMoreWaysToSaveShown,
                            swagUpUiState.animateTitle,
                            swagUpUiState.forceShowImage,
                            swagUpUiState.swagUps.size,
                            cardOpen,
                            saveAndEarnUiState.moreWaysToSaveItems,
                            { expandTab(saveAndEarnTabId) },
                            { expandTab(swagUpsTabId) },
                            selectedTabId
                        )
                    } else {
                        // This handle gets the same padding and toggle click as the Elevate
                        // handle.
                        BottomSheetDragHandle(
                            Modifier
                                .padding(top = 16.dp)
                                .clickable { toggleExpandOnClick() }
                        )
                        // animateTitle is passed in both the first and third positions here, unlike
                        // ElevateSaveAndEarnCollapsedHeader, which takes it once.
                        LegacySaveAndEarnCollapsedHeader(
                            contentModifier,
                            swagUpUiState.animateTitle,
                            saveAndEarnUiState.isMoreWaysToSaveShown,
                            swagUpUiState.animateTitle,
                            swagUpUiState.forceShowImage,
                            swagUpUiState.swagUps.size,
                            cardOpen,
                            saveAndEarnUiState.moreWaysToSaveItems,
                            { expandTab(saveAndEarnTabId) },
                            { expandTab(swagUpsTabId) }
                        )
                    }

                    Spacer(modifier = Modifier.height(16.dp))

                    // Moving to a higher tab id slides the new content in from the right and the
                    // old content out to the left; 1 to 0 reverses both directions.
                    AnimatedContent(
                        targetState = selectedTabId,
                        transitionSpec = {
                            val isForward = targetState > initialState
                            slideInHorizontally { if (isForward) it else -it } togetherWith
                                slideOutHorizontally { if (isForward) -it else it }
                        },
                        label = "SaveAndEarnTabContent"
                    ) { tab ->
                        if (tab == saveAndEarnTabId) {
                            // Receives the click handler remembered for screenName.
                            HomeTabContent(saveAndEarnUiState.moreWaysToSaveItems, onItemClick)
                        } else if (tab == swagUpsTabId) {
                            // Any tab id other than 0 or 1 renders nothing inside the animated
                            // content.
                            SwagUps(viewModel, false, listState, goToTab, openWebView, onNavigate)
                        }
                    }
                }
            }
        )
    }
}
