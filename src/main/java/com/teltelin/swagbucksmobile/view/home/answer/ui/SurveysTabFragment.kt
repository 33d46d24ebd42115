/*
 * Hosts the Surveys bottom-nav tab, either as a Compose screen inside the Capacitor web view or as
 * a native Compose survey list, chosen by the base fragment. A deep-link argument or a click from
 * either UI ends in the same survey web-view destination, with the target URL resolved against the
 * base URL first. The post-survey status and earned amount from the fragment arguments become the
 * banner message shown by the native screen. The phone-verification callbacks route into the
 * account-verification graph, and the reverification path rewrites that graph's start destination
 * before navigating.
 */
package com.teltelin.swagbucksmobile.view.home.answer.ui

import android.os.Bundle
import android.view.View
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.navigation.fragment.findNavController
import com.teltelin.core.config.remote.model.ScreenId
import com.teltelin.swagbucksmobile.R
import com.teltelin.swagbucksmobile.model.storage.AppPreferenceManager
import com.teltelin.swagbucksmobile.utils.FeatureFlag
import com.teltelin.swagbucksmobile.utils.Features
import com.teltelin.swagbucksmobile.utils.isBitlabsEnabled
import com.teltelin.swagbucksmobile.utils.isUserInGroupB
import com.teltelin.swagbucksmobile.utils.navigateSafely
import com.teltelin.swagbucksmobile.utils.navigateToPermissionActivity
import com.teltelin.swagbucksmobile.utils.setStartDestinationForGraph
import com.teltelin.swagbucksmobile.view.capacitor.SurveysRedirectPlugin
import javax.inject.Inject
import dagger.hilt.android.AndroidEntryPoint
import unnamed.AnalyticsService
import unnamed.AppsFlyerAnalyticsService
import unnamed.BottomNavTab
import com.getcapacitor.Plugin
import androidx.core.os.bundleOf
import androidx.compose.runtime.CompositionLocalProvider
import com.teltelin.swagbucksmobile.databinding.FragmentBaseCapacitorBinding
import unnamed.LocalAnalyticsService
import unnamed.PostSurveyStatus
import unnamed.Survey2
import unnamed.SurveysTabInCapacitor
import unnamed.SurveysTabScreen
import unnamed.UrlConfig
import unnamed.logContentView
import unnamed.logEvent

@AndroidEntryPoint
class SurveysTabFragment : Hilt_SurveysTabFragment() {

    override val screenId: ScreenId = ScreenId.SURVEYS

    override val tabIdentifier: BottomNavTab = BottomNavTab.SURVEYS

    @Inject
    lateinit var prefManager: AppPreferenceManager

    @Inject
    lateinit var analyticsService: AnalyticsService

    @Inject
    lateinit var appsFlyerAnalyticsService: AppsFlyerAnalyticsService

