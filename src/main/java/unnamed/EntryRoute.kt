package unnamed

import android.webkit.WebView
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.teltelin.swagbucksmobile.R

/**
 * The entry screen of [EntryViewModel]: with the pre-registration intro, the counters screen;
 * without it, the web promo (when remote config gives one) or the logo above the sign-in
 * buttons. Both show the terms sheet of a new Google member and the loading indicator.
 */
@Composable
fun EntryRoute(viewModel: EntryViewModel) {
    val uiState by viewModel.uiState.collectAsStateWithLifecycle()

    when (val introState = uiState.introState) {
        is IntroState.Intro -> EntryCountersScreen(viewModel, introState.counters)
        IntroState.NoIntro -> EntryScreen(uiState, viewModel)
    }
}

@Composable
private fun EntryScreen(uiState: EntryCountersUiState, viewModel: EntryViewModel) {
    Box(modifier = Modifier.fillMaxSize().background(Color.White).systemBarsPadding()) {
        Column(modifier = Modifier.fillMaxSize()) {
            Box(modifier = Modifier.fillMaxWidth().weight(1f), contentAlignment = Alignment.Center) {
                when (val carouselState = uiState.carouselState) {
                    is CarouselState.Content -> AndroidView(
                        factory = { context ->
                            WebView(context).apply {
                                settings.javaScriptEnabled = true
                                settings.domStorageEnabled = true
                                webViewClient = WebPromoWebViewClient(
                                    viewModel::clearCarouselLoading,
                                    viewModel::handleWebPromoUrl
                                )
                                viewModel.markCarouselLoading()
                                loadUrl(carouselState.url)
                            }
                        },
                        modifier = Modifier.fillMaxSize()
                    )

                    CarouselState.Hidden -> Icon(
                        painterResource(R.drawable.ic_header_logo),
                        null,
                        modifier = Modifier.fillMaxWidth().height(48.dp).padding(horizontal = 32.dp),
                        tint = ColorTokens.primary
                    )
                }
            }
            SignInButtons(
                showGoogle = uiState.showGoogleLogin,
                showFacebook = uiState.showFacebookLogin,
                onGoogleClick = viewModel::onContinueWithGoogleButtonClick,
                onFacebookClick = viewModel::onContinueWithFacebookClick,
                onEmailClick = viewModel::onContinueWithEmailButtonClick
            )
        }
    }

    if (uiState.showRegistrationForm) {
        TermsModal(
            title = stringResource(R.string.connect_your_google_account_and_start_earning_today_it_s_quick_and_easy),
            isTermsAccepted = uiState.hasImplicitTerms,
            onCloseClicked = viewModel::onDismissForm,
            onJoinNowClicked = viewModel::onJoinNowClicked,
        )
    }

    if (uiState.isLoading) {
        LoadingIndicator(modifier = Modifier.fillMaxSize())
    }
}
