package com.teltelin.swagbucksmobile.view.home.adapter

import android.app.Application
import android.view.View
import android.widget.FrameLayout
import com.teltelin.swagbucksmobile.model.repository.model.response.DailyPollResponse.PollEntity.AnswersEntity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import unnamed.RowDailyPollAnswerBinding

/** The daily poll's answer rows pick one answer to vote for, or show the results. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DailyPollResultAdapterTest {
    private fun answers() = arrayListOf(
        AnswersEntity().apply { answerID = 11; answer = "Yes"; percent = 60 },
        AnswersEntity().apply { answerID = 12; answer = "No"; percent = 3 })

    private fun row(adapter: DailyPollResultAdapter, position: Int): RowDailyPollAnswerBinding {
        val holder = adapter.onCreateViewHolder(FrameLayout(RuntimeEnvironment.getApplication()), 0)
        adapter.onBindViewHolder(holder, position)
        return holder.binding as RowDailyPollAnswerBinding
    }

    @Test
    fun thePickerSelectsOneAnswerAndTellsTheScreen() {
        val clicked = mutableListOf<Int>()
        val adapter = DailyPollResultAdapter(RuntimeEnvironment.getApplication(), answers(), false) { clicked += it }
        val no = row(adapter, 1)
        assertEquals(View.VISIBLE, no.checkBox.visibility)
        assertEquals(View.GONE, no.percentText.visibility)
        no.checkBox.performClick()
        assertEquals(12, adapter.selectedId)
        assertEquals(listOf(1), clicked)
        // rebinding shows the picked row checked, the other one not
        assertTrue(row(adapter, 1).checkBox.isChecked)
        assertFalse(row(adapter, 0).checkBox.isChecked)
    }

    @Test
    fun theResultsShowPercentagesAndTellNoOne() {
        val clicked = mutableListOf<Int>()
        val adapter = DailyPollResultAdapter(RuntimeEnvironment.getApplication(), answers(), true) { clicked += it }
        val yes = row(adapter, 0)
        assertEquals("60%", yes.percentText.text.toString())
        assertEquals(View.GONE, yes.checkBox.visibility)
        yes.progressBar.performClick()
        assertTrue(clicked.isEmpty())
    }
}
