/*
 * Renders the surveys tab. A composable reads the survey UI state from AnswerViewModel, sorts the
 * surveys by the chosen filter, and lays out an optional games card, a SwagUp banner, a
 * post-survey message, a pull-to-refresh list and an earnings bottom sheet. State flows down from
 * the view model's state flow. User actions such as refresh, filter choice, SwagUp activation and
 * permission dismissal go back up through small top-level forwarding functions. Lifecycle resume
 * and pause events reach the view model through an observer that lives as long as the composition.
 * Tapping the games card either sends the user once to a permission screen or opens the Playtime
 * catalog, initialising the SDK first when needed.
 */
package unnamed

import android.content.Context
import android.widget.Toast
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.pulltorefresh.PullToRefreshBox
import androidx.compose.material3.pulltorefresh.PullToRefreshDefaults
import androidx.compose.material3.pulltorefresh.rememberPullToRefreshState
import androidx.compose.material3.rememberBottomSheetScaffoldState
import androidx.compose.material3.rememberStandardBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import com.teltelin.swagbucksmobile.R
import com.teltelin.swagbucksmobile.model.storage.AppPreferenceManager
import com.teltelin.swagbucksmobile.utils.FeatureFlag
import com.teltelin.swagbucksmobile.utils.Features
import com.teltelin.swagbucksmobile.utils.navigateToPermissionActivity
import com.teltelin.swagbucksmobile.utils.toFormattedCurrency
import io.privonor.sdk.Playtime
import io.privonor.sdk.PlaytimeException
import io.privonor.sdk.PlaytimeInitialisationListener
import io.privonor.sdk.PlaytimeOptions
import io.mockk.Runs
import io.mockk.every
import io.mockk.just
import io.mockk.mockk
import kotlinx.coroutines.flow.MutableStateFlow
import com.teltelin.swagbucksmobile.viewmodel.AnswerViewModel
import com.teltelin.swagbucksmobile.model.constants.AppConstants
import unnamed.ThemeColorProvider as AppTheme
import com.teltelin.swagbucksmobile.view.home.answer.ui.MoreWaysBottomSheet as EarningsBottomSheet
import unnamed.MoreWaysItem as EarningsSheetData
import unnamed.FilterTabs
import unnamed.GamesCard
import unnamed.PostSurveyMessageSection as PostSurveyMessage
import unnamed.PostSurveyStatus
import unnamed.PermissionType
import unnamed.Survey2 as Survey
import unnamed.SurveyFilter
import com.teltelin.swagbucksmobile.view.home.answer.ui.SurveyItem
import unnamed.HandleUserStatus as SurveysAlert
import unnamed.SurveysUiState
import unnamed.MerchantSwagUpState
import unnamed.SwagUpComposables.SwagUpDialog as SwagUpCard
import unnamed.PermissionHandler
import unnamed.UserStatus
import unnamed.ResumedState

/**
 * Initialises Playtime with the member id stored under "member_id_key". The catalog is opened from
 * the success callback, so it appears only after initialisation has finished.
 */
fun initPlaytime(manager: AppPreferenceManager, context: Context) {
    val userId = manager.getString("member_id_key")
    val playtimeOptions = PlaytimeOptions().setUserId(userId)
    Playtime.init(
        context,
        "YOUR_PLAYTIME_SDK_HASH",
        playtimeOptions,
        object : PlaytimeInitialisationListener {
            // An init failure is printed and shown to the user in a toast. The catalog does not
            // open.
            override fun onInitialisationError(e: java.lang.Exception?) {
                e?.printStackTrace()
                // Falls back to a generic error string when the exception or its message is null.
                Toast.makeText(context, e?.message ?: context.getString(R.string.error_something_went_wrong), Toast.LENGTH_LONG).show()
            }

            override fun onInitialisationFinished() {
                try {
                    // Getting the catalog intent can still throw PlaytimeException after a
                    // successful init. It is caught and shown as a toast rather than crashing.
                    context.startActivity(Playtime.getCatalogIntent(context))
                } catch (e: PlaytimeException) {
                    e.printStackTrace()
                    Toast.makeText(context, e.message, Toast.LENGTH_LONG).show()
                }
            }
        })
}

