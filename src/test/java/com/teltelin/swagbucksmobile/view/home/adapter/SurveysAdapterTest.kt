package com.teltelin.swagbucksmobile.view.home.adapter

import android.app.Application
import android.view.View
import android.widget.FrameLayout
import androidx.fragment.app.FragmentActivity
import com.teltelin.swagbucksmobile.model.repository.model.response.SurveyResponseBean.SurveysEntity
import com.teltelin.swagbucksmobile.view.home.answer.activity.SurveyBottomSheetEntiry
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The older answer list's rows: the survey rows and the sheet's receipt and About Me rows. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SurveysAdapterTest {
    private val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()

    private fun surveys() = ArrayList((1..7).map { i ->
        SurveysEntity().apply { survey_id = "S-$i"; sb = 25; loi = 12; isFeatured = i == 1 }
    })

    /** A row shows its SB, id, length and the promo bonus (truncated); the list shows five unless all are asked for. */
    @Test
    fun surveyRowsShowTheirBonusAndReportTheirPosition() {
        val clicked = mutableListOf<Int>()
        val adapter = SurveysAdapter(activity, surveys(), { clicked += it }, false)
        assertEquals(5, adapter.itemCount)
        assertEquals(7, SurveysAdapter(activity, surveys(), { }, true).itemCount)
        adapter.setPromoMultiplier(0.5)
        val holder = adapter.onCreateViewHolder(FrameLayout(activity), 0)
        adapter.onBindViewHolder(holder, 0)
        val row = holder.binding
        assertEquals("25 SB", row.sbAmount.text.toString())
        assertEquals("Survey #S-1", row.surveyNameTv.text.toString())
        assertEquals("12 min", row.surveyTimeTv.text.toString())
        assertEquals("+12 SB BONUS", row.sbBonusAmount.text.toString())
        assertEquals(View.VISIBLE, row.featuredImage.visibility)
        assertEquals(View.GONE, row.surveyNode.visibility)
        row.surveyRootCV.performClick()
        assertEquals(listOf(0), clicked)
    }

    /** The About Me row earns SB, a receipt row just its amount; a reached limit hides the amount. */
    @Test
    fun sheetRowsTellProfileFromReceipts() {
        val rows = arrayListOf(
            SurveyBottomSheetEntiry().apply { title = "Receipt"; earnedSb = "50"; isProfile = false },
            SurveyBottomSheetEntiry().apply { title = "About Me"; earnedSb = "5"; isProfile = true; isLimitReached = true })
        val clicked = mutableListOf<Int>()
        val adapter = SurveysBottomSheetAdapter(activity, rows) { clicked += it }
        val receipt = adapter.onCreateViewHolder(FrameLayout(activity), 0).also { adapter.onBindViewHolder(it, 0) }.binding
        assertEquals("Earn 50 ", receipt.textSbsEarned.text.toString())
        assertEquals(View.VISIBLE, receipt.textSbsEarned.visibility)
        val profile = adapter.onCreateViewHolder(FrameLayout(activity), 0).also { adapter.onBindViewHolder(it, 1) }.binding
        assertEquals(View.GONE, profile.textSbsEarned.visibility)
        profile.surveyRootRl.performClick()
        assertEquals(listOf(1), clicked)
    }
}
