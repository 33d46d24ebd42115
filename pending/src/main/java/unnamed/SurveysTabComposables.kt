/*
 * Supplies composable content lambdas for surveys-tab lazy-list items: a fixed-height spacer, two
 * items that delegate to FirstContent and SecondContent, and a two-line first-survey message. Each
 * lambda is created once and held in a @JvmField, and a matching getter returns that same field.
 * Every lambda forwards to an extension on LazyItemScope, so it only runs as the content of a lazy
 * list item.
 */
package unnamed

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.teltelin.swagbucksmobile.R

/**
 * As an object, the fields below are initialized once and shared by all callers.
 */
object SurveysTabComposables {

    @JvmField
    val spacerContent: @Composable LazyItemScope.() -> Unit = {
        spacer()
    }

    @JvmField
    val firstItemContent: @Composable LazyItemScope.() -> Unit = {
        contentOne()
    }
    @JvmField
    val secondItemContent: @Composable LazyItemScope.() -> Unit = {
        contentTwo()
    }
    @JvmField
    val firstSurveyMessageContent: @Composable LazyItemScope.() -> Unit = {
        firstSurveyMessage()
    }


    /**
     * Returns the stored field, so repeated calls give the same lambda instance.
     */
    fun getFirstItemContent(): @Composable LazyItemScope.() -> Unit {
        return firstItemContent
    }

    fun getSecondItemContent(): @Composable LazyItemScope.() -> Unit {
        return secondItemContent
    }

    fun getSpacerContent(): @Composable LazyItemScope.() -> Unit {
        return spacerContent
    }
    fun getFirstSurveyMessageContent(): @Composable LazyItemScope.() -> Unit {
        return firstSurveyMessageContent
    }
    @Composable
    fun LazyItemScope.contentTwo() {
        SecondContent()
    }


    @Composable
    fun LazyItemScope.contentOne() {
        FirstContent()
    }

    @Composable
    fun LazyItemScope.spacer() {
        // A fixed 120 dp gap, in density-independent units.
        Spacer(
            modifier = Modifier
                .height(120.dp)
        )
    }

    @Composable
    fun LazyItemScope.firstSurveyMessage() {
        // Bold 16 sp heading with 24 dp of space above it.
        Text(
            text = stringResource(R.string.here_is_your_very_first_survey),
            modifier = Modifier
                .padding(top = 24.dp),
            color = colorResource(R.color.theme_color_e),
            fontSize = 16.sp,
            fontWeight = FontWeight.Bold,
        )
        // The 12 sp medium-weight line uses a different theme color and has no padding.
        Text(
            text = stringResource(R.string.start_here_to),
            color = colorResource(R.color.theme_color_c),
            fontSize = 12.sp,
            fontWeight = FontWeight.Medium,
        )
    }

}
