package com.teltelin.swagbucksmobile.viewmodel

import com.teltelin.core.networking.data.RecommendedGameCategoryData as GameCategory

/**
 * State of the games category picker.
 */
data class GameCategoriesUiState(
    val categories: List<GameCategory> = emptyList(),
    val loading: Boolean = false,
    val skipPickingGames: Boolean = false,
    val title: String? = null,
    val selectedCategory: GameCategory? = null
)
