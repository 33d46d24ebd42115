/*
 * Runs the main signed-in screen: a navigation host holding the home tabs, framed by a Compose top
 * app bar and bottom nav bar whose state comes from two view models. onCreate runs a fixed order
 * of setup steps covering app state, the UI and first tab, location and offer SDKs, the user
 * status fetch, messaging, deep links and intent extras. Most later work arrives as flows
 * collected in lifecycleScope under repeatOnLifecycle. Push routes wait on onboardingCompleted,
 * which checkForOnboarding completes after it picks an onboarding flow. Destination changes switch
 * the bars and window insets, and back presses go first to the current fragment, then to web
 * content, then to a press-twice-to-exit guard.
 */
package com.teltelin.swagbucksmobile.view.home.activity

import android.Manifest
import android.annotation.SuppressLint
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import androidx.activity.addCallback
import androidx.activity.enableEdgeToEdge
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.IntentSenderRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.core.content.ContextCompat
import androidx.core.graphics.Insets
import androidx.core.os.bundleOf
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.fragment.NavHostFragment
import com.google.android.material.snackbar.Snackbar
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateOptions
import com.google.android.play.core.install.InstallStateUpdatedListener
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.UpdateAvailability
import com.google.firebase.Firebase
import com.google.firebase.analytics.analytics
import com.teltelin.core.config.remote.model.ScreenId
import com.teltelin.core.config.remote.model.ScreenType
import com.teltelin.core.shared.Resource
import com.teltelin.core.shared.utils.TimeUtils
import com.teltelin.swagbucksmobile.R
import com.teltelin.swagbucksmobile.SBmobileApplication
import com.teltelin.swagbucksmobile.WebUrlBuilder as UrlBuilder
import com.teltelin.swagbucksmobile.model.constants.AppConstants
import com.teltelin.swagbucksmobile.model.constants.Permissions
import com.teltelin.swagbucksmobile.model.constants.PrefernceConstant as PreferenceConstant
import com.teltelin.swagbucksmobile.model.repository.model.AlertMessage
import com.teltelin.swagbucksmobile.utils.AppUtility
import com.teltelin.swagbucksmobile.utils.DenyPermissionAlertMsg
import com.teltelin.swagbucksmobile.utils.Dialogs
import com.teltelin.swagbucksmobile.utils.FeatureFlag
import com.teltelin.swagbucksmobile.utils.Features
import com.teltelin.swagbucksmobile.utils.GlobalUtility
import com.teltelin.swagbucksmobile.utils.analytics.logPermissionAuthorizionChangeEvent
import com.teltelin.swagbucksmobile.utils.navigateToPermissionActivity
import com.teltelin.swagbucksmobile.view.capacitor.CapacitorFullScreenFragment
import com.teltelin.swagbucksmobile.view.gdpr.GDPRActivity
import com.teltelin.swagbucksmobile.view.home.discover.detail.CommonOfferDetailFragment
import com.teltelin.swagbucksmobile.view.home.navigation.HomeNavigationController
import com.teltelin.swagbucksmobile.view.home.shop.MagicReceiptsFragment
import com.teltelin.swagbucksmobile.view.home.shop.MerchantDetailFragment
import com.teltelin.swagbucksmobile.view.permissionscreen.BothPermissionActivity
import com.teltelin.swagbucksmobile.view.phoneverification.VerifyYourAccountMainFragment
import com.teltelin.swagbucksmobile.view.swago.SwagoActivity
import com.teltelin.swagbucksmobile.view.termsprivacy.InAppWebView
import com.teltelin.swagbucksmobile.viewmodel.HomeActivityViewModel
import com.teltelin.swagbucksmobile.viewmodel.OnboardingNavigation
import com.rallelio.sdk.Button
import dagger.hilt.android.AndroidEntryPoint
import io.privonor.sdk.Playtime
import io.privonor.sdk.PlaytimeInitialisationListener
import io.privonor.sdk.PlaytimeOptions
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import timber.log.Timber
import java.util.Calendar
import javax.inject.Inject
import com.teltelin.swagbucksmobile.databinding.ActivityHomeBinding
import unnamed.AlertDialogListener
import unnamed.AnalyticsService
import unnamed.AppLinks
import androidx.databinding.ViewDataBinding
import unnamed.BottomNavBarViewModel
import unnamed.BottomNavRoute
import unnamed.ApiDomains as CountryConfig
import unnamed.DeepLinkDestination
import com.teltelin.swagbucksmobile.view.common.DialogType
import unnamed.GimbalSdk
import unnamed.HomeBottomNav
import unnamed.HomeNavigator
import unnamed.HomeTab
import unnamed.HomeTopAppBar
import unnamed.IdentifyUserUseCase
import unnamed.LogoutUseCase
import unnamed.NavigationTab
import unnamed.PermissionType
import com.teltelin.modules.shared.PreferencesStore
import unnamed.PromoContentReceiver
import unnamed.RemoteConfigManager
import unnamed.RemoteUrls
import unnamed.RequestStateListener
import unnamed.TapjoySdk
import unnamed.UserStatus
import unnamed.logEvent
import unnamed.logScreenView
import unnamed.navigateDelayed
import com.teltelin.swagbucksmobile.view.home.activity.handleIntentData as handleIntentExtras

/**
 * Acts as its own dialog, request-state and destination listener. It is registered on the
 * NavController only between onResume and onPause.
 */
