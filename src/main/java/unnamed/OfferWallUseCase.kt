package unnamed

import com.teltelin.core.shared.Resource
import com.teltelin.modules.shared.PreferencesStore
import javax.inject.Inject

/**
 * One page of the Discover offer wall (apm-13), for the signed-in member.
 */
class OfferWallUseCase @Inject constructor(
    private val preferencesStore: PreferencesStore,
    private val networkDataSource: NetworkDataSource
) {
    suspend operator fun invoke(pageNumber: Int, pageSize: Int, placement: Int, excludeGames: Boolean): Resource<OfferWall> {
        val token = preferencesStore.getString("token")
        val userAgent = preferencesStore.getString("pref_key_user_agent", System.getProperty("http.agent") ?: "")
        return when (val result = networkDataSource.getOfferwall(token, pageNumber, pageSize, placement, excludeGames, userAgent)) {
            is Resource.Error -> Resource.error(result.message, result.data?.toOfferWall(), result.code)
            is Resource.Success -> Resource.success(result.data.toOfferWall())
        }
    }
}
