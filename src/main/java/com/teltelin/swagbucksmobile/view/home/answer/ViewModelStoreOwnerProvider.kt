/*
 * Forwards each call to the owner producer without caching, so the producer runs every time.
 */
package com.teltelin.swagbucksmobile.view.home.answer

import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreOwnerProvider(
    private val ownerProducer: () -> ViewModelStoreOwner
) : () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner {
        return ownerProducer.invoke()
    }
}
