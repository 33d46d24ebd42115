/*
 * Hands out the activity's default view model factory as a no-argument function.
 */
package com.teltelin.swagbucksmobile.view.home.shop

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class ActivityFactoryGetter(private val activity: ComponentActivity) : Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory {
        // Read on each call, not at construction.
        return activity.defaultViewModelProviderFactory
    }
}
