package com.teltelin.swagbucksmobile.viewmodel

/**
 * What [LegacyShopViewModel.toggleFavorite] reports: the row it changed with the store's new
 * favourite flag, or that nothing was changed.
 */
sealed class FavoriteToggleResult {
    data class Success(val position: Int, val isFavorite: Boolean) : FavoriteToggleResult()
    object Error : FavoriteToggleResult()
}
