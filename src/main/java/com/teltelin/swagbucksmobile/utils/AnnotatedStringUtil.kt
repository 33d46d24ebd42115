/*
 * Turns Android text into Compose AnnotatedString values and edits them without losing styling.
 * annotatedStringResource reads a string resource with its markup and hands Spanned results to
 * toAnnotatedString, which keeps bold spans and URL links. replaceEach rebuilds any
 * AnnotatedString with each regex match swapped for content built by the caller. It then moves the
 * old styles and string annotations through an index map onto the new text.
 */
package com.teltelin.swagbucksmobile.utils

import android.graphics.Typeface
import android.text.Spanned
import android.text.style.StyleSpan
import android.text.style.URLSpan
import androidx.annotation.StringRes
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextLinkStyles
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import kotlin.text.Regex

@Composable
fun annotatedStringResource(@StringRes id: Int): AnnotatedString {
    val context = LocalContext.current
    // Cached per context and resource id. getText keeps markup spans such as bold, and a
    // non-Spanned result falls back to the plain string.
    return remember(context, id) {
        val text = context.getText(id)
        (text as? Spanned)?.toAnnotatedString() ?: AnnotatedString(context.getString(id))
    }
}

fun AnnotatedString.replaceEach(
    regex: Regex,
    replacement: AnnotatedString.Builder.() -> Unit
): AnnotatedString {
    val matches = regex.findAll(text).toList()
    if (matches.isEmpty()) return this

    val builder = AnnotatedString.Builder()
    // oldToNew[i] is where old index i lands in the new text. The extra slot maps the end
    // position, because range ends are exclusive.
    val oldToNew = IntArray(length + 1)
    var lastOldEnd = 0

    matches.forEach { match ->
        // Map unmodified characters
        for (i in lastOldEnd until match.range.first) {
            oldToNew[i] = builder.length + (i - lastOldEnd)
        }
        if (match.range.first > lastOldEnd) {
            builder.append(text.substring(lastOldEnd, match.range.first))
        }
        
        val replacementStart = builder.length
        // Map characters replaced by this match to the start of the replacement
        for (i in match.range.first..match.range.last) {
            // Every character inside a match collapses onto the replacement's start, so a style
            // lying wholly inside a match ends up empty and is dropped.
            oldToNew[i] = replacementStart
        }
        
        // The lambda appends to the same builder, so any styles it adds are kept, and its length
        // sets where the following text starts.
        builder.replacement()
        lastOldEnd = match.range.last + 1
    }

    // Map remaining characters
    for (i in lastOldEnd until length) {
        oldToNew[i] = builder.length + (i - lastOldEnd)
    }
    if (lastOldEnd < text.length) {
        builder.append(text.substring(lastOldEnd))
    }
    oldToNew[length] = builder.length

    // Apply original styles to the new mapped positions
    @Suppress("DEPRECATION")
    spanStyles.forEach { range ->
        val newStart = oldToNew[range.start]
        // Example: in Hi {x}! with {x} (3..5) replaced by Bob, indices 0..2 stay put, 3..5 map to
        // 3, 6 maps to 6 and 7 maps to 7. A style over 3..6 then covers Bob, while one over x
        // alone (4..5) becomes 3..3 and is skipped.
        val newEnd = oldToNew[range.end]
        if (newEnd > newStart) {
            builder.addStyle(range.item, newStart, newEnd)
        }
    }
    @Suppress("DEPRECATION")
    paragraphStyles.forEach { range ->
        val newStart = oldToNew[range.start]
        val newEnd = oldToNew[range.end]
        if (newEnd > newStart) {
            builder.addStyle(range.item, newStart, newEnd)
        }
    }
    @Suppress("DEPRECATION")
    getStringAnnotations(0, length).forEach { range ->
        val newStart = oldToNew[range.start]
        val newEnd = oldToNew[range.end]
        if (newEnd > newStart) {
            builder.addStringAnnotation(range.tag, range.item, newStart, newEnd)
        }
    }

    return builder.toAnnotatedString()
}

fun Spanned.toAnnotatedString(onLinkClick: (String) -> Unit = {}): AnnotatedString {
    val builder = AnnotatedString.Builder()
    builder.append(this.toString())

    getSpans(0, length, StyleSpan::class.java).forEach { span ->
        val start = getSpanStart(span)
        val end = getSpanEnd(span)
        // Only bold StyleSpans are carried over, and italic and other styles are left out.
        if (span.style == Typeface.BOLD) {
            builder.addStyle(
                style = SpanStyle(fontWeight = FontWeight.Bold),
                start = start,
                end = end
            )
        }
    }

    getSpans(0, length, URLSpan::class.java).forEach { span ->
        val start = getSpanStart(span)
        val end = getSpanEnd(span)
        // Each URLSpan becomes a blue underlined link whose click calls onLinkClick with the
        // span's URL. By default onLinkClick does nothing.
        builder.addLink(
            LinkAnnotation.Url(
                url = span.url,
                styles = TextLinkStyles(
                    style = SpanStyle(
                        color = Color.Blue,
                        textDecoration = TextDecoration.Underline
                    )
                ),
                linkInteractionListener = {
                    onLinkClick(span.url)
                }
            ),
            start,
            end
        )
    }

    return builder.toAnnotatedString()
}
