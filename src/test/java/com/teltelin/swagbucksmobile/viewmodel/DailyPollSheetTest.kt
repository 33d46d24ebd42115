package com.teltelin.swagbucksmobile.viewmodel

import android.app.Application
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import unnamed.AnalyticsService
import unnamed.DailyPollRepository
import unnamed.DailyPollUiState
import unnamed.DailyPollViewModel
import unnamed.ErrorMessage
import unnamed.GetDailyPollUseCase
import unnamed.SubmitDailyPollAnswerUseCase
import kotlinx.coroutines.runBlocking

/** The daily poll sheet's view model loads today's poll, takes a vote and shows the results. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class) // until SBmobileApplication is in the build
class DailyPollSheetTest {
    private val backend = StubBackend()
    private val events = mutableListOf<String>()
    private val analytics = object : AnalyticsService {
        override fun logEvent(eventName: String, properties: Map<String, Any?>) { events += eventName }
    }

    @After
    fun tearDown() = backend.stop()

    private fun viewModel(): DailyPollViewModel {
        val repository = DailyPollRepository(backend.dataSource, backend.store)
        return DailyPollViewModel(
            GetDailyPollUseCase(repository),
            SubmitDailyPollAnswerUseCase(repository),
            backend.prefs,
            analytics
        )
    }

    private fun DailyPollViewModel.awaitState(done: (DailyPollUiState) -> Boolean): DailyPollUiState {
        StubBackend.awaitMain { done(uiState.value) }
        return uiState.value
    }

    @Test
    fun aVoteOnTodaysPollShowsItsResultsAndAgainAfterAReload() {
        runBlocking { backend.signUp("poller@example.org") }
        val vm = viewModel()

        vm.loadDailyPoll()
        val poll = (vm.awaitState { it is DailyPollUiState.DailyPollSuccessState } as DailyPollUiState.DailyPollSuccessState).data
        assertFalse(poll.isSubmitted)
        assertTrue(poll.isEnabled)
        val today = backend.server.store().todaysPoll()
        assertEquals(today.get("question").asString, poll.question)
        assertEquals(today.get("pollID").asInt, poll.pollId)
        assertEquals(today.getAsJsonArray("answers").map { it.asJsonObject.get("answer").asString }, poll.answers.map { it.text })

        val chosen = poll.answers[1]
        vm.submitVote(chosen.id!!)
        val results = (vm.awaitState {
            it is DailyPollUiState.DailyPollSuccessState && it.data.isSubmitted
        } as DailyPollUiState.DailyPollSuccessState).data
        assertEquals(poll.question, results.question)
        val shares = poll.answers.map { if (it.id == chosen.id) 100 else 0 }
        assertEquals(shares, results.answers.map { it.percentage })
        assertEquals(chosen.text, results.answers[1].text)
        assertNull(results.message)
        assertTrue(results.isEnabled)
        assertEquals(listOf("Daily_Poll_Vote"), events)

        // a member who has voted gets the results, not the poll, from then on
        val again = viewModel()
        again.loadDailyPoll()
        val reloaded = (again.awaitState { it is DailyPollUiState.DailyPollSuccessState } as DailyPollUiState.DailyPollSuccessState).data
        assertTrue(reloaded.isSubmitted)
        assertEquals(shares, reloaded.answers.map { it.percentage })
    }

    @Test
    fun aFailedLoadIsAnErrorAndAFailedVoteKeepsThePollWithItsMessage() {
        runBlocking { backend.signUp("offline@example.org") }
        val vm = viewModel()
        vm.loadDailyPoll()
        val poll = (vm.awaitState { it is DailyPollUiState.DailyPollSuccessState } as DailyPollUiState.DailyPollSuccessState).data

        backend.server.stop()
        vm.submitVote(poll.answers[0].id!!)
        val failed = (vm.awaitState {
            it is DailyPollUiState.DailyPollSuccessState && it.data.submitResultError != null
        } as DailyPollUiState.DailyPollSuccessState).data
        assertEquals(poll.answers, failed.answers)
        assertFalse(failed.isSubmitted)
        assertTrue(failed.isEnabled)
        assertTrue(failed.message!!.message is ErrorMessage.PlainText)

        val fresh = viewModel()
        fresh.loadDailyPoll()
        val error = fresh.awaitState { it is DailyPollUiState.DailyPollErrorState } as DailyPollUiState.DailyPollErrorState
        assertTrue(error.message.message is ErrorMessage.PlainText)
    }
}
