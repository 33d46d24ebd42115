/*
 * Builds the sign-in entry screen: a promo area that fills the screen, with a sheet of login
 * buttons laid over its lower edge. EntryCarouselScreen collects the view model's state and passes
 * it, together with the view model's handlers, to EntryControlScreen, which keeps only pager and
 * layout state of its own. The carousel state decides what fills the promo area: a WebView page on
 * Success, a local pager carousel on Error, and a spinner while loading. The sheet reports its
 * measured height so the promo content can stop just under its rounded top, and the terms modal
 * and full-screen loader are drawn after the main Box, so they appear above it.
 */
package unnamed

import android.view.ViewGroup
import android.webkit.WebSettings
import android.webkit.WebView
import androidx.compose.foundation.background
import androidx.compose.foundation.interaction.collectIsDraggedAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import kotlinx.coroutines.delay
import kotlin.time.Duration.Companion.seconds
import com.teltelin.swagbucksmobile.R

/**
 * Used both as the sheet's corner radius and as the overlap between promo content and sheet, so
 * the two stay in step.
 */
private val defaultPadding = 16.dp

@Composable
fun EntryCarouselScreen(
    viewModel: EntryViewModel
) {
    // Collection pauses while the lifecycle is below STARTED, and each new state recomposes the
    // whole screen.
    val screenState by viewModel.uiState.collectAsStateWithLifecycle()

    // Handlers are passed as function references, so this screen never reads or changes view-model
    // state directly.
    EntryControlScreen(
        screenState = screenState,
        onContinueWithGoogleClicked = viewModel::onContinueWithGoogleButtonClick,
        onContinueWithFacebookClicked = viewModel::onContinueWithFacebookClick,
        onContinueWithEmailClicked = viewModel::onContinueWithEmailButtonClick,
        onDismissRequest = viewModel::dismissTermsModal,
        onJoinNowClicked = viewModel::onJoinNowClicked,
        onError = viewModel::onWebPromoContentFailedToLoad,
        onWebPromoStartedLoading = viewModel::onWebPromoContentStartedLoading,
        onWebPromoFinishedLoading = viewModel::onWebPromoContentFinishedLoading
    )
}

/**
 * Every callback defaults to a no-op, so previews can render the screen with a plain state object
 * and no view model.
 */
