package com.teltelin.swagbucksmobile.view.home.answer

/**
 * Work run when the surveys screen is swiped to refresh.
 */
suspend fun SurveysMainFragment.swipeRefreshCoroutine() {
    // Runs on every refresh, including pages other than home.
    callUpdateSwagUpState()

    // The remaining refresh steps only apply on the home page
    if (!isHomePage) {
        return
    }

    // Status check precedes the daily goal meter update.
    runCheckUserStatus()

    answerViewModel.updateDailyGoalMeter()
}
