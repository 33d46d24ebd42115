package com.teltelin.swagbucksmobile.view.home.answer

import android.app.Application
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import unnamed.AnswerOptionAdapter
import unnamed.SurveyAnswer

/** How the answers of a profile survey question that takes several answers are picked. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AnswerOptionAdapterTest {

    @Test
    fun severalAnswersToggleAndAnExclusiveOneStandsAlone() {
        val adapter = AnswerOptionAdapter(RuntimeEnvironment.getApplication(), ArrayList(), null)
        adapter.updateAnswers(listOf(SurveyAnswer(1, "Dog", false), SurveyAnswer(2, "Cat", false),
            SurveyAnswer(3, "None of these", true)), 5)

        adapter.select(0)
        adapter.select(1)
        assertEquals(listOf(1L, 2L), adapter.getSelectedAnswerIds())
        adapter.select(0)
        assertEquals(listOf(2L), adapter.getSelectedAnswerIds())

        adapter.select(2)
        assertEquals(listOf(3L), adapter.getSelectedAnswerIds())
        adapter.select(1)
        assertEquals(listOf(2L), adapter.getSelectedAnswerIds())

        // the next question starts with nothing picked
        adapter.updateAnswers(listOf(SurveyAnswer(9, "Yes", false)), 1)
        assertEquals(emptyList<Long>(), adapter.getSelectedAnswerIds())
    }
}
