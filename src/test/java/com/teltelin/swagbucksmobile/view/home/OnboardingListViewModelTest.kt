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

/** Job 12 (view-model side): the post-registration checklist loaded, and its SwagUp and daily-goal actions. */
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
        assertTrue(vm.uiState.value.showLoader)

        runBlocking { vm.getOnBoardingList() }
        StubBackend.awaitMain { !vm.uiState.value.showLoader }
        val list = vm.uiState.value.onboardingList
        assertEquals(listOf("poll", "promocode", "invite"), list.map { it.taskKey })
        assertEquals("Refer a friend", list[2].title)
        assertTrue(list[2].url!!.endsWith("/invite"))
        assertFalse(list.any { it.isCompleted })
        assertFalse(vm.uiState.value.isErrorInApi)

        runBlocking { vm.activateSwagUp(1, list[1]) }
        StubBackend.awaitMain { vm.uiState.value.activateSwagUpActivity != null }
        assertEquals(SwagUpActivation.Success to list[1], vm.uiState.value.activateSwagUpActivity)

        runBlocking { vm.getDailyGoalMeter(false) }
        StubBackend.awaitMain { vm.uiState.value.dailyGoalMeterData != null }
        assertNotNull(vm.uiState.value.dailyGoalMeterData!!.meterData)
    }

    @Test
    fun aFailedLoadAndAFailedActivationBothShowTheErrorState() {
        runBlocking { backend.signUp("onboardfail@example.org") }
        val vm = viewModel()
        runBlocking { vm.activateSwagUp(99, unnamed.OnboardingItem("invite", null, null, null, false)) }
        StubBackend.awaitMain { vm.uiState.value.activateSwagUpActivity != null }
        assertTrue(vm.uiState.value.isErrorInApi)

        backend.server.stop()
        runBlocking { vm.getOnBoardingList() }
        StubBackend.awaitMain { vm.uiState.value.onboardingList.isEmpty() && vm.uiState.value.isErrorInApi }
        assertTrue(vm.uiState.value.isErrorInApi)
        assertFalse(vm.uiState.value.showLoader)
    }
}
