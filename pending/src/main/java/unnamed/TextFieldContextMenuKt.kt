package unnamed

import android.content.Context
import androidx.compose.foundation.text.contextmenu.modifier.addTextContextMenuComponentsWithContext
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.launch

/**
 * Adds this text field's context menu components to the given [Modifier].
 *
 * @param state The current [TextFieldSelectionState].
 * @param scope A [CoroutineScope] to run the suspend menu item operations.
 */
internal fun Modifier.addTextContextMenu(
    state: TextFieldSelectionState,
    scope: CoroutineScope,
): Modifier {
    return this.addTextContextMenuComponentsWithContext { contextMenuScope, context ->
        openContextMenu(
            state = state,
            scope = scope,
            contextMenuScope = contextMenuScope,
            context = context
        )
    }
}

/**
 * Fills the context menu with the platform items and this text field's items.
 *
 * @param state The current [TextFieldSelectionState].
 * @param scope A [CoroutineScope] to run the suspend menu item operations.
 * @param contextMenuScope The scope used to add context menu elements.
 * @param context The Android context to create a context menu.
 */
private fun openContextMenu(
    state: TextFieldSelectionState,
    scope: CoroutineScope,
    contextMenuScope: ContextMenuScope,
    context: Context,
) {
    contextMenuScope.addPlatformMenuItems(
        context,
        state.v0(),
        state.G0().u().O(),
        state.G0().u().N(),
        state.y0()
    ) {
        addContextMenuItems(
            state = state,
            scope = scope,
            context = context,
            contextMenuScope = this
        )
    }
}

/**
 * Add the context menu items to the given [contextMenuScope].
 *
 * @param state The current [TextFieldSelectionState].
 * @param scope A [CoroutineScope] to run the suspend menu item operations.
 * @param context The Android context to create a context menu.
 * @param contextMenuScope The scope used to add context menu elements.
 */
private fun addContextMenuItems(
    state: TextFieldSelectionState,
    scope: CoroutineScope,
    context: Context,
    contextMenuScope: ContextMenuScope,
) {
    // The two separators set this field's items apart from the platform items.
    contextMenuScope.separator()
    contextMenuScope.addCoroutineMenuItem(
        context = context,
        state = state,
        contextMenuItem = TextContextMenuItem.Cut,
        enabled = state.canCut(),
        scope = scope,
    ) {
        state.cut()
    }
    contextMenuScope.addCoroutineMenuItem(
        context = context,
        state = state,
        contextMenuItem = TextContextMenuItem.Copy,
        enabled = state.canCopy(),
        scope = scope,
    ) {
        state.copy(state.I0())
    }
    contextMenuScope.addCoroutineMenuItem(
        context = context,
        state = state,
        contextMenuItem = TextContextMenuItem.Paste,
        enabled = state.canPaste(),
        scope = scope,
    ) {
        state.paste()
    }
    // Only Select All passes a non-default item type and a visibility predicate. The other items
    // pass None to t1 and always close the menu.
    contextMenuScope.addMenuItem(
        context = context,
        state = state,
        contextMenuItem = TextContextMenuItem.SelectAll,
        enabled = state.canSelectAll(),
        contextMenuItemType = ContextMenuItemType.Selection,
        isVisible = {
            !state.I0()
        },
        onClick = {
            state.selectAll()
        }
    )
    // Autofill is a plain item, so it runs entirely within the click rather than in a coroutine.
    contextMenuScope.addMenuItem(
        context = context,
        state = state,
        contextMenuItem = TextContextMenuItem.Autofill,
        enabled = state.canAutofill(),
        onClick = {
            state.autofill()
        }
    )
    contextMenuScope.separator()
}

private fun ContextMenuScope.addMenuItem(
    context: Context,
    state: TextFieldSelectionState,
    contextMenuItem: TextContextMenuItem,
    enabled: Boolean,
    contextMenuItemType: ContextMenuItemType = ContextMenuItemType.None,
    isVisible: (() -> Boolean)? = null,
    onClick: () -> Unit,
) {
    addTextItem(context.resources, contextMenuItem, enabled) {
        // onClick runs before the visibility check, so the predicate sees the state the click
        // produced. t1 runs last, even when the menu stays open.
        onClick()
        // Without a predicate the menu always closes after the click.
        if (isVisible?.invoke() ?: true) {
            close()
        }
        state.t1(contextMenuItemType)
    }
}

private fun ContextMenuScope.addCoroutineMenuItem(
    scope: CoroutineScope,
    context: Context,
    state: TextFieldSelectionState,
    contextMenuItem: TextContextMenuItem,
    enabled: Boolean,
    onClick: suspend () -> Unit,
) {
    // The launch returns at the operation's first suspension point, so the menu closes and t1 runs
    // before a suspending cut or paste finishes. UNDISPATCHED starts the operation inside the
    // click itself, ahead of any other work already queued on the dispatcher.
    addMenuItem(
        context = context,
        state = state,
        contextMenuItem = contextMenuItem,
        enabled = enabled,
        onClick = {
            scope.launch(start = CoroutineStart.UNDISPATCHED) {
                onClick()
            }
        }
    )
}

/**
 * Returns a lambda that adds the items marked available in [itemsAvailability];
 * clicking one invokes [onClick] and closes the menu.
 */
internal fun createContextMenuHandler(
    state: TextFieldSelectionState,
    contextMenuState: ContextMenuState,
    itemsAvailability: State<SelectionState>,
    onClick: (TextFieldSelectionState, TextContextMenuItem) -> Unit,
): (ContextMenuBuilder) -> Unit {
    // Availability is read each time the builder runs, so every menu that opens reflects the State
    // at that moment.
    return { builder ->
        val availability = itemsAvailability.value
        fun ContextMenuBuilder.action(
            contextMenuItem: TextContextMenuItem,
            isEnabled: Boolean,
        ) {
            // Unavailable items are left out entirely rather than shown disabled.
            if (isEnabled) {
                item(ContextMenuItemAction(contextMenuItem)) {
                    onClick(state, contextMenuItem)
                    // The menu closes only after onClick returns.
                    contextMenuState.close()
                }
            }
        }
        // This call order sets the order in which the items appear.
        builder.action(TextContextMenuItem.Cut, availability.canCut)
        builder.action(TextContextMenuItem.Copy, availability.canCopy)
        builder.action(TextContextMenuItem.Paste, availability.canPaste)
        builder.action(TextContextMenuItem.SelectAll, availability.canSelectAll)
        builder.action(TextContextMenuItem.Autofill, availability.canAutofill)
    }
}
