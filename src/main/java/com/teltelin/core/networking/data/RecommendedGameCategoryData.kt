package com.teltelin.core.networking.data

/**
 * One recommended game category of the games onboarding picker.
 */
data class RecommendedGameCategoryData(
    val id: Int,
    val name: String,
    val description: String,
    val imageUrl: String?
)
