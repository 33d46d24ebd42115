package unnamed

import com.teltelin.core.shared.Resource
import com.teltelin.swagbucksmobile.model.storage.AppPreferenceManager
import javax.inject.Inject

/** Activates one SwagUp for the signed-in member (apm-122). */
class ActivateSwagUpUseCase @Inject constructor(
    private val networkDataSource: NetworkDataSource,
    private val preferenceManager: AppPreferenceManager,
) {
    suspend operator fun invoke(swagUpId: Int): SwagUpActivation =
        when (val result = networkDataSource.activateSwagUp(preferenceManager.getString("token"), swagUpId)) {
            is Resource.Success -> SwagUpActivation.Success
            is Resource.Error -> SwagUpActivation.Failure(result.message.orEmpty())
        }
}
