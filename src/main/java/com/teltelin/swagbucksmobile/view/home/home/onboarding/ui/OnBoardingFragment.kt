/*
 * Shows the onboarding screen either as a Capacitor web view with a native back bar on top, or as
 * a native Compose task list. Each choice of a task, from the list or from the web page's redirect
 * plugin, ends in a navigation action. The bottom-navigation tabs are switched through the
 * activity-scoped `navigator`, and other screens are opened through the NavController or by
 * starting activities. `handleTaskClick` routes a list item first by its task key, then by its
 * link's path, and as a last step through Firebase Dynamic Links.
 */
package com.teltelin.swagbucksmobile.view.home.home.onboarding.ui

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.FrameLayout

import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.coroutineScope
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController

import com.google.firebase.dynamiclinks.FirebaseDynamicLinks
import com.google.firebase.dynamiclinks.PendingDynamicLinkData
import com.teltelin.core.config.remote.model.ScreenId
import com.teltelin.swagbucksmobile.R
import com.teltelin.swagbucksmobile.WebUrlBuilder
import com.teltelin.swagbucksmobile.model.constants.AppConstants
import com.teltelin.swagbucksmobile.model.storage.AppPreferenceManager
import com.teltelin.swagbucksmobile.utils.AppUtility
import com.teltelin.swagbucksmobile.utils.FeatureFlag
import com.teltelin.swagbucksmobile.utils.Features
import com.teltelin.swagbucksmobile.utils.findActivity as getActivity
import com.teltelin.swagbucksmobile.utils.showErrorDialog
import com.teltelin.swagbucksmobile.view.capacitor.DeviceSignalEnrichmentPlugin
import com.teltelin.swagbucksmobile.view.capacitor.OnboardingRedirectPlugin
import com.teltelin.swagbucksmobile.view.home.activity.HomeActivity
import com.teltelin.swagbucksmobile.view.home.activity.SwagcodeInputActivity
import com.teltelin.swagbucksmobile.view.termsprivacy.InAppWebView

import dagger.hilt.android.AndroidEntryPoint

import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

import javax.inject.Inject

import unnamed.AnalyticsTracker
import unnamed.ApiDomains
import unnamed.BottomNavBarViewModel
import com.teltelin.swagbucksmobile.databinding.FragmentBaseCapacitorBinding as CapacitorFragmentBinding
import unnamed.DeviceSignalProvider
import unnamed.OnBoardingListScreen
import unnamed.OnboardingOfferData
import unnamed.OnboardingItem
import unnamed.OnboardingListViewModel
import unnamed.UrlUtils
import timber.log.Timber
import com.getcapacitor.Plugin

@AndroidEntryPoint
class OnBoardingFragment : Hilt_OnBoardingFragment() {
    @Inject
    lateinit var prefManager: AppPreferenceManager

    @Inject
    lateinit var analyticsService: AnalyticsTracker

    /**
     * Scoped to the activity, so the list state and its message flow outlive this fragment's view
     * and are shared with other fragments of the same activity.
     */
    private val onboardingViewModel by activityViewModels<OnboardingListViewModel>()

    /**
     * Also activity-scoped, so a `selectTab` call here reaches the bottom navigation owned by the
     * host activity.
     */
    private val navigator by activityViewModels<BottomNavBarViewModel>()

    @Inject
    lateinit var deviceSignalProvider: DeviceSignalProvider

