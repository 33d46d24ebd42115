package com.teltelin.swagbucksmobile.view.home.shop

import androidx.activity.ComponentActivity

import unnamed.ViewModelCreationExtras

class ActivityExtrasGetterSecond(
    private val extrasProducer: (() -> ViewModelCreationExtras?)?,
    private val activity: ComponentActivity
) : Function0<ViewModelCreationExtras> {
    /**
     * A null producer, or one that returns null, falls back to the activity's default extras.
     */
    override fun invoke(): ViewModelCreationExtras {
        return extrasProducer?.invoke() ?: activity.defaultViewModelCreationExtras
    }
}
