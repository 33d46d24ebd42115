package com.teltelin.swagbucksmobile.view.home.activity

/**
 * Starts polling the daily goal through the home view model (launched by initializeAppState).
 */
suspend fun HomeActivity.pollDailyGoalInHeader() {
    homeViewModel.pollDailyGoal()
}
