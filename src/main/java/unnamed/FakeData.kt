package unnamed

import com.teltelin.core.networking.data.RecommendedGameCategoryData

/** Sample categories for the category picker's previews. */
object FakeData {
    val games = listOf(
        RecommendedGameCategoryData(1, "Puzzle", "Puzzle games", null),
        RecommendedGameCategoryData(2, "Casino", "Casino games", null),
        RecommendedGameCategoryData(3, "Strategy", "Strategy games", null),
        RecommendedGameCategoryData(4, "Arcade", "Arcade games", null),
    )
}
