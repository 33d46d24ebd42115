package unnamed

import android.graphics.Typeface
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.text.style.URLSpan
import android.text.style.UnderlineSpan
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration

/**
 * The kinds of Android text span that a [android.text.Spannable] keeps when it becomes an
 * AnnotatedString: bold and italic, underline, and links, drawn in the link colour with their URL
 * kept as a "URL" annotation.
 */
enum class SpanType(val spanClass: Class<out Any>) {
    Style(StyleSpan::class.java) {
        override fun copySpan(span: Any, start: Int, end: Int, builder: AnnotatedString.Builder, linkStyle: ForegroundColorSpan) {
            val style = (span as StyleSpan).style
            builder.addStyle(
                SpanStyle(
                    fontWeight = if (style and Typeface.BOLD != 0) FontWeight.Bold else null,
                    fontStyle = if (style and Typeface.ITALIC != 0) FontStyle.Italic else null
                ),
                start,
                end
            )
        }
    },
    Underline(UnderlineSpan::class.java) {
        override fun copySpan(span: Any, start: Int, end: Int, builder: AnnotatedString.Builder, linkStyle: ForegroundColorSpan) {
            builder.addStyle(SpanStyle(textDecoration = TextDecoration.Underline), start, end)
        }
    },
    Url(URLSpan::class.java) {
        override fun copySpan(span: Any, start: Int, end: Int, builder: AnnotatedString.Builder, linkStyle: ForegroundColorSpan) {
            builder.addStyle(SpanStyle(color = Color(linkStyle.foregroundColor)), start, end)
            builder.addStringAnnotation("URL", (span as URLSpan).url, start, end)
        }
    };

    abstract fun copySpan(span: Any, start: Int, end: Int, builder: AnnotatedString.Builder, linkStyle: ForegroundColorSpan)
}
