/*
 * Renders text through CurrencyTextFromString using a fixed colour resource and the
 * ElevateTypography font family, with wrapping on and size and weight defaulting to 16 sp and
 * normal.
 */
package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp
import com.teltelin.swagbucksmobile.R

@Composable
fun GameDetailSectionIconText(
    modifier: Modifier = Modifier,
    text: String,
    fontSize: TextUnit = 16.sp,
    fontWeight: FontWeight = FontWeight.Normal
) {
    CurrencyTextFromString(
        text,
        modifier,
        androidx.compose.ui.res.colorResource(R.color.color_333333),
        fontSize = fontSize,
        fontWeight = fontWeight,
        fontFamily = ElevateTypography.fontFamily,
        softWrap = true
    )
}
