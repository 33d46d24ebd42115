package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.tooling.preview.Preview

/**
 * A text composable that displays text with an outline (stroke) around it
 */
@Composable
fun OutlinedText(
    modifier: Modifier = Modifier,
    text: AnnotatedString,
    shadowText: AnnotatedString = AnnotatedString.Builder().toAnnotatedString(),
    textColor: Color = Color.defaultTextColor(),
    outlineColor: Color = Color.defaultOutlineColor(),
    style: TextStyle = LocalTextStyle.current,
    outline: StrokeStyle = StrokeStyle(4.0f),
) {
    Box(modifier = modifier) {
        // The stroked copy is drawn first so the filled text lands on top. It draws shadowText,
        // not text, so callers pass the same string to both, as the preview does. It is hidden
        // from accessibility so the text is read only once.
        TextComposables(
            text = shadowText,
            Modifier.semantics { hideFromAccessibility() },
            color = outlineColor,
            style = style.copy(drawStyle = outline)
        )
        TextComposables(
            text = text,
            style = style,
            color = textColor
        )
    }
}


@Preview
@Composable
fun OutlinedTextPreview() {
    OutlinedText(
        text = AnnotatedString("Outlined Text"),
        shadowText = AnnotatedString("Outlined Text"),
        textColor = Color.sampleTextColor(),
        outlineColor = Color.sampleOutlineColor(),
        style = TextStyle.Default.copy(fontSize = 24.sp)
    )
}
