/*
 * Renders a 42 dp row holding a winners heading and one scrolling line that lists each winner's
 * first name and amount. Names made only of digits go through a currency string instead of being
 * shown as names. An empty list leaves the row blank at its fixed height.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.basicMarquee
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.teltelin.swagbucksmobile.R

@Composable
fun WinnerMarquee(
    winners: List<Winner>, modifier: Modifier = Modifier
) {
    Row(
        modifier = modifier
            .fillMaxWidth()
            .height(42.dp)
            .background(Color.Transparent)
            .padding(
                start = 16.dp, top = 8.dp, end = 0.dp, bottom = 8.dp
            ),
        verticalAlignment = Alignment.CenterVertically
    ) {
        if (winners.isNotEmpty()) {
            Text(
                stringResource(R.string.scratch_and_win_winners),
                color = colorResource(R.color.theme_color_primary),
                fontWeight = FontWeight(600),
                fontSize = 16.sp,
                fontFamily = FontFamily(Font(R.font.roboto_bold)),
                textAlign = TextAlign.Left,
                lineHeight = 26.sp,
            )
            // Each entry becomes two spaces, the display name, "- ", the amount and a period, so
            // Winner("Jane Smith", "500") yields "  Jane - 500.".
            val winnersText = AnnotatedString.Builder().apply {
                winners.forEach {
                    val name = it.name.trimAfterSpace()
                    append(
                        "  ${
                            if (name.isNumeric()) stringResource(
                                R.string.s_currency,
                                name
                            ) else name + " "
                        }- ${it.amount}."
                    )
                }
            }.toAnnotatedString()
            // Int.MAX_VALUE iterations keep the marquee repeating for as long as it is composed.
            CurrencyText(
                modifier = Modifier.basicMarquee(iterations = Int.MAX_VALUE),
                text = winnersText,
                color = colorResource(R.color.scratch_and_win_winners_text),
                fontSize = 16.sp,
                fontWeight = FontWeight.W400,
                fontFamily = FontFamily(Font(R.font.roboto_regular)),
                lineHeight = 26.sp,
            )
        }
    }
}

@Preview
@Composable
fun WinnerMarqueePreview() {
    // Sample winners for the preview; the last amount is not numeric, and amounts are shown
    // exactly as given.
    val winners = listOf(
        Winner("John Doe", "1000"), Winner("Jane Smith", "500"), Winner("Bob Johnson", "Free Coffee")
    )
    WinnerMarquee(winners = winners)
}

/**
 * This is also true for an empty string, so a name that starts with a space takes the currency
 * branch.
 */
fun String.isNumeric(): Boolean {
    return all { it.isDigit() }
}

fun String.trimAfterSpace(): String {
    // Keeps only the text before the first space, so "Bob Johnson" becomes "Bob".
    return if (this.contains(" ")) {
        this.substringBefore(" ")
    } else {
        this
    }
}
