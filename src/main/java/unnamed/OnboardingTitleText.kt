package unnamed

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.TextUnit

/** A white title of the games onboarding, cut with an ellipsis after [maxLines]. */
@Composable
fun OnboardingTitleText(
    text: String,
    modifier: Modifier = Modifier,
    textAlign: TextAlign,
    fontSize: TextUnit,
    fontWeight: FontWeight,
    maxLines: Int,
) {
    Text(
        text = text,
        modifier = modifier,
        color = Color.White,
        textAlign = textAlign,
        fontSize = fontSize,
        fontWeight = fontWeight,
        maxLines = maxLines,
        overflow = TextOverflow.Ellipsis,
    )
}
