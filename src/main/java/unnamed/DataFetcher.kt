/*
 * Gets user data as a Resource by passing the call to the repository's getXPInfo.
 */
package unnamed

import com.teltelin.core.shared.Resource
import javax.inject.Inject

class DataFetcher @Inject constructor (val repository: ScratchAndWinRepository) {
    suspend fun fetch(): Resource<UserData> = repository.getXPInfo()
}
