/*
 * Suspends while the store page's view model updates its SwagUp state.
 */
package com.teltelin.swagbucksmobile.view.home.shop

class SwagUpStateRefresher(private val activity: MerchantDetailActivity) {

    suspend fun refresh() {
        shopViewModelOf(activity)
            .updateSwagUpState()

    }
}
