package unnamed

import androidx.compose.foundation.layout.d0
import androidx.compose.ui.layout.c0

class InsetsPaddingModifier(
    private val insets: RetryPolicy
) : MeasuringModifier, LocalConsumer, LocalProvider<RetryPolicy> {
    private val paddingInsetsState: ObservableState<RetryPolicy>
    private val layoutInsetsState: ObservableState<RetryPolicy>

    private var paddingInsets: RetryPolicy
        get() = paddingInsetsState.value
        set(value) { paddingInsetsState.value = value }

    var layoutInsets: RetryPolicy
        get() = layoutInsetsState.value
        set(value) { layoutInsetsState.value = value }

    init {
        // Both states start at the full insets and are replaced once readLocals resolves the
        // ancestors' value.
        paddingInsetsState = observableStateOf(insets)
        layoutInsetsState = observableStateOf(insets)
    }

    override val key: LocalKey<RetryPolicy>
        get() = d0.e()

    override val value: RetryPolicy
        get() = layoutInsets

    // Pads by what the ancestors have not consumed yet and provides the combined consumed insets
    override fun readLocals(resolver: Resolver) {
        val resolvedInsets = resolver.resolve(d0.e())
        paddingInsets = Constraints2.exclude(insets, resolvedInsets)
        layoutInsets = Constraints2.union(resolvedInsets, insets)
    }

    override fun hashCode(): Int = insets.hashCode()

    /**
     * Equality and hash use only the constructor insets, not the resolved states, so modifiers
     * with equal insets compare equal.
     */
    override fun equals(other: Any?): Boolean = when {
        this === other -> true
        other !is InsetsPaddingModifier -> false
        else -> other.insets == insets
    }

    override fun measure(scope: androidx.compose.ui.layout.r, measurable: MeasurableLayout, constraints: Long): MeasuredSurface {
        val left = paddingInsets.getLeft(scope, scope.layoutDirection)
        val top = paddingInsets.getTop(scope)
        val right = paddingInsets.getRight(scope, scope.layoutDirection)
        val bottom = paddingInsets.getBottom(scope)
        val horizontal = right + left
        val vertical = bottom + top
        // The child is offered less space by the padding: with left 10 and right 30 it gets 40
        // less width. Top and bottom shrink the height the same way.
        val createdPlaceable = measurable.measure(ConstraintMath.offset(constraints, -horizontal, -vertical))
        // The reported size adds the padding back, clamped to the incoming constraints, and the
        // child is placed offset by left and top.
        return scope.l6(
            ConstraintMath.constrainWidth(constraints, createdPlaceable.l1() + horizontal),
            ConstraintMath.constrainHeight(constraints, createdPlaceable.g1() + vertical)
        ) { layout -> placeChild(createdPlaceable, x = left, layout = layout, y = top) }
    }

    companion object {
        private fun placeChild(placeable: c0, x: Int, y: Int, layout: c0.a) {
            c0.a.O(layout, placeable, x, y, 0f, 4, null)
        }
    }
}
