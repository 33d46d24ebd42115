/*
 * Hosts the Discover tab and switches one screen between a natively composed DiscoverScreen and a
 * Capacitor web view that shows promo URLs. onViewCreated sets up the web view and its plugins,
 * shows native content, and, while the view is started, collects two flows. Promo URLs from
 * promoContentReceiver swap the screen to the web view, and the exit signal from the activity view
 * model tears the web view down and returns to native content. Three flags track which surface is
 * live, whether the activity back button was requested, and whether the web view must be
 * re-initialised before the next load. The composable receives callbacks for navigation, offers,
 * logout, Playtime and NorroVia offerwalls, dialogs and toasts.
 */
package com.teltelin.swagbucksmobile.view.home.discover

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.annotation.IdRes
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController

import com.teltelin.core.config.remote.model.Screen
import com.teltelin.core.config.remote.model.ScreenId
import com.teltelin.core.config.remote.model.ScreenType
import com.teltelin.core.shared.Resource
import com.teltelin.swagbucksmobile.R
import com.teltelin.swagbucksmobile.WebUrlBuilder
import com.teltelin.swagbucksmobile.model.storage.AppPreferenceManager
import com.teltelin.swagbucksmobile.utils.FeatureFlag
import com.teltelin.swagbucksmobile.utils.Features
import com.teltelin.swagbucksmobile.utils.GlobalUtility
import com.teltelin.swagbucksmobile.utils.navigateToPermissionActivity
import com.teltelin.swagbucksmobile.view.capacitor.DeviceSignalEnrichmentPlugin
import com.teltelin.swagbucksmobile.view.capacitor.DiscoverRedirectPlugin
import com.teltelin.swagbucksmobile.view.entry.EntryActivity
import com.teltelin.swagbucksmobile.view.termsprivacy.InAppWebView
import com.teltelin.swagbucksmobile.viewmodel.DiscoverViewModel
import com.teltelin.swagbucksmobile.viewmodel.HomeActivityViewModel

import com.rallelio.sdk.Button

import dagger.hilt.android.AndroidEntryPoint

import io.privonor.sdk.Playtime
import io.privonor.sdk.PlaytimeException
import io.privonor.sdk.PlaytimeInitialisationListener
import io.privonor.sdk.PlaytimeOptions

import javax.inject.Inject

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

import unnamed.AnalyticsService
import unnamed.ThemeColorProvider as AppTheme
import unnamed.BottomNavBarViewModel
import unnamed.BottomNavTab
import unnamed.DeepLinksReceiver
import unnamed.DeviceSignalProvider
import unnamed.DiscoverScreen
import com.teltelin.swagbucksmobile.databinding.FragmentBaseCapacitorBinding as FragmentDiscoverBinding
import unnamed.LocalAnalyticsService
import unnamed.LocalPreferenceManager
import timber.log.Timber
import unnamed.MenuTabs
import unnamed.MessageDialog
import unnamed.NorroViaOfferwall
import unnamed.NorroViaSdk
import unnamed.OfferWallItem
import unnamed.PromoContentReceiver
import unnamed.RemoteConfigManager
import com.teltelin.core.model.offer.RevUOffer
import unnamed.logScreenView

@AndroidEntryPoint
class DiscoverFragment : Hilt_DiscoverFragment() {
    /**
     * Activity-scoped, so the tab selection it holds is shared with the host activity; it is used
     * only to forward tab changes from the composable.
     */
    private val discoverViewModelDelegate: BottomNavBarViewModel by activityViewModels()
    /**
     * Fragment-scoped and used only for the logout call.
     */
    private val discoverViewModel: DiscoverViewModel by viewModels()
    private val homeActivityViewModel: HomeActivityViewModel by activityViewModels()
    companion object {
        // The value is stored as a String in the arguments and parsed to an Int by getSelectedTab.
        const val SELECTED_TAB_KEY = "selectedTab"
    }
    /**
     * Non-null only between onCreateView and onDestroyView; every binding!! below relies on being
     * called inside that window.
     */
    private var binding: FragmentDiscoverBinding? = null
    /**
     * True while a promo is loaded in the web view; onDestroyView destroys the web view only when
     * this is set.
     */
    private var webViewShown = false
    /**
     * Records that this fragment asked the activity to show its promo back button, so
     * onDestroyView and the exit signal act only when it did.
     */
    private var promoBackButtonVisible = false
    /**
     * Set when loadDefaultContent destroys the web view, so the next loadPendingPromo initialises
     * it and registers its plugins again before loading.
     */
    private var webViewDestroyed = false

