package unnamed

import com.google.gson.Gson
import com.teltelin.core.shared.Resource
import com.teltelin.modules.shared.PreferencesStore
import java.util.Date
import javax.inject.Inject

/**
 * Repository responsible for retrieving and mapping Swago data.
 *
 * Protocol:
 * - Info Strategy: Applies a 20-minute local cache interval.
 * - Claim Strategy: Always requested from the network.
 * - Serialization: Uses Gson for local cache storage mapping.
 *
 * This repository coordinates between:
 * - [NetworkApi]: For Swago info and claim requests.
 * - [PreferencesStore]: For the token and the cached Swago info.
 *
 * Two operations are supported:
 * - [getSwagoResponse]: Fetch current Swago state.
 * - [getSwagoClaimResponse]: Request a Swago claim.
 */
class SwagoRepository @Inject constructor(
    private val networkDataSource: NetworkDataSource,
    private val preferencesStore: PreferencesStore,
) {

    /**
     * JSON serializer/deserializer for representing Swago models as local strings.
     */
    private val gson = Gson()

    /**
     * Reads the stored session token.
     *
     * @return The user authorization token.
     */
    suspend fun loadToken(): String {
        return preferencesStore.getString("token")
    }

    /**
     * Requests a Swago claim from the network. Claims are not cached.
     *
     * @param flag Value passed on to the claim request.
     * @return The mapped claim, or the error of the request.
     */
    suspend fun getSwagoClaimResponse(flag: Int?): Resource<SwagoClaim?> {
        // Claims go to the network on every call, because the result must reflect the current
        // server state.
        val token = loadToken()
        return when (val dtoResponse = networkDataSource.getSwagoClaim(token, flag)) {
            is Resource.Success -> {
                // A successful response with no body maps to a successful null, not to an error.
                Resource.success(dtoResponse.data?.let { it.toSwagoClaim() })
            }
            is Resource.Error -> Resource.error(dtoResponse.message, null, dtoResponse.code)
        }
    }

    /**
     * Retrieves current Swago state.
     *
     * Caching strategy:
     * - **Cache Hit (stored data, age <= 20 min)**: return deserialized cache entry.
     * - **Otherwise**: Fetch from network, update cache and timestamp, return fresh data.
     *
     * @param join Value passed on to the info request.
     * @return Swago state, or the error of the request.
     */
    suspend fun getSwagoResponse(join: Boolean?): Resource<SwagoInfo?> {
        val now = Date().time
        val lastTimestamp = preferencesStore.getLong("PREF_LAST_SWAGO_TIMESTAMP", 0L)

        // 1200000 ms is 20 minutes. A missing timestamp reads as 0, which always counts as timed
        // out.
        val cacheTimedOut = now - lastTimestamp > 1200000L

        // Without stored data a recent timestamp alone does not give a cache hit.
        val isCacheEmpty = preferencesStore.getString("SWAGO_DATA").isEmpty()

        if (!cacheTimedOut && !isCacheEmpty) {
            // The stored JSON is read a second time here instead of reusing the string from the
            // emptiness check.
            return Resource.success(gson.fromJson(preferencesStore.getString("SWAGO_DATA"), SwagoInfo::class.java))
        }

        // The token is read only on a cache miss, so cache hits never touch the token.
        val token = loadToken()
        return when (val result = networkDataSource.getSwagoInfo(token, join)) {
            is Resource.Success -> {
                // A null body still counts as a success and is stored as well.
                val swago = result.data?.let { it.toSwagoInfo() }

                // The timestamp and data are written only on success, so a failed request leaves
                // the previous cache as it is.
                preferencesStore.save("PREF_LAST_SWAGO_TIMESTAMP", Date().time)
                // Gson writes a null value as the string "null". That is not empty, so a later
                // read within 20 minutes returns it from the cache.
                preferencesStore.save("SWAGO_DATA", gson.toJson(swago))

                Resource.success(swago)
            }
            is Resource.Error -> Resource.error(result.message, null, result.code)
        }
    }
}
