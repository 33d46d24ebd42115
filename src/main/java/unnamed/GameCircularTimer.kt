/*
 * Renders a circular timer in Compose. GameCircularTimer sizes a Canvas from a Dp and passes that
 * Dp's number to a private DrawScope extension. The extension converts it to pixels, derives a
 * margin and a border width from the radius, and paints three concentric rings and a filled disc.
 * It then draws a pie wedge sweeping -360 × progress degrees. A preview shows the timer at 150.dp
 * with progress 0.75.
 */
package unnamed

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.unit.dp

@Composable
@Preview
fun CustomerCircularProgressBarPreview() {
    Box(
        modifier = Modifier
            .size(200.dp)
            .background(Color.Black),
        contentAlignment = Alignment.Center
    ) {
        GameCircularTimer(progress = 0.75f, startAngle = 270f, size = 150.dp)
    }
}

@Composable
fun GameCircularTimer(
    progress: Float = 10f,
    startAngle: Float = 270f,
    size: Dp = 50.dp,
    colorOne: Color = Color.White,
    colorTwo: Color = Color.LightGray,
    colorThree: Color = Color.White,
    colorFour: Color = Color.Blue,
) {
    Canvas(modifier = Modifier.size(size)) {
        // Here size is the Dp parameter, not DrawScope.size, because the parameter shadows the
        // receiver's member.
        drawGameCircularTimer(
            size.value,
            colorOne,
            colorTwo,
            colorThree,
            colorFour,
            startAngle,
            progress
        )
    }
}

// Draws three concentric rings, a filled inner disc and the progress arc on top of it.
private fun DrawScope.drawGameCircularTimer(
    sizeDp: Float,
    colorOne: Color,
    colorTwo: Color,
    colorThree: Color,
    colorFour: Color,
    startAngle: Float,
    progress: Float,
) {
    val sizeInPixels = sizeDp.dp.toPx()

    // For a 400 px canvas, margin is 10 px (a 40th of the width) and borderWidth is 60 px (15% of
    // the width).
    val margin = sizeInPixels / 2 / 20
    val borderWidth = sizeInPixels / 2 * 0.3f

    drawCircle(
        SolidColor(colorOne),
        sizeInPixels / 2,
        style = Stroke(margin)
    )
    // At 400 px this stroke is centred on radius 165, so its 60 px width spans radii 135 to 195.
    drawCircle(
        brush = SolidColor(colorTwo),
        style = Stroke(borderWidth),
        radius = (sizeInPixels / 2) - (margin / 2) - (borderWidth / 2)
    )
    drawCircle(
        brush = SolidColor(colorOne),
        style = Stroke(margin),
        radius = (sizeInPixels / 2) - (margin / 2) - borderWidth - (margin / 2)
    )
    // At 400 px the disc radius is 125, which ends where the third ring's stroke begins.
    drawCircle(
        brush = SolidColor(colorFour),
        radius = (sizeInPixels / 2) - margin - borderWidth - (margin / 2)
    )
    val arcSize = sizeInPixels - 2 * margin - 2 * borderWidth
    // A negative sweep runs counterclockwise, so from 270° (the top) progress 0.75 covers 270°.
    // useCenter fills a wedge whose diameter is arcSize, which is 260 px at 400 px.
    drawArc(
        SolidColor(colorThree),
        startAngle,
        sweepAngle = -360 * progress,
        useCenter = true,
        topLeft = Offset(sizeInPixels / 2 - arcSize / 2, sizeInPixels / 2 - arcSize / 2),
        size = Size(arcSize, arcSize)
    )
}
