package unnamed

import com.teltelin.core.networking.model.response.NetworkLoginResponse
import com.teltelin.modules.networking.data.model.LoginRequest
import com.teltelin.modules.shared.Resource
import javax.inject.Inject
import com.teltelin.core.shared.Resource as NetworkResource

/**
 * The legacy login's network side (LoginViewModel): signs in with email and password (apm-1)
 * or a Facebook token (apm-42)
 * through the app's data source and hands the answer back in the Resource the view model reads.
 * A body with a status other than 200 (wrong password) is still a success here; the view model
 * reads that status.
 */
class NetworkUserRepository @Inject constructor(
    private val networkDataSource: NetworkDataSource,
) {
    suspend fun login(request: LoginRequest): Resource<NetworkLoginResponse> =
        when (val result = networkDataSource.loginWithCredentials(
            request.emailAddress, request.pswd, request.persist, request.showmeter,
            request.modelNumber, request.osVersion, request.hasOffersId, request.advertiserID,
            request.returnusamp, null
        )) {
            is NetworkResource.Success -> Resource.success(result.data)
            is NetworkResource.Error -> Resource.error(result.message, result.data, result.code)
        }

    /** Signs in with a Facebook token (the legacy helper's form fields, apm-42). */
    suspend fun facebookLogin(params: Map<String, String>): Resource<NetworkLoginResponse> =
        when (val result = networkDataSource.getFacebookLoginResponse(params)) {
            is NetworkResource.Success -> Resource.success(result.data)
            is NetworkResource.Error -> Resource.error(result.message, result.data, result.code)
        }
}
