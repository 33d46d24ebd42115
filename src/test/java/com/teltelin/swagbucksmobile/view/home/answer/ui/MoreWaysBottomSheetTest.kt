package com.teltelin.swagbucksmobile.view.home.answer.ui

import android.app.Application
import androidx.activity.ComponentActivity
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetValue
import androidx.compose.material3.rememberBottomSheetScaffoldState
import androidx.compose.material3.rememberStandardBottomSheetState
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import com.teltelin.swagbucksmobile.view.home.answer.activity.AnswerProfileSurveyActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import unnamed.AnalyticsService
import unnamed.LocalAnalyticsService
import unnamed.MoreWaysItem

/**
 * The profile survey's starter: the "More Ways to Earn" sheet of the surveys. Its profile survey row opens
 * AnswerProfileSurveyActivity; any other row only records the choice.
 */
@OptIn(ExperimentalMaterial3Api::class)
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MoreWaysBottomSheetTest {
    @get:Rule
    val rule = createAndroidComposeRule<ComponentActivity>()

    private val events = mutableListOf<String>()
    private val analytics = object : AnalyticsService {
        override fun logEvent(eventName: String, properties: Map<String, Any?>) { events += eventName }
    }

    private fun show(item: MoreWaysItem) = rule.setContent {
        CompositionLocalProvider(LocalAnalyticsService provides analytics) {
            MoreWaysBottomSheet(
                expanded = true,
                sheetState = rememberBottomSheetScaffoldState(rememberStandardBottomSheetState(initialValue = SheetValue.Expanded)),
                data = item
            )
        }
    }

    @Test
    fun theProfileSurveyRowOpensTheProfileSurvey() {
        show(MoreWaysItem("50", "Tell us about you", "About Me", isProfileSurvey = true))
        rule.onNodeWithText("About Me").performClick()
        val started = shadowOf(rule.activity).nextStartedActivity
        assertEquals(AnswerProfileSurveyActivity::class.java.name, started.component?.className)
        assertEquals(listOf("Profile_survey_select", "screen_view"), events)
    }

    @Test
    fun aReceiptRowOpensNothing() {
        show(MoreWaysItem(null, "Upload a receipt", "Any Receipt", isProfileSurvey = false))
        rule.onNodeWithText("Any Receipt").performClick()
        assertNull(shadowOf(rule.activity).nextStartedActivity)
        assertEquals("Survey_receipt_select", events.first())
    }
}
