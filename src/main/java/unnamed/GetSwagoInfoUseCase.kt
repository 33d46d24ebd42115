package unnamed

import com.teltelin.core.shared.Resource
import javax.inject.Inject

/** The member's Swago state (apm-111); joining Swago when [isJoin] is true. */
class GetSwagoInfoUseCase @Inject constructor(
    private val repository: SwagoRepository
) {
    suspend operator fun invoke(isJoin: Boolean? = null): Resource<SwagoInfo?> =
        repository.getSwagoResponse(isJoin)
}
