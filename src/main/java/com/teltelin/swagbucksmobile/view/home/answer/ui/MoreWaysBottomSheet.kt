/*
 * Shows a bottom sheet with one "more ways to earn" entry, but only when a feature flag is on and
 * the caller passes `expanded`. `MoreWaysBottomSheet` reads the caller-owned scaffold state to
 * choose what the sheet draws: nothing when hidden, a tappable title row when partially expanded,
 * and the full item when expanded. Tapping the title row expands the sheet through a coroutine.
 * `AboutMeItem` draws the item and, on tap, records analytics and may open the profile survey
 * screen. The opt-in covers the experimental Material 3 sheet APIs used throughout.
 */
@file:OptIn(ExperimentalMaterial3Api::class)

package com.teltelin.swagbucksmobile.view.home.answer.ui

import android.content.Intent
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.BottomSheetScaffold
import androidx.compose.material3.BottomSheetScaffoldState
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetValue
import androidx.compose.material3.Text
import androidx.compose.material3.rememberBottomSheetScaffoldState
import androidx.compose.material3.rememberStandardBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.teltelin.swagbucksmobile.R
import com.teltelin.swagbucksmobile.utils.FeatureFlag
import com.teltelin.swagbucksmobile.utils.Features
import com.teltelin.swagbucksmobile.view.home.answer.activity.AnswerProfileSurveyActivity
import kotlinx.coroutines.launch
import unnamed.LocalAnalyticsService as LocalAnalytics
import unnamed.MoreWaysItem
import unnamed.logScreenView

@Composable
fun MoreWaysBottomSheet(
    expanded: Boolean,
    sheetState: BottomSheetScaffoldState,
    data: MoreWaysItem
) {
    // Either failing condition returns before the scaffold is composed, so nothing is drawn and
    // `sheetState` is never attached.
    if (!FeatureFlag.hasFeature(Features.SURVEYS_MORE_WAYS_TO_EARN) || !expanded)
        return

    // The scaffold's main content is empty, so only the sheet itself appears.
    BottomSheetScaffold(
        sheetContent = {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight()
                    .padding(bottom = 24.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // The scope is needed because `expand()` is a suspend function and the click
                // handler is not a coroutine.
                val scope = rememberCoroutineScope()
                // The layout is chosen from the caller's sheet state, so the same state that
                // drives the drag also switches between title row and full item. `Hidden` composes
                // an empty column.
                when (sheetState.bottomSheetState.currentValue) {
                    SheetValue.Hidden -> {}

                    SheetValue.Expanded -> {
                        // `weight(1f, false)` caps the list at the column's remaining height
                        // without forcing it to fill that height, so a single item keeps its
                        // natural size.
                        LazyColumn(
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(start = 8.dp, top = 8.dp)
                                .weight(1f, false),
                            content = {
                                item {
                                    AboutMeItem(data)
                                }
                            }
                        )
                    }

                    SheetValue.PartiallyExpanded -> {
                        Row(
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(start = 16.dp, end = 16.dp, bottom = 16.dp)
                                .clickable {
                                    // Tapping anywhere on the collapsed row expands the sheet,
                                    // which then recomposes into the `Expanded` branch.
                                    scope.launch { sheetState.bottomSheetState.expand() }
                                },
                            horizontalArrangement = Arrangement.SpaceBetween,
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            // The weight gives the title all width not used by the icon, pushing
                            // the icon to the row's end.
                            Text(
                                text = "More Ways to Earn",
                                modifier = Modifier.weight(1f),
                                color = colorResource(R.color.theme_color_e),
                                fontSize = 18.sp,
                                fontWeight = FontWeight.Bold
                            )
                            // Size is applied before padding, so the 48dp box loses 8dp on the
                            // start side and the drawn image gets a 40dp-wide area.
                            Image(
                                painter = painterResource(id = R.drawable.ic_profile_srvy),
                                contentDescription = "Profile icon",
                                modifier = Modifier.size(48.dp).padding(start = 8.dp)
                            )
                        }
                    }
                }
            }
        },
        scaffoldState = sheetState,
        sheetPeekHeight = 68.dp, // Partial expansion shows only the title row
        sheetShape = RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp),
        sheetContainerColor = Color.White,
        sheetTonalElevation = 20.dp,
        sheetDragHandle = {},
        sheetSwipeEnabled = true,
        content = {}
    )
}

