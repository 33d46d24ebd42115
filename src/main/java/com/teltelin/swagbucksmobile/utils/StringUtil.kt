/*
 * String helpers: an email format check, and a conversion of an Android Spannable into a Compose
 * AnnotatedString that keeps its spans.
 */
package com.teltelin.swagbucksmobile.utils

import android.text.Spannable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.text.AnnotatedString
import android.text.style.ForegroundColorSpan
import unnamed.SpanType

fun String?.isEmail(): Boolean {
    // A null receiver gives false. The domain part takes letters, digits and hyphens with optional
    // dot-separated labels, so "a@b" also matches.
    return this?.let { "^[a-zA-Z0-9.!#$%&’*+/=?^_`{|}~-]+@[a-zA-Z0-9-]+(?:\\.[a-zA-Z0-9-]+)*$".toRegex().matches(it) } == true
}

fun Spannable.toAnnotatedString(linkColor: Color): AnnotatedString {
  val builder = AnnotatedString.Builder(toString())
  val linkSpanStyle = ForegroundColorSpan(linkColor.toArgb())
  for (spanType in SpanType.values()) {
    for (span in getSpans(0, length, spanType.spanClass)) {
      spanType.copySpan(
        span,
        getSpanStart(span),
        getSpanEnd(span),
        builder,
        linkSpanStyle
      )
    }
  }
  return builder.toAnnotatedString()
}
