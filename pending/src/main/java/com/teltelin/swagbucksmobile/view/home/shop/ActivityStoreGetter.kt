/*
 * Hands the activity's ViewModelStore to callers expecting a no-argument function.
 */
package com.teltelin.swagbucksmobile.view.home.shop

import androidx.activity.ComponentActivity

import androidx.lifecycle.ViewModelStore

class ActivityStoreGetter(private val activity: ComponentActivity) : Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore {
        // Read on each call, not at construction.
        return activity.viewModelStore
    }
}
