/*
 * Renders an entry screen where a counters header slides down from above and a block of sign-in
 * buttons fades in below it, each weighted to an equal share of the column's height. The stateless
 * overload draws everything from an EntryCountersUiState plus optional counters and reports every
 * click through lambdas. The view-model overload collects that state with lifecycle awareness and
 * binds each lambda to a view model method. A terms modal and a full-size loading indicator are
 * added conditionally, and three previews show the filled, loading and Facebook-only states.
 */
package unnamed

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.slideInVertically
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.teltelin.swagbucksmobile.R
import androidx.compose.ui.tooling.preview.Preview

@Preview
@Composable
fun EntryCountersScreenPreview() {
    EntryCountersScreen(
        uiState = EntryCountersUiState(
            showGoogleLogin = true,
            showFacebookLogin = true
        ),
        counters = EntryCounters(
            members = 1234567,
            giftCards = 12345
        )
    )
}

@Preview
@Composable
fun EntryCountersScreenLoadingPreview() {
    EntryCountersScreen(
        uiState = EntryCountersUiState(
            showGoogleLogin = true,
            showFacebookLogin = true,
            isLoading = true
        ),
        counters = null
    )
}

@Preview
@Composable
fun EntryCountersScreenFacebookSignInPreview() {
    EntryCountersScreen(
        uiState = EntryCountersUiState(
            showGoogleLogin = false,
            showFacebookLogin = true
        ),
        counters = null
    )
}

/**
 * Every callback defaults to a no-op, so previews can call this with only state and counters.
 */
@Composable
fun EntryCountersScreen(
    uiState: EntryCountersUiState,
    counters: EntryCounters?,
    onGoogleButtonClick: () -> Unit = {},
    onFacebookButtonClick: () -> Unit = {},
    onEmailButtonClick: () -> Unit = {},
    onDismissTerms: () -> Unit = {},
    onJoinNowClick: () -> Unit = {}
) {
    // remember keeps one transition state across recompositions, and starting at false is what
    // lets the enter animations run, because AnimatedVisibility animates only when the target
    // differs from the current state.
    val visibleState = remember { MutableTransitionState(false) }

    // Flipping the target on first composition starts both enter animations.
    LaunchedEffect(Unit) {
        visibleState.targetState = true
    }

    Column(
        modifier = Modifier.fillMaxSize(),
        horizontalAlignment = Alignment.Start,
        verticalArrangement = Arrangement.Top
    ) {
        // The header waits 300 ms and then slides for 500 ms, so its motion ends 800 ms after the
        // first composition.
        AnimatedVisibility(
            visibleState = visibleState,
            modifier = Modifier.fillMaxWidth().weight(1f),
            enter = slideInVertically(
                animationSpec = tween(
                    durationMillis = 500,
                    delayMillis = 300
                ),
                initialOffsetY = { fullSize -> fullSize.unaryMinus() }
            )
        ) {
            CountersHeader(
                modifier = Modifier.fillMaxSize(),
                counters = counters
            )
        }

        // The fade starts at 800 ms, the moment the header slide ends (300 + 500), so the buttons
        // appear only after the header has settled; ExitTransition.None makes them disappear at
        // once if the visibility target ever turns false.
        AnimatedVisibility(
            visibleState = visibleState,
            modifier = Modifier.fillMaxWidth().weight(1f),
            enter = fadeIn(
                animationSpec = tween(durationMillis = 500, delayMillis = 800)
            ),
            exit = ExitTransition.None
        ) {
            SignInButtons(
                modifier = Modifier.fillMaxSize(),
                showGoogle = uiState.showGoogleLogin,
                showFacebook = uiState.showFacebookLogin,
                onGoogleClick = onGoogleButtonClick,
                onFacebookClick = onFacebookButtonClick,
                onEmailClick = onEmailButtonClick
            )
        }
    }

    // The modal is emitted after the column in the caller's layout, and hasImplicitTerms sets its
    // accepted-terms flag, so it can open with the terms already accepted.
    if (uiState.showRegistrationForm) {
        TermsModal(
            title = stringResource(R.string.connect_your_google_account_and_start_earning_today_it_s_quick_and_easy),
            isTermsAccepted = uiState.hasImplicitTerms,
            onCloseClicked = onDismissTerms,
            onJoinNowClicked = onJoinNowClick,
        )
    }

    // The indicator is emitted last and fills the available size, while the column and any modal
    // stay composed underneath it.
    if (uiState.isLoading) {
        LoadingIndicator(modifier = Modifier.fillMaxSize())
    }
}

/**
 * The counters still come from the caller, while only the UI state is read from the view model.
 */
@Composable
fun EntryCountersScreen(
    viewModel: EntryViewModel,
    counters: EntryCounters?
) {
    // Collection pauses while the lifecycle is below STARTED, and each new state recomposes the
    // stateless overload.
    val uiState by viewModel.uiState.collectAsStateWithLifecycle()

    EntryCountersScreen(
        uiState = uiState,
        counters = counters,
        onGoogleButtonClick = viewModel::onContinueWithGoogleButtonClick,
        onFacebookButtonClick = viewModel::onContinueWithFacebookClick,
        onEmailButtonClick = viewModel::onContinueWithEmailButtonClick,
        onDismissTerms = viewModel::onDismissForm,
        onJoinNowClick = viewModel::onJoinNowClicked,
    )
}
