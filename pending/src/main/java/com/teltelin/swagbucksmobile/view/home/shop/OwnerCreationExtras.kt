/*
 * Acts as a function object that yields CreationExtras, with the same steps as
 * FallbackCreationExtras. The owner comes from ownerOf afresh on each call.
 */
package com.teltelin.swagbucksmobile.view.home.shop

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.viewmodel.CreationExtras
import unnamed.FragmentViewModelLazy
import unnamed.ownerOf

/**
 * Returns the extras from [extrasProducer], else the owner's default extras, else empty extras.
 */
class OwnerCreationExtras(
    private val extrasProducer: (() -> CreationExtras)?,
    private val ownerDelegate: FragmentViewModelLazy,
) : () -> CreationExtras {
    override operator fun invoke(): CreationExtras {
        // Because the producer returns a non-null value, this owner branch runs only when no
        // producer was given.
        return extrasProducer?.invoke() ?: ownerOf(ownerDelegate).run {
            (this as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras ?: CreationExtras.Empty
        }
    }

}
