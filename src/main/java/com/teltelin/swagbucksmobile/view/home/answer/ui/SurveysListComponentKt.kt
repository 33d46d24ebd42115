/*
 * Renders a vertical, lazily built list of survey cards, each showing the reward, an optional
 * bonus, the duration, an id line and an optional info tooltip. SurveysList passes the same
 * bonusRate and isBitlabs flag to every SurveyItem and wraps the caller's click handler so that
 * each card reports its own survey. The only state is a per-card tooltip flag held with remember.
 * The preview functions build sample Survey2 values so the design tool can show the list and the
 * card variants.
 */
package com.teltelin.swagbucksmobile.view.home.answer.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.teltelin.swagbucksmobile.R
import com.teltelin.swagbucksmobile.utils.toFormattedCurrency
import unnamed.CurrencyTextFromString as CurrencyText
import unnamed.Survey2

/**
 * Lays out one SurveyItem per survey in the given order, with 8dp between cards. An empty list
 * draws nothing. The modifier has no default, so every caller must pass one.
 */
@Composable
fun SurveysList(
    surveys: List<Survey2>,
    onItemClick: (Survey2) -> Unit = {},
    isBitlabs: Boolean = false,
    bonusRate: Double = 0.0,
    modifier: Modifier
) {

    LazyColumn(modifier = modifier,verticalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        // LazyColumn requires keys to be unique, so two surveys with the same id break the list.
        // Keying by id also keeps each card's remembered tooltip flag attached to its survey when
        // the list is reordered or filtered.
        items(surveys, key = { survey ->
            survey.id

        }) { survey ->

            SurveyItem(survey = survey, onItemClick = { onItemClick(survey) }, bonusRate = bonusRate, isBitlabs = isBitlabs)

        }

    }

}

/**
 * Shows two sample surveys with a 0.5 bonus rate and 16dp padding, so the bonus line and the
 * spacing between cards can both be checked.
 */
@Preview(heightDp = 400, showBackground = true)
@Composable
fun SurveysListPreview() {
    SurveysList(surveys = listOf(
        Survey2(false, 1, 10, 100, "12345", 1001, true, "Sample note",
            "https://example.com/survey1", 1, "", 0, "Sample Survey 1", "100", false),

        Survey2(false, 2, 15, 150, "67890", 1002, false, "",
            "https://example.com/survey2", 2, "", 0, "Sample Survey 2", "150", true)
    ),
        onItemClick = {},
        isBitlabs = false,
        bonusRate = 0.5,
        modifier = Modifier.padding(16.dp)
    )
}

/**
 * Shows a non-Bitlabs card with a 0.5 bonus rate, so the id line goes through the survey_id string
 * resource.
 */
@Preview(showBackground = true, widthDp = 360)
@Composable
fun SurveyItemPreview() {
    SurveyItem(survey =Survey2(false, 1, 10, 100, "12345", 1001, true, "Sample note",
        "https://example.com/survey1", 1, "", 0, "Sample Survey 1", "100", false
    ), onItemClick = {}, bonusRate = 0.5, isBitlabs = false)
}

/**
 * Shows a Bitlabs card with a 0.25 rate, so the raw id is shown without formatting.
 */
@Preview(showBackground = true, widthDp = 360)
@Composable
fun SurveyItemBitlabsPreview() {
    SurveyItem(survey =Survey2(true, 3, 20, 200, "54321", 1003, true, "Bitlabs note",
        "https://example.com/survey3", 3, "", 0, "Bitlabs Survey", "200", false
    ), onItemClick = {}, bonusRate = 0.25, isBitlabs = true)
}

/**
 * With bonusRate 0.0 the check on bonusRate fails, so this card shows only the reward and no bonus
 * line.
 */
@Preview(showBackground = true, widthDp = 360)
@Composable
fun SurveyItemNoBonusPreview() {
    SurveyItem(survey =Survey2(false, 2, 15, 150, "67890", 1002, false, "",
        "https://example.com/survey2", 2, "", 0, "Sample Survey 2", "150", true
        ), onItemClick = {}, bonusRate = 0.0, isBitlabs = true)
}



/**
 * Draws one survey as a fixed-height card. The whole card calls onItemClick with this survey.
 */