@AndroidEntryPoint
class HomeActivity : Hilt_HomeActivity(), AlertDialogListener, RequestStateListener,
    NavController.OnDestinationChangedListener {

    /** The About Me survey the legacy answer tab last loaded (AnswerMainFragment); null forces a reload. */
    @JvmField
    var mAboutMeData: com.teltelin.swagbucksmobile.model.repository.model.response.SurveyProfileResponseBean? = null

    /**
     * Called from onUserStatusSuccess after each successful user status fetch, unless the member
     * status is inactive.
     */
    @Inject
    lateinit var identifyUserUseCase: IdentifyUserUseCase

    /**
     * Run by performLogout. A Success result leads to onSuccess, which wipes local data and opens
     * login. An Error result leads to onNetworkError.
     */
    @Inject
    lateinit var logoutUseCase: LogoutUseCase

    /**
     * The first back press that reaches the exit step sets this to true, and a runnable posted on
     * binding.root clears it 2000 ms later. A second press while it is true closes the task.
     */
    private var backPressedOnce = false

    /**
     * Its only use is in onSuccess, to open the login screen after logout has cleared local data.
     */
    @Inject
    lateinit var homeNavigator: HomeNavigator

    /** The older home's way out to the other activities and web pages (the legacy answer tab uses it). */
    @Inject
    lateinit var navigationController: HomeNavigationController

    /**
     * openScratchAndWinScreen reads this to choose between a web screen and the native scratch and
     * win fragment.
     */
    @Inject lateinit var remoteConfigManager: RemoteConfigManager

    @Inject
    lateinit var appLinks: AppLinks

    /**
     * start() is called each time the activity reaches RESUMED, and stop() is called in onStop.
     */
    @Inject
    lateinit var promoContentReceiver: PromoContentReceiver

    /**
     * initializeTapjoySdk connects this only when the preference, the country list and the feature
     * flag all allow it.
     */
    @Inject
    lateinit var tapjoySdk: TapjoySdk

    /**
     * Assigned in setBinding by a cast. It must be set before setUpUi and the other view-touching
     * steps in onCreate run.
     */
    lateinit var binding: ActivityHomeBinding
    /**
     * Supplies the top app bar state, the onboarding decision, push navigation pairs and
     * web-screen requests, all collected here under lifecycle-bound coroutines.
     */
    internal val homeViewModel: HomeActivityViewModel by viewModels()
    /**
     * Owns the bottom nav state that HomeBottomNav and the insets listener read. It also emits the
     * navigationEvents that setupNavigationCollection turns into navigate calls.
     */
    internal val navigationViewModel: BottomNavBarViewModel by viewModels()
    /**
     * Completed once, at the end of the checkForOnboarding coroutine. setPushSelectedTab awaits
     * it, so a push tab change is applied only after any onboarding navigation has been issued.
     */
    internal val onboardingCompleted = CompletableDeferred<Unit>()

    /**
     * onPermanentlyDenied calls this with request code 111 for location and 114 for camera.
     */
    @Inject
    lateinit var denyPermission: DenyPermissionAlertMsg

    /**
     * Started from initGimbal when location is already granted, and again from
     * onAllPermissionsGranted. start() returns a Result, and a failure is only logged.
     */
    @Inject
    lateinit var gimbalSdk: GimbalSdk

    /**
     * Used in onDestroy to remove pref_usage_dismissed when GAME_USAGE_CHECK is enabled.
     */
    @Inject
    lateinit var preferencesStore: PreferencesStore

    /**
     * checkForAppUpdate registers installStateListener on this in every onResume. The listener is
     * removed in onDestroy, on install status 5, and when completeUpdate finishes or fails.
     */
    @Inject
    lateinit var appUpdateManager: AppUpdateManager

    @Inject
    lateinit var analyticsService: AnalyticsService

    /**
     * Every branch of checkForOnboarding sets this to true. requestStartupPermissions does nothing
     * while it is false, so the call from onResume that runs before the onboarding decision is
     * skipped.
     */
    private val onboardingShown = MutableStateFlow(false)

    /**
     * Looked up on every access. The cast throws if the container does not hold a NavHostFragment,
     * so use this only after the layout is inflated.
     */
    val navHostFragment: NavHostFragment
        get() = supportFragmentManager.findFragmentById(R.id.home_nav_host_fragment) as NavHostFragment

    val navController: NavController
        get() = navHostFragment.navController

    /**
     * For these destinations, onDestinationChanged hides both bars through
     * setToolbarVisibility(false).
     */
    private val toolbarHiddenFragmentIds = listOf(
        R.id.postRegGameFlowFragment,
        R.id.gamesOnboardingFragment,
        R.id.gamesCategoryPickerFragment,
        R.id.google_sso_re_auth_fragment,
        R.id.scratch_and_win_fragment,
        R.id.gender_and_age_picker_fragment,
        R.id.onBoardingFragment,
        R.id.commonOfferDetailFragment,
        R.id.aboutFragment,
        R.id.surveySuccessFragment,
        R.id.surveyWebViewFragment,
        R.id.refer_earn_fragment,
        R.id.viewAllGamesFragment,
        R.id.capacitorFullScreenFragment,
        R.id.shopViewAllStoresFragment,
        R.id.shopViewAllFragment,
        R.id.permitUsageBottomsheet,
        R.id.search_fragment,
        R.id.merchant_detail_fragment
    )

    /**
     * For these destinations, the bars follow the hideToolbar argument of the
     * navigation_account_verify back stack entry. A missing argument hides the bars.
     */
    private val toolbarConditionalFragmentIds = listOf(
        R.id.verify_your_account_main_fragment,
        R.id.reverifyPhoneFragment,
        R.id.account_verified_fragment,
        R.id.otpViewFragment,
        R.id.account_not_verified_fragment,
        R.id.check_email_fragment
    )

    /**
     * onDestinationChanged checks these ids. If one is reached under the discover graph while
     * another tab is selected, it is popped and the discover tab is opened.
     */
    private val verificationFragmentIds = setOf(
        R.id.account_verified_fragment,
        R.id.verify_your_account_main_fragment,
        R.id.check_email_fragment,
        R.id.account_not_verified_fragment
    )

    override fun getLayoutId(): Int = R.layout.activity_home

    /**
     * Picks the tab shown at start. Once three days have passed since regesteredDate, the result
     * is always HOME. Before that, the saved home_page_order chooses the tab.
     */
    fun getDefaultTab(): HomeTab {
        val isThreeDaysPassed = TimeUtils.haveThreeDaysPassed(appPreferences.getString("regesteredDate") ?: "")

        return if (isThreeDaysPassed) {
            HomeTab.HOME
        } else {
            // The first HomeTab whose homePageValues contain the saved number wins. A number that
            // no tab lists falls back to HOME.
            val savedOrder = appPreferences.getInt("home_page_order")
            HomeTab.entries.firstOrNull { it.homePageValues?.contains(savedOrder) == true } ?: HomeTab.HOME
        }
    }

    /**
     * Registered as a property initializer, so it exists before the activity starts, as the
     * Activity Result API requires. It receives the outcome of the flexible update sheet from
     * checkForAppUpdate and only logs it: RESULT_OK logs app_update_reminder, and any other code,
     * including a cancelled sheet, logs app_update_closesheet.
     */
    val updateLauncher: ActivityResultLauncher<IntentSenderRequest> =
        registerForActivityResult(ActivityResultContracts.StartIntentSenderForResult()) { result ->
            if (result.resultCode == RESULT_OK) {
                analyticsService.logEvent("app_update_reminder")
            } else {
                analyticsService.logEvent("app_update_closesheet")
            }
        }

    /**
     * For 27 and nav_magic_receipts, the tab is selected right away and the prescriptions web view
     * opens 1000 ms later through postDelayed on binding.root. surveysMainFragment selects the
     * answer tab. Any other id does nothing.
     */
    fun navigateToTabWithDelay(to: Int, from: Int) {
        when (to) {
            27 -> {
                navigationViewModel.selectTab(R.id.nav_shop)
                binding.root.postDelayed({
                    openPrescriptionsWebView()
                }, 1000L)
            }

            R.id.nav_magic_receipts -> {
                navigationViewModel.selectTab(R.id.nav_magic_receipts)
                binding.root.postDelayed({
                    openPrescriptionsWebView()
                }, 1000L)
            }

            R.id.surveysMainFragment -> navigationViewModel.selectTab(R.id.navigation_answer_tab)
        }
    }

    /**
     * The result callback is empty. The only use is the notification request in the
     * post-registration game flow branch of checkForOnboarding.
     */
    private val permissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) {}

    /**
     * startDeepLinkHandling holds this lock for as long as its repeatOnLifecycle call runs, which
     * is until the activity is destroyed. A second caller would therefore wait until then.
     */
    private val deepLinkMutex = Mutex()

    /**
     * Registered on each checkForAppUpdate. Status 11 shows an indefinite snackbar whose RESTART
     * action calls updateAndRestart. Status 5 unregisters this listener and shows an install
     * error. Every state is logged.
     */
    var installStateListener: InstallStateUpdatedListener = InstallStateUpdatedListener { state ->
        Timber.tag("In-App Update").i(state.toString())
        if (state.installStatus() == 11) {
            val snackbar = Snackbar.make(
                binding.root,
                "An update has just been downloaded.",
                Snackbar.LENGTH_INDEFINITE
            )
            snackbar.setAction("RESTART") { updateAndRestart() }
            snackbar.setActionTextColor(snackbar.context.getColor(R.color.blue_text))
            snackbar.show()
        }
        if (state.installStatus() == 5) {
            lifecycleScope.launch {
                appUpdateManager.unregisterListener(installStateListener)
            }
            Snackbar.make(
                binding.root,
                "An error has been occurred while installing the update, please check the Play Store to update.",
                Snackbar.LENGTH_LONG
            ).show()
        }
    }

    /**
     * Maps a push route id to a tab or screen. Each branch accepts either a resource id or small
     * numeric codes. index is used only by the discover branch, as the selectedTab string. For
     * example, (14, 2) selects discover with selectedTab "2". Unknown ids do nothing.
     */
    fun setPushSelectedTab(id: Int, index: Int) {
        lifecycleScope.launch {
            // Wait until the onboarding check has finished
            onboardingCompleted.await()
            when (id) {
                R.id.navigation_discover_tab, 14, 32 -> {
                    navigationViewModel.selectTab(
                        R.id.navigation_discover_tab,
                        bundleOf(
                            "selectedTab" to index.toString()
                        )
                    )
                }

                R.id.nav_shop, 27 -> {
                    navigationViewModel.selectTab(R.id.nav_shop)
                }

                R.id.navigation_answer_tab, 16 -> {
                    navigationViewModel.selectTab(R.id.navigation_answer_tab)
                }

                R.id.nav_home, 20 -> {
                    navigationViewModel.selectTab(R.id.nav_home)
                }

                // Goes through openMagicReceiptsIfVisible, so code 28 is ignored while the Magic
                // Receipts tab is hidden.
                R.id.nav_magic_receipts, 28 -> {
                    openMagicReceiptsIfVisible()
                }

                21 -> {
                    // Opens SwagoActivity with NEW_TASK and CLEAR_TOP, so an existing instance in
                    // the task is brought forward and the activities above it are cleared.
                    val intent = Intent(
                        this@HomeActivity,
                        SwagoActivity::class.java
                    )
                    intent.addFlags(
                        Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
                    )
                    GlobalUtility.startActivityWithAnimation(
                        this@HomeActivity,
                        intent
                    )
                }

                22 -> {
                    navController.navigate(R.id.refer_earn_fragment)
                }

                24 -> {
                    openLedgerScreen()
                }

                25 -> {
                    // Members registered within three days get the default onboarding again. Older
                    // members land on the home tab.
                    if (isRegisteredWithinThreeDays()) {
                        navController.navigate(R.id.action_global_onboarding)
                    } else {
                        navigationViewModel.selectTab(R.id.nav_home)
                    }
                }

                26 -> {
                    openRedeemPage()
                }

                29 -> {
                    navigationViewModel.selectTab(R.id.navigation_play)
                }

                33 -> {
                    openRewardsPage()
                }
            }
        }
    }

    /**
     * Guards every route into Magic Receipts that goes through it, so a hidden tab is never
     * selected.
     */
    fun openMagicReceiptsIfVisible() {
        if (!appPreferences.getBoolean("PREF_MAGIC_RECEIPTS_TAB_VISIBLE")) return
        navigationViewModel.selectTab(R.id.nav_magic_receipts)
    }

    /**
     * Handles strings from the message receiver started in initMessaging. With network,
     * REQUEST_LOGOUT shows a deactivation alert and logs out when OK is pressed. Offline, it shows
     * only the no-network message and does not log out. NO_INTERNET_CONNECTION shows that message
     * too. Any other string is ignored.
     */
    fun onMessageReceived(message: String) {
        if (message == "REQUEST_LOGOUT") {
            if (GlobalUtility.isNetworkAvailable(this)) {
                dialogs.showAlert(
                    this,
                    resources.getString(R.string.dialog_title_message),
                    getString(R.string.account_deactivated_inactive_ms),
                    getString(R.string.ok)
                ) { _, _ -> performLogout() }
                return
            }
            dialogs.showMessageDialog(this, getString(R.string.s_dialog_no_network))
            return
        }
        if (message == "NO_INTERNET_CONNECTION") {
            dialogs.showMessageDialog(this, getString(R.string.s_dialog_no_network))
        }
    }

    /**
     * Inflates the home graph again with tab.navId as its start destination and sets it. Setting a
     * graph replaces the whole back stack. The start arguments are the tab's navigationBundle, or
     * an empty bundle, plus is_home_tab=true.
     */
    fun navigateToHomeTab(tab: HomeTab) {
        val graph = navHostFragment.navController.navInflater.inflate(R.navigation.navigation_home)
        val bundle = tab.navigationBundle ?: bundleOf()
        bundle.putBoolean("is_home_tab", true)
        graph.setStartDestination(tab.navId)
        // Selection is updated before the graph is set, so the bar and the new start destination
        // agree when the first destination change arrives.
        navigationViewModel.selectTabIfVisible(tab.navId)
        navController.setGraph(graph, bundle)
        currentFocus?.clearFocus()
    }

    /**
     * getSettings receives two callbacks. The first shows the no-network OK/Cancel dialog with an
     * empty tag, and the second does nothing.
     */
    fun loadSettings() {
        homeViewModel.getSettings(
            {
                showDialog(
                    "",
                    getString(R.string.dialog_title_message),
                    getString(R.string.s_dialog_no_network),
                    DialogType.DIALOG_OK_CANCEL
                )
            },
            {}
        )
    }

    fun setUpBottomNavBar() {
        // Disposes the composition when the view tree's lifecycle is destroyed, not when the view
        // is detached.
        binding.bottomNavigation.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)

        binding.bottomNavigation.setContent {
            HomeBottomNav(navigationViewModel)
        }

        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Every uiState emission asks for insets again, because the insets listener reads
                // shouldShowNavBar to pick the bottom padding.
                navigationViewModel.uiState.collect {
                    // Bottom padding depends on the navigation bar visibility
                    ViewCompat.requestApplyInsets(binding.homeNavHostFragment)
                }
            }
        }
    }

    fun setUpTopAppBar() {
        val topAppBar = binding.composeToolbar
        topAppBar.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)

        // The whole bar is composed only while showTopAppBar is true. The callbacks are
        // positional, in this order: account, swag ups, logout, daily goal, paid emails, back,
        // scratch and win.
        topAppBar.setContent {
            val topAppBarState by homeViewModel.topAppBarState.collectAsStateWithLifecycle()
            if (topAppBarState.showTopAppBar) {
                HomeTopAppBar(
                    topAppBarState,
                    { navController.navigate(R.id.action_account_fragment_self) },
                    ::navigateToHomeSwagUps,
                    ::showLogoutDialog,
                    {
                        analyticsService.logEvent("daily_goal")
                        openDailyGoalSheet()
                    },
                    {
                        homeViewModel.openWebScreen(
                            ScreenId.PAID_EMAILS,
                            "mailbox",
                            topAppBar.context.getString(R.string.paid_emails_title)
                        )
                    },
                    {
                        // Makes the same choice as the web step in handleBackPress. A promo back
                        // button exits promo content. Otherwise, both the capacitor and the web
                        // view go-back events are sent.
                        if (homeViewModel.topAppBarState.value.showPromoBackButton) {
                            homeViewModel.emitExitPromoContent()
                        } else {
                            homeViewModel.emitGoBackInCapacitor()
                            homeViewModel.emitGoBackInWebView()
                        }
                    },
                    NavigateToScratchAndWinFunction(this)
                )
            }
        }
    }

    fun initMessaging() {
        // Settings are loaded here only when the intent lacks IS_FROM_SPLASH or has it set to
        // false.
        if (!intent.getBooleanExtra("IS_FROM_SPLASH", false)) {
            loadSettings()
        }
        homeViewModel.startMessageReceiver { message -> onMessageReceived(message) }
    }

    fun handleIntentData() {
        // Extras are handled once here. Later intents are handled in onNewIntent.
        lifecycleScope.launch { handleIntentExtras() }
        lifecycleScope.launch {
            // Each (tabId, index) pair is collected only while RESUMED and passed to
            // setPushSelectedTab, which also waits for onboarding to finish.
            repeatOnLifecycle(Lifecycle.State.RESUMED) {
                homeViewModel.pushNavigation.collect { (tabId, index) ->
                    setPushSelectedTab(tabId, index)
                }
            }
        }
    }

    /**
     * onResume calls this only while Playtime is not initialized. The member id is the user id.
     * Initialisation success is ignored, and errors are logged.
     */
    fun initPlaytime() {
        val options = PlaytimeOptions().setUserId(appPreferences.getString("member_id_key"))
        Playtime.init(this, "YOUR_PLAYTIME_SDK_HASH", options, object : PlaytimeInitialisationListener {
            override fun onInitialisationFinished() {
            }

            override fun onInitialisationError(exception: Exception?) {
                Timber.e(exception)
            }
        })
    }

    /**
     * Runs first in onCreate. It saves APP_VERSION, starts the view model session and launches two
     * jobs that restart on every resume: the promo receiver and daily goal polling in the header.
     * The polling block is cancelled when the activity drops below RESUMED.
     */
    fun initializeAppState() {
        appPreferences.save("APP_VERSION", "696")
        homeViewModel.onSessionStart()
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.RESUMED) {
                promoContentReceiver.start()
            }
        }
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.RESUMED) { pollDailyGoalInHeader() }
        }
        AppUtility.hideKeyboard(this)
        AppUtility.removeAllTempFiles()
        // Owned by this activity, so it is active only while the activity is at least STARTED. It
        // replaces the default back handling with handleBackPress.
        onBackPressedDispatcher.addCallback(this) {
            handleBackPress()
        }
        val memberId: CharSequence? = appPreferences.getString("member_id_key")
        // The Button identifier is set only for a non-empty member id and only when the BUTTON
        // feature is enabled.
        if (memberId != null && memberId.length > 0) {
            val identifier = appPreferences.getString("member_id_key")
            if (identifier != null && FeatureFlag.hasFeature(Features.BUTTON)) {
                Button.user().setIdentifier(identifier)
            }
        }
    }

    /**
     * The nav host takes status bar padding only while the top app bar is hidden, and navigation
     * bar padding only while the bottom bar is hidden. For example, with insets top 24 and bottom
     * 48, a shown top bar and a hidden nav bar give padding 0 and 48.
     */
    fun setUpWindowInsets() {
        ViewCompat.setOnApplyWindowInsetsListener(binding.homeNavHostFragment) { view, windowInsets ->
            val insets = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars())
            val isTopAppBarVisible = homeViewModel.topAppBarState.value.showTopAppBar
            val isNavBarVisible = navigationViewModel.uiState.value.shouldShowNavBar
            val top = if (isTopAppBarVisible) 0 else insets.top
            val bottom = if (isNavBarVisible) 0 else insets.bottom
            view.setPadding(view.paddingLeft, top, view.paddingRight, bottom)
            // Children receive system bar insets with top and bottom set to 0, keeping left and
            // right, so they do not pad those edges again.
            WindowInsetsCompat.Builder(windowInsets)
                .setInsets(WindowInsetsCompat.Type.systemBars(), Insets.of(insets.left, 0, insets.right, 0))
                .build()
        }
    }

    /**
     * Example: if getDefaultTab returns MAGIC_RECEIPTS and its feature is on, but
     * PREF_MAGIC_RECEIPTS_TAB_VISIBLE is false, getFallbackTab chooses the tab.
     */
    fun setUpInitialTab() {
        val defaultTab = getDefaultTab()
        val initialTab = when {
            !FeatureFlag.hasFeature(defaultTab.featureFlag) -> {
                // Fallback to other tabs if feature isn't enabled
                getFallbackTab()
            }
            defaultTab == HomeTab.MAGIC_RECEIPTS &&
                    !appPreferences.getBoolean("PREF_MAGIC_RECEIPTS_TAB_VISIBLE") -> {
                // Fallback if Magic Receipts isn't visible
                getFallbackTab()
            }
            else -> defaultTab
        }
        navigateToHomeTab(initialTab)
    }

    // Subscribe to navigation events
    fun setupNavigationCollection() {
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Only TabNavigation events cause a navigate call here. Other BottomNavRoute kinds
                // are ignored. Collection pauses below STARTED.
                navigationViewModel.navigationEvents.collect { event ->
                    if (event is BottomNavRoute.TabNavigation) navController.navigate(event.destinationId, event.arguments)
                }
            }
        }
        lifecycleScope.launch {
            // Web screen requests from openWebScreen are handed to OpenWebScreenCollector, which
            // runs with this activity.
            repeatOnLifecycle(Lifecycle.State.STARTED) { homeViewModel.navigateTo.collect(OpenWebScreenCollector(this@HomeActivity)) }
        }
    }

    fun initGimbal() {
        // Start Gimbal on login
        if (hasPermissions(Permissions.LOCATION_PERMISSION_ARRAY)) {
            gimbalSdk.start()
                .onFailure { exception ->
                    Timber.e(exception, "GIMBAL: Failed to start")
                }
        }

        val sbApplication = application as SBmobileApplication
        sbApplication.initLocationServices()
        initializeTapjoySdk()
    }

    /**
     * Order matters. Edge-to-edge comes before the insets listener. setUpInitialTab sets the graph
     * before checkForOnboarding and the navigation collectors call navigate, which needs a graph.
     */
    fun setUpUi() {
        enableEdgeToEdge()
        setUpWindowInsets()
        setUpInitialTab()
        checkForOnboarding()
        setupNavigationCollection()
        setUpBottomNavBar()
        setUpTopAppBar()
        supportActionBar?.setDisplayShowHomeEnabled(true)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
    }

    fun initializeTapjoySdk() {
        // Three conditions must all hold: the tapjoy_enabled preference, a country_code in
        // CountryConfig.tapjoyCountries(), and the source-change feature flag. The connect call
        // runs in a coroutine tied to this activity.
        if (appPreferences.getBoolean("tapjoy_enabled")) {
            val supportedCountries = CountryConfig.tapjoyCountries()
            val userCountry = appPreferences.getString("country_code") ?: ""
            if (supportedCountries.contains(userCountry) &&
                FeatureFlag.hasFeature(Features.TAPJOY_SOURCE_CHANGE_FEATURE_FLAG)
            ) {
                lifecycleScope.launch {
                    tapjoySdk.connect(
                        this@HomeActivity,
                        appPreferences.getString("member_id_key")
                    )
                }
            }
        }
    }

    /**
     * True only when the background-location dialog has not been shown yet and the manifest
     * declares BG_LOCATION. A null manifest permission list returns false.
     */
    fun shouldShowBackgroundLocationDialog():
            Boolean {
        return !appPreferences.getSharedPrefGlobalBooleanData("bg_location_permission_dialog_show") &&
                BothPermissionActivity.getManifestPermissions(
                    applicationContext
                )
                    ?.contains(PermissionType.BG_LOCATION.manifestRepresentation) ?: return false
    }

    /**
     * Used by push route 25 to send newer members to onboarding.
     */
    fun isRegisteredWithinThreeDays(): Boolean {
        val calendar = Calendar.getInstance()
        val today = calendar.timeInMillis
        val selectedTime = AppUtility.convertDateToMillis("MM/dd/yyyy", appPreferences.getString("regesteredDate"))
        // Counts whole days by integer division, and abs makes a future date count the same as a
        // past one. For example, 3 days and 20 hours gives 3 and returns true, while exactly 4
        // days gives 4 and returns false.
        val diff = Math.abs(today - selectedTime) / (24 * 60 * 60 * 1000)
        return diff <= 3
    }

    /**
     * Builds an AlertMessage with Okay/Cancel labels and this activity as listener, so button
     * presses return through this activity's AlertDialogListener methods with the given tag.
     */
    fun showDialog(tag: String, title: String, msg: String, dialogOkCancel: DialogType) {
        val alertMessage = AlertMessage(
            AlertMessage.AlertBuilder(
                this@HomeActivity,
                msg,
                dialogOkCancel
            )
        )
        alertMessage.apply {
            setTitle(title)
            setTag(tag)
            setPositiveBtn(getString(R.string.label_okay))
            setNegativeBtn(getString(R.string.label_cancel))
            setListner(this@HomeActivity)
        }

        dialogs.showAlertMessage(alertMessage)
    }

    /**
     * The Swago offer that the home tab makes on a Swago response: join (or pre-register) opens
     * the Swago screen. Once shown, PrefernceConstant.SWAGO_DISMIS keeps it from being offered
     * again in this run.
     */
    fun showSwagoPopup(maxValue: Int, data: unnamed.SwagoInfo, isPreRegister: Boolean, isJoin: Boolean) {
        // Shown for pre-registration, or for joining while swagoClaimedFlag is 0 or less. For
        // example, a join with a flag of 1 returns at once. Nothing is shown while the activity is
        // finishing.
        if (isFinishing || !(isPreRegister || (isJoin && data.swagoClaimedFlag <= 0))) return
        // Set before the dialog is built, so it stays set even if the user cancels.
        PreferenceConstant.SWAGO_DISMIS = true
        // The Swago start date is turned from yyyy-MM-dd'T'HH:mm into MM/dd/yyyy for the
        // pre-registration text. The join text shows maxValue.
        val message = if (isPreRegister) getString(R.string.pre_register_swago_desc,
            AppUtility.convertDateToFormat("yyyy-MM-dd'T'HH:mm", data.swagoStartDate, "MM/dd/yyyy"))
        else getString(R.string.join_swago_desc, maxValue.toString())
        androidx.appcompat.app.AlertDialog.Builder(this)
            .setTitle(if (isPreRegister) R.string.pre_register_swago_title else R.string.join_swago_title)
            .setMessage(message)
            .setPositiveButton(if (isPreRegister) R.string.pre_register_swago_btn else R.string.join_swago_btn) { _, _ ->
                GlobalUtility.startActivityWithAnimation(this, Intent(this, SwagoActivity::class.java))
            }
            .setNegativeButton(R.string.label_cancel, null)
            .show()
    }


    override fun onDialogDismissed() {
    }

    /**
     * Maps the string id of a NavigationTab to a HomeTab. Any id not listed gives DISCOVER, not
     * HOME.
     */
    fun mapIdToHomeTab(navigationTab: NavigationTab):
            HomeTab {
        return when (navigationTab.id) {
            "1" -> HomeTab.DISCOVER
            "2" -> HomeTab.SHOP
            "5" -> HomeTab.PLAY
            "6" -> HomeTab.SURVEYS
            "8" -> HomeTab.MAGIC_RECEIPTS
            else -> HomeTab.DISCOVER
        }
    }

    /**
     * Opens the home tab with its swag ups section requested for the HOME category.
     */
    fun navigateToHomeSwagUps() {
        navController.navigate(
            R.id.nav_home,
            bundleOf(
                "show_swag_ups" to true,
                "swag_ups_category" to "HOME"
            )
        )
    }

    /**
     * The cast throws if the layout does not bind to ActivityHomeBinding.
     */
    override fun setBinding(binding: ViewDataBinding) {
        this.binding = binding as ActivityHomeBinding
    }

    fun openDailyGoalSheet() {
        navController.navigate(R.id.dailyGoalBottomSheet)
    }

    /**
     * handleDeepLinkExtras runs again every time the activity reaches STARTED. Extras set by
     * onNewIntent are therefore read on the next start. Consumed link extras are removed, so the
     * same link is not replayed.
     */
    fun startDeepLinkHandling() {
        lifecycleScope.launch {
            deepLinkMutex.withLock {
                repeatOnLifecycle(Lifecycle.State.STARTED) {
                    handleDeepLinkExtras()
                }
            }
        }
    }

    /**
     * A missing MENU_ACCOUNT_LEDGER_PATH opens the ledger with an empty path.
     */
    fun openLedgerScreen() {
        val path =
            appPreferences.getString("MENU_ACCOUNT_LEDGER_PATH") ?: ""
        homeViewModel.openWebScreen(
            ScreenId.LEDGER,
            path,
            getString(R.string.lbl_recent_activity),
            true
        )
    }

    /**
     * completeUpdate asks Play Core to install the downloaded update and restart the app. The
     * listener is removed when the task completes. On failure, it is also removed and an error
     * snackbar is shown.
     */
    fun updateAndRestart() {
        lifecycleScope.launch {
            appUpdateManager.completeUpdate().addOnCompleteListener {
                appUpdateManager.unregisterListener(installStateListener)
            }
                .addOnFailureListener {
                    lifecycleScope.launch {
                        appUpdateManager.unregisterListener(installStateListener)
                    }
                    Snackbar.make(
                        binding.root,
                        "An error has been occurred while installing the update, please check the Play Store to update.",
                        Snackbar.LENGTH_LONG
                    ).show()
                }
        }
    }

    /**
     * Receives the tag given to showAlertDialog. Only logout_request does anything. Network is
     * checked again at confirm time, since it may have dropped while the dialog was open.
     */
    override fun onLogoutRequestDialog(type: String?) {
        if (type == "logout_request") {
            if (GlobalUtility.isNetworkAvailable(this)) {
                performLogout()
            } else {
                dialogs.showMessageDialog(
                    this,
                    getString(R.string.s_dialog_no_network)
                )
            }
        }
    }

    override fun handleLogoutProgress() {
        showProgress(true, getString(R.string.please_wait))
    }

    /**
     * The tag logout_request is the one onLogoutRequestDialog acts on. When offline, only the
     * no-network message is shown and no dialog opens.
     */
    fun showLogoutDialog() {
        if (GlobalUtility.isNetworkAvailable(this)) {
            showAlertDialog(
                "logout_request",
                getString(R.string.title_logout),
                getString(R.string.msg_logout),
                DialogType.DIALOG_OK_CANCEL,
                this
            )
            return
        }
        dialogs.showMessageDialog(this, resources.getString(R.string.s_dialog_no_network))
    }

    fun navigatePermissionScreen(permissions: List<PermissionType>) {
        navigateToPermissionActivity(appPreferences, permissionsToShow = permissions)
    }

    /**
     * Records that a permission was asked. 100 marks notifications, 111 location and 211
     * background location. Any other code, 114 included, re-saves the current user session and
     * marks camera.
     */
    fun setPermissionAsked(requestCode: Int) {
        when (requestCode) {
            100 -> appPreferences.setSharedPrefGlobalBooleanData("user_asked_notifications_permission", true)
            111 -> appPreferences.setSharedPrefGlobalBooleanData("NATIVE_LOCATION_PERMISSION_SHOW", true)
            211 -> appPreferences.setSharedPrefGlobalBooleanData("NATIVE_BG_LOCATION_PERMISSION_SHOW", true)
            else -> {
                appPreferences.setUserCurrentSession(appPreferences.getUserSession())
                appPreferences.setSharedPrefGlobalBooleanData("NATIVE_CAMERA_PERMISSION_SHOW", true)
            }
        }
    }

    /**
     * Missing preferences give an empty path and title.
     */
    fun openRewardsPage() {
        val path = appPreferences.getString("MENU_ACCOUNT_REWARDS_PATH")
            ?: ""
        val title =
            appPreferences.getString("MENU_ACCOUNT_REWARDS_TITLE")
                ?: ""
        homeViewModel.openWebScreen(ScreenId.MY_REWARDS, path, title, true)
    }

    /**
     * Missing preferences give an empty path and title.
     */
    private fun openRedeemPage() {
        val path = appPreferences.getString("MENU_ACCOUNT_PAYOUT_PATH")
            ?: ""
        val title =
            appPreferences.getString("MENU_ACCOUNT_PAYOUT_TITLE") ?: ""
        homeViewModel.openWebScreen(ScreenId.REDEEM, path, title, true)
    }

    /**
     * Suspends until onboardingNavigation emits its first value and returns it, which may be null.
     */
    suspend fun resolveOnboardingNavigation(): OnboardingNavigation? {
        return homeViewModel.onboardingNavigation.first()
    }

    /**
     * Builds the list for the permission screen. Camera is listed only when the camera permissions
     * are missing, flag 114 is unset and default_tab_id is 5. Notifications are listed only on
     * TIRAMISU or above, when not granted, flag 100 is unset and no rationale is due.
     */
    fun handleDeniedPermissions(): List<PermissionType> {
        val notGranted = ArrayList<PermissionType>()
        if (!hasPermissions(Permissions.CAMERA_ARRAY) && !isPermissionGranted(114) &&
            appPreferences.getInt("default_tab_id") == 5
        ) {
            notGranted.add(PermissionType.CAMERA_AND_STORAGE)
        }
        if (!hasPermissions(arrayOf(Manifest.permission.POST_NOTIFICATIONS)) && !isPermissionGranted(100) &&
            Permissions.TIRAMISU_OR_ABOVE &&
            !shouldShowRequestPermissionRationale(Manifest.permission.POST_NOTIFICATIONS)
        ) {
            notGranted.add(PermissionType.NOTIFICATIONS)
        }
        return notGranted
    }

    /**
     * Exactly one branch runs for the first onboarding value. Each branch sets onboardingShown
     * before asking for permissions, so requestStartupPermissions can act. onboardingCompleted is
     * completed last, which releases waiting push routes.
     */
    fun checkForOnboarding() {
        lifecycleScope.launch {
            when (val navigation = resolveOnboardingNavigation()) {
                OnboardingNavigation.NavigateToGameOnboarding -> {
                    onboardingShown.value = true
                    // Skips navigating when the flow already shows gender_and_age_picker_fragment,
                    // so that screen is not pushed twice.
                    if (navController.currentDestination?.id != R.id.gender_and_age_picker_fragment) {
                        navController.navigate(R.id.action_global_gameOnboarding)
                    }
                    requestStartupPermissions()
                }

                OnboardingNavigation.NavigateToDefaultOnboarding -> {
                    onboardingShown.value = true
                    // Skips navigating when onBoardingFragment is already current, so it is not
                    // pushed twice.
                    if (navController.currentDestination?.id != R.id.onBoardingFragment) {
                        navController.navigate(R.id.action_global_onboarding)
                    }
                    requestStartupPermissions()
                }

                is OnboardingNavigation.NavigateToPostRegGameFlow -> {
                    onboardingShown.value = true
                    navController.navigate(
                        R.id.action_global_postRegGameFlow,
                        bundleOf(
                            "NAVIGATE_CAPACITOR_URL" to navigation.url
                        )
                    )
                    // This branch asks for notifications directly through permissionLauncher
                    // instead of going through the startup permission screen.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        permissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
                    }
                }

                else -> {
                    onboardingShown.value = true
                    requestStartupPermissions()
                }
            }
            onboardingCompleted.complete(Unit)
        }
    }

    /**
     * Shows or hides both bars together and stores the inverse in hideToolbar. It then reapplies
     * insets so the nav host padding follows the new state.
     */
    fun setToolbarVisibility(isVisible: Boolean) {
        navigationViewModel.setNavBarVisible(isVisible)
        homeViewModel.setTopAppBarVisibility(isVisible)
        appPreferences.save("hideToolbar", !isVisible)
        ViewCompat.requestApplyInsets(binding.homeNavHostFragment)
    }

    override fun onRationaleNeeded(permission: String?) {
        // Only coarse or fine location is tracked. The comparison ignores case, and a null
        // permission matches neither.
        if (permission.orEmpty()
                .equals(Manifest.permission.ACCESS_COARSE_LOCATION, ignoreCase = true)
            || permission.orEmpty()
                .equals(Manifest.permission.ACCESS_FINE_LOCATION, ignoreCase = true)
        ) {
            analyticsService.logPermissionAuthorizionChangeEvent("Denied")
            appPreferences.save("isdenyLocation", true)
        }
    }

    /**
     * Called from every onResume, so the listener is registered again each time. A flexible update
     * sheet starts only when the update info reports UPDATE_AVAILABLE, and failures are only
     * logged.
     */
    fun checkForAppUpdate() {

        Timber.tag("In-App Update").d(navController.currentDestination.toString())

        // register state listener for the flexible update flow
        appUpdateManager.registerListener(installStateListener)

        // get app update info
        val appUpdateInfoTask = appUpdateManager.appUpdateInfo

        // what to do if task succeeded
        appUpdateInfoTask.addOnSuccessListener { appUpdateInfo ->
            lifecycleScope.launch {
                if (appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE) {
                    appUpdateManager.startUpdateFlowForResult(
                        appUpdateInfo,
                        updateLauncher,
                        AppUpdateOptions.defaultOptions(AppUpdateType.FLEXIBLE)
                    )
                }
            }
        }
            // what to do if task fails
            .addOnFailureListener { exception ->
                Timber.tag("In-App Update").e(exception)
            }
    }

    /**
     * true shows the top app bar and system UI and fits system windows; false hides them. For
     * example, rotating to landscape on surveysMainFragment passes false.
     */
    fun setFullScreenMode(enable: Boolean) {
        homeViewModel.setTopAppBarVisibility(enable)
        binding.homeContentView.fitsSystemWindows = enable
        if (enable) {
            AppUtility.showSystemUI(window)
        } else {
            AppUtility.hideSystemUI(window)
        }
    }

    /**
     * Starts Gimbal, then refreshes and initialises location services around the analytics. The
     * authorization event is Always or When In Use, based on the background location grant on Q
     * and above.
     */
    override fun onAllPermissionsGranted() {
        // Start Gimbal after location permission is granted
        gimbalSdk.start().also { result ->
            if (result.isSuccess) {
                Timber.d("GIMBAL: Started after permission grant")
            }
            result.exceptionOrNull()?.let { exception ->
                Timber.e(exception, "GIMBAL: Failed to start")
            }
        }
        (application as SBmobileApplication).refreshLocationServices()
        try {
            analyticsService.logEvent("OBPermissions_Location_Allow")
            if (Permissions.Q_OR_ABOVE &&
                hasPermissions(Permissions.BG_LOCATION_PERMISSION_ARRAY)
            ) {
                val allow = ContextCompat.checkSelfPermission(
                    this,
                    Manifest.permission.ACCESS_BACKGROUND_LOCATION
                ) == PackageManager.PERMISSION_GRANTED
                analyticsService.logPermissionAuthorizionChangeEvent(
                    if (allow) "Always" else "When In Use"
                )
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
        (application as SBmobileApplication).initLocationServices()
    }

    /**
     * A remote screen of type CAPACITOR opens as a web screen at its path. A missing screen or any
     * other type opens the native fragment.
     */
    fun openScratchAndWinScreen() {
        val screenId = ScreenId.SCRATCH_AND_WIN
        val screen = remoteConfigManager.getScreen(screenId)
        if (screen?.type == ScreenType.CAPACITOR) {
            homeViewModel.openWebScreen(
                screenId,
                screen.path,
                getString(R.string.scratch_and_win_title)
            )
        } else {
            navController.navigate(R.id.scratch_and_win_fragment)
        }
    }

    /**
     * Saves the registration date read by getDefaultTab and isRegisteredWithinThreeDays, and the
     * bucks balance. GDPR consent opens with request 777 only when both flags are set.
     * onActivityResult passes that result on to the current fragment. A null user does nothing.
     */
    @SuppressLint("StringFormatMatches")
    fun handleUserData(user: UserStatus?) {
        user?.let {
            appPreferences.save("regesteredDate", it.registeredDate)
            appPreferences.save(PreferenceConstant.PREF_KEY_SWAGBUCKS, it.bucks)

            if (it.isGdprMember && it.needsGdprConsent) {
                appPreferences.save("is_gdpr_member", true)
                startActivityForResult(
                    Intent(this, GDPRActivity::class.java),
                    777
                )
            }
        }
    }

    /**
     * For location, it logs Restricted, stores the deny flag and shows the deny alert with 111.
     * Camera uses 114. Any other permission is ignored.
     */
    override fun onPermanentlyDenied(permission: String?) {
        if (permission.orEmpty()
                .equals(Manifest.permission.ACCESS_COARSE_LOCATION, ignoreCase = true)
            || permission.orEmpty()
                .equals(Manifest.permission.ACCESS_FINE_LOCATION, ignoreCase = true)
        ) {
            analyticsService.logPermissionAuthorizionChangeEvent("Restricted")
            appPreferences.save("isdenyLocation", true)
            denyPermission.isAllow(this, permission.toString(), 111)
        } else {
            if (permission.orEmpty().equals(Manifest.permission.CAMERA, ignoreCase = true)) {
                denyPermission.isAllow(this, permission.toString(), 114)
            }
        }
    }

    /**
     * Ends the progress started by handleLogoutProgress and shows an OK-only no-network dialog.
     */
    override fun onNetworkError() {
        showProgress(false, "")
        showAlertDialog(
            "", getString(R.string.dialog_title_message),
            getString(R.string.s_dialog_no_network),
            DialogType.DIALOG_OK, this
        )
    }

    /**
     * The current fragment gets the first chance to handle back, then the top bar's web back, then
     * the exit guard.
     */
    fun handleBackPress() {
        // Try to get a custom handler directly from fragments in the active stack
        val currentFragment = navHostFragment.findCurrentNavFragment()
        when (currentFragment) {
            is MagicReceiptsFragment -> {
                // If goBack returns false, the press falls through to the web and exit steps
                // below.
                if (currentFragment.goBack()) return
            }

            is CapacitorFullScreenFragment -> {
                // A capacitor screen always consumes the press: its own history first, then
                // popping the destination.
                if (!currentFragment.goBack()) {
                    navController.popBackStack()
                }
                return
            }

            is CommonOfferDetailFragment, is MerchantDetailFragment -> {
                navController.popBackStack()
                return
            }

            is VerifyYourAccountMainFragment -> {
                // Pops back to gamesOnboardingFragment when it is on the stack. Otherwise the
                // press falls through.
                val popped = navController.popBackStack(
                    R.id.gamesOnboardingFragment,
                    false
                )
                if (popped) return
            }

            else -> { }
        }

        // Web content gets the press while the top bar shows its back button, the same way the
        // bar's back callback works.
        if (homeViewModel.topAppBarState.value.showBackButton) {
            if (homeViewModel.topAppBarState.value.showPromoBackButton) {
                homeViewModel.emitExitPromoContent()
                return
            } else {
                homeViewModel.emitGoBackInCapacitor()
                homeViewModel.emitGoBackInWebView()
                return
            }
        }

        // Example: a first press shows the toast, and a second press within 2000 ms clears temp
        // files and removes the task. A later press starts over.
        if (backPressedOnce) {
            AppUtility.removeAllTempFiles()
            finishAndRemoveTask()
        } else {
            AppUtility.showToastMsg(this, getString(R.string.press_again_to_exit))
            backPressedOnce = true
            binding.root.postDelayed({
                backPressedOnce = false
            }, 2000L)
        }
    }

    /**
     * Called only while resumed. It first sends stray verification screens back to discover, then
     * sets bar visibility for the new destination.
     */
    override fun onDestinationChanged(
        controller: NavController,
        destination: NavDestination,
        arguments: Bundle?
    ) {
        // If user is on a different tab, but a *verification* fragment is in the destination,
        // we want to force them back to the Discover tab completely.
        if (navigationViewModel.uiState.value.selectedTabId != R.id.navigation_discover_tab
            && verificationFragmentIds.contains(destination.id) && destination.parent?.id == R.id.navigation_discover_tab
        ) {
            navController.popBackStack()
            navController.navigate(R.id.navigation_discover_tab)
        }

        when (destination.id) {
            R.id.account_fragment -> {
                if (FeatureFlag.hasFeature(Features.PROJECT_ELEVATE)) {
                    navigationViewModel.setNavBarVisible(true)
                    homeViewModel.setTopAppBarVisibility(false)
                } else {
                    navigationViewModel.setNavBarVisible(false)
                    homeViewModel.setTopAppBarVisibility(false)
                }
                ViewCompat.requestApplyInsets(binding.homeNavHostFragment)
            }

            in toolbarHiddenFragmentIds -> setToolbarVisibility(false)
            in toolbarConditionalFragmentIds -> {
                // These destinations must sit inside navigation_account_verify. getBackStackEntry
                // throws if that entry is not on the back stack.
                val navBackStackEntry =
                    navController.getBackStackEntry(R.id.navigation_account_verify)
                val args = navBackStackEntry.arguments
                val hide = args?.getBoolean("hideToolbar") ?: true
                setToolbarVisibility(!hide)
            }

            else -> setToolbarVisibility(true)
        }
    }

    /**
     * Returns the stored asked or shown flag for a request code, not the system grant. Codes not
     * listed return false.
     */
    fun isPermissionGranted(type: Int): Boolean {
        var check = false
        when (type) {
            100 -> appPreferences
                .getSharedPrefGlobalBooleanData(
                    "user_asked_notifications_permission"
                )
                .apply { check = this }

            114 -> appPreferences
                .getSharedPrefGlobalBooleanData(
                    "camera_permission_show"
                )
                .apply { check = this }

            211 ->
                appPreferences
                    .getSharedPrefGlobalBooleanData(
                        "bg_location_permission_show"
                    )
                    .apply { check = this }

            111 -> appPreferences
                .getSharedPrefGlobalBooleanData(
                    "location_permission_show"
                )
                .apply { check = this }
        }
        return check
    }

    /**
     * Acts only when the PERMISSION_ON_FIRST_START feature is off, onboarding has been decided and
     * the intent did not come from the permission screen.
     */
    fun requestStartupPermissions() {
        if (!FeatureFlag.hasFeature(Features.PERMISSION_ON_FIRST_START)) {
            val fromBothPermRequestScreen =
                intent.extras?.getBoolean(EXTRA_COMING_FROM_BOTH_PERMISSIONS) ?: false
            if (!fromBothPermRequestScreen && onboardingShown.value) {
                // Location services start only when both the 111 and the 114 flags are set.
                if (isPermissionGranted(111) &&
                    isPermissionGranted(114)
                ) {
                    val sbApplication = (application as SBmobileApplication)
                    sbApplication.initLocationServices()
                }
                val notGranted = handleDeniedPermissions()
                if (notGranted.isNotEmpty()) {
                    navigatePermissionScreen(notGranted)
                }
            }
        }
    }

    /**
     * Shows the user's server message, if any, in an OK/Cancel dialog with an empty tag.
     */
    fun onUserStatusError(resource: Resource<UserStatus>?) {
        try {
            resource?.data?.let { user ->
                user.message?.let {
                    val title = resources.getString(R.string.dialog_title_message)
                    showDialog(
                        "", title,
                        it, DialogType.DIALOG_OK_CANCEL
                    )
                }
            }
        } catch (ex: Exception) {
        }
    }

    /**
     * Codes 111 and 211 refresh location, 113 selects the more tab, and a successful web member
     * result selects the tab named by deepLinkAction. All other codes go to the current nav
     * fragment, after 445 stores the returned bucks.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 111 || requestCode == 211) {
            try {
                val sbApplication = (application as SBmobileApplication)
                sbApplication.refreshLocationServices()
            } catch (ex: Exception) {
                ex.printStackTrace()
            }
        } else if (requestCode == 113) {
            navigationViewModel.selectTab(R.id.nav_more)
        } else if (requestCode == AppConstants.WEB_MEMBER_ACTIVITY_RESULT && resultCode == RESULT_OK) {
            val action = data?.extras?.getString("deepLinkAction")
            // An unknown or missing action selects nothing.
            when (action) {
                "survey" -> navigationViewModel.selectTab(R.id.navigation_answer_tab)
                "shop" -> navigationViewModel.selectTab(R.id.nav_shop)
                "discover" -> navigationViewModel.selectTab(R.id.navigation_discover_tab)
                "watch" -> navigationViewModel.selectTab(R.id.nav_more)
            }
        } else {
            if (requestCode == 445 && resultCode == RESULT_OK && data != null) {
                val swagBucks = data.getIntExtra("KEY_SB", 0)
                appPreferences.save(
                    PreferenceConstant.PREF_KEY_SWAGBUCKS,
                    swagBucks
                )
            }
            try {
                val currentFragment = navHostFragment.findCurrentNavFragment()
                currentFragment?.onActivityResult(requestCode, resultCode, data)
            } catch (ex: Exception) {
                ex.printStackTrace()
            }
        }
    }

    /**
     * Only surveysMainFragment reacts to rotation, going full screen in landscape.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        val currentDestination = navController.currentDestination
        if (currentDestination?.id == R.id.surveysMainFragment) {
            setFullScreenMode(newConfig.orientation != Configuration.ORIENTATION_LANDSCAPE)
        }
    }

    /**
     * The order matters: app state and the back callback first, then the UI and graph, which must
     * exist before the onboarding and deep link steps navigate.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        initializeAppState()
        setUpUi()
        initGimbal()
        fetchUserData()
        initMessaging()
        startDeepLinkHandling()
        handleIntentData()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Removes the update listener, stops the message receiver and, under GAME_USAGE_CHECK,
        // removes pref_usage_dismissed with a blocking call.
        appUpdateManager.unregisterListener(installStateListener)
        homeViewModel.stopMessageReceiver()
        if (FeatureFlag.hasFeature(Features.GAME_USAGE_CHECK)) {
            preferencesStore.withBlocking {
                preferencesStore.remove("pref_usage_dismissed")
            }
        }
    }

    override fun onError() {
        showProgress(false, "")
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // setIntent makes later reads see the new intent. That includes handleDeepLinkExtras on
        // the next start and the extra check in requestStartupPermissions.
        setIntent(intent)
        lifecycleScope.launch { handleIntentExtras() }
        requestStartupPermissions()
    }

    override fun onPause() {
        // Paired with onResume. Adding the listener again there calls it at once with the current
        // destination, so bar visibility catches up on changes made while paused.
        navController.removeOnDestinationChangedListener(this)
        super.onPause()
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        try {
            // The request is marked as asked before anything else, whatever the result.
            setPermissionAsked(requestCode)
            // Only on these destinations is the result passed on to every attached fragment.
            val issPermission =
                navController.currentDestination?.id == R.id.refer_earn_fragment
                        || navController.currentDestination?.id == R.id.nav_shop
                        || navController.currentDestination?.id == R.id.surveysMainFragment
            if (issPermission) {
                val fragments = supportFragmentManager.fragments
                for (fragment in fragments) {
                    fragment.onRequestPermissionsResult(requestCode, permissions, grantResults)
                }
            }
            val permissionGranted = hasPermissions(Permissions.BG_LOCATION_PERMISSION_ARRAY)
            val shouldMissPermission = shouldShowBackgroundLocationDialog()
            // When foreground location was just granted, background location is still missing and
            // its dialog has not been shown, a settings prompt is shown instead of calling super.
            if (!permissionGranted
                && shouldMissPermission
                && permissions.contentEquals(Permissions.LOCATION_PERMISSION_ARRAY)
                && grantResults.isNotEmpty()
                && grantResults[0] == PackageManager.PERMISSION_GRANTED
            ) {
                homeViewModel.viewModelScope.launch {
                    Dialogs.askForPermission(
                        this@HomeActivity,
                        getString(R.string.bg_location_title),
                        getString(R.string.bg_location_text),
                        getString(R.string.lbl_settings),
                        getString(R.string.cancel)
                    ) {
                        navigatePermissionScreen(listOf(PermissionType.BG_LOCATION))
                    }
                    // Marked after askForPermission returns, so shouldShowBackgroundLocationDialog
                    // is false from then on and the prompt appears once.
                    appPreferences.setSharedPrefGlobalBooleanData(
                        "bg_location_permission_dialog_show",
                        true
                    )
                }
                return
            }
            super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        } catch (exception: Exception) {
            exception.printStackTrace()
        }
    }

    /**
     * Registers the destination listener, checks startup permissions, initialises Playtime if
     * needed and checks for an app update, on every resume.
     */
    override fun onResume() {
        super.onResume()
        navController.addOnDestinationChangedListener(this)
        requestStartupPermissions()
        if (!Playtime.isInitialized()) {
            initPlaytime()
        }
        checkForAppUpdate()
    }

    override fun onStop() {
        super.onStop()
        promoContentReceiver.stop()
    }

    /**
     * Runs after a successful logout. runBlocking blocks the main thread until local data,
     * preferences and the database are cleared. The finally block opens login even if clearing
     * throws.
     */
    override fun onSuccess() {
        showProgress(false, "")
        try {
            runBlocking {
                Button.clearAllData()
                appPreferences.clearSharedPreference()
                appPreferences.setIsLanguageSelected(false)
                homeViewModel.deleteDb()
            }
        } catch (exception: Exception) {
        } finally {
            homeNavigator.navigateToLogin(this)
        }
    }

    /**
     * Result kinds other than Success and Error are ignored.
     */
    fun fetchUserData() {
        lifecycleScope.launch {
            when (val resource = homeViewModel.getUserStatus()) {
                is Resource.Success -> onUserStatusSuccess(resource)
                is Resource.Error -> onUserStatusError(resource)
            }
        }
    }

    /**
     * Saves an experiment group from expgrids. Development builds check 375893 and 375892, while
     * other builds check 973 and 972, and the first match wins. An inactive member gets an alert
     * that logs out, and identify and handleUserData are skipped.
     */
    fun onUserStatusSuccess(resource: Resource<UserStatus>?) {
        try {
            val affiliateSource = resource?.data?.expgrids
            if (GlobalUtility.isDevEnvironment()) {
                when {
                    affiliateSource?.contains("375893") == true -> saveExpGridGroup("375893")
                    affiliateSource?.contains("375892") == true -> saveExpGridGroup("375892")
                }
            } else {
                when {
                    affiliateSource?.contains("973") == true -> saveExpGridGroup("973")
                    affiliateSource?.contains("972") == true -> saveExpGridGroup("972")
                }
            }
            if (!TextUtils.isEmpty(resource?.data?.memberStatus)) {
                if (resource?.data?.memberStatus.equals("inactive", ignoreCase = true)) {
                    dialogs.showAlert(
                        this,
                        resources.getString(R.string.dialog_title_message),
                        getString(R.string.account_deactivated_inactive_ms),
                        getString(R.string.ok)
                    ) { _, _ ->
                        if (GlobalUtility.isNetworkAvailable(this)) {
                            performLogout()
                        } else {
                            dialogs.showMessageDialog(this, getString(R.string.s_dialog_no_network))
                        }
                    }
                    return
                }
            }

            lifecycleScope.launch {
                identifyUserUseCase.identifyUser()
            }

            handleUserData(resource?.data)
        } catch (exception: Exception) {
            exception.printStackTrace()
        }
    }

    /**
     * Returns from inside forEach, so only the first visible tab decides the result. Its title is
     * matched to a NavigationTab by name. No visible tabs, or no match, gives HOME.
     */
    fun getFallbackTab(): HomeTab {
        navigationViewModel.uiState.value.visibleTabs.forEach { navigationItem ->
            val tabName = getString(navigationItem.title)
            val navigationTab = NavigationTab.entries.find { it.tabName == tabName }
            return navigationTab?.let { mapIdToHomeTab(it) } ?: HomeTab.HOME
        }
        return HomeTab.HOME
    }

    /**
     * Acts only when the extras contain mess. A web url takes priority and is removed before
     * opening. Otherwise a known deeplink destination is removed and navigated to after a delay.
     * An unknown destination name leaves the deeplink extra in place.
     */
    fun handleDeepLinkExtras() {
        intent.extras?.let { bundle ->
            if (bundle.containsKey("mess")) {
                val urlKey = bundle.getString("deeplink_web_url")
                if (!urlKey.isNullOrBlank()) {
                    intent.removeExtra("deeplink_web_url")
                    AppUtility.openWeb(
                        this,
                        urlKey
                    )
                } else {
                    bundle.getBundle("deeplink")?.let { deeplinkAction ->
                        val destination = try {
                            DeepLinkDestination.valueOf(
                                deeplinkAction.getString("deeplink_destination", "")
                            )
                        } catch (ignore: Throwable) {
                            null
                        }
                        if (destination != null) {
                            val args = deeplinkAction.getBundle("deeplink_arguments")
                                ?: bundleOf()
                            intent.removeExtra("deeplink")
                            navigateDelayed(destination, args)
                        }
                    }
                }
            }
        }
    }

    /**
     * Shows progress, runs the logout use case and routes its result to onSuccess or
     * onNetworkError.
     */
    private fun performLogout() {
        lifecycleScope.launch {
            handleLogoutProgress()
            when (logoutUseCase.execute()) {
                is Resource.Success -> onSuccess()
                is Resource.Error -> onNetworkError()
            }
        }
    }

    fun openPrescriptionsWebView() {
        analyticsService.logEvent("mwte_prescriptions")
        analyticsService.logScreenView("Prescriptions", HomeActivity::class.simpleName)
        // Analytics are logged even when nothing opens. A null or blank prescriptionsUrl opens
        // nothing.
        if (RemoteUrls.prescriptionsUrl?.isNotEmpty() == true &&
            RemoteUrls.prescriptionsUrl?.isNotBlank() == true
        ) {
            val landingUrl = RemoteUrls.prescriptionsUrl
            val url = UrlBuilder.buildDynamicUrl(landingUrl!!)
            InAppWebView.start(
                this,
                true,
                url,
                ""
            )
        }
    }

    fun openDiscoverTab(index: String) {
        navigationViewModel.selectTab(
            R.id.navigation_discover_tab,
            bundleOf("selectedTab" to index)
        )
    }

    /**
     * Stores the group both as a Firebase user property and as EXPGRID_GROUP.
     */
    fun saveExpGridGroup(group: String) {
        Firebase.analytics.setUserProperty("expgrid", group)
        appPreferences.save("EXPGRID_GROUP", group)
    }

    /** Whether the older shop tab (ShopRootFragment) shows its in-store (Magic Receipts) page. */
    var isInstoreTab = false

    /**
     * Asked by the older shop tab when its in-store page comes up: once per session interval, the
     * permissions that are still denied are asked for again.
     */
    fun checkSessionPermission() {
        // The timestamp is saved before asking, so any call inside the interval does nothing, even
        // if no permission screen was shown.
        val savedTime = appPreferences.getLong("user_session_timestamp")
        if (System.currentTimeMillis() - savedTime >= com.teltelin.swagbucksmobile.config.Configuration.SESSION_UPDATE_DELAY) {
            appPreferences.save("user_session_timestamp", System.currentTimeMillis())
            val notGranted = handleDeniedPermissions()
            if (notGranted.isNotEmpty()) navigatePermissionScreen(notGranted)
        }
    }

    /**
     * Opens [survey] from the home survey card in the home graph's survey web view, its link made as
     * the legacy answer tab made it (AnswerTabFragment.openAnswerWebFragment); with none, the
     * profile survey.
     */
    fun openSurvey(survey: com.teltelin.swagbucksmobile.model.repository.model.response.SurveyResponseBean.SurveysEntity?) {
        // A null survey clears the cached About Me data, so the answer tab reloads, and opens the
        // profile survey activity.
        if (survey == null) {
            mAboutMeData = null
            startActivity(Intent(this, com.teltelin.swagbucksmobile.view.home.answer.activity.AnswerProfileSurveyActivity::class.java))
            return
        }
        var url = survey.survey_link ?: ""
        // Relative links get the base url. For example, surveys/1 becomes the base url followed by
        // /surveys/1, and a link that starts with / is not given a second slash.
        if (!url.startsWith("http:") && !url.startsWith("https:") && !url.startsWith("www.")) {
            url = unnamed.UrlConfig.baseUrl + (if (url.startsWith("/")) "" else "/") + url
        }
        // Surveys that are not receipt eligible have quotes stripped and &memberid appended. For
        // example, base/abc?id=1 becomes base/abc?id=1&memberid= followed by the member id.
        if (!survey.anyReceiptEligible) url = url.replace("\"", "") + "&memberid=" + appPreferences.getString("member_id_key")
        navController.navigate(R.id.action_global_surveyWebViewFragment, bundleOf("url" to url))
    }

    companion object {
        /**
         * Read in requestStartupPermissions. When it is true in the intent extras, the startup
         * permission screen is skipped.
         */
        const val EXTRA_COMING_FROM_BOTH_PERMISSIONS = "COMING_FROM_BOTH_PERMISSIONS"
        val CLASS_NAME: String = HomeActivity::class.java.name

        /** The survey last chosen on the home survey card. */
        var lastSelectedSurvey: com.teltelin.swagbucksmobile.model.repository.model.response.SurveyResponseBean.SurveysEntity? = null

        /**
         * Replaces the value in lastSelectedSurvey, which lives in the companion object and is
         * shared across instances of the activity.
         */
        fun setSelectedSurvey(survey: com.teltelin.swagbucksmobile.model.repository.model.response.SurveyResponseBean.SurveysEntity) {
            lastSelectedSurvey = survey
        }
    }
}
