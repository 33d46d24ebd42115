package unnamed

import com.teltelin.core.networking.data.RecommendedGameCategoryData
import com.teltelin.core.networking.model.response.GameCategory
import com.teltelin.core.networking.model.response.GameCategoryOffers
import com.teltelin.core.networking.model.response.NetworkRecommendedGamesResponse

fun GameCategoryOffers.toCategoryOffers(): CategoryOffers = CategoryOffers(categoryIds = offerIDs)

fun GameCategory.toDomain(): CategoryItem =
    CategoryItem(id = categoryID ?: 0, name = categoryName.orEmpty(), iconUrl = iconURL.orEmpty())

/**
 * A category without an id can't be picked, so it maps to null.
 */
fun NetworkRecommendedGamesResponse.NetworkRecommendedGameCategory.toCategory(): RecommendedGameCategoryData? {
    val id = categoryId ?: return null
    return RecommendedGameCategoryData(
        id = id,
        name = title.orEmpty(),
        description = subtitle.orEmpty(),
        imageUrl = imageUrl
    )
}
