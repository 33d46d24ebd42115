package unnamed

import com.teltelin.swagbucksmobile.viewmodel.GameOfferSort

/**
 * What the revamped Play tab shows: the two sections (continue playing, recently viewed), the
 * paged main list with its sort and category, and the loaders of each part.
 */
data class GameListState(
    val gameList: List<GameOffer> = emptyList(),
    val continuePlayingGames: List<GameOffer> = emptyList(),
    val recentlyViewedGames: List<GameOffer> = emptyList(),
    val isAppListLoading: Boolean = true,
    val isSectionsLoading: Boolean = false,
    val isLoadMoreGamesLoading: Boolean = false,
    val isEndOfPaginationReached: Boolean = false,
    val sort: GameOfferSort = GameOfferSort.MOST_POPULAR,
    val gameCategoryId: Int = 0,
)

/** The names the home's games row (GameOffersScreen) reads the sections and the main list by. */
val GameListState.continuePlaying: List<GameOffer> get() = continuePlayingGames
val GameListState.recentlyViewed: List<GameOffer> get() = recentlyViewedGames
val GameListState.allGames: List<GameOffer> get() = gameList
