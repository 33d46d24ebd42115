package com.teltelin.swagbucksmobile.view.home.activity

/**
 * Starts polling the daily goal through the home view model.
 */
suspend fun HomeActivity.initializeAppState() {
    HomeActivity.getHomeViewModelOf(this).pollDailyGoal()
}
