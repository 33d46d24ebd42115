package unnamed

import com.teltelin.core.shared.Resource
import javax.inject.Inject

/** Loads the Scratch & Win levels and winners of the member (apm-104). */
class GetXPInfoUseCase @Inject constructor(
    private val repository: ScratchAndWinRepository
) {
    suspend fun execute(): Resource<UserData> = repository.getXPInfo()
}
