package com.teltelin.swagbucksmobile.view.home

import android.app.Application
import androidx.lifecycle.viewModelScope
import com.teltelin.swagbucksmobile.viewmodel.StubBackend
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import unnamed.ActivateSwagUpUseCase
import unnamed.GetDailyGoalMeterUseCase
import unnamed.GetOnboardingListUseCase
import unnamed.OnboardingListViewModel
import unnamed.SwagUpActivation

/** View-model side: the post-registration checklist loaded, and its SwagUp and daily-goal actions. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class) // until SBmobileApplication is in the build
class OnboardingListViewModelTest {
    private val backend = StubBackend()

    @After
    fun tearDown() = backend.stop()

    /** The view model with its state collected, as the screen does while it is shown. */
    private fun viewModel() = OnboardingListViewModel(
        GetOnboardingListUseCase(backend.dataSource, backend.prefs),
        GetDailyGoalMeterUseCase(backend.dataSource, backend.prefs),
        ActivateSwagUpUseCase(backend.dataSource, backend.prefs),
        backend.store,
    ).also { it.uiState.launchIn(it.viewModelScope) }

    @Test
    fun theChecklistLoadsAndAnActivatedSwagUpIsKeptWithItsTask() {
        runBlocking { backend.signUp("onboard@example.org") }
        val vm = viewModel()
        assertTrue(vm.uiState.value.isLoading)

        runBlocking { vm.getOnBoardingList() }
        StubBackend.awaitMain { !vm.uiState.value.isLoading }
        val list = vm.uiState.value.onboardingItems
        assertEquals(listOf("poll", "promocode", "invite"), list.map { it.readTaskName() })
        assertEquals("Refer a friend", list[2].readHeadline())
        assertTrue(list[2].readLink().endsWith("/invite"))
        assertFalse(list.any { it.readComplete() })
        assertFalse(vm.uiState.value.hasFailure)

        runBlocking { vm.activateSwagUp(1, list[1]) }
        StubBackend.awaitMain { vm.uiState.value.activateSwagUpResult.first != null }
        assertEquals(SwagUpActivation.Success to list[1], vm.uiState.value.activateSwagUpResult)

        runBlocking { vm.getDailyGoalMeter(false) }
        StubBackend.awaitMain { vm.uiState.value.dailyGoalMeter != null }
        assertNotNull(vm.uiState.value.dailyGoalMeter!!.meterData)
    }

    @Test
    fun aFailedLoadAndAFailedActivationBothShowTheErrorState() {
        runBlocking { backend.signUp("onboardfail@example.org") }
        val vm = viewModel()
        runBlocking { vm.getOnBoardingList() }
        StubBackend.awaitMain { vm.uiState.value.onboardingItems.isNotEmpty() }
        runBlocking { vm.activateSwagUp(99, vm.uiState.value.onboardingItems.last()) }
        StubBackend.awaitMain { vm.uiState.value.activateSwagUpResult.first != null }
        assertTrue(vm.uiState.value.hasFailure)

        backend.server.stop()
        runBlocking { vm.getOnBoardingList() }
        StubBackend.awaitMain { vm.uiState.value.onboardingItems.isEmpty() && vm.uiState.value.hasFailure }
        assertTrue(vm.uiState.value.hasFailure)
        assertFalse(vm.uiState.value.isLoading)
    }
}
