/*
 * Runs the shop tab. bindView wires a featured-merchant pager, a horizontal favourites row, two
 * child store lists and a Compose section to flows from the activity-scoped ShopViewModel, then
 * asks the view model for data when the device is online. The TMP_SHOP_SCREEN_UPDATE_MOB_8270 flag
 * picks between two layouts: one with the featured pager and all-stores container, and one with
 * "view all" links instead. Navigation events from the view model either open gift cards or
 * prescriptions in an in-app web view or start the scanner. The scanner first passes a chain of
 * permission checks, which ends in the permission activity or in a system request through a result
 * launcher. The typed binding exists only between bindView and onDestroyView, so all view work
 * runs in coroutines tied to the view lifecycle.
 */
package com.teltelin.swagbucksmobile.view.home.shop.newshop

import android.Manifest
import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.LiveData
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewpager.widget.ViewPager
import androidx.work.Constraints
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager

import com.teltelin.modules.shared.Resource
import com.teltelin.swagbucksmobile.R
import com.teltelin.swagbucksmobile.UrlTokenUtils
import com.teltelin.swagbucksmobile.model.constants.AppConstants.IS_FROM_ONBOARDING
import com.teltelin.swagbucksmobile.model.constants.Permissions.LOCATION_PERMISSION_ARRAY
import com.teltelin.swagbucksmobile.model.constants.Permissions.Q_OR_ABOVE
import com.teltelin.swagbucksmobile.model.storage.AppPreferenceManager
import com.teltelin.swagbucksmobile.urbanairship.trackScreenForUAirship
import com.teltelin.swagbucksmobile.utils.AppUtility
import com.teltelin.swagbucksmobile.utils.FeatureFlag
import com.teltelin.swagbucksmobile.utils.Features
import com.teltelin.swagbucksmobile.utils.GlobalUtility
import com.teltelin.swagbucksmobile.utils.SendPermissionsWorker
import com.teltelin.swagbucksmobile.utils.changeTab
import com.teltelin.swagbucksmobile.utils.navigateToPermissionActivity
import com.teltelin.swagbucksmobile.view.home.activity.HomeActivity
import com.teltelin.swagbucksmobile.view.home.home.shop_new.data.MerchantData
import com.teltelin.swagbucksmobile.view.home.home.shop_new.data.MerchantListData
import com.teltelin.swagbucksmobile.view.home.shop.ScanActivity
import com.teltelin.swagbucksmobile.view.splash.SplashFragment
import com.teltelin.swagbucksmobile.view.termsprivacy.InAppWebView
import com.teltelin.swagbucksmobile.viewmodel.ShopDestinations
import com.teltelin.swagbucksmobile.viewmodel.ShopViewModel

import dagger.hilt.android.AndroidEntryPoint

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import javax.inject.Inject

import unnamed.AnalyticsTracker as AnalyticsService
import timber.log.Timber as AppLogger
import unnamed.ThemeColorProvider as AppTheme
import androidx.databinding.ViewDataBinding
import com.teltelin.swagbucksmobile.view.home.adapter.newshop.FavouritesAdapter as FavoriteMerchantsAdapter
import com.teltelin.swagbucksmobile.view.home.adapter.newshop.ShopOfferPagerAdapterNew as FeaturedPagerAdapter
import com.teltelin.swagbucksmobile.databinding.FragmentShopNewBinding
import unnamed.LocalAnalyticsTracker as LocalAnalytics
import unnamed.PermissionType
import unnamed.ShopScreen
import unnamed.logEvent
import unnamed.trackScreen

@AndroidEntryPoint
class ShopFragment : Hilt_ShopFragment() {

    @Inject
    lateinit var preferenceManager: AppPreferenceManager


    /**
     * Used here for direct event and screen logging and also handed to the Compose tree through
     * LocalAnalytics, so ShopScreen logs through the same instance.
     */
    @Inject lateinit var analyticsService: AnalyticsService

    /**
     * Set in bindView and cleared after super.onDestroyView. Outside that window shopBinding
     * throws NullPointerException, so code that touches views must run only while the view exists.
     */
    private var _binding: FragmentShopNewBinding? = null
    // BaseFragment holds the untyped binding under the name binding; this is the typed one.
    private val shopBinding: FragmentShopNewBinding get() = _binding!!

