package unnamed

import com.teltelin.core.shared.Resource
import javax.inject.Inject

/**
 * The game categories of the Play tab's game offers (placement type 800).
 */
class GetGamesCategoriesUseCase @Inject constructor(
    private val gameCategoryRepository: GameCategoryRepository
) {
    suspend fun execute(): Resource<ArrayList<CategoryItem>> =
        gameCategoryRepository.getGameCategories(GAME_OFFER_PLACEMENT_TYPE)

    companion object {
        const val GAME_OFFER_PLACEMENT_TYPE = 800
    }
}