@Composable
fun EntryControlScreen(
    screenState: EntryCountersUiState,
    onContinueWithGoogleClicked: () -> Unit = {},
    onContinueWithFacebookClicked: () -> Unit = {},
    onContinueWithEmailClicked: () -> Unit = {},
    onDismissRequest: () -> Unit = {},
    onJoinNowClicked: () -> Unit = {},
    onError: (String?) -> Unit = {},
    onWebPromoStartedLoading: () -> Unit = {},
    onWebPromoFinishedLoading: () -> Unit = {}
) {
    // Built once per composition entry; pageCount reads items.size lazily, so the pager and the
    // carousel content share one list.
    val items = remember { createCarouselItems() }

    val pagerState = rememberPagerState(
        initialPage = 0,
        pageCount = { items.size }
    )

    // Reading this delegated value inside the effect below reads the current drag state each time,
    // not the value from when the effect started.
    val isDragging by pagerState.interactionSource.collectIsDraggedAsState()

    // Advance the carousel every 3 seconds unless the user is dragging it
    LaunchedEffect(Unit) {
        // Runs until the screen leaves composition, which cancels the coroutine; it keeps
        // scrolling the pager even when the pager is not shown.
        while (true) {
            delay(3000)
            if (!isDragging) {
                // The modulo wraps the last page back to the first, e.g. with 4 pages, page 3 goes
                // to (3 + 1) % 4 = 0.
                pagerState.animateScrollToPage(
                    (pagerState.currentPage + 1) % pagerState.pageCount
                )
            }
        }
    }

    // Starts at 0.dp and is set once the sheet is first measured, so promo content may briefly
    // extend under the sheet.
    var carouselBottomPadding by remember { mutableStateOf(0.dp) }
    val density = LocalDensity.current

    // Children stack in order: promo content first, then the spinner, then the sheet column on
    // top.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(Color.White)
            .systemBarsPadding()
    ) {
        val carouselState = screenState.uiState
        // Loading and any other state draw nothing here; the spinner below covers Loading.
        when (carouselState) {
            is CarouselState.Success -> {
                WebPromoContent(
                    // Keep the web view collapsed while its content is loading
                    modifier = Modifier
                        .height(if (carouselState.isLoading) 0.dp else Dp.Unspecified)
                        .padding(bottom = carouselBottomPadding),
                    state = carouselState,
                    onLoadingFinished = onWebPromoFinishedLoading,
                    onWebContentFailedToLoad = onError,
                    onLoadingStarted = onWebPromoStartedLoading
                )
            }

            is CarouselState.Error -> CarouselLoading(
                pagerState = pagerState,
                items = items,
                modifier = Modifier.fillMaxSize()
            )

            else -> {}
        }

        // Shown both before any result and while a Success page is still loading behind its
        // collapsed WebView.
        if (carouselState is CarouselState.Loading ||
            (carouselState is CarouselState.Success && carouselState.isLoading)
        ) {
            CarouselLoadingIndicator(
                modifier = Modifier
                    .padding(bottom = carouselBottomPadding)
                    .fillMaxSize(),
                color = colorResource(R.color.theme_color_primary)
            )
        }

        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Bottom
        ) {
            // The page dots belong to the local carousel, so they appear only in the Error state
            // where that carousel is drawn.
            if (screenState.uiState is CarouselState.Error) {
                PagerIndicator(
                    modifier = Modifier
                        .align(Alignment.CenterHorizontally)
                        .padding(bottom = 16.dp),
                    pagerState = pagerState
                )
            }

            // The carousel content ends where the bottom sheet's rounded top begins
            val buttonSectionModifier = Modifier
                .onSizeChanged {
                    // For example, a sheet measured at 300dp gives 284dp, so the content runs 16dp
                    // into the sheet, behind its rounded corners.
                    carouselBottomPadding = with(density) { it.height.toDp() } - defaultPadding
                }

            LoginOptionsBottomSheet(
                modifier = buttonSectionModifier,
                screenState = screenState,
                onContinueWithEmailClicked = onContinueWithEmailClicked,
                onContinueWithFacebookClicked = onContinueWithFacebookClicked,
                onContinueWithGoogleClicked = onContinueWithGoogleClicked
            )
        }
    }

    // Placed outside the Box so the modal is drawn over the whole screen, sheet included.
    if (screenState.isTermsVisible) {
        val termsSheetContent =
            stringResource(R.string.connect_your_google_account_and_start_earning_today_it_s_quick_and_easy)

        TermsModal(
            termsSheetContent,
            onDismissRequest,
            screenState.termsModalState,
            onJoinNowClicked
        )
    }

    // Composed last, so this loader covers the modal as well as the screen.
    if (screenState.isLoadingVisible) {
        LoadingIndicator(
            modifier = Modifier.fillMaxSize()
        )
    }
}

/**
 * Loads the promo page in a WebView and reports start, finish and failure to the caller, with a
 * 10-second limit on loading.
 */
