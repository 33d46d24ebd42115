/*
 * Maps game-category network calls to domain results, passing the stored "token" preference to
 * NetworkDataSource. Two methods keep a Resource error's message and code and map success data to
 * domain types. getRecommendedGames instead returns a Kotlin Result that fails on a Resource
 * error, on null data or on a non-200 status in the payload.
 */
package unnamed

import com.teltelin.core.shared.Resource
import com.teltelin.modules.shared.PreferencesStore
import javax.inject.Inject

class GameCategoryRepositoryImpl @Inject constructor(
    private val preferencesStore: PreferencesStore,
    private val networkDataSource: NetworkDataSource
) : GameCategoryRepository {
    override suspend fun postPickedGameCategory(
        categoryID: Int?,
        gender: String,
        age: Int
    ): Resource<CategoryOffers> {
        val token = preferencesStore.getString("token")
        // An unset JVM property becomes an empty string, so the preference lookup always gets a
        // non-null default.
        val defaultUserAgent = System.getProperty("http.agent") ?: ""
        val userAgent = preferencesStore.getString("pref_key_user_agent", defaultUserAgent)
        return when (val result =
            networkDataSource.postPickedGameCategory(token, categoryID, gender, age, userAgent)) {
            is Resource.Error -> Resource.error(result.message, null, result.code)
            is Resource.Success -> Resource.success(result.data.toCategoryOffers())
        }
    }

    override suspend fun getGameCategories(placementType: Int): Resource<ArrayList<CategoryItem>> {
        // Unlike the other two methods, this one reads the token through withBlocking.
        val token = preferencesStore.withBlocking {  getString("token") }
        return when (val result = networkDataSource.getGameCategories(token, placementType)) {
            is Resource.Error -> Resource.error(result.message, null, result.code)
            is Resource.Success -> Resource.success(result.data.mapTo(ArrayList()) {category ->
                category.toDomain()
            })
        }
    }

    override suspend fun getRecommendedGames(): Result<RecommendedGames> {
        val token = preferencesStore.getString("token")
        return when (val res = networkDataSource.getRecommendedGames(token)) {
            is Resource.Error -> Result.failure(Throwable(res.message))
            is Resource.Success -> {
                val dto = res.data
                    ?: return Result.failure(Throwable("No data"))

                // A successful call can still carry a failure status in its body, and that body's
                // message becomes the Throwable's message.
                if (dto.status != 200)
                    return Result.failure(Throwable(dto.message))

                // A null subHeader becomes empty, categories whose toCategory returns null are
                // dropped, and a null list becomes an empty list.
                val domain = RecommendedGames(
                    subHeader = dto.subHeader.orEmpty(),
                    categories = dto.categories
                        ?.mapNotNull { it.toCategory() }
                        .orEmpty()
                )

                Result.success(domain)
            }
        }
    }
}