    override val screenId: ScreenId = ScreenId.ONBOARDING

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This runs on every creation of the fragment, including re-creation after a configuration
        // change, so the flag is false again each time.
        prefManager.save("pref_key_onboarding_first_shown_after_register", false)
    }

    @OptIn(ExperimentalMaterial3Api::class)
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The top bar is only built in web view mode; native mode draws its own screen in
        // `setupNativeView`.
        if (usingCapacitorWebView) {
            // The height is `WRAP_CONTENT` so the Compose view only takes the bar's height instead
            // of covering the web view below it.
            binding.composeView.layoutParams =
                FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT,
                )
            binding.composeView.visibility = View.VISIBLE
            binding.composeView.apply {
                // The composition is disposed with the view tree's lifecycle, so the bar does not
                // outlive the fragment's view.
                setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
                setContent {
                    TopAppBar(
                        title = {},
                        modifier = Modifier.applyTopMargin(),
                        navigationIcon = {
                            IconButton(onClick = { handleWebViewBack() }) {
                                Icon(
                                    imageVector = Icons.AutoMirrored.Filled.ArrowBack,
                                    contentDescription = null,
                                )
                            }
                        },
                        windowInsets = WindowInsets(0.dp),
                        colors =
                            TopAppBarDefaults.topAppBarColors(
                                containerColor = colorResource(R.color.theme_color_primary),
                            ),
                    )
                }
            }
        }
    }

    // Pushes the web view down by the measured height of the top bar.
    private fun Modifier.applyTopMargin(): Modifier =
        onGloballyPositioned { coordinates ->
            binding.capacitorWebView.layoutParams =
                (binding.capacitorWebView.layoutParams as FrameLayout.LayoutParams).apply {
                    // Called on every layout pass of the bar, so the web view's top margin follows
                    // the bar's height in pixels. Reassigning `layoutParams` makes the web view
                    // lay out again. The cast assumes the web view sits in a FrameLayout.
                    topMargin = coordinates.size.height
                }
        }

    /**
     * Decides whether the back arrow leaves the fragment or steps back in the web view's own
     * history.
     */
    private fun handleWebViewBack() {
        // The `stripheaders=1` query parameter is removed before comparing, so a loaded URL still
        // matches the home URL; for example `/onboarding?stripheaders=1` becomes `/onboarding`.
        val currentBase =
            binding
                .capacitorWebView
                .previousUrl
                ?.replace(Regex("[?&]stripheaders=1(&|$)"), "")
        // The home URL is built from the API base URL and the remote-config path for this screen;
        // a missing screen config gives an empty path.
        val homeUrl = WebUrlBuilder.resolveUrl(ApiDomains.getBaseUrl(), remoteConfigManager.getScreen(screenId)?.path.orEmpty())
        // If the page is the onboarding home page, the fragment is popped. Otherwise the web view
        // goes back, and the fragment is popped only when `goBack()` reports false.
        if (currentBase == homeUrl) {
            navigateBack()
        } else if (binding.capacitorWebView.goBack()) {
        } else {
            navigateBack()
        }
    }

    /**
     * Native mode: this wires the view model's error messages to a dialog and draws the task list
     * in the Compose view.
     */
    override fun setupNativeView(binding: CapacitorFragmentBinding) {
        // Collection runs on the view lifecycle's scope, so it stops when the view is destroyed
        // and restarts with a new view.
        viewLifecycleOwner.lifecycle.coroutineScope.launch {
            onboardingViewModel.showMessageFlow.collectLatest { messageModel ->
                showErrorDialog(messageModel.message)
            }
        }

        binding.composeView.apply {
            visibility = View.VISIBLE
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                // Back from the list pops the fragment. A chosen item goes through
                // `onOfferClicked`, which hands over the Compose view's context.
                OnBoardingListScreen(viewModel = onboardingViewModel, onBackPressed = { closeFragment() },
                    onNavigate = { item ->
                        onOfferClicked(this, item)
                    })
            }
        }
    }

    private fun closeFragment() {
        navigateBack()
    }

    private fun onOfferClicked(
        composeView: ComposeView,
        item: OnboardingItem,
    ) {
        // The NavController is looked up at click time, so this must run while the fragment is
        // attached.
        handleTaskClick(item, composeView.context, prefManager, findNavController())
    }

    private fun navigateBack() {
        findNavController().popBackStack()
    }

    /**
     * These plugins give the web page native hooks: device signals, and redirects that switch to a
     * bottom tab or pop this fragment.
     */
    override fun getCapacitorPlugins(): List<Plugin> {
        val deviceSignalPlugin = DeviceSignalEnrichmentPlugin(deviceSignalProvider)
        val additionalAllowedDomains = additionalAllowedDomains
        // Each redirect callback maps to one tab. URL redirects pass the URL under
        // `NAVIGATE_CAPACITOR_URL`, while the survey deeplink uses `NAVIGATE_CAPACITOR_DEEPLINK`.
        return listOf(
            deviceSignalPlugin,
            OnboardingRedirectPlugin(
                additionalAllowedDomains,
                onNavigateHome = { handleBack() },
                onNavigateToSurveys = { url -> navigateAnswerTabUrl(url) },
                onNavigateToSurveyDeeplink = { deeplink -> navigateAnswerTabDeeplink(deeplink) },
                onNavigateToGames = { url -> navigatePlayUrl(url) },
                onNavigateToDeals = { url -> navigateDiscoverTabUrl(url) },
                onNavigateToShop = { url -> navigateShopUrl(url) },
                onNavigateToMagicReceipts = { url -> navigateMagicReceiptsUrl(url) },
            ),
        )
    }

    private fun handleBack() {
        navigateBack()
    }

    private fun navigateAnswerTabUrl(url: String) {
        // The target tab's fragment receives the URL in the bundle passed with `selectTab`.
        navigator.selectTab(R.id.navigation_answer_tab, bundleOf("NAVIGATE_CAPACITOR_URL" to url))
    }

    private fun navigateAnswerTabDeeplink(deeplink: String) {
        navigator.selectTab(R.id.navigation_answer_tab, bundleOf("NAVIGATE_CAPACITOR_DEEPLINK" to deeplink))
    }

    private fun navigatePlayUrl(url: String) {
        navigator.selectTab(R.id.navigation_play, bundleOf("NAVIGATE_CAPACITOR_URL" to url))
    }

    private fun navigateDiscoverTabUrl(url: String) {
        navigator.selectTab(R.id.navigation_discover_tab, bundleOf("NAVIGATE_CAPACITOR_URL" to url))
    }

    private fun navigateShopUrl(url: String) {
        navigator.selectTab(R.id.nav_shop, bundleOf("NAVIGATE_CAPACITOR_URL" to url))
    }

    private fun navigateMagicReceiptsUrl(url: String) {
        navigator.selectTab(R.id.nav_magic_receipts, bundleOf("NAVIGATE_CAPACITOR_URL" to url))
    }

    /**
     * Routing order: the task key first, then an empty-path check, then an if-else chain on the
     * path. The chain either opens a screen directly or records a tab code, and the unmatched case
     * resolves a dynamic link. Branches that return early skip the analytics event at the end.
     */
    private fun handleTaskClick(
        item: OnboardingItem,
        context: Context,
        prefManager: AppPreferenceManager,
        navController: NavController,
    ) {
        // The link is parsed once here; `path` is null or empty when the link has no path, for
        // example an empty string.
        val uri = Uri.parse(item.readLink())
        val path = uri.path
        var tabId = -1
        var openPopularFragmentInShop = false

        // Offer items are keyed by their option name, all other items by their task name.
        val isOnboardingActivity = item is OnboardingOfferData
        val taskKey = if (isOnboardingActivity) (item as OnboardingOfferData).optionName else item.readTaskName()
        // Some task keys act before the URL is looked at at all, so these rows work even when the
        // item has no usable URL. For an offer the key comes from its option's name rather than its
        // task name.
        when (taskKey) {
            ONBOARDING_TASK_PHONE_VERIFICATION_ROW -> {
                openPhoneVerification()
                return
            }

            ONBOARDING_TASK_VERIFY_EMAIL_ROW -> {
                AppUtility.openDefaultEmailApp(context)
                return
            }

            ONBOARDING_TASK_TAKE_SURVEY_ROW -> {
                navigator.selectTab(R.id.navigation_answer_tab)
                return
            }
        }

        // Items with no path stop here, so they select no tab and send no analytics event.
        if (path.isNullOrEmpty()) {
            return
        }

        // Both in-store and magic-receipts paths set the shop code plus the popular flag; the tab
        // switch below then picks the magic receipts tab or home.
        if (path.contains("/in-store")) {
            tabId = TAB_SHOP
            openPopularFragmentInShop = true
        } else if (path.contains("/magic-receipts")) {
            tabId = TAB_SHOP
            openPopularFragmentInShop = true
        } else if (path.endsWith("/shop") || path.startsWith("/shop/Id=")) {
            // The merchant id is the text after the first `=`. For example, `/shop/Id=123` splits
            // into `[/shop/Id, 123]` and opens merchant `123`. A plain `/shop` has no `=` and just
            // selects the shop tab.
            if (path.contains("=")) {
                val merchantId = path.split("=")[1]
                if (!TextUtils.isEmpty(merchantId)) {
                    openMerchantDetail(merchantId, context)
                    return
                }
            }
            tabId = TAB_SHOP
        } else if (path.startsWith("/offer/Id=")) {
            // If nothing follows `=`, as in `/offer/Id=`, no detail opens and `tabId` stays -1, so
            // only the analytics event is sent.
            val offerPlacementId = path.split("=")[1]
            if (!TextUtils.isEmpty(offerPlacementId)) {
                openOfferDetail(offerPlacementId, false, navController)
                return
            }
        } else if (path == "/offer") {
            // For an exact `/offer` path the id comes from the `oid` query parameter, which may be
            // null.
            openOfferDetail(uri.getQueryParameter("oid"), false, navController)
            return
        } else if (!uri.getQueryParameter("oid").isNullOrEmpty()) {
            // Any other path that has a non-empty `oid` query parameter opens that offer. This
            // check comes before the path-suffix checks below, so it takes priority over them.
            openOfferDetail(uri.getQueryParameter("oid"), false, navController)
            return
        } else if (path.startsWith("/offer/Group=")) {
            // A group id opens the same detail screen, flagged as a placement group.
            val placementGroupId = path.split("=")[1]
            if (!TextUtils.isEmpty(placementGroupId)) {
                Timber.tag("Debug").d("Placement group id = $placementGroupId")
                openOfferDetail(placementGroupId, true, navController)
                return
            }
        } else if (path.endsWith("/discover")) {
            tabId = TAB_DISCOVER
        } else if (path.endsWith("/home")) {
            tabId = TAB_HOME
        } else if (path.endsWith("/watch") ||
            path.endsWith("/ncrave") ||
            (isOnboardingActivity && (item as OnboardingOfferData).optionName.equals("discoverGreatContentRow", ignoreCase = true)) ||
            path.endsWith("/games")
        ) {
            // The play tab is chosen by several content paths, or by an offer whose option name
            // matches `discoverGreatContentRow` in any letter case.
            tabId = TAB_PLAY
        } else if (path.endsWith("/polls") ||
            path.endsWith("/daily-poll")
        ) {
            tabId = TAB_HOME
        } else if (path.endsWith("/surveys") ||
            (path.endsWith("/mobile") && uri.fragment == "answer-app") ||
            path.endsWith("/answer") ||
            (isOnboardingActivity && (item as OnboardingOfferData).optionName.equals("takeThisSurveyRow", ignoreCase = true))
        ) {
            tabId = TAB_OFFERS
        } else if (path.endsWith("/invite")) {
            // Invite and swagcode paths open activities directly and leave `tabId` at -1, yet
            // still fall through to the analytics event.
            openReferEarn(context)
        } else if (path.endsWith("/swagcode")) {
            openSwagcodeInput(context)
        } else if (path.contains("/swagup")) {
            // With the feature flag on, swag-ups open in an in-app web view. With it off, the app
            // navigates to home with arguments asking it to show the swag-ups home category.
            if (FeatureFlag.hasFeature(Features.PROJECT_ELEVATE)) {
                // A relative link is joined to the API base URL using only the path, so any query
                // string on the link is dropped.
                val url = if (UrlUtils.isAbsoluteUrl(uri.toString())) uri.toString() else ApiDomains.getBaseUrl() + path
                InAppWebView.Launcher.start(
                    requireContext(),
                    useBlackToolbar = false,
                    url = url,
                    title = getString(R.string.swag_ups),
                    showTitle = true,
                )
            } else {
                findNavController().navigate(
                    R.id.nav_home,
                    bundleOf(
                        "show_swag_ups" to true,
                        "swag_ups_category" to "HOME"
                    )
                )
            }
        } else {
            // The link that the app's path rules do not handle is resolved as a dynamic link. The
            // fallback web URL gets device parameters added before `buildDynamicUrl` builds it.
            val linkUri = Uri.parse(item.readLink())
            val originalWebUrl = item.readLink()
            val url = WebUrlBuilder.buildDynamicUrl(deviceSignalProvider.appendDeviceParams(originalWebUrl.orEmpty()))
            // Resolution is asynchronous, so the analytics event below is sent before either
            // listener runs.
            FirebaseDynamicLinks
                .getInstance()
                .getDynamicLink(linkUri)
                .addOnSuccessListener { pendingDynamicLinkData: PendingDynamicLinkData? ->
                    openUriOrFallback(linkUri, context, url, pendingDynamicLinkData)
                }.addOnFailureListener { e: Exception ->
                    onLinkResolveFailed(context, url, e)
                }
        }

        // -1 means a branch already acted or nothing matched; any code without its own case, such
        // as `TAB_HOME`, selects home.
        if (tabId >= 0) {
            when (tabId) {
                TAB_PLAY -> navigator.selectTab(R.id.navigation_play)
                TAB_OFFERS -> navigator.selectTab(R.id.navigation_answer_tab)
                TAB_DISCOVER -> navigator.selectTab(R.id.navigation_discover_tab)
                TAB_SHOP -> {
                    // The flag is saved before the tab switch, so the shop side can read it when
                    // it opens.
                    prefManager.save(AppConstants.IS_FROM_ONBOARDING, true)
                    // The popular flag is true only for in-store and magic-receipts paths. The
                    // magic receipts tab is chosen only when the saved visibility preference is
                    // true; otherwise the home tab is selected.
                    if (openPopularFragmentInShop) {
                        if (prefManager.getBoolean("PREF_MAGIC_RECEIPTS_TAB_VISIBLE")) {
                            navigator.selectTab(R.id.nav_magic_receipts)
                        } else {
                            navigator.selectTab(R.id.nav_home)
                        }
                    } else {
                       navigator.selectTab(R.id.nav_shop)
                    }
                }

                else -> navigator.selectTab(R.id.nav_home)
            }
        }

        // Only offer items add `ItemValue`; other items send the event with an empty property map.
        val properties: MutableMap<String, Any?> = mutableMapOf()
        if (isOnboardingActivity) {
            properties["ItemValue"] = (item as OnboardingOfferData).optionName
        }
        analyticsService.trackEvent("OB_Task_Click", properties)
    }

    private fun openMerchantDetail(
        merchantId: String?,
        context: Context,
    ) {
        // Opens the merchant detail through a global action, marked as coming from a back-capable
        // flow with the `popular` type; `context` is not used.
        val destinationId = R.id.action_global_merchantDetail
        val bundle =
            bundleOf(
                "key_merchant_id" to merchantId,
                "is_back" to true,
                "key_merchant_type" to "popular",
            )
        findNavController().navigate(destinationId, bundle)
    }

    private fun openSwagcodeInput(context: Context) {
        // Launched as a separate activity; the fade transition applies only if the context leads
        // back to an activity.
        val intent = Intent(context, SwagcodeInputActivity::class.java)
        context.startActivity(intent)
        // Add transition animation
        context.getActivity()?.overridePendingTransition(
            android.R.anim.fade_in,
            android.R.anim.fade_out,
        )
    }

    private fun openPhoneVerification() {
        findNavController().navigate(R.id.action_global_phoneVerification)
    }

    /**
     * `offerPID` holds either an offer placement id or a placement group id, and
     * `isPlacementGroupId` tells the detail screen which one it is.
     */
    private fun openOfferDetail(
        offerPID: String?,
        isPlacementGroupId: Boolean,
        navController: NavController,
    ) {
        val destinationId = R.id.commonOfferDetailFragment
        val bundle = bundleOf(
            "key_offer_placement_id" to offerPID,
            "key_revu" to false,
        )
        // The group key is only added when true, so the detail screen sees it missing for plain
        // offers.
        if (isPlacementGroupId) {
            bundle.putBoolean("key_is_placement_group", true)
        }

        navController.navigate(destinationId, bundle)
    }

    private fun openReferEarn(context: Context) {
        // Refer-and-earn opens a new HomeActivity, which is given the target destination id in its
        // extras.
        val intent = Intent(context, HomeActivity::class.java)
        val bundle = bundleOf("NAVIGATE_NAVCONTROLLER_FRAGMENT" to R.id.refer_earn_fragment)
        intent.putExtras(bundle)
        context.startActivity(intent)
        context.getActivity()?.overridePendingTransition(
            android.R.anim.fade_in,
            android.R.anim.fade_out,
        )
    }

    /**
     * A resolved dynamic link is opened with `ACTION_VIEW` on the original link. A null result, or
     * any exception while starting the activity, falls back to opening the built web URL.
     */
    private fun openUriOrFallback(uri: Uri, context: Context, url: String, pendingLinkData: PendingDynamicLinkData?) {
        try {
            if (pendingLinkData != null) {
                val intent = Intent(Intent.ACTION_VIEW)
                intent.data = uri
                context.startActivity(intent)
            } else {
                AppUtility.openWeb(context, url)
            }
        } catch (e: Exception) {
            Timber.e(e)
            AppUtility.openWeb(context, url)
        }
    }

    /**
     * If resolution fails, the error is logged and the built web URL is opened, as in the fallback
     * above.
     */
    private fun onLinkResolveFailed(context: Context, url: String, e: Exception) {
        Timber.e(e)
        AppUtility.openWeb(context, url)
    }

    /**
     * The task keys match the onboarding item names compared in `handleTaskClick`. The tab codes
     * are only local codes for its tab switch, not navigation ids.
     */
    companion object {
        private const val ONBOARDING_TASK_PHONE_VERIFICATION_ROW = "phoneVerificationRow"
        private const val ONBOARDING_TASK_VERIFY_EMAIL_ROW = "verifyEmailRow"
        private const val ONBOARDING_TASK_TAKE_SURVEY_ROW = "takeThisSurveyRow"

        private const val TAB_HOME = 0
        private const val TAB_SHOP = 1
        private const val TAB_OFFERS = 2
        private const val TAB_DISCOVER = 3
        private const val TAB_PLAY = 4
    }
}
