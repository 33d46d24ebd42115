/*
 * Turns inline-content annotations in an AnnotatedString into two lists of ranges, one of
 * placeholders and one of composables, and then composes each composable as an inline child.
 * resolveInlineContents scans the text for annotations with the inline-content tag and uses each
 * annotation's item as a key into the given map. For each key it finds, it adds a placeholder
 * range and a content range with the same start and end, so the two lists line up index for index.
 * InlineChildren takes the content list and passes each composable the text it covers as its id.
 * InlineChildrenMeasurePolicy then sizes every child to the constraints it receives.
 */
package unnamed

import androidx.compose.foundation.text.InlineTextContent
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.Placeholder
import androidx.compose.ui.unit.Constraints

/**
 * Shared result for the no-map case, so callers get the same pair of empty lists without building
 * new ones.
 */
private val EmptyInlineContents = emptyList<AnnotatedString.Range<Placeholder>>() to
    emptyList<AnnotatedString.Range<@Composable (String) -> Unit>>()

@Composable
internal fun InlineChildren(
    text: AnnotatedString,
    inlineContents: List<AnnotatedString.Range<@Composable (String) -> Unit>>
) {
    // Emits one Layout per range, in the order of the list.
    repeat(inlineContents.size) { index ->
        val annotation = inlineContents[index]
        val content = annotation.item
        val start = annotation.start
        val end = annotation.end
        // The id is the covered text itself; for example, range 4..7 over "see [i] now" gives
        // "[i]".
        val id = text.subSequence(start, end).text
        Layout(
            modifier = Modifier,
            content = { content(id) },
            measurePolicy = InlineChildrenMeasurePolicy
        )
    }
}

/**
 * Measures every child with the same constraints and stacks all of them at the start corner. It
 * reports the maximum width and height as its own size, so the parent's constraints decide the
 * size of the placeholder.
 */
internal object InlineChildrenMeasurePolicy : MeasurePolicy {
    override fun MeasureScope.measure(
        measurables: List<Measurable>,
        constraints: Constraints
    ): MeasureResult {
        val placeables = ArrayList<Placeable>(measurables.size)
        repeat(measurables.size) { index ->
            placeables.add(measurables[index].measure(constraints))
        }
        return layout(
            width = constraints.maxWidth,
            height = constraints.maxHeight
        ) {
            // Placement must run inside the layout block, which supplies the PlacementScope that
            // placeRelative needs.
            placeMeasuredChildren(placeables, this)
        }
    }

    private fun placeMeasuredChildren(placeables: List<Placeable>, scope: Placeable.PlacementScope) {
        repeat(placeables.size) { index ->
            with(scope) {
                // placeRelative mirrors x in right-to-left layouts, so offset 0 puts each child at
                // the start edge.
                placeables[index].placeRelative(0, 0)
            }
        }
    }
}

internal fun resolveInlineContents(
    text: AnnotatedString,
    inlineContents: Map<String, InlineTextContent>?
): Pair<List<AnnotatedString.Range<Placeholder>>, List<AnnotatedString.Range<@Composable (String) -> Unit>>> {
    // A null or empty map returns early, and the annotations are not scanned.
    if (inlineContents.isNullOrEmpty()) {
        return EmptyInlineContents
    } else {
        val annotationRanges = text.getStringAnnotations(
            tag = "androidx.compose.foundation.text.inlineContent",
            start = 0,
            end = text.text.length
        )
        val placeholders = ArrayList<AnnotatedString.Range<Placeholder>>()
        val contents = ArrayList<AnnotatedString.Range<@Composable (String) -> Unit>>()

        repeat(annotationRanges.size) { index ->
            val annotation = annotationRanges[index]
            // The annotation's item is the map key; an annotation whose key is not in the map is
            // left out of both lists.
            val inlineContent = inlineContents[annotation.item]
            if (inlineContent != null) {
                val start = annotation.start
                val end = annotation.end
                val placeholder = inlineContent.placeholder
                val placeholderRange = AnnotatedString.Range(
                    start = start,
                    end = end,
                    item = placeholder
                )
                placeholders.add(placeholderRange)

                val content = inlineContent.children
                // Uses the same start and end as the placeholder, which keeps index i of both
                // lists on the same span.
                val contentRange = AnnotatedString.Range(
                    start = start,
                    end = end,
                    item = content
                )
                contents.add(contentRange)
            }
        }
        return placeholders to contents
    }
}

/**
 * Checks only that the tag is present, not that any key resolves, so this can be true while
 * resolveInlineContents returns empty lists.
 */
internal fun hasInlineContent(text: AnnotatedString): Boolean {
    return text.hasStringAnnotations(
        tag = "androidx.compose.foundation.text.inlineContent",
        start = 0,
        end = text.text.length
    )
}
