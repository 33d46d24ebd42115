package com.teltelin.swagbucksmobile.viewmodel

import android.app.Application
import com.teltelin.swagbucksmobile.viewmodel.gamesonboarding.GenderAndAgePickerDestinations
import com.teltelin.swagbucksmobile.viewmodel.gamesonboarding.GenderAndAgePickerViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import unnamed.AnalyticsService

/** The gender and age step of the games onboarding hands its answers to the category picker. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class) // until SBmobileApplication is in the build
class GenderAndAgePickerViewModelTest {
    private val events = mutableListOf<String>()
    private val analytics = object : AnalyticsService {
        override fun logEvent(eventName: String, properties: Map<String, Any?>) { events += eventName }
    }

    @Test
    fun continueLogsTheStepAndGoesToTheCategoryPicker() {
        val vm = GenderAndAgePickerViewModel(analytics)
        val destinations = mutableListOf<GenderAndAgePickerDestinations>()
        CoroutineScope(Dispatchers.Main).launch { vm.navigateTo.collect { destinations += it } }
        StubBackend.awaitMain { true } // the screen is collecting before the tap

        vm.onContinueButtonClicked("female", 31)
        StubBackend.awaitMain { destinations.isNotEmpty() && !vm.isLoading.value }

        assertEquals(listOf(GenderAndAgePickerDestinations.NavigateToCategoryScreen("female", 31)), destinations)
        assertEquals(listOf("play_age_gender_continue"), events)
        assertFalse(vm.isLoading.value)
    }
}
