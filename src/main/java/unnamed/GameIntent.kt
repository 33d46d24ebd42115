package unnamed

/** The requests the revamped Play tab sends to its view model. */
sealed class GameIntent {
    object LoadMoreGamesNextPage : GameIntent()
    object RefreshMoreGames : GameIntent()
    object LoadContinuePlayingGames : GameIntent()
    object LoadRecentlyViewedGames : GameIntent()
}
