package com.teltelin.swagbucksmobile.view.home.shop

// Supplies the view model store of the lazily resolved owner.
class ViewModelStoreOwnerLambda<T>(
    private val ownerDelegate: Lazy<T>
) : Function0<unnamed.ViewModelStore> where T : unnamed.ViewModelStoreOwner {
    /**
     * Resolves the lazy owner on first call, so the owner must be ready before the store is
     * requested.
     */
    override fun invoke(): unnamed.ViewModelStore =
        ownerDelegate.value.viewModelStore
}
