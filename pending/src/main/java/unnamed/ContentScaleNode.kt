/*
 * Lays out text through a swappable TextDelegate as a Compose layout modifier node, sizing the
 * wrapped child to exactly the text's measured size. The constructor and updateDelegate both push
 * the callback, style, font resolver, wrap flag and direction into the delegate, and a delegated
 * IntrinsicSizeCache reads from that delegate's cacheSource. During measure the delegate lays out
 * the text, the child is measured and placed at the origin, and first and last baselines are
 * published as alignment lines; positioning callbacks forward coordinates back to the delegate.
 */
package unnamed

import androidx.compose.ui.layout.MeasureScope
import java.util.LinkedHashMap
import kotlin.math.roundToInt
import androidx.compose.ui.layout.AlignmentLine
import androidx.compose.ui.layout.FirstBaseline
import androidx.compose.ui.layout.LastBaseline
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.node.CompositionLocalConsumerModifierNode
import androidx.compose.ui.node.DelegatingNode
import androidx.compose.ui.node.GlobalPositionAwareModifierNode
import androidx.compose.ui.node.LayoutModifierNode
import androidx.compose.ui.node.currentValueOf
import androidx.compose.ui.platform.LocalFontFamilyResolver
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection

internal class ContentScaleNode(
    painter: TextDelegate,
    fontFamilyResolver: FontFamilyResolver,
    style: TextStyle,
    softWrap: Boolean,
    onLayout: ((Density, () -> TextLayoutResult) -> Unit)?,
    layoutDirection: LayoutDirection
) : DelegatingNode(), LayoutModifierNode, GlobalPositionAwareModifierNode, CompositionLocalConsumerModifierNode {
	private var painterDelegate: TextDelegate = painter
	/**
	 * Taken from softWrap; measure uses it to choose whether the delegate gets a minimum height
	 * derived from the first line.
	 */
	private var sizeToIntrinsics = softWrap

	/**
	 * Created lazily on the first measure and then reused, so later measures overwrite the same
	 * two baseline entries.
	 */
	private var measuredSizes: MutableMap<AlignmentLine, Int>? = null

	/**
	 * Registered through delegate() so the cache runs as part of this node; it must be repointed
	 * whenever the delegate instance changes.
	 */
	private val sizeCache: IntrinsicSizeCache = delegate(IntrinsicSizeCache(painterDelegate.cacheSource))

    init {
		painterDelegate.setOnTextLayout(onLayout)
		// The fourth argument is always the inverse of softWrap.
		painterDelegate.update(
			fontFamilyResolver,
			style,
			softWrap,
			!softWrap,
			layoutDirection,
		)
	}

	/**
	 * Applies new inputs in place; the callback and settings go to the new delegate before the
	 * cache is repointed.
	 */
	fun updateDelegate(
		textDelegate: TextDelegate,
		fontFamilyResolver: FontFamilyResolver,
		style: TextStyle,
		softWrap: Boolean,
		onTextLayout: ((Density, () -> TextLayoutResult) -> Unit)?,
		layoutDirection: LayoutDirection
	) {
		val previousDelegate = painterDelegate
		painterDelegate = textDelegate
		painterDelegate.setOnTextLayout(onTextLayout)
		sizeToIntrinsics = softWrap
		painterDelegate.update(
			fontFamilyResolver,
			style,
			softWrap,
			!softWrap,
			layoutDirection
		)

		// The cache is rebuilt only when a different delegate object arrives, not on every style
		// or direction change.
		if (previousDelegate != textDelegate) {
			sizeCache.update(painterDelegate.cacheSource)
		}
	}

    override fun onGloballyPositioned(
        coordinates: LayoutCoordinates
    ) {
		painterDelegate.updateCoordinates(coordinates)
    }

    override fun measure(
        scope: MeasureScope,
        measurable: Measurable,
        constraints: Long
    ): MeasuredSurface {
        // The font resolver comes from the composition local at measure time, not from the one
        // given to the constructor.
        val textLayoutResult = painterDelegate.layout(
			scope,
			scope.layoutDirection,
			currentValueOf(LocalFontFamilyResolver),
			constraints
		)

		// size packs the width into the high 32 bits and the height into the low 32 bits
		val placeable = measurable.measure(
			Constraints(
				minWidth = textLayoutResult.size.let { (it shr 32).toInt() },
				maxWidth = textLayoutResult.size.let { (it shr 32).toInt() },
				minHeight = (textLayoutResult.size and 0xffffffffL).toInt(),
				maxHeight = (textLayoutResult.size and 0xffffffffL).toInt()
			),
		)

		painterDelegate.setMinHeight(if (sizeToIntrinsics) scope.x3(toIntPx(textLayoutResult.getLineBottom(0))) else dpOf(0))

		val newMeasuredSizes = measuredSizes ?: LinkedHashMap<AlignmentLine, Int>(2)

		newMeasuredSizes[FirstBaseline] = textLayoutResult.firstBaseline.roundToInt()
		newMeasuredSizes[LastBaseline] = textLayoutResult.lastBaseline.roundToInt()

		measuredSizes = newMeasuredSizes

		// For a packed size of (200 shl 32) or 50, the layout is 200 wide and 50 high, the same
		// fixed size the child was measured with.
		return scope.layout(
			width = textLayoutResult.size.let { (it shr 32).toInt() },
			height = (textLayoutResult.size and 0xffffffffL).toInt(),
			alignmentLines = measuredSizes!!
		) {
			placeable.O(0, 0)
		}
    }
}
