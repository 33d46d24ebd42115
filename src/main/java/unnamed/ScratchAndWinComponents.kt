package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/** The colours of the Scratch & Win screen that are not resources. */
object ScratchAndWinColors {
    val flashingBorder = Color(0xFFF7A81B)
}

/** A spinner in the middle of [modifier]'s area. */
@Composable
fun LoadingBox(modifier: Modifier = Modifier, color: Color) {
    Box(modifier = modifier, contentAlignment = Alignment.Center) {
        CircularProgressIndicator(color = color)
    }
}

/** The notch drawn at a level's end on the XP bar. */
@Composable
fun LevelMarker(modifier: Modifier = Modifier) {
    Box(modifier = modifier.background(Color.White, CircleShape).border(2.dp, Color(0xFFB8C1CC), CircleShape))
}

/**
 * The levels, each with its label and top prize; a level whose end the member's XP has reached
 * can be picked to scratch its card ([onLevelPicked]), the others open the levels ([onLevelsOpened]).
 */
@Composable
fun ScratchAndWinLevelPicker(
    levels: List<ScratchAndWinXpLevel>,
    currentXp: Int,
    onLevelsOpened: () -> Unit,
    onLevelPicked: (ScratchAndWinXpLevel) -> Unit,
) {
    Column(
        modifier = Modifier.fillMaxWidth().padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp)
    ) {
        levels.forEach { level ->
            val reached = currentXp > 0 && currentXp >= level.xpEndValue
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(if (reached) Color(0xFFE3F8EC) else Color(0xFFF0F4F8), RoundedCornerShape(8.dp))
                    .clickable { if (reached) onLevelPicked(level) else onLevelsOpened() }
                    .padding(16.dp),
                horizontalArrangement = Arrangement.SpaceBetween
            ) {
                Text(text = level.boxLabel.orEmpty(), fontWeight = FontWeight.Bold)
                Text(text = "${level.maxPrize} SB")
            }
        }
    }
}

/** A line of text that carries amounts of the app's currency. */
@Composable
fun CurrencyText(
    text: AnnotatedString,
    modifier: Modifier = Modifier,
    color: Color = Color.Unspecified,
    fontSize: TextUnit = TextUnit.Unspecified,
    fontWeight: FontWeight? = null,
    fontFamily: FontFamily? = null,
    lineHeight: TextUnit = TextUnit.Unspecified,
    textAlign: TextAlign? = null,
    maxLines: Int = 1,
) {
    Text(
        text = text,
        modifier = modifier,
        color = color,
        fontSize = fontSize,
        fontWeight = fontWeight,
        fontFamily = fontFamily,
        lineHeight = lineHeight,
        textAlign = textAlign,
        maxLines = maxLines,
    )
}

/** The same currency text in a given style, over as many lines as [maxLines] allows. */
@Composable
fun CurrencyText(
    text: AnnotatedString,
    modifier: Modifier = Modifier,
    style: TextStyle,
    maxLines: Int,
    overflow: TextOverflow,
    textAlign: TextAlign? = null,
) {
    Text(
        text = text,
        modifier = modifier,
        style = style,
        maxLines = maxLines,
        overflow = overflow,
        textAlign = textAlign,
    )
}