fun openPlaytimeCatalog(context: Context, pref: AppPreferenceManager) {
    // When the SDK is not ready, this call starts initialisation and returns at once. The init
    // listener then opens the catalog, so the user still ends up there without tapping again.
    if (!Playtime.isInitialized()) {
        initPlaytime(pref, context)
        return
    }
    try {
        context.startActivity(Playtime.getCatalogIntent(context))
    } catch (e: PlaytimeException) {
        e.printStackTrace()
        Toast.makeText(context, e.message, Toast.LENGTH_LONG).show()
    }
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun SurveysTabScreen(
    isLoading: Boolean = false,
    showBanner: Boolean,
    bannerFraction: Double = 0.0,
    postSurveyStatus: PostSurveyStatus,
    preferenceManager: AppPreferenceManager,
    answerViewModel: AnswerViewModel = hiltViewModel(),
    onSurveyClick: (Survey) -> Unit = { ignoreSurvey(it) },
    onNavigateToPermissionActivity: (List<PermissionType>, Boolean) -> Unit = { it, b -> ignoreNavigateToPermissionActivity(it, b) },
    onRefresh: () -> Unit = { noOpAction() },
    onIgnoreMessage: (String) -> Unit = { ignoreMessage(it) }
) {
    val context = LocalContext.current

    // Keyed on Unit, so the refresh runs once when the screen enters composition, not on every
    // recomposition.
    LaunchedEffect(Unit) {
        answerViewModel.refreshData()
    }

    val uiState by answerViewModel.uiState.collectAsState()

    val lifecycleOwner = LocalLifecycleOwner.current
    // Keyed on the lifecycle owner. If the owner changes, onDispose removes the old observer
    // before a new one is added, so each event is delivered to only one observer.
    DisposableEffect(lifecycleOwner) {
        val observer = LifecycleEventObserver { _, event ->
            onLifecycleEvent(answerViewModel, event)
        }
        lifecycleOwner.lifecycle.addObserver(observer)
        onDispose {
            lifecycleOwner.lifecycle.removeObserver(observer)
        }
    }
    SurveysAlert(uiState.alert, onRefresh, onIgnoreMessage)
    // The permission check needs a non-null showHeader as well as the pending flag. While showHeader
    // is null, the check never runs.
    uiState.showHeader?.let { showHeader ->
        if (uiState.isPermissionCheckPending) {
            PermissionHandler(
                preferenceManager,
                onNavigateToPermissionActivity,
                { dismissPermissionCheck(answerViewModel) },
                uiState,
                showHeader,
                showBanner
            )
        }
    }
    if (showBanner) {
        // Runs each time this branch enters composition. If showBanner goes false and then true
        // again, the meter is updated again.
        LaunchedEffect(Unit) {
            answerViewModel.updateDailyGoalMeter()
        }
    }
    // Both sorts are stable, so SB puts featured surveys first and orders each group by reward,
    // highest first. For example, rewards 50 (featured), 200 and 100 (featured) come out as 100,
    // 50, 200. TIME orders by ascending duration. FEATURED moves featured surveys to the front and
    // otherwise keeps the state's order.
    val sortedSurveys = when (uiState.filter) {
        SurveyFilter.SB ->
            uiState.surveys
                .sortedByDescending { it.reward }
                .sortedByDescending { it.isFeatured }

        SurveyFilter.TIME ->
            uiState.surveys
                .sortedBy { it.duration }

        SurveyFilter.FEATURED ->
            uiState.surveys
                .sortedByDescending { it.isFeatured }
    }
    Column(modifier = Modifier.fillMaxWidth()) {

        if (FeatureFlag.hasFeature(Features.GAMES_CARD_SURVEYS)) {
            val country = preferenceManager.getString("country_code")
            // The card is hidden when the stored country code, compared as a string, is in the
            // excluded list.
            if (!AppConstants.excludedGamesCardCountries.contains(country.toString())) {
                //games card
                GamesCard { onGamesCardClick(context, preferenceManager) }
            }
        }

        SwagUpBanner(uiState.swagUpBanner, answerViewModel)

        if (postSurveyStatus != PostSurveyStatus.NO_MESSAGE) {
            // The first argument is true only for UNDER_REVIEW_MESSAGE. Every other status except
            // NO_MESSAGE shows the message with its earned amount.
            PostSurveyMessage(
                postSurveyStatus == PostSurveyStatus.UNDER_REVIEW_MESSAGE,
                postSurveyStatus.earnedAmount
            )
        }
        val pullToRefreshState = rememberPullToRefreshState()
        // The spinner follows uiState.isLoading, not the isLoading parameter, which is passed only
        // to each SurveyItem. weight(1f) gives the list whatever height the cards above it leave.
        PullToRefreshBox(
            isRefreshing = uiState.isLoading,
            onRefresh = { onRefreshSurveys(answerViewModel) },
            modifier = Modifier.weight(1f),
            state = pullToRefreshState,
            contentAlignment = Alignment.TopCenter,
            indicator = {
                PullToRefreshDefaults.Indicator(
                    state = pullToRefreshState,
                    isRefreshing = uiState.isLoading,
                    modifier = Modifier.align(Alignment.TopCenter),
                    containerColor = Color.White
                )
            }
        ) {
            LazyColumn(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        start = dimensionResource(R.dimen.dp12),
                        end = dimensionResource(R.dimen.dp12),
                        top = dimensionResource(R.dimen.dp5),
                        bottom = dimensionResource(R.dimen.dp5)
                    ),
                verticalArrangement = Arrangement.spacedBy(8.dp)
            ) {
                buildSurveyList(
                    uiState,
                    sortedSurveys,
                    answerViewModel,
                    onSurveyClick,
                    bannerFraction,
                    isLoading,
                    this
                )
            }
        }
    }

    val sheetState = rememberBottomSheetScaffoldState(bottomSheetState = rememberStandardBottomSheetState())
    // showHeader must be exactly true, so null hides the sheet just as false does. The sheet also
    // stays hidden while a load runs.
    val showSheet = uiState.showHeader == true && !uiState.isLoading
    val earnedAmount = uiState.earningLimit?.awardAmount?.toFormattedCurrency()
    // An award of 0 or disabled surveys gives the limit message. With no earningLimit at all, both
    // tests are false, so the earn message shows a formatted 0 and 0 answers.
    val message = if (uiState.earningLimit?.awardAmount == 0L || uiState.earningLimit?.surveysDisabled == true) {
        stringResource(R.string.limit_reached_earn_more_tomorrow)
    } else {
        stringResource(
            R.string.earn_d_sb_for_every_d_questions,
            uiState.earningLimit?.awardAmount?.toFormattedCurrency() ?: 0.toFormattedCurrency(),
            uiState.earningLimit?.answersForAward ?: 0L
        )
    }
    EarningsBottomSheet(
        showSheet,
        sheetState,
        EarningsSheetData(earnedAmount, message, stringResource(R.string.about_me), true)
    )
}
/**
 * Draws nothing when the banner state is null. Otherwise it wraps the card in the app theme and
 * feeds it the view model's activation state, so the card shows the progress of the activation it
 * triggered.
 */