@Composable
fun WebPromoContent(
    modifier: Modifier = Modifier,
    state: CarouselState.Success,
    onLoadingFinished: () -> Unit,
    onWebContentFailedToLoad: (String?) -> Unit,
    onLoadingStarted: () -> Unit
) {
    // Set by the factory once the WebView exists, so the timeout can stop it; it stays null if the
    // timeout fires first.
    var webView: WebView? = remember { null }
    // Lets the single timeout coroutine see the newest loading flag instead of the value captured
    // when it was launched.
    val isLoading by rememberUpdatedState(state.isLoading)

    // Treat the promo as failed if it is still loading after 10 seconds
    LaunchedEffect(Unit) {
        delay(10.seconds)
        if (isLoading) {
            // Finishing is reported before the failure, so the loading flag is cleared and then
            // the error is raised with a null message.
            onLoadingFinished()
            webView?.stopLoading()
            onWebContentFailedToLoad(null)
        }
    }

    // The factory runs once when the view is first created, so state.url is read only at that
    // moment.
    AndroidView(
        factory = { context ->
            WebView(context).apply {
                // Consume long presses so no selection or context menu appears
                setOnLongClickListener { true }
                // MATCH_PARENT makes the WebView take whatever size the Compose modifier gives it,
                // including the collapsed 0dp height.
                layoutParams = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
                )
                val webSettings = settings
                // The promo page is loaded with JavaScript and DOM storage on, and mixed HTTP
                // content is blocked on an HTTPS page.
                webSettings.javaScriptEnabled = true
                webSettings.domStorageEnabled = true
                webSettings.cacheMode = WebSettings.LOAD_DEFAULT
                webSettings.loadsImagesAutomatically = true
                webSettings.mixedContentMode = WebSettings.MIXED_CONTENT_NEVER_ALLOW
                // The client reports finish and errors back through the same callbacks the timeout
                // uses.
                webViewClient = WebPromoWebViewClient(onLoadingFinished, onWebContentFailedToLoad)
                // Called before loadUrl, so the start is reported before any finish or error
                // callback from the client can arrive.
                onLoadingStarted()
                loadUrl(state.url)
                webView = this
            }
        },
        modifier = modifier
    )
}

/**
 * Lists the login options inside the shadowed sheet; each provider button depends on its own flag
 * from the state.
 */
@Composable
fun LoginOptionsBottomSheet(
    modifier: Modifier = Modifier,
    screenState: EntryCountersUiState,
    onContinueWithEmailClicked: () -> Unit,
    onContinueWithFacebookClicked: () -> Unit,
    onContinueWithGoogleClicked: () -> Unit
) {
    val context = LocalContext.current

    // The caller's modifier carries the size listener, so the height measured is that of the whole
    // sheet.
    ShadowedSurface(modifier = modifier) {
        Column(
            modifier = Modifier.padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp),
            horizontalAlignment = Alignment.Start
        ) {
            if (screenState.showGoogle) {
                ContinueWithGoogleButton(onClick = onContinueWithGoogleClicked)
            }
            if (screenState.showFacebook) {
                ContinueWithFacebookButton(onClick = onContinueWithFacebookClicked)
            }
            // The email option is shown in both branches; the flag only chooses between the filled
            // primary style and the plain email button.
            if (screenState.showEmail) {
                PrimaryButton(
                    Modifier.fillMaxWidth(),
                    stringResource(R.string.continue_with_email),
                    onContinueWithEmailClicked
                )
            } else {
                ContinueWithEmailButton(onClick = onContinueWithEmailClicked)
            }
            if (screenState.showPrivacy) {
                // Links open the terms or privacy page through the current context.
                TermsAndPrivacyDisclaimer(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(16.dp),
                    onTermsClick = { openTermsOfUse(context) },
                    onPrivacyClick = { openPrivacyPolicy(context) }
                )
            }
        }
    }
}

/**
 * Draws a white surface with rounded top corners and a dark gradient fading in above it.
 */
@Composable
fun ShadowedSurface(
    modifier: Modifier = Modifier,
    content: @Composable () -> Unit
) {
    // The gradient is 26dp tall and shifted up 16dp, so it spans from 16dp above the surface to
    // 10dp below its top; the surface drawn after it covers that lower part except at the rounded
    // corners.
    Box(modifier = modifier) {
        // Gradient above the surface that fades in like a shadow
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(26.dp)
                .offset(y = -defaultPadding)
                .background(
                    Brush.verticalGradient(
                        listOf(
                            Color.Transparent,
                            Color.Black.copy(alpha = 0.05f),
                            Color.Black.copy(alpha = 0.1f),
                            Color.Black.copy(alpha = 0.2f),
                            Color.Black.copy(alpha = 0.25f)
                        )
                    )
                )
        )
        Surface(
            modifier = Modifier.fillMaxWidth(),
            shape = RoundedCornerShape(topStart = defaultPadding, topEnd = defaultPadding),
            color = Color.White,
            content = content
        )
    }
}

