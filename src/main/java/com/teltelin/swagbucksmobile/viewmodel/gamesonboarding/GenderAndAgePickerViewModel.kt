/*
 * Handles the continue action of a gender and age picker. It logs an analytics event, then emits a
 * navigation event carrying the chosen values to the inherited _navigateTo. isLoading is true
 * while that work runs.
 */
package com.teltelin.swagbucksmobile.viewmodel.gamesonboarding

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch
import unnamed.AnalyticsService
import unnamed.BaseViewModel

@HiltViewModel
class GenderAndAgePickerViewModel @Inject constructor(
    private val analyticsService: AnalyticsService
) : BaseViewModel<GenderAndAgePickerDestinations>() {

    /**
     * This is Compose state, so any UI reading it recomposes when the continue flow starts and
     * when it ends.
     */
    val isLoading: MutableState<Boolean> = mutableStateOf(false)

    fun onContinueButtonClicked(gender: String, age: Int) {
        viewModelScope.launch {
            isLoading.value = true
            analyticsService.logEvent(
                "play_age_gender_continue",
            )
            _navigateTo.emit(GenderAndAgePickerDestinations.NavigateToCategoryScreen(gender, age))
            // This is reset only after both the log call and the emit return.
            isLoading.value = false
        }
    }
}
