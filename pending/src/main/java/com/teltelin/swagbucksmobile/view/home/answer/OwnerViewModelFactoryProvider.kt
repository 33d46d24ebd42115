/*
 * Chooses the ViewModel factory for a lazily supplied store owner: the owner's own default factory
 * when it offers one, otherwise the fragment's default factory.
 */
package com.teltelin.swagbucksmobile.view.home.answer

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import kotlin.Lazy

class OwnerViewModelFactoryProvider(
    private val fragment: Fragment,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        // Reading the Lazy resolves the owner on the first call only.
        val owner = ownerDelegate.value
        if (owner is HasDefaultViewModelProviderFactory) {
            val defaultFactory = owner.defaultViewModelProviderFactory
            if (defaultFactory != null) {
                return defaultFactory
            }
        }
        // Reached when the owner has no default factory, for example a plain ViewModelStoreOwner.
        return fragment.getDefaultViewModelProviderFactory()
    }
}