@Composable
fun SwagUpBanner(
    swagUpBanner: MerchantSwagUpState?,
    answerViewModel: AnswerViewModel
) {
    swagUpBanner?.let { banner ->
        AppTheme {
            val activateState by answerViewModel.activateSwagUpState.collectAsState()
            SwagUpCard(
                swagUp = banner,
                swagUpState = activateState,
                uniqueId = "activate_swagup_Answer",
                onDismiss = null,
                onSwagUpActivate = { value -> onActivateSwagUp(answerViewModel, value) },
                onResetSwagUpState = { resetSwagUpState(answerViewModel) }
            )
        }
    }
}
/**
 * Forwards the card's chosen value to the view model, which updates activateSwagUpState.
 */
fun onActivateSwagUp(viewModel: AnswerViewModel, value: Int) =
    viewModel.activateSwagUp(value)
fun resetSwagUpState(viewModel: AnswerViewModel) =
    viewModel.resetActivateSwagUpState()
/**
 * Also used as the pull-to-refresh callback, so pulling down reloads through the same path as the
 * first composition.
 */
fun onRefreshSurveys(viewModel: AnswerViewModel) =
    viewModel.refreshData()

/**
 * Writes the list rows into the given LazyListScope. While loading it adds nothing. When surveys
 * are disabled or the list is empty it adds one empty row. Otherwise it adds a header slot
 * followed by one row per sorted survey. Every branch except loading ends with an empty footer
 * row.
 */
