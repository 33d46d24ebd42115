package unnamed

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * A size that follows the screen width: [compact] on phones (under 600dp), [medium] up to 840dp,
 * [expanded] above (the medium size when none is given).
 */
@Composable
fun responsiveDp(compact: Dp, medium: Dp, expanded: Dp = medium): Dp {
    val width = LocalConfiguration.current.screenWidthDp
    return when {
        width < 600 -> compact
        width < 840 -> medium
        else -> expanded
    }
}

/** White centred text of the games onboarding, drawn on its gradient background. */
@Composable
fun OnboardingText(
    text: String,
    fontSize: TextUnit = 16.sp,
    fontWeight: FontWeight = FontWeight.Normal,
) {
    Text(text = text, color = Color.White, fontSize = fontSize, fontWeight = fontWeight, textAlign = TextAlign.Center)
}

/**
 * A ring of [size] whose arc, from [startAngle], covers [progress] (0..1) of the circle over a
 * [trackColor] ring; the arc runs from [progressStartColor] to [progressEndColor], and [color]
 * draws it alone when both are the same.
 */
@Composable
fun CircularProgress(
    progress: Float,
    startAngle: Float,
    size: Dp,
    color: Color,
    trackColor: Color,
    progressStartColor: Color,
    progressEndColor: Color,
) {
    Canvas(modifier = Modifier.size(size)) {
        val stroke = 6.dp.toPx()
        val arcSize = Size(this.size.width - stroke, this.size.height - stroke)
        val topLeft = Offset(stroke / 2, stroke / 2)
        drawArc(trackColor, 0f, 360f, false, topLeft, arcSize, style = Stroke(stroke))
        val brush = if (progressStartColor == progressEndColor) Brush.linearGradient(listOf(color, color))
        else Brush.sweepGradient(listOf(progressStartColor, progressEndColor))
        drawArc(brush, startAngle, 360f * progress.coerceIn(0f, 1f), false, topLeft, arcSize, style = Stroke(stroke, cap = StrokeCap.Round))
    }
}
