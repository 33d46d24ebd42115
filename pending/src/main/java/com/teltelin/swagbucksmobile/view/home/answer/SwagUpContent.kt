/*
 * Wraps ActivateSwagUpContent in a callable object bound to the fragment's answer view model,
 * which supplies the state, handles activation by point and resets on dismiss.
 */
package com.teltelin.swagbucksmobile.view.home.answer

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import unnamed.ActivateSwagUpContent

/**
 * Composable content showing the activate-SwagUp UI on the answer screen.
 */
class SwagUpContent(
    private val modifier: Modifier,
    private val fragment: SurveysMainFragment
) {
    @Composable
    operator fun invoke() {
        // collectAsState subscribes while composing, so each new activateSwagUpState value
        // recomposes this content.
        ActivateSwagUpContent(
            modifier = modifier,
            activateSwagUpState = fragment.answerViewModel.activateSwagUpState.collectAsState().value,
            buttonType = "activate_swagup_Answer",
            onActivateSwagUpClick = { point -> fragment.answerViewModel.activateSwagUp(point) },
            onDismiss = { fragment.answerViewModel.resetActivateSwagUpState() }
        )
    }
}