private fun buildSurveyList(
    uiState: SurveysUiState,
    surveys: List<Survey>,
    answerViewModel: AnswerViewModel,
    onSurveyClick: (Survey) -> Unit,
    bannerFraction: Double,
    isLoading: Boolean,
    lazyListScope: LazyListScope
) {
    when {
        // while refreshing nothing is listed, not even the footer
        uiState.isLoading -> return
        // The disabled check comes before the empty check, so a disabled state with surveys still
        // lists none.
        uiState.earningLimit?.surveysDisabled == true -> lazyListScope.item { }
        uiState.surveys.isEmpty() -> lazyListScope.item { }
        else -> {
                // The empty placeholder keeps a first row in place, so survey rows start at the
                // same index whether or not the filter tabs are shown.
                if (uiState.showHeader == true) {
                    lazyListScope.item { FilterTabsItem(answerViewModel, uiState.filter) }
                } else {
                    lazyListScope.item { }
                }

                // Rows are keyed by survey id. A lazy list needs unique keys, so two surveys with
                // the same id would fail at layout time.
                lazyListScope.items(surveys, key = ::surveyKey) { survey ->
                    SurveyItem(survey, { onSurveyClick(survey) }, bannerFraction, isLoading)
                }
        }
    }
    // Footer row, reached by every branch except loading, which returns early.
    lazyListScope.item {  }
}

@Composable
fun FilterTabsItem(
    answerViewModel: AnswerViewModel,
    filter: SurveyFilter
) {
    // The tabs show the filter from the current state. A selection goes to the view model, and the
    // resorted list arrives with the next state.
    FilterTabs(
        selectedFilter = filter,
        onFilterSelected = { onFilterSelected(answerViewModel, it) }
    )
}
fun onFilterSelected(viewModel: AnswerViewModel, filter: SurveyFilter) =
    viewModel.selectFilter(filter)

/**
 * Supplies the lazy-list key for each survey row.
 */
fun surveyKey(survey: Survey) = survey.id

/**
 * Default no-op for the refresh callback that SurveysAlert receives.
 */
fun noOpAction() {}

fun ignoreMessage(s: String) {}

/**
 * ON_RESUME calls onResume and then onStart, in that order. ON_PAUSE calls onPause. Every other
 * event, including ON_START itself, is ignored.
 */
fun onLifecycleEvent(viewModel: AnswerViewModel, event: Lifecycle.Event) {
    when (event) {
        Lifecycle.Event.ON_RESUME -> {
            viewModel.onResume()
            viewModel.onStart()
        }
        Lifecycle.Event.ON_PAUSE -> {
            viewModel.onPause()
        }
        else -> {}
    }
}
fun dismissPermissionCheck(viewModel: AnswerViewModel) =
    viewModel.setPermissionCheckPending(false)
