/*
 * Shows a Material 3 bottom sheet scaffold that stays on screen at the peek height, with a custom
 * sheet background, a 10 dp shadow and no drag handle. When the PROJECT_ELEVATE feature flag is on
 * and animation is requested, a fading scrim at 40 percent alpha fills the screen while the sheet
 * is expanded. Tapping the scrim calls the dismiss callback, or if there is none, partially
 * expands the sheet. The shared coroutine scope lets that suspending state change start from a
 * click handler.
 */
package unnamed

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.BottomSheetDefaults
import androidx.compose.material3.BottomSheetScaffold
import androidx.compose.material3.BottomSheetScaffoldState
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SheetValue
import androidx.compose.material3.rememberBottomSheetScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.teltelin.swagbucksmobile.utils.FeatureFlag
import com.teltelin.swagbucksmobile.utils.Features
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun PersistentBottomSheet(
    modifier: Modifier = Modifier,
    state: BottomSheetScaffoldState = rememberBottomSheetScaffoldState(),
    peekHeight: Dp = BottomSheetDefaults.SheetPeekHeight,
    swipeEnabled: Boolean = true,
    animated: Boolean = true,
    onDismissRequest: (() -> Unit)? = null,
    sheetContent: @Composable () -> Unit,
    content: @Composable () -> Unit = {},
) {
    // The scope is tied to this composition, so a partialExpand launched from the scrim is
    // cancelled if the sheet leaves composition.
    val scope = rememberCoroutineScope()

    // Both the flag and animated must hold, or no scrim is composed at all.
    if (FeatureFlag.hasFeature(Features.PROJECT_ELEVATE) && animated) {
        AnimatedVisibility(
            visible = state.bottomSheetState.currentValue == SheetValue.Expanded,
            enter = fadeIn(),
            exit = fadeOut(),
        ) {
            SheetScrim(onDismissRequest, scope, state)
        }
    }

    // The same scaffold state is handed to the scrim, so the scrim's visibility and its
    // partialExpand call both work on this sheet. The empty drag-handle lambda draws no handle.
    BottomSheetScaffold(
        sheetContent = {
            SheetBody(sheetContent)
        },
        modifier = modifier,
        scaffoldState = state,
        sheetPeekHeight = peekHeight,
        sheetContainerColor = SurfaceColors.SurfaceBrushes.sheetBackground(),
        sheetShadowElevation = 10.dp,
        sheetDragHandle = {},
        sheetSwipeEnabled = swipeEnabled,
    ) { _ ->
        SheetContentSlot(content)
    }
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun AnimatedVisibilityScope.SheetScrim(
    onDismissRequest: (() -> Unit)?,
    scope: CoroutineScope,
    state: BottomSheetScaffoldState,
) {
    // Remembered so it survives recomposition; together with a null indication, taps on the scrim
    // show no ripple.
    val interactionSource = remember { MutableInteractionSource() }
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(MaterialTheme.colorScheme.scrim.copy(alpha = 0.4f))
            .clickable(
                interactionSource = interactionSource,
                indication = null,
            ) {
                // Without a dismiss handler, tapping the scrim drives the sheet state itself
                onDismissRequest?.invoke()
                    ?: scope.launch { state.bottomSheetState.partialExpand() }
            }
    )
}

@Composable
private fun ColumnScope.SheetBody(sheetContent: @Composable (() -> Unit)) {
    // Forwards to sheetContent inside the sheet's ColumnScope without using that scope.
    sheetContent()
}

@Composable
private fun SheetContentSlot(
    content: @Composable () -> Unit,
) {
    // Passes the scaffold's padding-free body straight through, since the scaffold's inner padding
    // is ignored above.
    content()
}
