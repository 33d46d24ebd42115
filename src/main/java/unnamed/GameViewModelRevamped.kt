/*
 * Drives a game-offers screen: it fetches paged offer lists through GetPaginatedGameOffersUseCase
 * and publishes them in one GameListState exposed as uiState. handleIntent sends screen actions to
 * four loaders: two section loaders that fetch page 1 and replace their list, a refresh that
 * resets paging and replaces the main list, and a load-more that appends the next page. Every
 * state write copies mutableState.value, so fields set by other loaders survive. Main-list results
 * pass through filterHidden and filterExcluded. gamesGeneration and loadMoreJob stop stale or
 * overlapping load-more requests from mixing into a refreshed list.
 */
package unnamed

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.mutableIntStateOf
import androidx.lifecycle.viewModelScope
import com.teltelin.core.shared.Resource
import com.teltelin.swagbucksmobile.viewmodel.GameOfferFilter
import com.teltelin.swagbucksmobile.viewmodel.GameOfferSort
import dagger.hilt.android.lifecycle.HiltViewModel
import java.util.concurrent.atomic.AtomicInteger
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.job
import kotlinx.coroutines.launch
import timber.log.Timber

@HiltViewModel
class GameViewModelRevamped @Inject constructor(
    private val getPaginatedGameOffersUseCase: GetPaginatedGameOffersUseCase,
    private val logImpressionUseCase: LogImpressionUseCase
) : BaseViewModel<Unit>() {
    companion object {
        /**
         * Sent as perPage on every request, both for the sections and for the main list.
         */
        const val PAGE_SIZE = 50
    }

    /**
     * Next page to request for the main list. A refresh resets it to 1 and takes page 1, which
     * leaves it at 2, so the first load-more asks for page 2.
     */
    private val pageCounter = AtomicInteger(1)
    /**
     * Raised by each refresh. A load-more captures it at launch and drops its result if a refresh
     * happened in the meantime.
     */
    private var gamesGeneration = 0
    /**
     * Latest load-more job. Each new load-more joins it first, so pages are fetched and appended
     * one after another.
     */
    private var loadMoreJob: Job? = null
    private val mutableState =
        MutableStateFlow(GameListState())
    val uiState: StateFlow<GameListState> =
        mutableState.stateIn(viewModelScope, SharingStarted.WhileSubscribed(0), GameListState())
    var sortState: MutableIntState = mutableIntStateOf(0)
    var categoryState: MutableIntState = mutableIntStateOf(0)
    private var excludedApps: List<String> = mutableListOf("")

    init {
        // The screen starts in the loading state. The first loader that calls
        // setLoadingState(false) ends it.
        setLoadingState(isLoading = true)
    }

    fun setAppListLoading(showLoader: Boolean) {
        mutableState.value =
            mutableState.value.copy(
                isAppListLoading = showLoader,
            )
    }

    /**
     * The list is copied, so later changes to the caller's list have no effect. Only results
     * processed after this call are filtered with it; a gameList that is already loaded is not
     * re-filtered.
     */
    fun setExcludedApps(appList: List<String>) {
        excludedApps = appList.toMutableList()
        setAppListLoading(showLoader = false)
    }

    fun callImpressionUrl(impressionUrl: String) {
        // Fire-and-forget in viewModelScope, so the call ends if the ViewModel is cleared.
        viewModelScope.launch {
            Timber.tag("ImpressionTracking").d("Impression URL called: %s", impressionUrl)
            logImpressionUseCase.execute(impressionUrl)
        }
    }

    private fun filterHidden(
        games: List<GameOffer>
    ): List<GameOffer> {
        // Keeps an offer only if none of its goals is completed and daysToComplete is not 0. A
        // null daysToComplete passes, because null != 0.
        return games.filter { offer ->
            val goals =
                offer.goals
            val containsTrue = goals.any { it.completed == true }
            if (containsTrue) return@filter false
            return@filter offer.daysToComplete != 0
        }
    }

    private fun filterExcluded(
        games: List<GameOffer>
    ): List<GameOffer> {
        // Matching is by exact externalAppID against the current excludedApps.
        return games.filter { it.externalAppID !in excludedApps }
    }

    // Games with a completed goal; those due within 0..5 days come first, by days then payout
    private fun sortAndLimitGames(games: List<GameOffer>): List<GameOffer> {
        // Unlike filterHidden, this keeps only offers that do have a completed goal.
        val filteredGames = mutableListOf<GameOffer>()
        games.forEach { game ->
            if (game.goals.any { it.completed == true }) {
                filteredGames.add(game)
            }
        }

        val highlighted =
            filteredGames.filter { it.daysToComplete in 0..5 }
        // For example, offers with (days 3, payout 100), (days 1, payout 50) and (days 9, payout
        // 500) come out as days 1, then days 3, then days 9. The last one falls outside 0..5 and
        // so goes after the highlighted block.
        val nonHighlighted = filteredGames.filter { it !in highlighted }
        val sortedHighlighted =
            highlighted.sortedWith(
                compareBy<GameOffer, Int?>(
                    nullsLast(naturalOrder())
                ) { it.daysToComplete }
                    .thenByDescending(nullsLast(naturalOrder())) { it.payout })
        val sortedNonHighlighted =
            nonHighlighted.sortedWith(
                compareByDescending<GameOffer, Int?>(nullsLast(naturalOrder())) { it.payout })
        return sortedHighlighted + sortedNonHighlighted
    }

    fun onRefreshDataEvent() {
        // Marks the screen as loading before starting three requests that run at the same time.
        // The first one to finish with setLoadingState(false) clears the mark.
        setLoadingState(isLoading = true)
        refreshAllSections()
        refreshGames()
    }

    private fun handleGamesResult(response: Resource<List<GameOffer>>) {
        // Replaces gameList rather than appending to it, because this only handles the page-1
        // response of a refresh.
        response.data?.let { pair ->
            val game =
                filterExcluded(
                    filterHidden(pair)
                )
            mutableState.value =
                mutableState.value.copy(
                    gameList = game,
                    isLoadMoreGamesLoading = false,
                )
        }
        // Runs even when data is null. In that case the list stays empty as refreshMoreGames left
        // it, and only the spinner is cleared.
        mutableState.value =
            mutableState.value.copy(
                isLoadMoreGamesLoading = false
            )
    }

    private fun loadContinuePlayingGames() {
        // isSectionsLoading is shared with loadRecentlyViewedGames. Each loader clears it when its
        // own request ends.
        mutableState.value = mutableState.value.copy(
            continuePlayingGames = emptyList(), isSectionsLoading = true
        )
        viewModelScope.launch {
            val response = getPaginatedGameOffersUseCase.execute(
                page = 1,
                perPage = PAGE_SIZE,
                bannerId = 800,
                filter = GameOfferFilter.CONTINUE_PLAYING.id,
            )
            // Called before the response is checked, so the screen leaves the loading state even
            // when data is null.
            setLoadingState(isLoading = false)
            response.data?.let { pair ->
                mutableState.value = mutableState.value.copy(
                    continuePlayingGames = sortAndLimitGames(pair),
                    isSectionsLoading = false,
                )
            }
            mutableState.value =
                mutableState.value.copy(
                    isSectionsLoading = false,
                )
            // Ends the launched job once its result is applied
            coroutineContext.job.cancel()
        }
    }

    private fun loadMoreGamesNextPage() {
        mutableState.value = mutableState.value.copy(
            isLoadMoreGamesLoading = true
        )
        // The generation is captured before the job starts, so a refresh that runs while this job
        // waits or fetches can be detected afterwards.
        val generation = gamesGeneration
        val previous = loadMoreJob
        loadMoreJob = viewModelScope.launch {
            // Waits for the previous load-more, so the page number is taken only after earlier
            // pages have been appended.
            previous?.join()
            // Checked once before the request and once after it. This drops work queued or in
            // flight when a refresh has reset the list.
            if (generation != gamesGeneration) return@launch
            val page = pageCounter.getAndIncrement()
            val paginatedData =
                getPaginatedGameOffersUseCase.execute(
                    page = page,
                    perPage = PAGE_SIZE,
                    bannerId = 800,
                    filter = GameOfferFilter.ALL_GAMES.id,
                    sort = uiState.value.sort.ordinal,
                    categoryId = uiState.value.gameCategoryId,
                    shouldMergeWithExisting = true,
                )
            if (generation != gamesGeneration) return@launch
            paginatedData.data?.let { games ->
                val visibleGames =
                    filterExcluded(
                        filterHidden(games)
                    )
                // Emptiness is tested on the unfiltered page, so only a page the server returned
                // empty ends pagination.
                if (games.isEmpty()) mutableState.value =
                    mutableState.value.copy(isEndOfPaginationReached = true)
                // Appends to whatever the state holds now, which was produced by earlier pages in
                // the same generation.
                mutableState.value =
                    mutableState.value.copy(
                        gameList = mutableState.value.gameList + visibleGames,
                    )
            }
            mutableState.value =
                mutableState.value.copy(
                    isLoadMoreGamesLoading = false
                )
            coroutineContext.job.cancel()
        }
    }

    private fun loadRecentlyViewedGames() {
        mutableState.value = mutableState.value.copy(
            recentlyViewedGames = emptyList(), isSectionsLoading = true
        )
        viewModelScope.launch {
            val paginatedData =
                getPaginatedGameOffersUseCase.execute(
                    page = 1,
                    perPage = PAGE_SIZE,
                    bannerId = 800,
                    filter = GameOfferFilter.RECENTLY_VIEWED.id,
                )
            // Recently viewed offers only go through filterExcluded, not filterHidden. They are
            // not sorted.
            paginatedData.data?.let { games ->
                val recentGames = filterExcluded(
                    games
                )
                mutableState.value = mutableState.value.copy(
                    recentlyViewedGames = recentGames,
                    isSectionsLoading = false,
                )
                // Reached only when data is present. A failed response leaves the overall loading
                // state to the other loaders.
                setLoadingState(isLoading = false)
            }
            mutableState.value =
                mutableState.value.copy(
                    isSectionsLoading = false
                )
            coroutineContext.job.cancel()
        }
    }

    fun handleIntent(
        intent: GameIntent, sort: GameOfferSort = mutableState.value.sort,
        gameCategoryId: Int = 0
    ) {
        when (intent) {
            is GameIntent.LoadMoreGamesNextPage -> {
                loadMoreGamesNextPage()
            }

            is GameIntent.RefreshMoreGames -> {
                refreshMoreGames(
                    sort, gameCategoryId
                )
            }

            is GameIntent.LoadContinuePlayingGames -> {
                loadContinuePlayingGames()
            }

            is GameIntent.LoadRecentlyViewedGames -> {
                loadRecentlyViewedGames()
            }
        }
    }

    fun refreshAllSections() {
        handleIntent(GameIntent.LoadContinuePlayingGames)
        handleIntent(GameIntent.LoadRecentlyViewedGames)
    }

    fun refreshGames() {
        handleIntent(GameIntent.RefreshMoreGames)
    }

    private fun refreshMoreGames(
        sort: GameOfferSort, gameCategoryId: Int
    ) {
        // Must happen before the state reset, so that load-more jobs already queued see the new
        // generation and discard their pages.
        gamesGeneration++
        pageCounter.set(1)
        // Clearing the list and isEndOfPaginationReached lets load-more start again from page 2
        // under the new sort and category.
        mutableState.value =
            mutableState.value.copy(
                gameList = emptyList(),
                isLoadMoreGamesLoading = true,
                isEndOfPaginationReached = false,
                sort = sort,
                gameCategoryId = gameCategoryId,
            )

        viewModelScope.launch {
            // getAndIncrement returns 1 here and leaves the counter at 2 for the next load-more.
            val response = getPaginatedGameOffersUseCase.execute(
                page = pageCounter.getAndIncrement(),
                perPage = PAGE_SIZE,
                bannerId = 800,
                filter = GameOfferFilter.ALL_GAMES.id,
                sort = sort.ordinal,
                categoryId = gameCategoryId,
                shouldMergeWithExisting = true,
            )
            setLoadingState(isLoading = false)
            handleGamesResult(response)
        }
    }
}
