/*
 * Ties a String flow to the surveys fragment; the two flags fixed at construction are only passed
 * to runDeferredUpdate from the survey fetch callback.
 */
package com.teltelin.swagbucksmobile.view.home.answer

import kotlinx.coroutines.flow.FlowCollector

/**
 * Initializes the fragment with each non-empty value and then fetches survey data.
 */
class StringStateCollector(
    private val fragment: SurveysMainFragment,
    private val primaryFlag: Boolean,
    private val secondaryFlag: Boolean
) : FlowCollector<String> {
    override suspend fun emit(value: String) {
        onStringEmitted(value)
    }

    private fun onStringEmitted(value: String) {
        // Empty strings are dropped, so nothing is set up or fetched for them.
        if (value.isNotEmpty()) {
            fragment.initBitLabs(value)
            fragment.callFetchSurveyData {
                fragment.runDeferredUpdate(primaryFlag, secondaryFlag)
            }
        }
    }
}
