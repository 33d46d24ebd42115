/*
 * Decides whether this node's layout bounds are visible enough and calls onChanged with the
 * result, optionally after a minimum delay. Layout rect changes reach updateVisibility through
 * onPlacedListener. The bounds to measure against come from coordinatesProvider and land in
 * rootCoordinates, whose setter rechecks the last stored coordinates. A change is passed to
 * startTimer only on the first result or when the computed value differs from visible. Detach and
 * reset report false if the last computed state was visible.
 */
package unnamed

import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.registerOnLayoutRectChanged
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class OnVisibilityChangedNode(
    var minDurationMs: Long,
    var threshold: Float,
    coordinatesProvider: LayoutBoundsProvider?,
    var onChanged: (Boolean) -> Unit
) : Modifier.Node(), ReadObserverNode {

    /**
     * Changing the provider re-reads the root bounds straight away.
     */
    var coordinatesProvider: LayoutBoundsProvider? = coordinatesProvider
        set(value) {
            field = value
            refreshRootCoordinates()
        }

    var visibilityHandle: CallbackRegistry.Registration? = null
    var timerJob: Job? = null
    var visible = false
    var lastCoordinates: LayoutBounds? = null
    var rootCoordinates: LayoutBounds? = null
        set(value) {
            // Only a real change triggers a recheck, so setting the same bounds again does
            // nothing.
            if (field != value) {
                field = value
                recheckVisibility()
            }
        }
    var hasEmitted = false

    val onPlacedListener: (LayoutBounds) -> Unit = { coordinates ->
        updateVisibility(threshold, coordinates, rootCoordinates)
    }

    fun startTimer() {
        // A local copy keeps the delay fixed for the coroutine even if minDurationMs changes
        // later. Zero reports at once.
        val minDurationMs = minDurationMs
        if (minDurationMs == 0L) {
            notifyChanged()
            return
        }

        // Only the newest pending report survives. onChanged receives visible as it stands when
        // the delay ends, not when the timer started.
        timerJob?.cancel()
        timerJob = coroutineScope.launch {
            delay(minDurationMs)
            notifyChanged()
        }
    }

    fun notifyChanged() {
        timerJob?.cancel()
        onChanged(visible)
    }

    fun refreshRootCoordinates() {
        if (coordinatesProvider == null) {
            rootCoordinates = null
            return
        }

        // The provider is read inside ReadObservers.observeReads, with this node passed as the
        // observer.
        ReadObservers.observeReads(this) {
            rootCoordinates = coordinatesProvider?.bounds()
        }
    }

    override fun onAttach() {
        visibilityHandle?.unregister()
        // Report this node's layout bounds to onPlacedListener
        visibilityHandle = registerOnLayoutRectChanged(0L, 0L, onPlacedListener)
        refreshRootCoordinates()
    }

    override fun onCoordinatesChanged() {
        refreshRootCoordinates()
    }

    override fun onDetach() {
        visibilityHandle?.unregister()
        resetVisibility()
    }

    override fun onReset() {
        resetVisibility()
        timerJob?.cancel()
        timerJob = null
        visible = false
        lastCoordinates = null
        rootCoordinates = null
        hasEmitted = false
    }

    fun updateVisibility(
        threshold: Float,
        coordinates: LayoutBounds,
        rootCoordinates: LayoutBounds?
    ) {
        lastCoordinates = coordinates

        // When a provider exists but its bounds are not known yet, nothing is computed. The stored
        // lastCoordinates let recheckVisibility finish this later.
        if (rootCoordinates == null && coordinatesProvider != null) {
            return
        }

        val visibleFraction = if (rootCoordinates != null) {
            coordinates.visibleFractionIn(rootCoordinates)
        } else {
            coordinates.visibleFraction()
        }

        // The equality check lets a threshold of 1f still pass a fully shown node: a fraction of
        // 1f fails > but matches ==.
        val isVisible = visibleFraction > threshold || visibleFraction == 1f
        // The first result is always sent, even when it is false.
        if (hasEmitted && isVisible == visible) {
            return
        }

        visible = isVisible
        hasEmitted = true
        startTimer()
    }

    fun resetVisibility() {
        // This reports false only when the last computed state was visible. hasEmitted stays true.
        if (!visible || !hasEmitted) {
            return
        }

        timerJob?.cancel()
        visible = false
        onChanged(false)
    }

    fun recheckVisibility() {
        lastCoordinates?.let {
            updateVisibility(threshold, it, rootCoordinates)
        }
    }
}
