/*
 * Feeds offer-list resources into the onboarding view model. Once a result is no longer LOADING,
 * it ends loading and cancels the job of the given scope, stopping its collection.
 */
package com.teltelin.swagbucksmobile.viewmodel.gamesonboarding.v2

import com.teltelin.modules.shared.Resource
import com.teltelin.modules.shared.Status
import com.teltelin.swagbucksmobile.model.repository.model.response.GameOfferResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.job

/**
 * Specific collector for offer lists
 */
class OfferListCollector(
    private val model: GameOnboardingViewModel,
    private val scope: CoroutineScope
) : FlowCollector<Resource<GameOfferResponse>> {

    override suspend fun emit(value: Resource<GameOfferResponse>) {
        handleGameOffers(value)
    }

    private fun handleGameOffers(resource: Resource<GameOfferResponse>) {
        // Keeps the first five offers in random order, so eight offers give five and three give
        // all three.
        resource.data?.offers?.let { offers ->
            model.offerList.value = offers.take(5).shuffled().toMutableList()
        }

        if (resource.status != Status.LOADING) {
            model.isLoading.value = false
            scope.coroutineContext.job.cancel()
        }
    }
}
