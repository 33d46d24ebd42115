package unnamed

import com.teltelin.core.shared.Resource
import javax.inject.Inject

class ResourceFetcher @Inject constructor(private val repository: SwagoRepository) {
    // Hands the optional argument on to the repository
    suspend fun fetch(integer: Int? = null): Resource<SwagoClaim> {
        // The Resource comes back from the repository unchanged.
        return repository.getSwagoClaimResponse(integer)
    }
}
