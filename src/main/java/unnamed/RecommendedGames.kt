package unnamed

import com.teltelin.core.networking.data.RecommendedGameCategoryData

/**
 * The recommended game categories (apm-147), with the header shown above them.
 */
data class RecommendedGames(
    val subHeader: String,
    val categories: List<RecommendedGameCategoryData>
)
