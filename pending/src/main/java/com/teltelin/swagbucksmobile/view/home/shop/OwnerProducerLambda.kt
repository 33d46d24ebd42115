/*
 * Passes each call on to the wrapped owner producer and returns its owner as is.
 */
package com.teltelin.swagbucksmobile.view.home.shop

class OwnerProducerLambda(
    private val ownerProducer: Function0<unnamed.ViewModelStoreOwner>
) : Function0<unnamed.ViewModelStoreOwner> {
    override fun invoke(): unnamed.ViewModelStoreOwner = ownerProducer.invoke()
}
