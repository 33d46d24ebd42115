/*
 * Suspends until the shop view model has run updateSwagUpState.
 */
package com.teltelin.swagbucksmobile.view.home.shop

suspend fun MerchantDetailFragment.updateSwagUpStateCoroutine() {
    legacyShopViewModel.updateSwagUpState()
}
