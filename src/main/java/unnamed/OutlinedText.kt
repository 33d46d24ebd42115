/*
 * Draws outlined text by stacking two Text composables in a Box. shadowText is drawn first in
 * outlineColor, using the Stroke as its draw style. text is then drawn filled on top in textColor.
 * The outline only lines up when both strings match, as in the preview.
 */
package unnamed

import androidx.compose.foundation.layout.Box
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.semantics.invisibleToUser
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.sp
import androidx.compose.ui.tooling.preview.Preview

/**
 * A text composable that displays text with an outline (stroke) around it
 */
@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun OutlinedText(
    modifier: Modifier = Modifier,
    text: AnnotatedString,
    shadowText: AnnotatedString = AnnotatedString.Builder().toAnnotatedString(),
    textColor: Color = Color.White,
    outlineColor: Color = Color.Black,
    style: TextStyle = LocalTextStyle.current,
    outline: Stroke = Stroke(4.0f),
) {
    Box(modifier = modifier) {
        // With the default empty shadowText, no outline is drawn.
        Text(
            text = shadowText,
            Modifier.semantics { invisibleToUser() },
            color = outlineColor,
            style = style.copy(drawStyle = outline)
        )
        // Drawn second, so the fill covers the inner part of the stroke.
        Text(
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
        textColor = Color.White,
        outlineColor = Color.Black,
        style = TextStyle.Default.copy(fontSize = 24.sp)
    )
}
