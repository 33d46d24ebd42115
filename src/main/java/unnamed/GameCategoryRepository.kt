package unnamed

import com.teltelin.core.shared.Resource

/**
 * The game categories of the games onboarding and the Play tab: the list (apm-142), the
 * recommended categories (apm-147) and the member's pick (apm-145).
 */
interface GameCategoryRepository {
    suspend fun postPickedGameCategory(categoryID: Int?, gender: String, age: Int): Resource<CategoryOffers>

    suspend fun getGameCategories(placementType: Int): Resource<ArrayList<CategoryItem>>

    suspend fun getRecommendedGames(): Result<RecommendedGames>
}
