/*
 * Acts as a function object that returns the ViewModelStore of whatever owner ownerOf yields, read
 * again on each call, so view models live in that owner's store.
 */
package com.teltelin.swagbucksmobile.view.home.shop

import unnamed.FragmentViewModelLazy
import androidx.lifecycle.ViewModelStore
import unnamed.ownerOf

/**
 * Returns the `ViewModelStore` of the owner.
 */
class OwnerViewModelStore(
    private val ownerDelegate: FragmentViewModelLazy,
) : () -> ViewModelStore {
    override operator fun invoke(): ViewModelStore {
        return ownerOf(ownerDelegate).viewModelStore
    }

}