@Composable
@Preview(showBackground = true)
fun SurveysTabScreenPreview() {
    // The preferences mock returns "US" for any string key and true for any boolean key, so the
    // games card check reads "US".
    val manager = mockk<AppPreferenceManager>()
    val answerViewModel = mockk<AnswerViewModel>()
    val surveys = listOf(
        Survey(
            false, 1, 5, 100, "123", 456, true, "Featured survey",
            "https://example.com", 1, "", 0, "Sample Survey", "100", false
        )
    )
    // Built positionally in the constructor's parameter order.
    val uiState = SurveysUiState(
        null,
        true,
        surveys,
        UserStatus(),
        null,
        SurveyFilter.FEATURED,
        ResumedState.RESUMED_ABOVE_TWICE,
        false,
        false
    )
    // MutableStateFlow gives collectAsState an initial value without a running view model.
    every { answerViewModel.uiState } returns MutableStateFlow(uiState)
    every { answerViewModel.activateSwagUpState } returns MutableStateFlow(null)
    every { manager.getString(any()) } returns "US"
    every { manager.getBoolean(any()) } returns true
    every { answerViewModel.onResume() } just Runs
    every { answerViewModel.onStart() } just Runs
    every { answerViewModel.onPause() } just Runs
    every { answerViewModel.refreshData() } just Runs
    every { answerViewModel.selectFilter(any()) } just Runs
    every { answerViewModel.setPermissionCheckPending(any()) } just Runs
    every { answerViewModel.activateSwagUp(any()) } just Runs
    every { answerViewModel.resetActivateSwagUpState() } just Runs
    AppTheme {
        SurveysTabScreenPreviewContent(manager, answerViewModel)
    }
}

@Composable
private fun SurveysTabScreenPreviewContent(manager: AppPreferenceManager, answerViewModel: AnswerViewModel) {
    // The preview passes isLoading true, which reaches only the survey rows, while the list itself
    // follows the mocked state.
    val isLoading = true
    val showBanner = true
    val bannerFraction = 1.5
    val postSurveyStatus = PostSurveyStatus.NO_MESSAGE
    val onSurveyClick = { it: Survey -> ignoreSurvey(it) }
    val onNavigateToPermissionActivity = { it: List<PermissionType>, b: Boolean -> ignoreNavigateToPermissionActivity(it, b) }
    val onRefresh = { noOpAction() }
    val onIgnoreMessage = { it: String -> ignoreMessage(it) }
    SurveysTabScreen(
        isLoading = isLoading,
        showBanner = showBanner,
        bannerFraction = bannerFraction,
        postSurveyStatus = postSurveyStatus,
        preferenceManager = manager,
        answerViewModel = answerViewModel,
        onSurveyClick = onSurveyClick,
        onNavigateToPermissionActivity = onNavigateToPermissionActivity,
        onRefresh = onRefresh,
        onIgnoreMessage = onIgnoreMessage
    )
}

/**
 * Default no-op click handler for a survey row.
 */
fun ignoreSurvey(it: Survey) = Unit

/**
 * Default no-op for the permission navigation callback that PermissionHandler receives.
 */
fun ignoreNavigateToPermissionActivity(it: List<PermissionType>, b: Boolean) = Unit

fun onGamesCardClick(context: Context, pref: AppPreferenceManager) =
    launchPlaytime(context, pref)

fun launchPlaytime(context: Context, pref: AppPreferenceManager) {
    // Only an explicit false takes the first branch. The flag is saved before navigating, so every
    // later tap goes straight to the catalog.
    if (pref.getBoolean("playtime_screen") == false) {
        pref.save("playtime_screen", true)
        context.navigateToPermissionActivity(pref, 115)
    } else {
        openPlaytimeCatalog(
            context,
            pref
        )
    }
}