@Composable
fun AboutMeItem(
    item: MoreWaysItem
) {
    // Context and analytics come from composition locals and are captured by the click lambda
    // below.
    val context = LocalContext.current
    val analytics = LocalAnalytics.current

    Row(
        modifier = Modifier.clickable(
            onClick = {
                if (item.isProfileSurvey) {
                    // A profile survey logs its select event and an "About Me" screen view, tagged
                    // with the simple class name of the current context, and then navigates.
                    analytics.trackEvent("Profile_survey_select")
                    analytics.logScreenView(
                        "About Me",
                        context::class.simpleName
                    )
                    // The explicit intent opens the profile survey activity from the composable's
                    // context.
                    context.startActivity(
                        Intent(
                            context,
                            AnswerProfileSurveyActivity::class.java
                        )
                    )
                } else {
                    // Non-profile items only record analytics and a "Any Receipt" screen view; no
                    // navigation happens here.
                    analytics.trackEvent("Survey_receipt_select")
                    analytics.logScreenView(
                        "Any Receipt",
                        context::class.simpleName
                    )
                }
            }
        )
            .fillMaxWidth()
            .padding(vertical = 8.dp, horizontal = 16.dp),
        verticalAlignment = Alignment.Top
    ) {
        // The same profile drawable is shown whatever the item is.
        Image(
            painter = painterResource(id = R.drawable.ic_profile_srvy),
            contentDescription = "Profile Icon",
            modifier = Modifier.size(84.dp).clip(CircleShape)
        )
        Spacer(modifier = Modifier.width(16.dp))
        Column (
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = item.title,
                modifier = Modifier.padding(bottom = 4.dp),
                style = TextStyle(
                    fontSize = 17.sp,
                    fontWeight = FontWeight.Bold
                )
            )

            Text(
                text = item.description,
                modifier = Modifier.padding(bottom = 8.dp),
                style = TextStyle(
                    color = colorResource(R.color.gray),
                    fontSize = 13.sp
                )
            )

            // The reward line appears only when `reward` is non-null. `this@apply` is the reward
            // string, passed as the format argument of `earn_sbs`; for example, "50" is
            // substituted into that string resource.
            item.reward?.apply {
                Text(
                    text = stringResource(R.string.earn_sbs, this@apply),
                    style = TextStyle(
                        color = colorResource(R.color.theme_color_g),
                        fontSize = 14.sp,
                        fontWeight = FontWeight.Bold
                    )
                )
            }
        }
    }
}

/**
 * The sheet state starts at `Expanded`, so this preview renders the `Expanded` branch with the
 * full item.
 */
@Preview(showBackground = true, heightDp = 400)
@Composable
fun MoreWaysBottomSheetExpandedPreview() {
    MoreWaysBottomSheet(
        expanded = true,
        sheetState = rememberStandardBottomSheetState(
            initialValue = SheetValue.Expanded,
            skipHiddenState = false
        ).run {
            // Wraps the standard sheet state in the scaffold state that `MoreWaysBottomSheet`
            // expects.
            rememberBottomSheetScaffoldState(bottomSheetState = this)
        },
        data = MoreWaysItem(reward = "50", description = "Complete your profile to earn rewards!", title = "Profile Survey", isProfileSurvey = true)
    )
}

/**
 * The default scaffold state starts partially expanded, so this preview shows only the title row.
 */
@Preview(showBackground = true, heightDp = 200)
@Composable
fun MoreWaysBottomSheetPartiallyExpandedPreview() {
    MoreWaysBottomSheet(
        expanded = true,
        sheetState = rememberBottomSheetScaffoldState(),
        data = MoreWaysItem(reward = "50", description = "Complete your profile to earn rewards!", title = "Profile Survey", isProfileSurvey = true)
    )
}
