/*
 * Renders the block shown after a survey, switching text, status image and reward lines on one
 * flag. Under review, it shows a thank-you and a review explanation; otherwise the earned amount
 * appears both in a sentence and as a formatted currency line. The layout is a column holding a
 * headline, a row that puts a status image beside a text column, and a thin divider, with every
 * size, color and string taken from resources.
 */
package unnamed

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.sp

import com.teltelin.swagbucksmobile.R
import com.teltelin.swagbucksmobile.utils.toFormattedCurrency

/**
 * Every branch below depends on isUnderReview; amount is read only when it is false, so a preview
 * or call with true shows no amount at all.
 */
@Composable
fun PostSurveyMessageSection(
    isUnderReview: Boolean,
    amount: Int
) {
    Column(
        modifier = Modifier.fillMaxWidth().padding(top = dimensionResource(R.dimen.dp40)),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The headline is bold at the medium theme size; dimensionResource returns a Dp, and
        // .value.sp reuses its number as sp, so a 16dp entry becomes 16sp and scales with the
        // user's font setting.
        Text(
            text = stringResource(if (isUnderReview) R.string.under_review else R.string.not_every_survey_can_be_a_winner),
            modifier = Modifier.fillMaxWidth().padding(horizontal = dimensionResource(R.dimen.dp16)),
            color = colorResource(R.color.theme_color_e),
            fontSize = dimensionResource(R.dimen.theme_font_size_medium).value.sp,
            fontWeight = FontWeight.Bold
        )
        Row(
            modifier = Modifier.fillMaxWidth().padding(top = dimensionResource(R.dimen.dp23)),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The background is applied after the start padding, so the padded gap stays uncolored
            // and only the image area gets theme_color_a.
            Box(
                modifier = Modifier.padding(start = dimensionResource(R.dimen.dp31)).background(color = colorResource(R.color.theme_color_a)),
                contentAlignment = Alignment.TopStart
            ) {
                // Both images share the dp90 width but differ in height (dp95 versus dp100), so
                // the box is slightly shorter in the under-review state.
                if (isUnderReview) {
                    Image(
                        painter = painterResource(R.drawable.survey_status_1),
                        contentDescription = "Status Under Review",
                        modifier = Modifier.size(
                            width = dimensionResource(R.dimen.dp90),
                            height = dimensionResource(R.dimen.dp95)
                        )
                    )
                } else {
                    Image(
                        painter = painterResource(R.drawable.survey_status_0),
                        contentDescription = "Status Default",
                        modifier = Modifier.size(
                            width = dimensionResource(R.dimen.dp90),
                            height = dimensionResource(R.dimen.dp100)
                        )
                    )
                }
            }
            // The image box is measured first, so fillMaxWidth here takes only the width left over
            // in the row.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = dimensionResource(R.dimen.dp15), end = dimensionResource(R.dimen.dp17)),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // Both calls use the same bold small style and differ only in text: a plain
                // thank-you, or you_earned_sb formatted with the raw integer amount.
                if (isUnderReview) {
                    CurrencyTextFromString(
                        text = stringResource(R.string.thank_you),
                        modifier = Modifier.fillMaxWidth(),
                        color = colorResource(R.color.theme_color_e),
                        fontSize = dimensionResource(R.dimen.theme_font_size_small).value.sp,
                        fontWeight = FontWeight.Bold
                    )
                } else {
                    CurrencyTextFromString(
                        text = stringResource(R.string.you_earned_sb, amount),
                        modifier = Modifier.fillMaxWidth(),
                        color = colorResource(R.color.theme_color_e),
                        fontSize = dimensionResource(R.dimen.theme_font_size_small).value.sp,
                        fontWeight = FontWeight.Bold
                    )
                }
                // Smaller, normal-weight explanation, 5dp below the line above, also chosen by the
                // flag.
                Text(
                    text = stringResource(if (isUnderReview) R.string.answer_under_review_description else R.string.we_appreciate_your_time_and_efforr),
                    modifier = Modifier.fillMaxWidth().padding(top = dimensionResource(R.dimen.dp5)),
                    color = colorResource(R.color.theme_color_c),
                    fontSize = dimensionResource(R.dimen.theme_font_size_extra_small).value.sp,
                    fontWeight = FontWeight.Normal
                )
                // The currency line appears only for a completed reward; amount passes through
                // toFormattedCurrency into s_currency, and theme_color_g at medium weight sets it
                // apart from the bold lines.
                if (!isUnderReview) {
                    CurrencyTextFromString(
                        text = stringResource(R.string.s_currency, amount.toFormattedCurrency()),
                        modifier = Modifier.padding(top = dimensionResource(R.dimen.dp20)),
                        color = colorResource(R.color.theme_color_g),
                        fontSize = dimensionResource(R.dimen.theme_font_size_small).value.sp,
                        fontWeight = FontWeight.Medium
                    )
                }
            }
        }
        // Padding comes before height and background, so only the dp1-tall bar is colored while
        // the top and side insets stay empty, forming a divider.
        Box(
            modifier = Modifier.fillMaxWidth().padding(
                start = dimensionResource(R.dimen.dp32),
                top = dimensionResource(R.dimen.dp15),
                end = dimensionResource(R.dimen.dp17)
            ).height(dimensionResource(R.dimen.dp1)).background(color = colorResource(R.color.theme_color_b)),
        )
    }
}

/**
 * Design-time preview of the under-review state; the amount of 400 is never displayed in that
 * state.
 */
@Composable
@Preview(showBackground = true)
fun SurveyResponseSectionPreview() {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        if (android.os.Build.VERSION.SDK_INT.toString() == "33" || android.os.Build.VERSION.SDK_INT.toString() == "34") {
        }
        PostSurveyMessageSection(
            isUnderReview = true,
            amount = 400
        )
    }
}