@Composable
fun SurveyItem(
    survey: Survey2,
    onItemClick: (Survey2) -> Unit,
    bonusRate: Double,
    isBitlabs:Boolean,
    ) {

    // The info icon further down has its own clickable. A tap on the icon is handled by that inner
    // handler and opens the tooltip, so it does not also count as a card click.
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .clickable { onItemClick(survey) },
        shape = RoundedCornerShape(5.dp), // Rounded corners
        colors = CardDefaults.elevatedCardColors(
            containerColor = colorResource(id = R.color.theme_color_a)),
        elevation = CardDefaults.elevatedCardElevation(defaultElevation = 2.dp),

    ) {
        // The fixed 78dp height and 4dp padding give every card the same size. Box children are
        // stacked in order, so the row drawn after the badge lies above it where the two overlap.
        Box(modifier = Modifier.fillMaxWidth().height(78.dp).padding(4.dp), contentAlignment = Alignment.TopStart) {
            if (survey.isFeatured) {
                Image(
                    painter = painterResource(R.drawable.ic_featured),
                    contentDescription = "Featured",
                    modifier = Modifier.size(24.dp).align(Alignment.TopEnd),
                )
            }

            Row(
                modifier = Modifier.fillMaxSize(),
                verticalAlignment = Alignment.CenterVertically)
            {
                // This fixed 112dp panel holds the reward and the bonus. The text column to its
                // right fills the remaining width.
                Box(
                    modifier = Modifier.width(112.dp)
                        .fillMaxHeight()
                        .clip(RoundedCornerShape(8.dp))
                        .background(color = colorResource(id = R.color.answer_amount_bg))
                        .padding(8.dp),
                    contentAlignment = Alignment.Center) {

                    Column(horizontalAlignment = Alignment.CenterHorizontally) {
                        // The reward is formatted by toFormattedCurrency and then placed into the
                        // s_currency string resource.
                        CurrencyText(text = stringResource(R.string.s_currency, survey.reward.toFormattedCurrency()),
                            fontSize = 21.sp,
                            fontWeight = FontWeight.Bold,
                            color = colorResource(id = R.color.answer_amount_text),
                            textAlign = TextAlign.Center)

                        // A rate of zero or less skips the bonus entirely. For a positive rate, a
                        // reward of 100 at 0.5 gives 50.0, so "50" goes into plus_bonus_SB.
                        if ((bonusRate > 0)) {
                                val bonusAmount = survey.reward * bonusRate
                                // The bonus is computed in the reward's type times a Double, then
                                // truncated with toInt() for display. For example, a reward of 3
                                // at a rate of 0.25 gives 0.75, which truncates to 0, so no bonus
                                // line is shown.
                                if(bonusAmount.toInt() > 0){
                                    // The amount is truncated with toInt() before formatting, so a
                                    // bonus of 12.9 is shown as 12.
                                    CurrencyText(text = stringResource(R.string.plus_bonus_SB, bonusAmount.toInt().toFormattedCurrency()),
                                        modifier = Modifier.padding(top = 4.dp),
                                        fontSize = dimensionResource(R.dimen.theme_font_size_extra_small).value.sp,
                                        fontWeight = FontWeight.Medium,
                                        color = colorResource(id = R.color.theme_color_g),
                                        textAlign = TextAlign.Center
                                        )
                                }
                        }
                    }
                }

                Column(modifier = Modifier.fillMaxWidth()
                        .padding(start = 16.dp, end = 16.dp))
                {

                    // The duration is joined to a literal " min" suffix rather than a string
                    // resource, so this label is not localized.
                    Text(
                        text = "${survey.duration} min",
                        color = colorResource(id = R.color.theme_color_e),
                        fontSize = dimensionResource(R.dimen.theme_font_size_small).value.sp,
                        fontWeight = FontWeight.Medium,
                        )
                    Row(modifier = Modifier.padding(top = dimensionResource(R.dimen.answer_title_top_margin)),
                        verticalAlignment = Alignment.CenterVertically) {
                        // Bitlabs surveys show the bare id. All other surveys wrap the id in the
                        // survey_id string resource.
                        val subText = if (isBitlabs){
                            survey.id
                        }else{
                            stringResource(R.string.survey_id,
                                survey.id)
                        }
                        Text(
                            text = subText,
                            color = colorResource(id = R.color.theme_color_c),
                            fontSize = dimensionResource(R.dimen.theme_font_size_extra_small).value.sp,
                            fontWeight = FontWeight.Normal,
                            )

                        // The flag starts false and is remembered per card. It is declared before
                        // the description check, so it exists even when no icon is drawn.
                        var tooltipVisible by remember { mutableStateOf(false) }

                        // When the description is empty, neither the icon nor the tooltip is
                        // composed, so that case has no way to open a tooltip.
                        if (survey.description.isNotEmpty()) {
                            Icon(
                                painter = painterResource(R.drawable.ic_info),
                                contentDescription = "Survey name hint",
                                modifier = Modifier
                                    .size(25.dp)
                                    .padding(5.dp)
                                    .clickable { tooltipVisible = true }
                            )

                            if (tooltipVisible) {
                                // The dismiss callback writes back whatever Boolean
                                // TooltipComponent passes, so visibility depends on the value it
                                // sends rather than being forced to false here.
                                TooltipComponent(onDismiss = { tooltipVisible = it }, tooltip = survey.description)
                            }
                        }
                    }
                }
            }
        }
    }

}
