/*
 * Chooses the view model factory. The owner's default factory is used when the owner provides one.
 * Otherwise, or when that factory is null, the fragment's own default factory is used. The first
 * call resolves the lazy owner.
 */
package com.teltelin.swagbucksmobile.view.home.shop

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider

class ViewModelProviderFactoryLambda(
    private val fragment: Fragment,
    private val ownerDelegate: Lazy<unnamed.ViewModelStoreOwner>
) : Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory {
        val owner = ownerDelegate.value
        val factory = if (owner is HasDefaultViewModelProviderFactory) owner.defaultViewModelProviderFactory else null
        return factory ?: fragment.defaultViewModelProviderFactory
    }
}
