/*
 * Gives Compose code access to Android MotionEvents through three Modifier extensions.
 * motionEventSpy watches pointer events. pointerInteropFilter and viewInteropFilter each set up a
 * PointerInteropFilter with a touch callback and a RequestDisallowInterceptTouchEvent.
 * viewInteropFilter also routes events into an AndroidViewHolder.
 */
package unnamed

import android.view.MotionEvent
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.NoInspectorInfo
import androidx.compose.ui.platform.isDebugInspectorInfoEnabled
import androidx.compose.ui.viewinterop.AndroidViewHolder

/**
 * Passes every MotionEvent seen in the initial pass to [watcher].
 */
fun Modifier.motionEventSpy(watcher: (MotionEvent) -> Unit): Modifier {
    // Keying pointerInput on watcher restarts the loop whenever a different lambda is passed, so
    // only the newest watcher is called.
    return pointerInput(watcher) {
        // Also delivers events that land outside this node's bounds but inside its children.
        interceptOutOfBoundsChildEvents = true
        awaitPointerEventScope {
            while (true) {
                // The Initial pass runs before descendants see the event. motionEvent is null when
                // no Android event backs it, and such events are skipped.
                val nativeEvent = awaitPointerEvent(PointerEventPass.Initial).motionEvent
                nativeEvent?.let { watcher.invoke(it) }
            }
        }
    }
}


/**
 * Creates a Modifier that makes certain methods for pointer input avaliable.
 */
public fun Modifier.pointerInteropFilter(
    requestDisallowInterceptTouchEvent: RequestDisallowInterceptTouchEvent? = null,
    onTouchEvent: (MotionEvent) -> Boolean
): Modifier = composed(
    inspectorInfo = if (isDebugInspectorInfoEnabled) {
        {
            name = "pointerInteropFilter"
            properties["requestDisallowInterceptTouchEvent"] = requestDisallowInterceptTouchEvent
            properties["onTouchEvent"] = onTouchEvent
        }
    } else {
        NoInspectorInfo
    }
) {
    // remember keeps one filter for this composition. Both fields are reassigned on every
    // recomposition, so the latest callback and request object are used.
    val modifierLocalNode = remember { PointerInteropFilter() }.also {
        it.onTouchEvent = onTouchEvent
        it.requestDisallowInterceptTouchEvent = requestDisallowInterceptTouchEvent
    }
    modifierLocalNode
}


/**
 * Forwards touch actions to the held view as touch events and all other actions as generic motion events.
 */
fun Modifier.viewInteropFilter(holder: AndroidViewHolder): Modifier {
    var modifierLocalNode = PointerInteropFilter().apply {
        onTouchEvent = { motionEvent: MotionEvent ->
                when (motionEvent.actionMasked) {
                // These actions go to dispatchTouchEvent, and any other action, such as hover or
                // scroll, goes to dispatchGenericMotionEvent. The dispatch result becomes the
                // callback's return value.
                MotionEvent.ACTION_DOWN,
                MotionEvent.ACTION_UP,
                MotionEvent.ACTION_MOVE,
                MotionEvent.ACTION_CANCEL,
                MotionEvent.ACTION_POINTER_DOWN,
                MotionEvent.ACTION_POINTER_UP,
                MotionEvent.ACTION_OUTSIDE -> holder.dispatchTouchEvent(motionEvent)
                else -> holder.dispatchGenericMotionEvent(motionEvent)
            }
        }
    }
    // The one instance is stored on both the filter and the holder, so both refer to the same
    // object.
    val requestDisallowInterceptTouchEvent = RequestDisallowInterceptTouchEvent()
    modifierLocalNode.requestDisallowInterceptTouchEvent = requestDisallowInterceptTouchEvent
    holder.onRequestDisallowInterceptTouchEvent = requestDisallowInterceptTouchEvent
    return then(modifierLocalNode)
}
