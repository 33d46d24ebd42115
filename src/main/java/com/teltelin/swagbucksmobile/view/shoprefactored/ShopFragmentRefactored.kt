/*
 * Renders the shop screen as a Compose navigation host and turns its click callbacks into
 * analytics events, in-app web views, navigation-graph destinations or the scan activity. While
 * the view is created it hides the host toolbar and shows the activity-wide bottom bar. Scan &
 * Earn needs both location and camera permission: when either is missing,
 * checkAndRequestPermissions picks a custom permission screen or the system dialog. The result
 * launcher then either opens the scanner or calls checkAndRequestPermissions again for whatever is
 * still missing. The anyPermissionGranted flag, shared across launcher results, decides whether a
 * one-off worker is enqueued to send the permission state.
 */
package com.teltelin.swagbucksmobile.view.shoprefactored

import android.Manifest
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.platform.ComposeView
import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import androidx.work.Constraints
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import androidx.work.WorkRequest
import com.teltelin.swagbucksmobile.R
import com.teltelin.swagbucksmobile.WebUrlBuilder as UrlUtils
import com.teltelin.swagbucksmobile.model.constants.AppConstants
import com.teltelin.swagbucksmobile.model.constants.Permissions
import com.teltelin.swagbucksmobile.model.storage.AppPreferenceManager
import com.teltelin.swagbucksmobile.utils.FeatureFlag
import com.teltelin.swagbucksmobile.utils.Features
import com.teltelin.swagbucksmobile.utils.SendPermissionsWorker
import com.teltelin.swagbucksmobile.utils.changeTab
import com.teltelin.swagbucksmobile.utils.hasPermissions
import com.teltelin.swagbucksmobile.utils.navigateToPermissionActivity
import com.teltelin.swagbucksmobile.view.home.activity.HomeActivity
import com.teltelin.swagbucksmobile.view.home.home.shop_new.data.MerchantData
import com.teltelin.swagbucksmobile.view.home.shop.ScanActivity
import com.teltelin.swagbucksmobile.view.splash.SplashFragment
import com.teltelin.swagbucksmobile.view.termsprivacy.InAppWebView
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import timber.log.Timber
import unnamed.AnalyticsService
import unnamed.ThemeColorProvider as AppTheme
import unnamed.LocalAnalyticsService
import unnamed.logScreenView
import unnamed.MoreWaysToSaveItem as MoreWaysToSaveItemsEnum
import unnamed.ShopNavHost as NavHost
import androidx.fragment.app.activityViewModels
import unnamed.BottomNavBarViewModel
import unnamed.PermissionType

@AndroidEntryPoint
class ShopFragmentRefactored : Hilt_ShopFragmentRefactored() {

    /**
     * Used only for the permission flow: its global boolean flags choose the branch in
     * checkAndRequestPermissions, and it is passed on to navigateToPermissionActivity.
     */
    @Inject
    lateinit var preferenceManager: AppPreferenceManager

    /**
     * Receives every click event from this fragment and is also handed to the composables through
     * LocalAnalyticsService.
     */
    @Inject
    lateinit var analyticsService: AnalyticsService

    /**
     * Becomes true the first time any launcher result holds a grant and is never reset here, so a
     * later result where everything is denied still enqueues the worker when the feature flag is
     * on.
     */
    private var anyPermissionGranted = false

    /** The bottom bar of the host (HomeActivity's), shown again over this screen. */
    private val navBarViewModel: BottomNavBarViewModel by activityViewModels()

