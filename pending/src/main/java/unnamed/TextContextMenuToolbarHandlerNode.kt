/*
 * Node that serves a text context-menu toolbar: it registers with slot s for its lifetime, reports
 * bounds from v, and runs at most one active show job through a controller read from local values.
 */
package unnamed

import androidx.compose.foundation.text.contextmenu.modifier.collectTextContextMenuData
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

internal class TextContextMenuToolbarHandlerNode(
    var s: ToolbarHandlerSlot,
    var t: (suspend () -> Unit)?,
    var u: (suspend () -> Unit)?,
    var v: (LayoutContext) -> ContentBounds?,
): ModifierNodeBase(), LocalValueConsumer, ToolbarMenuHandler {

    private var w: Job? = null
    /**
     * Built on the first call to o(); if a9() is false at that moment, ToolbarRequester.none()
     * stays for good because lazy never recomputes.
     */
    private val x = lazy { if (a9()) this.collectTextContextMenuData() else ToolbarRequester.none() }
    private var y = ContentBounds.empty()

    override fun o(): ToolbarRequester {
        return x.value
    }

    override fun M6(
        localDensity: LayoutContext,
    ): ContentBounds {
        // Falls back to the last good bounds y, which start empty, when a9() is false or v returns
        // null.
        if (!a9()) return y
        val newItems = v(localDensity) ?: return y
        y = newItems
        return newItems
    }

    override fun n2(localDensity: LayoutContext): Long {
        return M6(localDensity).toPackedLong()
    }

    internal fun N9() {
        w?.cancel()
        w = null
    }

    internal fun show() {
        if (!a9()) return
        // A finished or cancelled job lets a new show start, while an active one blocks it.
        if (w?.isActive == true) return

        val provider =
            LocalValues.read(this, ToolbarLocals.controllerKey())
        if (provider != null) {
            // t runs before showing; u always runs afterwards, also when showing fails.
            w = Q8().launch(start = CoroutineStart.UNDISPATCHED) {
                try {
                    t?.invoke()
                    provider.showFor(this@TextContextMenuToolbarHandlerNode)
                } finally {
                    u?.invoke()
                }
            }
        }
    }

    override fun e9() {
        super.e9()
        s.setHandler(this)
    }

    /**
     * Clears the slot's handler before super.f9(), the reverse of e9's order.
     */
    override fun f9() {
        s.setHandler(null)
        super.f9()
    }
}
