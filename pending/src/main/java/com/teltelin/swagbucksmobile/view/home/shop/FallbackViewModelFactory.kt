/*
 * Acts as a function object that picks the ViewModelProvider.Factory for a view model lookup,
 * resolving the owner through ownerOf on each call.
 */
package com.teltelin.swagbucksmobile.view.home.shop

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import unnamed.FragmentViewModelLazy
import unnamed.ownerOf

/**
 * Returns the owner's default factory, else the fragment's default factory.
 */
class FallbackViewModelFactory(
    private val thisViewModels: Fragment,
    private val ownerDelegate: FragmentViewModelLazy,
) : () -> ViewModelProvider.Factory {
    override operator fun invoke(): ViewModelProvider.Factory {
        // The safe cast gives null for an owner without a default factory, which sends the lookup
        // to the fragment passed in.
        return ownerOf(ownerDelegate).run {
            (this as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory ?: thisViewModels.defaultViewModelProviderFactory
        }
    }
}
