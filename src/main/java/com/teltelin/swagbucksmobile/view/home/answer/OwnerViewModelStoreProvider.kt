/*
 * Returns the lazily supplied owner's ViewModelStore, so the owner need not exist until first
 * call.
 */
package com.teltelin.swagbucksmobile.view.home.answer

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import kotlin.Lazy

class OwnerViewModelStoreProvider(
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return ownerDelegate.value.viewModelStore
    }
}
