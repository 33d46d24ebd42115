/*
 * Wraps a text field's key handling in a composed modifier. On each composition it builds a twn
 * processor from the current state, selection, value and options, then forwards every key event to
 * its process method. The undo manager and the span-style object are remembered, so they outlive
 * recomposition while the processor is rebuilt.
 */
package unnamed

import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.input.key.onKeyEvent

/**
 * Routes the key events of a text field to a [twn] key processor.
 */
internal fun Modifier.textFieldKeyInput(
    state: hvd,
    selection: ayn,
    value: z0o,
    onValueChange: (z0o) -> Unit = { noOpValueChange(it) },
    singleLine: Boolean,
    readOnly: Boolean,
    keyboardActions: b6h,
    imeOptions: v7p,
    editable: Int
): Modifier = composed {
    val undoManager = remember { x3o() }
    val textFieldType = remember { c76() }
    val processor = twn(
        state = state,
        selection = selection,
        value = value,
        singleLine = singleLine,
        readOnly = readOnly,
        undoState = undoManager,
        keyboardActions = keyboardActions,
        imeOptions = imeOptions,
        spanStyleState = textFieldType,
        onValueChange = onValueChange,
        editable = editable
    )
    Modifier.onKeyEvent(processor::process)
}

private fun noOpValueChange(value: z0o) {}
