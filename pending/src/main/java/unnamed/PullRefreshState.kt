package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

const val a = 0.5f

/**
 * Creates a [PullRefreshState] that is remembered across compositions.
 *
 * Changes to [refreshing], [onRefresh], [refreshingOffset], or [refreshThreshold]
 * will result in the [PullRefreshState] being updated.
 *
 * @param refreshing the value of [PullRefreshState.refreshing] to be used
 * @param onRefresh the value of [PullRefreshState.onRefresh] to be used by this PullRefreshState
 * @param refreshingOffset the value of [PullRefreshState.refreshingOffset] to be used by this PullRefreshState
 * @param refreshThreshold the distance that will trigger refresh, for the pull refresh indicator
 */
@Composable
fun rememberPullRefreshState(
    refreshing: Boolean,
    onRefresh: () -> Unit,
    refreshThreshold: Dp = PullRefreshDefaults.a(),
    refreshingOffset: Dp = PullRefreshDefaults.b(),
): PullRefreshState {
    // A zero or negative threshold throws IllegalArgumentException before any state is built.
    require(refreshThreshold > 0.dp) { "The refresh trigger must be greater than zero!" }

    val scope = rememberCoroutineScope()
    // Holding onRefresh as updated state lets the remembered state call the latest lambda without
    // being recreated.
    val onRefreshState = rememberUpdatedState(onRefresh)
    val density = LocalDensity.current
    val refreshingOffsetPx = with(density) { refreshingOffset.toPx() }
    val thresholdPx = with(density) { refreshThreshold.toPx() }
    // Keyed only on scope, so recomposition keeps this instance. The pixel values passed here are
    // only initial, and later changes arrive through SideEffect.
    val state = remember(scope) {
        PullRefreshState(scope, onRefreshState, refreshingOffsetPx, thresholdPx)
    }

    // Keeps the remembered state in sync with the latest arguments after each composition.
    SideEffect {
        state.t(refreshing)
        state.v(thresholdPx)
        state.u(refreshingOffsetPx)
    }
    return state
}
