/*
 * Has the same steps as OwnerProvider: every call reruns the producer and returns its owner,
 * keeping nothing.
 */
package com.teltelin.swagbucksmobile.view.home.shop

import androidx.lifecycle.ViewModelStoreOwner

/**
 * Returns the owner from [ownerProducer].
 */
class OwnerSupplier(
    private val ownerProducer: () -> ViewModelStoreOwner,
) : () -> ViewModelStoreOwner {
    override operator fun invoke(): ViewModelStoreOwner {
        return ownerProducer.invoke()
    }

}
