/*
 * Turns a SerializableAnnotatedString into a Compose AnnotatedString. It resolves the string
 * resource through the given context, then lays each span over its start–end range, either as a
 * bold style or as a link that opens an in-app web view when tapped.
 */
package com.teltelin.swagbucksmobile.utils

import android.content.Context

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.TextLinkStyles
import androidx.compose.ui.text.buildAnnotatedString

import com.teltelin.swagbucksmobile.view.termsprivacy.InAppWebView

import androidx.compose.ui.graphics.Color

fun SerializableAnnotatedString.toAnnotatedString(context: Context): AnnotatedString {
    return buildAnnotatedString {
        // Span offsets index into this resolved, locale-specific string, so every translation must
        // keep them within its length.
        val text = context.getString(this@toAnnotatedString.text)
        append(text)
        spans.forEach { span ->
            when (val type = span.type) {
                // Bold spans take the large body style, recoloured black.
                SpanStyles.Bold -> {
                    addStyle(
                        typography.bodyLarge.copy(
                            color = Color.Black,
                            fontWeight = URSAMEDIUM
                        ).toSpanStyle(),
                        span.start,
                        span.end
                    )
                }

                is SpanStyles.Link -> {
                    val urlDescription = context.getString(type.urlDescription)
                    // The annotation's url holds the resolved description text. Because a listener
                    // is supplied, tapping runs it instead of the default URL opening, and it
                    // passes type.url to InAppWebView.
                    val link = LinkAnnotation.Url(
                        url = urlDescription, styles = TextLinkStyles(
                            typography.bodyLarge.copy(
                                color = NewsLetterNewBodyTextColor,
                                fontWeight = URSAMEDIUM
                            ).toSpanStyle()
                        ), linkInteractionListener = {
                            InAppWebView.start(
                                context,
                                false,
                                type.url,
                                context.getString(type.urlDescription)
                            )

                        }
                    )
                    addLink(link, span.start, span.end)
                }
            }

        }
    }
}
