package com.teltelin.swagbucksmobile.view.home.shop

// Supplies the view model store of the lazily resolved owner.
class ViewModelStoreGetter(
    private val ownerDelegate: Lazy<unnamed.ViewModelStoreOwner>
) : Function0<unnamed.ViewModelStore> {
    /**
     * The lazy owner is resolved on the first request for the store.
     */
    override fun invoke(): unnamed.ViewModelStore = ownerDelegate.value.viewModelStore
}
