/*
 * Onboarding destinations: a post-registration game flow that carries its URL, or one of two fixed
 * onboarding screens.
 */
package com.teltelin.swagbucksmobile.viewmodel

sealed interface OnboardingNavigation {

    data class NavigateToPostRegGameFlow(val url: String) : OnboardingNavigation

    data object NavigateToGameOnboarding : OnboardingNavigation

    data object NavigateToDefaultOnboarding : OnboardingNavigation


}