    /**
     * Registered as a property initializer, so registration happens while the fragment is
     * constructed, before it is started, as the Activity Result API requires.
     */
    private val permissionLauncher: ActivityResultLauncher<Array<String>> =
        registerForActivityResult(
            ActivityResultContracts.RequestMultiplePermissions()
        ) { map ->
            if (map.values.any { it }) {
                anyPermissionGranted = true
                // Even one grant may leave the other group missing. For example, if location is
                // granted and camera is still absent, this goes to checkAndRequestPermissions,
                // which then takes one of its camera branches.
                if (hasPermissions(Permissions.LOCATION_PERMISSION_ARRAY) &&
                    hasPermissions(arrayOf(Manifest.permission.CAMERA))
                ) {
                    startActivity(Intent(context, ScanActivity::class.java))
                } else {
                    checkAndRequestPermissions()
                }
            }

            // Checked after every launcher result, including ones with no grant, because the flag
            // can carry over from an earlier result.
            if (anyPermissionGranted && FeatureFlag.hasFeature(Features.SENT_APP_PERMISSIONS)) {
                // The CONNECTED constraint holds the one-time request until a network is
                // available.
                val workRequest: WorkRequest =
                    OneTimeWorkRequestBuilder<SendPermissionsWorker>()
                        .setConstraints(
                            Constraints(NetworkType.CONNECTED)
                        )
                        .build()
                WorkManager
                    .getInstance(requireContext())
                    .enqueue(workRequest)
            }
        }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The hard cast throws if the host is not a HomeActivity; the catch logs it so the Compose
        // view is still returned.
        try {
            (requireActivity() as HomeActivity).setToolbarVisibility(false)
        } catch (e: Exception) {
            Timber.e(e)
        }

