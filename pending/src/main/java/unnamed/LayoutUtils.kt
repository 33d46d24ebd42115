/*
 * Helpers over a text layout result: a check whether an earlier layout can be reused for new
 * inputs, a horizontal cursor position for an offset, and a test whether a point falls on a
 * character inside a range, where isPointOnCharacter calls isCharacterAt.
 */
package unnamed

import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.text.TextStyle

public fun isLayoutReusable(
    layoutResult: TextLayoutResult,
    text: AnnotatedString,
    style: TextStyle,
    placeholders: List<AnnotatedString.Range<Placeholder>>,
    maxLines: Int,
    softWrap: Boolean,
    overflow: TextOverflow,
    density: Density,
    layoutDirection: LayoutDirection,
    fontFamilyResolver: FontFamily.Resolver,
    constraints: Constraints
): Boolean {
    val input = layoutResult.layoutInput
    if (layoutResult.x().m().a()) {
        return false
    }
    if (input.text == text && input.style.hasSameLayoutAffectingAttributes(style) && input.placeholders == placeholders
        && input.maxLines == maxLines && input.softWrap == softWrap && input.overflow == overflow
        && input.density == density && input.layoutDirection == layoutDirection
        && input.fontFamilyResolver == fontFamilyResolver
    ) {
        // A changed minimum width rules out reuse even when every other input matches.
        if (constraints.minWidth != input.constraints.minWidth) {
            return false
        }
        // Without soft wrap and with overflow other than TextOverflow.c(), max width and height
        // are not compared.
        if (!softWrap && overflow != TextOverflow.c()) {
            return true
        }
        if (constraints.maxWidth == input.constraints.maxWidth && constraints.maxHeight == input.constraints.maxHeight) {
            return true
        }
    }
    return false
}

public fun getCursorHorizontalPosition(layoutResult: TextLayoutResult, offset: Int): Float {
    if (offset >= 0 && layoutResult.layoutInput.text.length != 0) {
        val line = minOf(layoutResult.x().t(offset), minOf(layoutResult.x().C() - 1, layoutResult.x().q() - 1))
        if (offset > layoutResult.x().s(line)) {
            return 0.0f
        }
        return layoutResult.x().v(line)
    }
    return 0.0f
}

public fun isPointOnCharacter(layoutResult: TextLayoutResult, position: Long, range: TextRange?): Boolean {
    if (range != null && !range.h()) {
        val offset = layoutResult.y(position)
        // Both the point's offset and the one before it are tried; either match gives true.
        return isCharacterAt(range, layoutResult, position, offset) || isCharacterAt(range, layoutResult, position, offset - 1)
    }
    return false
}

public fun isCharacterAt(range: TextRange, layoutResult: TextLayoutResult, position: Long, offset: Int): Boolean {
    return range.e(offset) && layoutResult.d(offset).f(position)
}