/**
 * Shows one sentence with the terms and privacy phrases underlined and clickable.
 */
@Composable
fun TermsAndPrivacyDisclaimer(
    modifier: Modifier = Modifier,
    onTermsClick: () -> Unit,
    onPrivacyClick: () -> Unit
) {
    val linkStyle = SpanStyle(textDecoration = TextDecoration.Underline)

    val annotatedText = buildAnnotatedString {
        val termsOfUse = stringResource(R.string.implicit_terms_of_use)
        val privacyPolicy = stringResource(R.string.implicit_privacy_policy)
        // The two phrases are inserted into the sentence through format arguments, so their
        // position can differ between translations.
        val fullText = stringResource(R.string.implicit_terms_and_privacy, termsOfUse, privacyPolicy)

        // The sentence must contain both phrases; indexOf gives the first match, e.g. a
        // 12-character phrase found at 31 covers the range 31 until 43, end exclusive.
        val termsStart = fullText.indexOf(termsOfUse)
        val termsEnd = termsOfUse.length + termsStart
        val privacyStart = fullText.indexOf(privacyPolicy)
        val privacyEnd = privacyStart + privacyPolicy.length

        append(fullText)

        // Each phrase gets a tagged string annotation, an underline and a clickable link over the
        // same range.
        addStringAnnotation("terms", "terms", termsStart, termsEnd)
        addStyle(linkStyle, termsStart, termsEnd)
        addLink(LinkAnnotation.Clickable("terms") { onTermsClick() }, termsStart, termsEnd)

        addStringAnnotation("privacy", "privacy", privacyStart, privacyEnd)
        addStyle(linkStyle, privacyStart, privacyEnd)
        addLink(LinkAnnotation.Clickable("privacy") { onPrivacyClick() }, privacyStart, privacyEnd)
    }

    // The content description is a fixed string, not a string resource.
    Text(
        text = annotatedText,
        modifier = modifier.semantics { contentDescription = "Terms and Privacy Policy links" },
        textAlign = TextAlign.Center,
        style = AppTypography.bodySmall.copy(color = AppColors.textSecondary)
    )
}

@Preview
@Composable
fun loadingPreview() {
    // Shows the full-screen loader over the screen through the isLoadingVisible argument.
    EntryControlScreen(
        screenState = EntryCountersUiState(
            true,
            true,
            true,
            isLoadingVisible = true,
        )
    )
}

@Preview
@Composable
fun googleSignInPreview() {
    // These previews differ only in the constructor arguments they pass to the state.
    EntryControlScreen(
        screenState = EntryCountersUiState(
            true,
            false,
            false,
        ),
    )
}

@Preview
@Composable
fun facebookSignInPreview() {
    EntryControlScreen(
        screenState = EntryCountersUiState(
            false,
            true,
            false,
        ),
    )
}

@Preview
@Composable
fun continueWithEmailPreview() {
    EntryControlScreen(
        screenState = EntryCountersUiState(
            false,
            false,
            true,
        ),
    )
}

@Preview
@Composable
fun carouselLoadingPreview() {
    // Passing CarouselState.Loading exercises the spinner path in place of promo content.
    EntryControlScreen(
        screenState = EntryCountersUiState(
            true,
            true,
            true,
            CarouselState.Loading
        ),
    )
}

@Preview
@Composable
fun controlScreenPreview() {
    EntryControlScreen(
        screenState = EntryCountersUiState(
            true,
            true,
            true,
        ),
    )
}

@Preview
@Composable
fun privacyTermsDisclaimerPreview() {
    // Sets showPrivacy so the terms and privacy sentence appears under the buttons.
    EntryControlScreen(
        screenState = EntryCountersUiState(
            true,
            true,
            false,
            showPrivacy = true,
        )
    )
}
