/*
 * Keeps a paged list of game offers for the Compose UI. refreshAllGames empties the list and
 * restarts at page 1, and loadAllGamesNextPage appends the next page. Each request reads the token
 * and the current filter and sort ids when it starts, gets one page from the repository, filters
 * it, may reorder it, appends it to allGamesOffers and clears the loading flag. A generation
 * counter, raised only by refresh, drops results from requests started before the latest refresh.
 * setFilter only stores the filter and resets the page counter, so the list does not change until
 * the next load.
 */
package com.teltelin.swagbucksmobile.viewmodel

import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.teltelin.core.shared.Resource
import com.teltelin.swagbucksmobile.model.storage.AppPreferenceManager
import dagger.hilt.android.lifecycle.HiltViewModel
import java.util.concurrent.atomic.AtomicInteger
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.job
import kotlinx.coroutines.launch
import unnamed.GameOffer
import unnamed.GameRepository

@HiltViewModel
class GameViewModel @Inject constructor(private val gameRepository: GameRepository,private val preferenceManager: AppPreferenceManager):ViewModel() {

    /**
     * Read with getAndIncrement, so the first request after a reset uses page 1 and leaves 2 for
     * the next.
     */
    private val allGamesPage = AtomicInteger(1)
    /**
     * Only refreshAllGames increments this. Collectors compare it with the value they captured at
     * launch.
     */
    private var allGamesGeneration = 0
    var allGamesSort = mutableStateOf(AllGamesOfferSort.MOST_IMPORTANT)
    var selectedFilter = mutableStateOf(GameOfferFilter.CONTINUE_PLAYING)
    var allGamesOffers = mutableStateListOf<GameOffer>()

    /**
     * Refresh clears this flag but not hasReachedLastPageOfMoreGames.
     */
    var hasReachedLastPageOfAllGames = false
    var hasReachedLastPageOfMoreGames = false
    var isAllGamesOffersLoading = mutableStateOf(true)

    /**
     * Execute API call to download offers
     * */
    private fun executeGetAllGames(): Flow<Resource<List<GameOffer>>> {
        // The page number is used up as soon as this method is called, not when the flow is
        // collected.
        val page = allGamesPage.getAndIncrement()
        val token = preferenceManager.getString("token")
        val filterId = selectedFilter.value.id
        val sortId = allGamesSort.value.sortId
        return flow {
            // A missing token is sent as an empty string.
            emit(gameRepository.getGames(token ?: "", page, PAGE_SIZE, GAME_OFFER_PLACEMENT_TYPE, filterId, sortId))
        }
    }

    private fun sortByMostImportant(offers: List<GameOffer>): List<GameOffer> {
        // Offers due in 0 to 5 days come first, by fewest days and then by highest payout.
        // Example: A(2 days, 100), B(2 days, 300), C(9 days, 500) and D(null days, 50) give B, A,
        // C, D.
        val twoStepSort =
            offers.filter { it.daysToComplete in 0..5 }.sortedWith(compareBy<GameOffer, Int?>(nullsLast()) { it.daysToComplete }.thenByDescending(nullsLast()) { it.payout })
        // Every other offer follows, highest payout first, with null payouts at the end.
        val oneStepSort =
            offers.filterNot { twoStepSort.contains(it) }.sortedWith(compareByDescending(nullsLast()) { it.payout })
        return twoStepSort + oneStepSort
    }

    fun loadAllGamesNextPage() {
        isAllGamesOffersLoading.value = true
        // The value is captured now, so a refresh that runs before the response arrives makes this
        // result be ignored.
        val generation = allGamesGeneration
        viewModelScope.launch {
            executeGetAllGames().distinctUntilChanged().collect { offersResource ->
                // A page asked for before the last refresh belongs to the old sort or filter.
                if (generation != allGamesGeneration) return@collect
                val data = offersResource.data
                when (data) {
                    // A resource without data, such as a failed call, adds nothing but still ends
                    // the loading state.
                    null -> {}
                    else -> {
                        if (data.isEmpty()) {
                            // An empty page marks the end of the list for the "more games" and
                            // "all games" flags.
                            hasReachedLastPageOfMoreGames = true
                            hasReachedLastPageOfAllGames = true
                        }
                        // Keep only offers that have at least one new goal
                        val filtered = if (selectedFilter.value != GameOfferFilter.RECENTLY_VIEWED) data.filter { offer ->
                            offer.goals.any { it.completed == true }
                        } else data
                        // Only the new page is sorted before it is appended, so the most-important
                        // order holds within each page, not across the whole list.
                        if (allGamesSort.value == AllGamesOfferSort.MOST_IMPORTANT) allGamesOffers.addAll(sortByMostImportant(filtered)) else allGamesOffers.addAll(filtered)
                    }
                }
                isAllGamesOffersLoading.value = false
                // Stop the launched coroutine after the first result
                coroutineContext.job.cancel()
            }
        }
    }

    fun refreshAllGames() {
        allGamesPage.set(1)
        hasReachedLastPageOfAllGames = false
        isAllGamesOffersLoading.value = true
        allGamesOffers.clear()
        // The counter is raised before launching, so collectors already in flight see a mismatch
        // and drop their stale page.
        val generation = ++allGamesGeneration
        viewModelScope.launch {
            executeGetAllGames().distinctUntilChanged().collect { offersResource ->
                if (generation != allGamesGeneration) return@collect
                val data = offersResource.data
                when (data) {
                    null -> {}
                    else -> {
                        // Keep only offers that have at least one new goal
                        val filtered = if (selectedFilter.value != GameOfferFilter.RECENTLY_VIEWED) data.filter { offer ->
                            offer.goals.any { it.completed == true }
                        } else data

                        // Unlike the next-page load, an empty first page here does not set either
                        // last-page flag.
                        if (allGamesSort.value == AllGamesOfferSort.MOST_IMPORTANT) allGamesOffers.addAll(sortByMostImportant(filtered)) else allGamesOffers.addAll(
                            filtered
                        )
                    }
                }
                isAllGamesOffersLoading.value = false
                // Stop the launched coroutine after the first result
                coroutineContext.job.cancel()
            }
        }
    }

    fun setFilter(filter: GameOfferFilter) {
        // Choosing the current filter again does nothing.
        if (filter != selectedFilter.value) {
            selectedFilter.value = filter
            // The returned flow is never collected, so no request is made here; the page counter
            // is reset to 1 afterwards.
            executeGetAllGames()
            allGamesPage.set(1)
        }
    }

    companion object {
        /**
         * Number of offers requested per page.
         */
        const val PAGE_SIZE = 50
        const val CONTINUE_PLAYING_FILTER = 3
        const val GAME_OFFER_PLACEMENT_TYPE = 800
    }
}
