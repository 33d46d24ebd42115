/*
 * Collects the navigation view model's navigateTo flow into NavigateToCollector, suspending while
 * collecting.
 */
package com.teltelin.swagbucksmobile.view.home.activity

suspend fun HomeActivity.setUpBottomNavBar() {
    val navigateTo = HomeActivity.getNavigationViewModelOf(this).navigateTo
    navigateTo.collect(NavigateToCollector(this))
}
