package com.teltelin.swagbucksmobile.view.home.answer

import android.app.Application
import androidx.lifecycle.viewModelScope
import com.teltelin.core.shared.Resource
import kotlinx.coroutines.flow.launchIn
import com.teltelin.swagbucksmobile.viewmodel.StubBackend
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import unnamed.GetSurveysUseCase
import unnamed.HomeSurveyUiState
import unnamed.HomeSurveyViewModel
import unnamed.OldAnswerViewModel
import unnamed.SurveyRepository

/**
 * View-model side: the home survey card lists the member's open surveys from
 * apm-48, and the profile survey (apm-46/47) is read and answered question by question.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SurveysViewModelsTest {
    private val backend = StubBackend()
    private val repository = SurveyRepository(backend.dataSource, backend.store)

    @After
    fun tearDown() = backend.stop()

    /** The view model with its state collected, as the card does while it is shown. */
    private fun viewModel(repository: SurveyRepository = this.repository) =
        HomeSurveyViewModel(GetSurveysUseCase(repository)).also { it.uiState.launchIn(it.viewModelScope) }

    private fun HomeSurveyViewModel.awaitState(done: (HomeSurveyUiState) -> Boolean): HomeSurveyUiState {
        StubBackend.awaitMain { done(uiState.value) }
        return uiState.value
    }

    @Test
    fun theHomeCardListsTheOpenSurveysAndARefreshAfterACompletedOneDropsIt() {
        runBlocking { backend.signUp("surveyor@example.org") }
        val vm = viewModel()
        vm.onRefreshDataEvent()
        val state = vm.awaitState { it is HomeSurveyUiState.Success } as HomeSurveyUiState.Success
        assertEquals(listOf("Shopping habits", "Travel plans"), state.surveys.map { it.name })
        assertEquals(listOf(80, 120), state.surveys.map { it.reward })
        assertTrue(state.surveys[0].isFeatured)
        assertTrue(state.surveys[0].url.contains("/survey?sid=S-1"))
        assertFalse(state.isCached)

        // finishing the first survey on the survey page takes it off the member's list
        val page = java.net.URL(state.surveys[0].url).openStream().use { it.readBytes() }
        assertTrue(page.isNotEmpty())
        vm.onRefreshDataEvent()
        val after = vm.awaitState { it is HomeSurveyUiState.Success && it.surveys.size == 1 } as HomeSurveyUiState.Success
        assertEquals(listOf("Travel plans"), after.surveys.map { it.name })
    }

    @Test
    fun aFailedRefreshKeepsTheLastListAsCachedAndWithoutOneShowsTheError() {
        runBlocking { backend.signUp("offline@example.org") }
        val vm = viewModel()
        vm.onRefreshDataEvent()
        vm.awaitState { it is HomeSurveyUiState.Success }
        backend.server.stop()
        vm.onRefreshDataEvent()
        val cached = vm.awaitState { it is HomeSurveyUiState.Success && it.isCached } as HomeSurveyUiState.Success
        assertEquals(2, cached.surveys.size)

        val fresh = viewModel(SurveyRepository(backend.dataSource, backend.store))
        fresh.onRefreshDataEvent()
        assertEquals(HomeSurveyUiState.Error, fresh.awaitState { it == HomeSurveyUiState.Error })
    }

    @Test
    fun theProfileSurveyIsAnsweredQuestionByQuestionAndAnUnknownAnswerIsRefused() = runBlocking {
        backend.signUp("profiler@example.org")
        val vm = OldAnswerViewModel(repository, backend.prefs)
        val first = (vm.getProfileSurvey() as Resource.Success).data
        assertEquals(1L, first.surveyQuestion.questionId)
        assertEquals(listOf("Employed", "Student", "Retired"), first.surveyQuestion.answers.map { it.answerText })

        val second = (vm.saveAnswer("1", "12") as Resource.Success).data
        assertEquals(2L, second.surveyQuestion.questionId)
        assertFalse(second.wasAwarded)

        val refused = (vm.saveAnswer("2", "99") as Resource.Success).data
        assertEquals(400L, refused.status)
        assertEquals("Unknown question or answer.", refused.message)

        val last = (vm.saveAnswer("2", "21") as Resource.Success).data
        assertTrue(last.wasAwarded)
    }
}
