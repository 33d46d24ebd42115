/*
 * Holds the one navigation event the picker emits, carrying chosen gender and age.
 */
package com.teltelin.swagbucksmobile.viewmodel.gamesonboarding

sealed class GenderAndAgePickerDestinations {
    data class NavigateToCategoryScreen(val gender: String, val age: Int) : GenderAndAgePickerDestinations()
}
