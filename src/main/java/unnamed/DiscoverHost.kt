package unnamed

import android.os.Bundle
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.boundsInWindow
import androidx.compose.ui.layout.onGloballyPositioned
import com.teltelin.core.model.offer.RevUOffer
import com.teltelin.swagbucksmobile.model.storage.AppPreferenceManager
import com.teltelin.swagbucksmobile.viewmodel.HomeActivityViewModel

/** The Discover tab's pages are the Discover sub-tabs. */
typealias MenuTabs = DiscoverTab

/** An offer of the Discover offer wall, as its page lists it. */
typealias OfferWallItem = Offer

typealias DiscoverOffersUiState = DiscoverOffersState

/** The preference manager of the screen's fragment, handed to its composables. */
val LocalPreferenceManager = staticCompositionLocalOf<AppPreferenceManager> {
    error("No AppPreferenceManager provided")
}

/**
 * The Discover tab as DiscoverFragment shows it. A web-view Discover screen (its promo host path)
 * shows its page in the web view (WebViewKt), which loads a URL handed to the tab after it;
 * otherwise a Capacitor URL handed to the tab opens once in the Capacitor web view.
 */
@Composable
fun DiscoverScreen(
    homeActivityViewModel: HomeActivityViewModel,
    promoHostUrl: String?,
    capacitorUrlToLoad: String?,
    selectedTab: Int,
    onRedirectToOffer: (OfferWallItem) -> Unit,
    redirectToWebView: (String) -> Unit,
    navigateTo: (Int, Bundle?) -> Unit,
    onSelectTab: (BottomNavTab) -> Unit,
    logout: (String) -> Unit,
    showDialogMessage: (String) -> Unit,
    showNorroViaScreen: () -> Unit,
    showPlayTimeScreen: () -> Unit,
    showToast: (String) -> Unit,
    launchPermissionRequest: () -> Unit,
    onRedirectToRevUOffer: (RevUOffer) -> Unit,
    screenViewed: (MenuTabs) -> Unit
) {
    if (promoHostUrl != null) {
        WebView(screenPath = promoHostUrl, url = capacitorUrlToLoad, homeActivityViewModel = homeActivityViewModel)
        return
    }
    LaunchedEffect(capacitorUrlToLoad) {
        capacitorUrlToLoad?.let(redirectToWebView)
    }
    DiscoverScreen(
        homeActivityViewModel = homeActivityViewModel,
        message = null,
        selectedIndex = selectedTab,
        onLaunchOfferRedirect = onRedirectToOffer,
        openWebView = redirectToWebView,
        onNavigate = navigateTo,
        onBottomTabChanged = onSelectTab,
        onLogout = logout,
        onShowDialogMessage = showDialogMessage,
        onLaunchNorroViaSdk = showNorroViaScreen,
        onLaunchPlayTimeSdk = showPlayTimeScreen,
        onShowToastMessage = showToast,
        onLaunchedPermissionRequest = launchPermissionRequest,
        onLaunchRevUOfferRedirect = onRedirectToRevUOffer,
        onScreenViewed = screenViewed
    )
}

/** A page that has nothing to show but its colour. */
@Composable
fun PageBackground(modifier: Modifier, color: Color) {
    Box(modifier = modifier.background(color))
}

@Composable
fun ComposeDiscoverPreview(content: @Composable () -> Unit) {
    ThemeColorProvider(content)
}

/** Runs [action] once, the first time the element is laid out with some of it in the window. */
fun Modifier.onFirstVisible(action: () -> Unit): Modifier = composed {
    val seen = remember { booleanArrayOf(false) }
    onGloballyPositioned { coordinates ->
        if (!seen[0] && coordinates.isAttached && !coordinates.boundsInWindow().isEmpty) {
            seen[0] = true
            action()
        }
    }
}

/** The reward line of an offer: [format] ("Earn up to %1$s") around [currency] ("%1$s SB") of the payout. */
fun Offer.rewardText(format: String, currency: String): String =
    String.format(format, String.format(currency, payout.toString()))