        return ComposeView(requireContext()).apply {
            setContent {
                // Makes analyticsService available to all composables in the shop graph through
                // LocalAnalyticsService without passing it down.
                CompositionLocalProvider(
                    LocalAnalyticsService provides analyticsService
                ) {
                    AppTheme {
                        // Each lambda or function reference here is how the composable screens
                        // reach the fragment's navigation, web view and analytics actions.
                        NavHost(
                            onMenuClick = { tab ->
                                changeTab(tab)
                            },
                            onBannerClick = { deepLink ->
                                InAppWebView.start(requireActivity(), false, deepLink, null)
                            },
                            onNavigate = { resId, args ->
                                findNavController().navigate(resId, args)
                            },
                            onViewAllStores = {
                                analyticsService.logEvent("Online_view_all_stores_all")
                                findNavController().navigate(R.id.shopViewAllStoresFragment)
                            },
                            onViewAllClicked = ::onViewAllClicked,
                            onStoreClicked = ::onClickStore,
                            onTopDealsViewAll = ::onClickTopDealsViewAll,
                            onTopDealsOffer = ::onClickTopDealsOffer,
                            onMoreWaysToSaveClick = ::onMoreWaysToSaveClick,
                            onFirebaseEvent = ::onFirebaseEvent,
                        )
                    }
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (requireActivity() as? HomeActivity)?.setToolbarVisibility(false)
        // The view model is scoped to the activity, so this sets the bottom bar state shared with
        // the host, not a copy owned by this fragment.
        navBarViewModel.setNavBarVisible(true)
    }

    /**
     * ClickLocation is always logged as 0 here, whatever the tray the store was picked from.
     */
    fun onClickStore(merchantData: MerchantData, shopType: String) {
        analyticsService.logEvent(
            eventName = "Online_Store_select",
            properties = mapOf(
                "item_id" to merchantData.id,
                "ItemValue" to merchantData.name,
                "ClickLocation" to 0
            )
        )
        // bundleOf throws IllegalArgumentException for a value type it cannot store, so
        // MerchantData must remain a type a Bundle accepts for this navigation to work.
        findNavController().navigate(
            R.id.action_global_merchantDetail,
            bundleOf(
                "key_merchant_id" to merchantData.id,
                "is_back" to true,
                "key_merchant_type" to shopType,
                "key_merchant_list" to merchantData
            )
        )
    }

    fun onClickTopDealsOffer(offerUrl: String) {
        // The event is logged before the web view opens, so it is recorded even if the URL fails
        // to load.
        analyticsService.logEvent("bb_top_deals_item")
        InAppWebView.start(requireContext(), false, offerUrl, "")
    }

    fun onClickTopDealsViewAll(url: String?) {
        // A null URL does nothing at all: neither the event nor the web view happens.
        if (url != null) {
            analyticsService.logEvent("bb_top_deals_view_all")
            InAppWebView.start(requireContext(), false, url, "")
        }
    }

    fun onFirebaseEvent(event: String) {
        analyticsService.logEvent(event)
    }

    fun onMoreWaysToSaveClick(item: MoreWaysToSaveItemsEnum) {
        // Each menu item opens its own path: the gift card and prescription items open a web view,
        // the scan item goes through the permission check.
        when (item) {
            MoreWaysToSaveItemsEnum.GIFT_CARDS -> openGiftCards()
            MoreWaysToSaveItemsEnum.SCAN_AND_EARN -> openScanAndEarn()
            MoreWaysToSaveItemsEnum.PRESCRIPTIONS -> openPrescriptions()
        }
    }

    fun onViewAllClicked(shopType: String, title: String) {
        // The same shopType is both logged as an event property and forwarded to the view-all
        // destination.
        analyticsService.logEvent(
            "Online_view_all_stores_tray",
            properties = mapOf("ShopType" to shopType)
        )
        findNavController().navigate(
            R.id.shopViewAllFragment, bundleOf(
                "shopType" to shopType,
                "title" to title
            )
        )
    }

    private fun openPrescriptions() {
        analyticsService.logEvent("mwte_prescriptions")
        // The screen view is logged with this class's simple name before the URL check, so it is
        // recorded even when nothing opens.
        analyticsService.logScreenView(
            screenName = "Prescriptions",
            screenClass = ShopFragmentRefactored::class.simpleName
        )
        // A null, empty or whitespace-only prescription URL skips the web view silently; non-null
        // text is passed to buildDynamicUrl with the APPM redirect URL.
        if (!SplashFragment.PRESCRIPTION_URL.isNullOrEmpty() &&
            !SplashFragment.PRESCRIPTION_URL.isNullOrBlank()
        ) {
            val webUrl: String = UrlUtils
                .buildDynamicUrl(
                    SplashFragment.PRESCRIPTION_URL.toString(),
                    redirectUrl = AppConstants.APPM_REDIRECT_URL
                )
            InAppWebView.start(
                requireContext(), true, webUrl,
                "",
            )
        }
    }

    /*
     * Open giftcard plus link in a webview
     */
    private fun openGiftCards() {
        analyticsService.logEvent("mwte_mygiftcardsplus")
        analyticsService.logScreenView(
            screenName = "MyGiftCardsPlus",
            screenClass = ShopFragmentRefactored::class.simpleName
        )
        // Same guard as in openPrescriptions: a missing or blank gift card URL means only the
        // analytics calls happen.
        if (!SplashFragment.GIFTCARDS_URL.isNullOrEmpty() &&
            !SplashFragment.GIFTCARDS_URL.isNullOrBlank()
        ) {
            val webUrl: String = UrlUtils
                .buildDynamicUrl(
                    SplashFragment.GIFTCARDS_URL.toString(),
                    redirectUrl = AppConstants.APPM_REDIRECT_URL
                )
            InAppWebView.start(
                requireContext(), true, webUrl, ""
            )
        }
    }

    /*
     * Open Scan & Earn
     */
    private fun openScanAndEarn() {
        analyticsService.logEvent("mwte_scansense")
        analyticsService.logScreenView(
            screenName = "Scan & Earn",
            screenClass = ShopFragmentRefactored::class.simpleName
        )
        val context = requireContext()
        // The scanner opens only when both the location group and camera are held; otherwise the
        // request flow starts.
        if (context.hasPermissions(Permissions.LOCATION_PERMISSION_ARRAY) &&
            context.hasPermissions(arrayOf(Manifest.permission.CAMERA))
        ) {
            context.startActivity(Intent(context, ScanActivity::class.java))
        } else {
            checkAndRequestPermissions()
        }
    }

    /**
     * Branches run from the widest request to the narrowest, and only the first match runs. Each
     * custom screen is offered only while its *_permission_show flag is false, and branches that
     * include BG_LOCATION also need Q_OR_ABOVE. Example: location missing, camera held,
     * location_permission_show false and bg_location_permission_show true: the first three
     * branches fail, so the fourth shows LOCATION alone. When every flag is true, the system
     * dialog is used instead, location first. When both permissions are held, nothing happens.
     */
    private fun checkAndRequestPermissions() {
        if (!hasPermissions(Permissions.LOCATION_PERMISSION_ARRAY) &&
            !hasPermissions(arrayOf(Manifest.permission.CAMERA)) &&
            !preferenceManager.getSharedPrefGlobalBooleanData(
                "location_permission_show"
            ) &&
            !preferenceManager.getSharedPrefGlobalBooleanData(
                "bg_location_permission_show"
            ) &&
            Permissions.Q_OR_ABOVE &&
            !preferenceManager.getSharedPrefGlobalBooleanData(
                "camera_permission_show"
            )
        ) {
            // ask location & Camera, Background Location permissions
            requireContext().navigateToPermissionActivity(
                preferenceManager,
                permissionsToShow = listOf(PermissionType.LOCATION, PermissionType.BG_LOCATION, PermissionType.CAMERA_AND_STORAGE),
                isFromScanAndEarnTab = true
            )
        } else if (!hasPermissions(Permissions.LOCATION_PERMISSION_ARRAY) &&
            !hasPermissions(arrayOf(Manifest.permission.CAMERA)) &&
            !preferenceManager.getSharedPrefGlobalBooleanData(
                "location_permission_show"
            ) &&
            !preferenceManager.getSharedPrefGlobalBooleanData(
                "camera_permission_show"
            )
        ) {
            // ask location & Camera permissions
            requireContext().navigateToPermissionActivity(
                preferenceManager,
                permissionsToShow = listOf(PermissionType.LOCATION, PermissionType.CAMERA_AND_STORAGE),
                isFromScanAndEarnTab = true
            )
        } else if (!hasPermissions(Permissions.LOCATION_PERMISSION_ARRAY) &&
            !preferenceManager.getSharedPrefGlobalBooleanData(
                "location_permission_show"
            ) && !preferenceManager.getSharedPrefGlobalBooleanData(
                "bg_location_permission_show"
            ) &&
            Permissions.Q_OR_ABOVE
        ) {
            // ask location, Background Location permissions
            requireContext().navigateToPermissionActivity(
                preferenceManager,
                permissionsToShow = listOf(PermissionType.LOCATION, PermissionType.BG_LOCATION),
                isFromScanAndEarnTab = true
            )
        } else if (!hasPermissions(Permissions.LOCATION_PERMISSION_ARRAY) &&
            !preferenceManager.getSharedPrefGlobalBooleanData(
                "location_permission_show"
            )
        ) {
            // ask location permission
            requireContext().navigateToPermissionActivity(
                preferenceManager,
                permissionsToShow = listOf(PermissionType.LOCATION),
                isFromScanAndEarnTab = true
            )
        } else if (!hasPermissions(arrayOf(Manifest.permission.CAMERA)) &&
            !preferenceManager.getSharedPrefGlobalBooleanData(
                "camera_permission_show"
            )
        ) {
            // ask Camera permission
            requireContext().navigateToPermissionActivity(
                preferenceManager,
                permissionsToShow = listOf(PermissionType.CAMERA_AND_STORAGE),
                isFromScanAndEarnTab = true
            )
        } else if (!hasPermissions(Permissions.LOCATION_PERMISSION_ARRAY)) {
            // permission screens were already shown, request the system dialog directly
            permissionLauncher.launch(
                Permissions.LOCATION_PERMISSION_ARRAY
            )
        } else if (!hasPermissions(arrayOf(Manifest.permission.CAMERA))) {
            // Reached only when location is already held, so this dialog asks for the camera
            // alone.
            permissionLauncher.launch(
                arrayOf(
                    Manifest.permission.CAMERA
                )
            )
        }
    }

    /**
     * Inside this class, unqualified hasPermissions calls resolve to this member, which delegates
     * to the Context extension. requireContext throws if the fragment is not attached when it is
     * called.
     */
    fun hasPermissions(permissions: Array<String>): Boolean =
        requireContext().hasPermissions(permissions)
}
