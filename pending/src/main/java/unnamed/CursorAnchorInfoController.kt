/*
 * Keeps the latest text field state and the IME's request flags under one lock, and decides when
 * to send a CursorAnchorInfo through the sender. updateFlags records which bounds to include; on
 * an immediate request it marks an update pending and sends at once if state is present.
 * updateState stores the newest value, layout, mapping and bounds, then sends if an update is
 * pending or monitoring is on. sendUpdate is only called from inside those two synchronized
 * blocks, and reuses one builder and two matrices on every send. reset clears the state until
 * updateState supplies it again.
 */
package unnamed

import android.graphics.Matrix
import android.view.inputmethod.CursorAnchorInfo
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.text.input.OffsetMapping
import androidx.compose.ui.text.input.TextFieldValue

/**
 * State to keep the data needed to report the cursor anchor info to the IME and to synchronize
 * updatePending and monitoringEnabled.
 */
@Deprecated(
    message =
        "Only exists to support the legacy TextInputService APIs. " +
            "It is not used by any Compose code. " +
            "A copy of this class in foundation is used by the legacy BasicTextField."
)
internal class CursorAnchorInfoController(
    private val inputService: PlatformTextInput,
    private val sender: Sender,
) {

    /**
     * The state fields are only set together in updateState and cleared together in reset, so a
     * non-null value means the others are set too, which is what the !! calls in sendUpdate rely
     * on.
     */
    private var value: TextFieldValue? = null
    private var monitoringEnabled = false
    /**
     * Set by an immediate request that could not be served yet; the next updateState then sends
     * once and clears it.
     */
    private var updatePending = false
    private var includeCharacterBounds = false
    private var includeEditorBounds = false
    private var includeInsertionMarker = false
    private var includeTextBounds = false
    private var offsetMapping: OffsetMapping? = null
    private var layoutResult: IntTransform? = null
    private var innerTextFieldBounds: Rect? = null
    private var decorationBoxBounds: Rect? = null
    /**
     * Guards every mutable field; sendUpdate takes no lock itself because both of its callers
     * already hold this one.
     */
    private val lock = Any()
    private var onUpdate: (MatrixUtils) -> Unit = {}
    private val builder = CursorAnchorInfo.Builder()
    private val matrix = MatrixUtils()
    private val androidMatrix = Matrix()

    fun reset() {
        synchronized(lock) {
            value = null
            layoutResult = null
            offsetMapping = null
            onUpdate = {}
            innerTextFieldBounds = null
            decorationBoxBounds = null
        }
    }

    fun updateFlags(
        immediateUpdate: Boolean,
        monitorChanges: Boolean,
        includeChBounds: Boolean,
        includeEdBounds: Boolean,
        includeInsertion: Boolean,
        includeTxBounds: Boolean
    ) {
        synchronized(lock) {
            includeCharacterBounds = includeChBounds
            includeEditorBounds = includeEdBounds
            includeInsertionMarker = includeInsertion
            includeTextBounds = includeTxBounds
            if (immediateUpdate) {
                updatePending = true
                // if we have the state needed for sending an update, send now.
                if (value != null) {
                    sendUpdate()
                }
            }
            // Set after the immediate send, so it only decides whether later updateState calls
            // send.
            monitoringEnabled = monitorChanges
        }
    }

    private fun sendUpdate() {
        // Returning here skips the reset of updatePending, so a pending request carries over to
        // the next updateState while the sender is inactive.
        if (!sender.isActive) return
        // onUpdate gets the shared matrix before inputService and the Android conversion read it,
        // so this call must stay first.
        onUpdate(matrix)
        inputService.updateMatrix(matrix)
        AndroidMatrixUtils.setFromValues(androidMatrix, matrix)
        sender.updateCursorAnchorInfo(
            CursorAnchorInfoBuilder.build(
                builder,
                value!!,
                layoutResult!!,
                offsetMapping!!,
                androidMatrix,
                innerTextFieldBounds!!,
                decorationBoxBounds!!,
                includeCharacterBounds,
                includeEditorBounds,
                includeInsertionMarker,
                includeTextBounds
            )
        )
        updatePending = false
    }

    fun updateState(
        value: TextFieldValue,
        layoutResult: IntTransform,
        offsetMapping: OffsetMapping,
        onUpdate: (MatrixUtils) -> Unit,
        innerTextFieldBounds: Rect,
        decorationBoxBounds: Rect
    ) {
        synchronized(lock) {
            this.value = value
            this.layoutResult = layoutResult
            this.offsetMapping = offsetMapping
            this.onUpdate = onUpdate
            this.innerTextFieldBounds = innerTextFieldBounds
            this.decorationBoxBounds = decorationBoxBounds

            // Example: an immediate request with monitorChanges false arrives before any state, so
            // it only sets updatePending; the first updateState sends and clears it, and later
            // updateState calls send nothing.
            if (updatePending || monitoringEnabled) {
                sendUpdate()
            }
        }
    }
}
