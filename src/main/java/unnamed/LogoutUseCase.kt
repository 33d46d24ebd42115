package unnamed

import com.teltelin.core.shared.Resource
import com.teltelin.swagbucksmobile.model.storage.AppPreferenceManager
import javax.inject.Inject

/**
 * Ends the member's session on the server (apm-2) with the stored token. The callers clear the
 * stored session and the database once it succeeds, and route to the entry screen.
 */
class LogoutUseCase @Inject constructor(
    private val networkDataSource: NetworkDataSource,
    private val preferenceManager: AppPreferenceManager,
) {
    suspend fun execute(): Resource<Unit> =
        networkDataSource.getLogoutResponse(preferenceManager.getString("token").orEmpty())

    suspend fun logout(): Resource<Unit> = execute()
}
