/*
 * Bridges a Boolean flow to the surveys fragment by passing each emission to a private handler.
 */
package com.teltelin.swagbucksmobile.view.home.answer

import kotlinx.coroutines.flow.FlowCollector

/**
 * Opens phone verification whenever a value is emitted.
 */
class BooleanCollector(
    private val fragment: SurveysMainFragment
) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        onFlagEmitted(value)
    }

    /**
     * The flag is never read, so true and false act alike.
     */
    private fun onFlagEmitted(value: Boolean) {
        fragment.openPhoneVerification()
    }
}
