package unnamed

import com.teltelin.core.shared.Resource
import javax.inject.Inject

/** Claims the Swago award of the pattern [flag] (apm-112). */
class SwagoClaimUseCase @Inject constructor(
    private val repository: SwagoRepository
) {
    suspend operator fun invoke(flag: Int): Resource<SwagoClaim?> =
        repository.getSwagoClaimResponse(flag)
}
