package unnamed

import com.teltelin.core.shared.Resource
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/** Scratches one card (apm-105); the flow emits the one result of the request. */
class GetXPRedeemUseCase @Inject constructor(
    private val repository: ScratchAndWinRepository
) {
    fun execute(): Flow<Resource<XPRedeem>> = flow { emit(repository.getXPRedeem()) }
}
