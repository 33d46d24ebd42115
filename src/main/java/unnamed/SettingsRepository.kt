package unnamed

import com.teltelin.core.networking.model.response.NetworkAdvertiserResponse
import com.teltelin.modules.networking.data.model.AdvertiserRequest
import com.teltelin.modules.shared.Resource
import javax.inject.Inject
import com.teltelin.core.shared.Resource as CoreResource

/**
 * Start-up settings calls: the account known for an advertising id (apm-22).
 */
class SettingsRepository @Inject constructor(private val networkDataSource: NetworkDataSource) {

    suspend fun getAdvertiserInfo(request: AdvertiserRequest): Resource<NetworkAdvertiserResponse> =
        when (val result = networkDataSource.getAdvertiser(request.advertiserID.orEmpty())) {
            is CoreResource.Success -> Resource.success(result.data)
            is CoreResource.Error -> Resource.error(result.message, null, result.code)
        }
}
