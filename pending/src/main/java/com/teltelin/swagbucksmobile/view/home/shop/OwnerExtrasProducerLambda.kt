/*
 * Chooses the creation extras for a view model. A non-null result from the caller's producer is
 * used first. Otherwise the owner's default extras are used if it provides them, and
 * CreationExtras.Empty if it does not. Reading the owner resolves the lazy delegate.
 */
package com.teltelin.swagbucksmobile.view.home.shop

import androidx.lifecycle.HasDefaultViewModelProviderFactory

class OwnerExtrasProducerLambda(
    private val extrasProducer: Function0<unnamed.CreationExtras>?,
    private val ownerDelegate: Lazy<unnamed.ViewModelStoreOwner>
) : Function0<unnamed.CreationExtras> {
    override fun invoke(): unnamed.CreationExtras {
        val extrasResult = extrasProducer?.invoke()
        if (extrasResult != null) return extrasResult
        val owner = ownerDelegate.value
        return if (owner is HasDefaultViewModelProviderFactory) owner.defaultViewModelCreationExtras else unnamed.CreationExtras.Empty
    }
}
