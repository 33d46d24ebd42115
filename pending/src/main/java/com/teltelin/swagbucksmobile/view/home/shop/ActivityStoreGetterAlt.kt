package com.teltelin.swagbucksmobile.view.home.shop

import androidx.activity.ComponentActivity

import unnamed.ViewModelStoreHolder

class ActivityStoreGetterAlt(private val activity: ComponentActivity) : Function0<ViewModelStoreHolder> {
    /**
     * Returns the activity's own store, so view models live as long as it does.
     */
    override fun invoke(): ViewModelStoreHolder {
        return activity.viewModelStore
    }
}