    /**
     * Created only when the shop update flag is off and null otherwise. While it is null the pager
     * calls in updateFeaturedPager do nothing, and an empty list never shows the no-data layout.
     */
    private var pagerAdapter: FeaturedPagerAdapter? = null
    private var savedPagerPosition = 0
    /**
     * Holds the pending jump back to the first pager page, so repeated scroll callbacks on the
     * last page schedule at most one reset.
     */
    private var pageResetJob: Job? = null
    /**
     * Becomes true on the first permission result with any grant and is never reset. From then on
     * every later result, even a fully denied one, enqueues the permissions worker while the
     * feature is on.
     */
    private var permissionsRequested = false

    /**
     * Shared with the host activity, so its flows and data outlive this fragment's view and are
     * collected again on each bindView.
     */
    private val viewModel: ShopViewModel by activityViewModels()
    private var countryCode: String? = ""

    var merchantListState: LiveData<Resource<MerchantListData?>?>? = null

    /**
     * Results of the system permission dialog. Any granted entry marks the fragment as having
     * obtained a permission. If both location and camera are now held, the scanner opens;
     * otherwise the next missing permission is requested. Entries that were denied are skipped.
     */
    private val permissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestMultiplePermissions()
    ) { permissions ->
        val isGranted = permissions.values.any { it }
        if (isGranted) {
            permissionsRequested = true
            if (hasPermissions(LOCATION_PERMISSION_ARRAY) &&
                hasPermissions(arrayOf(Manifest.permission.CAMERA))
            ) {
                startActivity(Intent(context, ScanActivity::class.java))
            } else {
                // Runs the whole chain again. For example, with location just granted and camera
                // still missing, it reaches a camera branch, so the two system requests come one
                // after the other.
                requestPermissions()
            }
        }
        if (permissionsRequested) {
            val isFeatureOn = FeatureFlag.hasFeature(Features.SENT_APP_PERMISSIONS)
            if (isFeatureOn) {
                // The connected-network constraint holds the upload until a network is present;
                // WorkManager keeps the request even if this fragment is gone by then.
                val workRequest = OneTimeWorkRequest.Builder(SendPermissionsWorker::class.java)
                    .setConstraints(
                        Constraints(NetworkType.CONNECTED)
                    )
                    .build()
                val context = requireContext()
                WorkManager.getInstance(context).enqueue(workRequest)
            }
        }
    }

    fun setupSwipeRefresh() {
        // Both entries are the same resource, so the spinner shows one colour.
        shopBinding.swipeRefreshLayout.setColorSchemeResources(
            R.color.blue_text,
            R.color.blue_text,
        )

        // Nothing in this listener stops the spinner. It stops through isRefreshing collection,
        // the offline branches of the refresh methods, or a non-empty favourites list.
        shopBinding.swipeRefreshLayout.setOnRefreshListener {
            if (shopBinding.shopViewpager.currentItem != -1) {
                savedPagerPosition = shopBinding.shopViewpager.currentItem
            }
            AppUtility.removeAllTempFiles()
            // The featured call makes no request while the update flag is on; favourites are asked
            // for with getFresh true only on this path.
            refreshFeaturedMerchants()
            refreshFavoriteMerchants(true)
        }
    }

    fun addRecommendedFragment() {
        val recommendedFragment: Fragment = FragmentStores()
        val bundle = Bundle()
        bundle.putString("shopType", "recommended")
        bundle.putString("title", "Recommended")

        recommendedFragment.arguments = bundle
        val fragmentTransaction = childFragmentManager.beginTransaction()
        // replace swaps out any FragmentStores already in the container, so each container holds
        // one child after repeated bindView calls; commit is scheduled rather than run at once.
        fragmentTransaction.replace(R.id.frameLayout_rec, recommendedFragment).commit()
    }

    /**
     * Changes only the featured pager and the no-data layout; the favourites row and store lists
     * keep their visibility.
     */
    fun showEmptyState(show: Boolean) {
        if (show) {
            shopBinding.shopPopularViewpager.visibility = View.GONE
            shopBinding.noDataLayout.root.visibility = View.VISIBLE
        } else {
            shopBinding.shopPopularViewpager.visibility = View.VISIBLE
            shopBinding.noDataLayout.root.visibility = View.GONE
        }
    }

    fun updateFeaturedPager(merchantList: List<MerchantData>) {
        if (merchantList.isNotEmpty()) {
            // The "cache_Time" timestamp is written only when a non-empty featured list arrives;
            // an empty list leaves the earlier value in place.
            preferenceManager.save("cache_Time", System.currentTimeMillis())
            showEmptyState(false)
            pagerAdapter?.setOffersData(merchantList)
            pagerAdapter?.notifyDataSetChanged()
        } else if (pagerAdapter != null) {
            // Without the featured pager (flag on) an empty list changes nothing.
            showEmptyState(true)
        }
    }

    override fun getLayoutResId() = R.layout.fragment_shop_new

    override fun bindView(
        binding: ViewDataBinding, view: View
    ) {
        // The cast holds only because getLayoutResId returns fragment_shop_new; changing one
        // without the other throws ClassCastException here.
        _binding = binding as FragmentShopNewBinding
        countryCode = preferenceManager.getString("country_code")
        // IS_FROM_ONBOARDING is cleared only when the global "is_acc_show" value is also true;
        // otherwise it stays set.
        if (preferenceManager.getBoolean(IS_FROM_ONBOARDING, false)) {
            if (preferenceManager.getSharedPrefGlobalBooleanData("is_acc_show")) {
                preferenceManager.save(IS_FROM_ONBOARDING, false)
            }
        }

        // setupViews runs before the collectors below start, so pagerAdapter already exists when
        // the first featured list is collected. In the other order the null-safe calls would drop
        // that list.
        setupViews()

        viewLifecycleOwner.lifecycleScope.launch {
            // collectLatest cancels a handler still running when a newer value arrives. Each
            // collector ends when the view lifecycle is destroyed, which happens before
            // onDestroyView clears the binding.
            viewModel.navigateTo.collectLatest { destination ->
                when(destination) {
                    ShopDestinations.RedirectToGiftCards -> openGiftCards()
                    ShopDestinations.RedirectToPrescriptions -> openPrescriptions()
                    ShopDestinations.RedirectToScanSense -> openScanSense()
                }
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.favoriteMerchants.collectLatest { favs ->
                showFavoriteMerchants(favs)
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.featuredMerchants.collectLatest { featured ->
                updateFeaturedPager(featured)
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            // Uses plain collect, because setRefreshing returns at once and no handler needs
            // cancelling.
            viewModel.isRefreshing.collect { isRefreshing ->
                this@ShopFragment.shopBinding.swipeRefreshLayout.setRefreshing(isRefreshing)
            }
        }

        this.shopBinding.composeView.apply {
            // The composition is disposed with the fragment's view tree, not the fragment, so it
            // is rebuilt on every bindView.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                // Anything under this provider that reads LocalAnalytics gets the injected
                // analyticsService.
                CompositionLocalProvider(LocalAnalytics provides analyticsService) {
                    AppTheme {
                        // collectAsState recomposes ShopScreen on each uiState value. The
                        // navigation lambda passes the screen's destination id and arguments
                        // straight to this fragment's NavController.
                        val state = viewModel.uiState.collectAsState()
                        ShopScreen(
                            state = state.value,
                            onMoreWaysToSaveClick = viewModel::handleMoreWaysToSaveClick,
                            changeTab = this@ShopFragment::changeTab,
                            openInAppLink = { link ->
                                InAppWebView.startForResult(requireActivity(), false, link, null)
                            },
                            navigateTo = { destination, arguments ->
                                this@ShopFragment.findNavController()
                                    .navigate(
                                        destination, arguments
                                    )
                            },
                        )
                    }
                }
            }
        }

        (requireActivity() as? HomeActivity)?.setUpBottomNavBar()
    }

    private fun setupViews() {
        // Must come before refreshFeaturedMerchants at the end of this method, because featured
        // data is shown only through the adapter it creates.
        setUpFeaturedPager()
        setupSwipeRefresh()
        // Flag on hides the all-stores container and shows the single view-all-stores link; flag
        // off does the reverse.
        shopBinding.allStoresContainer.setVisibility(
            if (FeatureFlag.hasFeature(Features.TMP_SHOP_SCREEN_UPDATE_MOB_8270)) View.GONE else View.VISIBLE
        )
        shopBinding.viewAllStores.setVisibility(
            if (FeatureFlag.hasFeature(Features.TMP_SHOP_SCREEN_UPDATE_MOB_8270)) View.VISIBLE else View.GONE
        )
        shopBinding.viewAllStores.setOnClickListener {
            openAllStores()
        }
        addPopularFragment()
        addRecommendedFragment()
        // The hard cast throws when the host is not HomeActivity. The exception is logged at debug
        // level, and setup continues without the top bar.
        try {
            (requireActivity() as HomeActivity).setUpTopAppBar()
        } catch (e: Exception) {
            AppLogger.d(e.message)
        }
        refreshFeaturedMerchants()
        // Fetches with getFresh false; onResume repeats this call on the first show.
        refreshFavoriteMerchants()
    }


    fun refreshFavoriteMerchants(getFresh: Boolean = false) {
        // When online, getFresh goes straight to the view model. When offline, the featured area
        // switches to the no-data layout and the spinner stops, while the favourites row keeps
        // whatever it last showed.
        if (GlobalUtility.isNetworkAvailable(requireActivity())) {
            viewModel.getFavoriteMerchants(getFresh)
        } else {
            showEmptyState(true)
            shopBinding.swipeRefreshLayout.setRefreshing(false)
        }
    }

    fun refreshFeaturedMerchants() {
        val isFeatureOn = FeatureFlag.hasFeature(Features.TMP_SHOP_SCREEN_UPDATE_MOB_8270)
        // With the flag on, this method makes no request and changes no view.
        if (isFeatureOn) {
            // the updated shop screen has no featured pager
        } else {
            if (GlobalUtility.isNetworkAvailable(requireActivity())) {
                viewModel.getFeaturedMerchants()
            } else {
                showEmptyState(true)
                shopBinding.swipeRefreshLayout.setRefreshing(false)
            }
        }
    }

    fun openGiftCards() {
        // The event and screen are logged before the URL check, so a tap is recorded even when no
        // page opens.
        analyticsService.logEvent("mwte_mygiftcardsplus")
        analyticsService.trackScreen("MyGiftCardsPlus", ShopFragment::class.simpleName)
        // Reads SplashFragment's URL at tap time and opens the web view only when that URL is
        // non-null and holds a non-whitespace character; the page gets the result of
        // UrlTokenUtils.appendToken.
        if (SplashFragment.myGiftCardsUrl?.isNotEmpty() == true && SplashFragment.myGiftCardsUrl
                ?.isNotBlank() == true
        ) {
            val appendedToken =
                UrlTokenUtils.appendToken(SplashFragment.myGiftCardsUrl.toString())
            InAppWebView.start(requireContext(), true, appendedToken, "")
        }
    }

    fun openPrescriptions() {
        analyticsService.logEvent("mwte_prescriptions")
        analyticsService.trackScreen("Prescriptions", ShopFragment::class.simpleName)
        // Follows the same rule as openGiftCards, using prescriptionsUrl.
        if (SplashFragment.prescriptionsUrl?.isNotEmpty() == true && SplashFragment.prescriptionsUrl
                ?.isNotBlank() == true
        ) {
            val appendedToken =
                UrlTokenUtils.appendToken(SplashFragment.prescriptionsUrl.toString())
            InAppWebView.start(requireContext(), true, appendedToken, "")
        }
    }

    fun openScanSense() {
        analyticsService.logEvent("mwte_scansense")
        analyticsService.trackScreen("Scan & Earn", ShopFragment::class.simpleName)
        // Both the location group and camera must be held. A missing one sends control to
        // requestPermissions, and the launcher callback checks both again before opening
        // ScanActivity.
        if (hasPermissions(LOCATION_PERMISSION_ARRAY)
            && hasPermissions(arrayOf(Manifest.permission.CAMERA))
        ) {
            startActivity(Intent(context, ScanActivity::class.java))
        } else {
            requestPermissions()
        }
    }

    fun openAllStores() {
        // Checks no flag. It is reached from the view-all-stores link, and from the favourites
        // link when the flag is off.
        analyticsService.logEvent("Online_view_all_stores_all")
        findNavController()
            .navigate(R.id.shopViewAllStoresFragment)
    }

    fun showFavoriteMerchants(merchantList: List<MerchantData>) {
        if (merchantList.isNotEmpty()) {
            shopBinding.swipeRefreshLayout.setRefreshing(false)
            shopBinding.favoritesTitle.visibility = View.VISIBLE
            shopBinding.favoritesRecyclerView.visibility = View.VISIBLE
            // Each non-empty list builds a new adapter and layout manager rather than updating the
            // old ones, so the row starts again from its first item on every emission.
            val favoriteAdapter = FavoriteMerchantsAdapter(
                requireActivity(), merchantList
            )
            shopBinding.favoritesRecyclerView.setLayoutManager(
                LinearLayoutManager(
                    requireActivity(),
                    LinearLayoutManager.HORIZONTAL,
                    false
                )
            )
            shopBinding.favoritesRecyclerView.adapter = favoriteAdapter

            if (FeatureFlag.hasFeature(Features.TMP_SHOP_SCREEN_UPDATE_MOB_8270)) {
                // For example, 13 favourites show the link with 13 formatted into
                // R.string.view_all, while 12 or fewer hide it. With the flag off, this method
                // never changes the link's visibility.
                if (merchantList.size > 12) {
                    shopBinding.viewAllFavorites.visibility = View.VISIBLE
                    shopBinding.viewAllFavorites.text = getString(R.string.view_all, merchantList.size)
                } else {
                    shopBinding.viewAllFavorites.visibility = View.GONE
                }
            }
        } else {
            // An empty list hides the title and row but leaves the view-all link as it was last
            // set.
            shopBinding.favoritesRecyclerView.visibility = View.GONE
            shopBinding.favoritesTitle.visibility = View.GONE
        }
        // The listener is set on every call, empty list or not. The flag is read again at click
        // time, so its value then chooses the target.
        shopBinding.viewAllFavorites.setOnClickListener(
            View.OnClickListener {
                if (FeatureFlag.hasFeature(Features.TMP_SHOP_SCREEN_UPDATE_MOB_8270)) {
                analyticsService.logEvent("Online_view_all_stores_tray", params = mapOf("ShopType" to "favorites"))
                    val bundle = bundleOf(
                        "shopType" to "favorites",
                        "title" to "Favorites",
                    )
                    findNavController()
                        .navigate(R.id.shopViewAllFragment, bundle)
                } else {
                    openAllStores()
                }
            })
    }

    fun setUpFeaturedPager() {
        // With the flag on, nothing here runs and pagerAdapter stays null.
        if (!FeatureFlag.hasFeature(Features.TMP_SHOP_SCREEN_UPDATE_MOB_8270)) {
            pagerAdapter = FeaturedPagerAdapter(childFragmentManager)
            shopBinding.shopPopularViewpager.adapter = pagerAdapter
            shopBinding.pagerIndicator.attachToPager(shopBinding.shopPopularViewpager)
            shopBinding.shopPopularViewpager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                // onPageScrolled fires many times per swipe, which is why the reset is guarded.
                // For example, with 5 pages the check matches position 4; with no adapter the
                // right side falls back to 0, so position 0 matches.
                override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                    // on the last page, go back to the first one after a second
                    if (position == shopBinding.shopPopularViewpager.adapter?.count?.minus(1) ?: 0) {
                        // One pending reset at a time, tied to the view lifecycle; the page
                        // change runs on Main, where views may be touched.
                        if (pageResetJob?.isActive != true) {
                            // Launched in the view lifecycle scope, so a pending reset is
                            // cancelled with the view and never reaches a cleared binding.
                            pageResetJob = viewLifecycleOwner.lifecycleScope.launch {
                                delay(1000)
                                withContext(Dispatchers.Main) {
                                    shopBinding.shopPopularViewpager.setCurrentItem(0, true)
                                }
                            }
                        }
                    }
                }

                override fun onPageSelected(position: Int) {}
                override fun onPageScrollStateChanged(state: Int) {
                    // State 0 is ViewPager's idle state. Pull-to-refresh is off while the pager is
                    // dragged or settling, so horizontal swipes don't start a refresh.
                    shopBinding.swipeRefreshLayout.setEnabled(state == 0)
                }
            })
        }
    }

    companion object {
        val TAG: String? = ShopFragment::class.java.name
        val REQUEST_CODE = 291
    }

    override fun onDestroyView() {
        // The next bindView recreates the adapter when the flag is off, so nothing from the
        // destroyed view's pager is reused.
        pagerAdapter = null
        childFragmentManager.fragments.clear()
        super.onDestroyView()
        // Cleared after super.onDestroyView, so shopBinding still works during base teardown; any
        // call after this line throws.
        _binding = null
    }

    override fun onCreate(savedInstance: Bundle?) {
        super.onCreate(savedInstance)
        // Runs once per fragment instance, not once per view, unlike the screen tracking in
        // onResume.
        trackScreenForUAirship("Shop")
    }

    override fun onResume() {
        super.onResume()
        // On the first show this repeats the fetch made in setupViews, again with getFresh false.
        refreshFavoriteMerchants(false)
        analyticsService.trackScreen("Online Shop", ShopFragment::class.simpleName)
    }

    /**
     * Branches are tried in order, and the first match wins. The permission activity is used while
     * the matching "..._permission_show" preferences read false. Once they are true, control falls
     * to the last branch, which asks the system directly. For example, if location is held, camera
     * is missing and "camera_permission_show" is true, the camera system dialog opens.
     */
    fun requestPermissions() {
        // Neither location nor camera is held, none of the three preferences is set, and
        // Q_OR_ABOVE is true: location, background location and camera are all shown together.
        if (!hasPermissions(LOCATION_PERMISSION_ARRAY) && !hasPermissions(arrayOf(Manifest.permission.CAMERA)) && !preferenceManager.getSharedPrefGlobalBooleanData(
                "location_permission_show"
            ) && !preferenceManager.getSharedPrefGlobalBooleanData(
                "bg_location_permission_show"
            ) && Q_OR_ABOVE && !preferenceManager.getSharedPrefGlobalBooleanData("camera_permission_show")
        ) {
            requireContext().navigateToPermissionActivity(
                preferenceManager,
                permissionsToShow = listOf(PermissionType.LOCATION, PermissionType.BG_LOCATION, PermissionType.CAMERA_AND_STORAGE),
                isFromScanAndEarnTab = true
            )

        } else if (!hasPermissions(LOCATION_PERMISSION_ARRAY) && !hasPermissions(arrayOf(Manifest.permission.CAMERA)) && !preferenceManager.getSharedPrefGlobalBooleanData(
                "location_permission_show"
            ) && !preferenceManager.getSharedPrefGlobalBooleanData(
                "camera_permission_show"
            )
        ) {
            // Reached when both are missing but Q_OR_ABOVE is false or
            // "bg_location_permission_show" is set, so background location is left out.
            requireContext().navigateToPermissionActivity(
                preferenceManager,
                permissionsToShow = listOf(PermissionType.LOCATION, PermissionType.CAMERA_AND_STORAGE),
                isFromScanAndEarnTab = true
            )
        } else if (!hasPermissions(LOCATION_PERMISSION_ARRAY) && !preferenceManager.getSharedPrefGlobalBooleanData(
                "location_permission_show"
            ) && !preferenceManager.getSharedPrefGlobalBooleanData(
                "bg_location_permission_show"
            ) && Q_OR_ABOVE
        ) {
            // Camera may be held here; only location and background location are shown.
            requireContext().navigateToPermissionActivity(
                preferenceManager,
                permissionsToShow = listOf(PermissionType.LOCATION, PermissionType.BG_LOCATION),
                isFromScanAndEarnTab = true
            )
        } else if (!hasPermissions(LOCATION_PERMISSION_ARRAY) && !preferenceManager.getSharedPrefGlobalBooleanData(
                "location_permission_show"
            )
        ) {
            // Reached when location is missing and the background branch was ruled out by
            // Q_OR_ABOVE or its preference.
            requireContext().navigateToPermissionActivity(
                preferenceManager,
                permissionsToShow = listOf(PermissionType.LOCATION),
                isFromScanAndEarnTab = true
            )

        } else if (!hasPermissions(arrayOf(Manifest.permission.CAMERA)) && !preferenceManager.getSharedPrefGlobalBooleanData(
                "camera_permission_show"
            )
        ) {
            // Location is held here, or its screen was already shown; only camera and storage are
            // offered.
            requireContext().navigateToPermissionActivity(
                preferenceManager,
                permissionsToShow = listOf(PermissionType.CAMERA_AND_STORAGE),
                isFromScanAndEarnTab = true
            )

        } else {
            // Only one system request runs at a time, location before camera. If anything is
            // granted, the launcher callback calls this method again for the rest. When both are
            // held, nothing happens.
            if (!hasPermissions(LOCATION_PERMISSION_ARRAY)) {
                permissionLauncher.launch(LOCATION_PERMISSION_ARRAY)
            } else if (!hasPermissions(arrayOf(Manifest.permission.CAMERA))) {
                permissionLauncher.launch(arrayOf(Manifest.permission.CAMERA))
            }
        }
    }

    fun addPopularFragment() {
        // Same setup as addRecommendedFragment, with shopType "popular" in the frameLayout_pop
        // container.
        val popularFragment: Fragment = FragmentStores()
        val bundle = Bundle()
        bundle.putString("shopType", "popular")
        bundle.putString("title", "Popular")
        popularFragment.arguments = bundle
        val fragmentTransaction = childFragmentManager.beginTransaction()
        fragmentTransaction.replace(R.id.frameLayout_pop, popularFragment).commit()
    }
}