    /**
     * Statuses that show no post-survey message; 33 and 34 are also listed but are matched earlier
     * in resolveSurveyMessage, so they still get the under-review message.
     */
    private var postSurveyDQ = arrayOf(4, 55, 0, 16, 35, 43, 49, 33, 34)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A non-empty deep link opens the survey web view straight away while the fragment is
        // being created; a null or empty one is ignored.
        val deepLink = arguments?.getString("NAVIGATE_CAPACITOR_DEEPLINK")
        if (!deepLink.isNullOrEmpty()) {
            navigateToSurveyWebView(deepLink)
        }
        // Log the A/B test group
        if (FeatureFlag.hasFeature(Features.BITLABS)) {
            val isGroupB = com.teltelin.swagbucksmobile.utils.isUserInGroupB(true, prefManager)
            analyticsService.logEvent("survey_ab_test", params = mapOf("testgroup" to (if (isGroupB) "shop_group_b" else "shop_group_a")))
        }
    }

    override fun getCapacitorPlugins(): List<Plugin> {
        // The plugin gets the extra allowed domains and a callback, so URLs it redirects reach the
        // same web-view navigation as deep links.
        return listOf(SurveysRedirectPlugin(additionalAllowedDomains) { navigateToSurveyWebView(it) })
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Only in Capacitor mode is the compose view made visible and filled here; native mode
        // fills it through setupNativeView.
        if (usingCapacitorWebView) {
            binding.composeView.visibility = View.VISIBLE
            binding.composeView.apply {
                // The composition is disposed with the view tree's lifecycle, so it does not
                // outlive the fragment's view.
                setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
                setContent {
                    // A missing argument bundle or key counts as not being on the home page.
                    val isHomePage = arguments?.getBoolean(ARG_ANSWER_IS_HOME_PAGE) ?: false
                    SurveysTabInCapacitor(
                        isUserInHomePage = isHomePage,
                        prefManager = prefManager,
                        onRequestPermissions = { permissions, _ ->
                            // Uses the compose view's context
                            context.navigateToPermissionActivity(prefManager, permissionsToShow = permissions, isFromAnswerTab = true)
                        },
                    )
                }
            }
        }
    }

    override fun setupNativeView(binding: FragmentBaseCapacitorBinding) {
        binding.composeView.apply {
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                CompositionLocalProvider(
                    LocalAnalyticsService provides analyticsService,
                ) {
                    // The Bitlabs check drives the screen's loading state.
                    val bitlabsEnabled = isBitlabsEnabled(
                        bldType = true,
                        prefManager = prefManager,
                    )

                    val isHomePage = arguments?.getBoolean(ARG_ANSWER_IS_HOME_PAGE) ?: false

                    SurveysTabScreen(
                        isLoading = bitlabsEnabled,
                        showBanner = isHomePage,
                        bannerFraction = 0.0,
                        postSurveyStatus = resolveSurveyMessage(
                            arguments?.getInt(ARG_POST_SURVEYS_STATUS) ?: 0,
                            arguments?.getString("SB")?.toInt() ?: 0
                        ),
                        preferenceManager = prefManager,
                        onSurveyClick = { onSurveyClicked(it) },
                        onNavigateToPermissionActivity = { permissions, _ ->
                            context.navigateToPermissionActivity(prefManager, permissionsToShow = permissions, isFromAnswerTab = true)
                        },
                        onRefresh = {
                            openPhoneVerification()
                        },
                        onIgnoreMessage = { lastFourDigits ->
                            reverifyPhone(lastFourDigits)
                        },
                    )
                }
            }
        }
    }

    fun resolveSurveyMessage(status: Int, earnedAmount: Int): PostSurveyStatus {
        // Order matters: 33 and 34 must be checked before the postSurveyDQ match, or they would
        // get no message. Any status not listed, such as 7, gets the disqualification message.
        val message = when (status) {
            33, 34 -> PostSurveyStatus.UNDER_REVIEW_MESSAGE
            // Statuses listed in postSurveyDQ show no message
            in postSurveyDQ -> return PostSurveyStatus.NO_MESSAGE
            else -> {
                PostSurveyStatus.DQ_MESSAGE
            }
        }
        message.updateEarnedAmount(earnedAmount)
        return message
    }

    fun openPhoneVerification() {
        findNavController().navigate(
            R.id.action_global_phoneVerification,
            bundleOf("hideToolbar" to false)
        )
    }

    fun reverifyPhone(number: String) {
        val navigator = findNavController()
        // The start destination of the verification graph is switched to the reverify screen
        // before navigating, so the global action opens reverification instead of that graph's
        // usual first screen.
        navigator.graph.setStartDestinationForGraph(
            R.id.navigation_account_verify,
            R.id.reverifyPhoneFragment
        )
        navigator.navigate(
            R.id.action_global_phoneVerification, bundleOf(
                "last_four_digits" to number,
                "is_on_reverification" to true,
                "hideToolbar" to false
            )
        )
    }

    fun onSurveyClicked(survey: Survey2) {
        // The flag is saved before logging, so the AppsFlyer start event is sent only for the
        // first click recorded in preferences.
        if (!prefManager.getBoolean("PREF_FIRST_NON_PROFILER_SURVEY_CLICKED")) {
            prefManager.save("PREF_FIRST_NON_PROFILER_SURVEY_CLICKED", true)
            appsFlyerAnalyticsService.logEvent("survey_start")
        }
        analyticsService.logEvent("Survey_select")
        analyticsService.logContentView("Survey", SurveysTabFragment::class.simpleName)
        openSurvey(survey)
    }

    fun openSurvey(survey: Survey2) {
        val bundle = Bundle().apply {
            // Unlike the deep-link path, this passes the survey's own skipMemberId, so the member
            // id is appended when the survey asks for it.
            putString("url", buildSurveyUrl(survey.url, survey.skipMemberId))
        }
        findNavController().navigateSafely(
            R.id.action_surveys_main_fragment_to_surveyWebViewFragment,
            bundle,
            R.id.surveysMainFragment
        )
    }

    private fun navigateToSurveyWebView(url: String) {
        findNavController().navigateSafely(
            R.id.action_surveys_main_fragment_to_surveyWebViewFragment,
            bundleOf("url" to buildSurveyUrl(url)),
            R.id.surveysMainFragment
        )
    }

    fun buildSurveyUrl(url: String?, skipMemberId: Boolean = true): String {
        // A null URL becomes empty and so resolves to the base URL followed by "/".
        var target = url ?: ""
        // Relative paths are resolved against the base URL
        if (!target.startsWith("http:")
            && !target.startsWith("https:")
            && !target.startsWith("www.")
        ) {
            target = if (!target.startsWith("/")) {
                "${UrlConfig.baseUrl}/${target}"
            } else {
                "${UrlConfig.baseUrl}${target}"
            }
        }
        if (!skipMemberId) {
            return target.replace("\"", "") +
                    "&memberid=${prefManager.getString("member_id_key")}"
        }
        return target
    }

    companion object {
        /**
         * Public so that callers can set it when opening the tab; both the Capacitor and native
         * setups read it.
         */
        const val ARG_ANSWER_IS_HOME_PAGE = "arg_answer_is_home_page"
        private const val ARG_POST_SURVEYS_STATUS = "ARG_POST_SURVEYS_STATUS"
    }
}
