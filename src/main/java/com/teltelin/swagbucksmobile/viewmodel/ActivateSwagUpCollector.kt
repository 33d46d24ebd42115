/*
 * Passes each activation result into AnswerViewModel's activation state, then refetches the ANSWER
 * swag-up with alwaysRefresh set to true.
 */
package com.teltelin.swagbucksmobile.viewmodel

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update
import unnamed.SwagUpActivation as ActivateSwagUpState

class ActivateSwagUpCollector(private val model: AnswerViewModel) : FlowCollector<ActivateSwagUpState?> {

    override suspend fun emit(value: ActivateSwagUpState?) {
        model._activateSwagUpState.update { value }
        model.updateSwagUpState(true)
    }
}