    @Inject lateinit var messageDialog: MessageDialog
    @Inject lateinit var preferenceManager: AppPreferenceManager
    @Inject lateinit var analyticsService: AnalyticsService
    @Inject lateinit var deepLinksReceiver: DeepLinksReceiver
    @Inject lateinit var promoContentReceiver: PromoContentReceiver
    @Inject lateinit var remoteConfigManager: RemoteConfigManager
    @Inject lateinit var discoverRedirectPlugin: DiscoverRedirectPlugin
    @Inject lateinit var deviceSignalProvider: DeviceSignalProvider

    /** Extracts selectedTab argument directly from arguments Bundle */
    fun getSelectedTab(): Int {
        // A missing argument or a non-numeric string both yield tab 0. For example, "2" gives 2
        // and "abc" gives 0.
        return arguments?.getString(SELECTED_TAB_KEY)?.toIntOrNull() ?: 0
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentDiscoverBinding.inflate(inflater, container, false)
        return binding!!.getRoot()
    }

    override fun onDestroyView() {
        // The back button is hidden only if this fragment showed it, so a button requested
        // elsewhere is left alone.
        if (promoBackButtonVisible) {
            homeActivityViewModel.setPromoBackButtonVisibility(false)
        }
        if (webViewShown) {
            binding!!.capacitorWebView.unregisterListener()
            binding!!.capacitorWebView.destroy()
        }
        // Cleared before super so no later call can reach views of the destroyed layout through
        // the binding.
        binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Collection runs only while the view is at least STARTED and restarts on each return to
        // STARTED. An exit signal is ignored unless a promo is currently showing.
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                homeActivityViewModel.exitPromoContent.collectLatest { exit ->
                    if (exit && promoBackButtonVisible) {
                        loadDefaultContent()
                    }
                }
            }
        }

        // The device-signal plugin is a new instance on every initialisation, while the injected
        // redirect plugin is the same object registered again each time.
        binding!!.capacitorWebView.initialize(this)
        binding!!.capacitorWebView.registerPluginInstance(DeviceSignalEnrichmentPlugin(deviceSignalProvider))
        binding!!.capacitorWebView.registerPluginInstance(discoverRedirectPlugin)
        webViewDestroyed = false

        // The screen always starts on native content; the web view stays hidden until a promo URL
        // arrives.
        showNativeContent()

        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Each URL emitted for the Discover tab is loaded and then cleared from the
                // receiver for that tab.
                promoContentReceiver.observePromo(BottomNavTab.DISCOVER).collectLatest { url ->
                    loadPendingPromo(url)
                    promoContentReceiver.clearPromo(BottomNavTab.DISCOVER)
                }
            }
        }
    }

    /**
     * Returns from a promo to native content. It resets both flags, hides the back button, and
     * destroys the web view, marking it so loadPendingPromo re-initialises it before it is used
     * again.
     */
    fun loadDefaultContent() {
        promoBackButtonVisible = false
        webViewShown = false
        homeActivityViewModel.setPromoBackButtonVisibility(false)
        binding!!.capacitorWebView.unregisterListener()
        binding!!.capacitorWebView.destroy()
        webViewDestroyed = true
        binding!!.capacitorWebView.setVisibility(View.GONE)
        binding!!.composeView.setVisibility(View.VISIBLE)
        showNativeContent()
    }

    /**
     * The flags are set first so onDestroyView and the exit collector see a live promo. A
     * destroyed web view is rebuilt with both plugins before the URL is loaded.
     */
    fun loadPendingPromo(url: String) {
        webViewShown = true
        promoBackButtonVisible = true
        if (webViewDestroyed) {
            binding!!.capacitorWebView.initialize(this)
            binding!!.capacitorWebView.registerPluginInstance(DeviceSignalEnrichmentPlugin(deviceSignalProvider))
            binding!!.capacitorWebView.registerPluginInstance(discoverRedirectPlugin)
            webViewDestroyed = false
        }
        binding!!.capacitorWebView.setVisibility(View.VISIBLE)
        binding!!.composeView.setVisibility(View.GONE)
        // The raw promo URL is passed through WebUrlBuilder.buildDynamicUrl before loading.
        binding!!.capacitorWebView.loadUrl(
            WebUrlBuilder.buildDynamicUrl(
                url
            )
        )
        homeActivityViewModel.setPromoBackButtonVisibility(true)
        Timber.d("Loading pending promo for Discover: $url")
    }

    /**
     * The screen config is read from remote config on every call, so each return to native content
     * picks up the current DISCOVER_OFFERS entry.
     */
    fun showNativeContent() {
        webViewShown = false
        binding!!.capacitorWebView.setVisibility(View.GONE)
        binding!!.composeView.setVisibility(View.VISIBLE)
        val screen: Screen? = remoteConfigManager.getScreen(ScreenId.DISCOVER_OFFERS)

        binding!!.composeView.apply {
            // The composition is disposed when the view tree's lifecycle is destroyed; each call
            // to setContent replaces the previous content.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent { renderNativeContent(screen) }
        }
    }

    @Composable
    private fun renderNativeContent(screen: Screen?) {
        // The argument is read and then removed, so it is consumed on the first composition and
        // later compositions get null.
        val capacitorUrl = arguments?.getString("NAVIGATE_CAPACITOR_URL")
        arguments?.remove("NAVIGATE_CAPACITOR_URL")

        // A promo host URL is passed only when the configured screen is a web view. For example, a
        // null screen or a screen of any other type gives null.
        val validRoute = screen?.type == ScreenType.WEBVIEW
        val promoUrl = if (validRoute) {
            screen?.path
        } else {
            null
        }

        // Analytics and preferences are exposed to the composables below through composition
        // locals instead of parameters.
        CompositionLocalProvider(LocalAnalyticsService provides analyticsService, LocalPreferenceManager provides preferenceManager) {
            renderContentSurface(promoUrl, capacitorUrl)
        }
    }

    @Composable
    private fun renderContentSurface(promoUrl: String?, capacitorUrl: String?) {
        AppTheme {
            renderPromoContent(promoUrl, capacitorUrl)
        }
    }

    @Composable
    private fun renderPromoContent(promoUrl: String?, capacitorUrl: String?) {
        // Every action in the screen is routed back to a method of this fragment. Tab selection
        // forwards the tab's navId to the shared bottom-nav view model.
        DiscoverScreen(
            homeActivityViewModel = homeActivityViewModel,
            promoHostUrl = promoUrl,
            capacitorUrlToLoad = capacitorUrl,
            selectedTab = getSelectedTab(),
            onRedirectToOffer = ::redirectToOffer,
            redirectToWebView = ::redirectToWebView,
            navigateTo = ::navigateToDestination,
            onSelectTab = { tab -> discoverViewModelDelegate.selectTab(tab.navId) },
            logout = ::logoutUser,
            showDialogMessage = ::showDialogMessage,
            showNorroViaScreen = ::showNorroViaScreen,
            showPlayTimeScreen = ::showPlayTimeScreen,
            showToast = ::showToastMessage,
            launchPermissionRequest = ::launchPermissionRequest,
            onRedirectToRevUOffer = ::redirectToRevUOffer,
            screenViewed = ::onScreenViewed
        )
    }

    /**
     * Logs the tab's Firebase screen name with "DiscoverFragment" as the screen class.
     */
    fun onScreenViewed(menuTabScreen: MenuTabs) {
        analyticsService.logScreenView(
            menuTabScreen.fireBaseScreenName, DiscoverFragment::class.simpleName)
    }


    fun navigateToDestination(@IdRes destination: Int, bundle: Bundle? = null) {
        findNavController().navigate(destination, bundle)
    }

    fun redirectToOffer(offer: OfferWallItem){
        // The placement id is sent as a String and "key_revu" is always "RevU", so the detail
        // screen receives the same keys for every offer wall item.
        val bundle = bundleOf(
            "key_offer_placement_id" to offer.placementId.toString(),
            "key_revu" to "RevU",
            "key_funnel_id" to offer.funnelId)
        navigateToDestination(R.id.commonOfferDetailFragment, bundle)
    }

    fun redirectToRevUOffer(offer: RevUOffer){
        // Any exception from building the intent or starting the activity is discarded, and
        // nothing is shown to the user.
        runCatching {
            val action = Intent(Intent.ACTION_VIEW)
            action.data = offer.redirectUrl?.let { Uri.parse(it) }
            requireContext().startActivity(action)
        }
    }

    // Privonor play time sdk flow integration in discover page
    private fun initPlaytime() {

        // The user id comes from preferences under "member_id_key", the same key used for the
        // NorroVia user id.
        val playtimeOptions =
            PlaytimeOptions().setUserId(preferenceManager.getString("member_id_key"))
        // Initialisation is asynchronous: the catalog opens from the listener once it finishes,
        // not from this method.
        Playtime.init(
            requireActivity(),
            "YOUR_PLAYTIME_SDK_TOKEN",
            playtimeOptions,
            object :
                PlaytimeInitialisationListener {

                override fun onInitialisationFinished() {
                    // The callback can arrive after the fragment is detached, when requireActivity
                    // would throw, so it does nothing in that case.
                    if (!isAdded) return
                    try {
                        // Open playtime
                        val catalogIntent = Playtime.getCatalogIntent(requireActivity())
                        requireActivity().startActivity(catalogIntent)
                    } catch (playtimeException: PlaytimeException) {
                        playtimeException.printStackTrace()
                        Toast.makeText(
                            requireContext(),
                            playtimeException.message,
                            Toast.LENGTH_LONG
                        ).show()
                    }
                }

                override fun onInitialisationError(exception: Exception?) {
                    exception?.printStackTrace()
                    // The stack trace is printed before the isAdded check, so the error is logged
                    // even when no toast can be shown. A null exception or message falls back to
                    // the generic error string.
                    if (!isAdded) return
                    Toast.makeText(
                        requireContext(),
                        exception?.message ?: getString(R.string.error_something_went_wrong),
                        Toast.LENGTH_LONG
                    ).show()
                }
            }
        )
    }


    private fun showDialogMessage(message: String?){
        messageDialog.showMessageDialog(requireActivity(), message)
    }

    fun showPlayTimeScreen(){
        // On the first call the catalog is opened by the init listener; once the SDK is
        // initialised it is opened directly, with the same toast on a PlaytimeException.
        if (!Playtime.isInitialized()) {
            initPlaytime()
        } else {
            try {
                // Open playtime
                val catalogIntent = Playtime.getCatalogIntent(requireActivity())
                requireActivity().startActivity(catalogIntent)
            } catch (playtimeException: PlaytimeException) {
                playtimeException.printStackTrace()
                Toast.makeText(
                    requireContext(),
                    playtimeException.message,
                    Toast.LENGTH_LONG
                ).show()
            }
        }
    }

    fun logoutUser(message: String?){
        // Logout starts only after the user confirms. It runs in the fragment's lifecycleScope
        // rather than the view's.
        messageDialog.showLogoutConfirmation(requireActivity(), message) {
            lifecycleScope.logoutUserCoroutine()
        }
    }

    fun redirectToWebView(url: String) {
        // Opens the URL in a separate in-app web view screen, not in this fragment's Capacitor
        // view.
        InAppWebView.start(requireContext(), false, url, null)
    }

    /**
     * Common Coroutine use to Logout the user from application
     */
    private fun CoroutineScope.logoutUserCoroutine() = launch {
        // Local data is cleared for both Success and Error results; any other result leaves the
        // session in place and stays on this screen.
        discoverViewModel.logout().also {
            // Local state is cleared whether or not the server logout succeeds, so a dead session
            // does not leave the user signed in.
            if (it is Resource.Success || it is Resource.Error) {
                preferenceManager.clearSharedPreference()
                // Button SDK data is cleared only when the BUTTON feature flag is on.
                if(FeatureFlag.hasFeature(Features.BUTTON))
                    Button.clearAllData()

                val intent = Intent(requireActivity(), EntryActivity::class.java)
                // NEW_TASK together with CLEAR_TASK makes the entry screen the only activity in
                // the new task, and finish then removes the current activity.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                GlobalUtility.startActivityWithAnimation(requireActivity(), intent)
                requireActivity().finish()
            }
        }
    }

    //calling permission screen
    fun launchPermissionRequest(){
        requireContext().navigateToPermissionActivity(preferenceManager, 115)
    }

    fun showNorroViaScreen() {
        // The SDK is initialised and given the member id on every call, using the same preference
        // key as Playtime, before the offerwall is opened.
        NorroViaSdk.init(context, "YOUR_NORROVIA_API_KEY")
        NorroViaSdk.setUserId(preferenceManager.getString("member_id_key"))
        NorroViaOfferwall(context).open("YOUR_NORROVIA_ADUNIT_ID")
    }

    private fun showToastMessage(message: String){
        // Uses the short toast duration, unlike the long toasts shown for Playtime errors.
        Toast.makeText(requireContext(),message, Toast.LENGTH_SHORT).show()
    }
}
