/*
 * Pads its content by the window insets that ancestors have not yet consumed, and passes the union
 * of consumed insets down to descendants. readLocals resolves the ancestors' consumed insets and
 * stores the remainder as paddingInsets and the union as layoutInsets. Both values live in
 * observable state, so measure (which reads paddingInsets) and the provided value (which reads
 * layoutInsets) see each update. measure shrinks the constraints by the padding, measures the
 * child, reports a size grown by that padding, and places the child at the left and top offsets.
 */
package unnamed

import androidx.compose.foundation.layout.ModifierLocalConsumedWindowInsets
import androidx.compose.ui.layout.Placeable
import androidx.compose.foundation.layout.WindowInsets

class InsetsPaddingModifier(
    private val insets: WindowInsets
) : MeasuringModifier, LocalConsumer, LocalProvider<WindowInsets> {
    private val paddingInsetsState: ObservableState<WindowInsets>
    private val layoutInsetsState: ObservableState<WindowInsets>

    private var paddingInsets: WindowInsets
        get() = paddingInsetsState.value
        set(value) { paddingInsetsState.value = value }

    var layoutInsets: WindowInsets
        get() = layoutInsetsState.value
        set(value) { layoutInsetsState.value = value }

    init {
        // Until readLocals runs, both the padding and the provided value equal the full insets.
        paddingInsetsState = observableStateOf(insets)
        layoutInsetsState = observableStateOf(insets)
    }

    override val key: LocalKey<WindowInsets>
        get() = ModifierLocalConsumedWindowInsets

    override val value: WindowInsets
        get() = layoutInsets

    // Pads by what the ancestors have not consumed yet and provides the combined consumed insets
    override fun readLocals(resolver: Resolver) {
        // Ancestors' consumed insets; the union with this modifier's insets becomes what
        // descendants see as consumed.
        val resolvedInsets = resolver.resolve(ModifierLocalConsumedWindowInsets)
        paddingInsets = Constraints2.exclude(insets, resolvedInsets)
        layoutInsets = Constraints2.union(resolvedInsets, insets)
    }

    /**
     * Hash and equality depend only on the constructor insets, so the derived state does not
     * affect identity.
     */
    override fun hashCode(): Int = insets.hashCode()

    override fun equals(other: Any?): Boolean = when {
        this === other -> true
        other !is InsetsPaddingModifier -> false
        else -> other.insets == insets
    }

    override fun measure(scope: androidx.compose.ui.layout.MeasureScope, measurable: MeasurableLayout, constraints: Long): MeasuredSurface {
        val left = paddingInsets.getLeft(scope, scope.layoutDirection)
        val top = paddingInsets.getTop(scope)
        val right = paddingInsets.getRight(scope, scope.layoutDirection)
        val bottom = paddingInsets.getBottom(scope)
        // Example: left 10 and right 20 give horizontal 30, so the child is measured 30 narrower
        // and the reported width is child width plus 30, clamped to the incoming constraints.
        val horizontal = right + left
        val vertical = bottom + top
        val createdPlaceable = measurable.measure(ConstraintMath.offset(constraints, -horizontal, -vertical))
        return scope.layout(
            ConstraintMath.constrainWidth(constraints, createdPlaceable.width + horizontal),
            ConstraintMath.constrainHeight(constraints, createdPlaceable.height + vertical)
        ) { placeChild(createdPlaceable, x = left, layout = this, y = top) }
    }

    companion object {
        /**
         * Places the child at the padding offset within the given placement scope.
         */
        private fun placeChild(placeable: Placeable, x: Int, y: Int, layout: Placeable.PlacementScope) {
            with(layout) { placeable.place(x, y) }
        }
    }
}
