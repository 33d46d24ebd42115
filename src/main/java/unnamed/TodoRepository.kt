package unnamed

import com.teltelin.core.networking.model.response.NetworkToDoListResponse
import com.teltelin.core.shared.Resource
import com.teltelin.swagbucksmobile.model.storage.AppPreferenceManager
import javax.inject.Inject

/** The to-do list and onboarding list calls, made with the stored session token. */
class TodoRepository @Inject constructor(
    private val networkDataSource: NetworkDataSource,
    private val preferenceManager: AppPreferenceManager,
) {
    private val token: String
        get() = preferenceManager.getString("token").orEmpty()

    suspend fun getToDoList(): Resource<NetworkToDoListResponse> = networkDataSource.getToDoList(token)

    suspend fun updateToDoCompleted(activityBit: Int): Resource<Unit> =
        networkDataSource.updateToDoCompleteStatus(token, activityBit)

    /** The onboarding list (apm-118) as the server sends it, for the older onboarding screen. */
    suspend fun getOnBoardingListData(): Resource<com.teltelin.core.networking.model.response.NetworkOnboardingListResponse> =
        networkDataSource.getOnBoardingList(token)

    suspend fun getOnBoardingList(token: String?): Resource<OnBoardingResponse> =
        when (val result = networkDataSource.getOnBoardingList(token)) {
            is Resource.Success -> Resource.success(result.data.toOnboardingList())

            is Resource.Error -> Resource.error(result.message, null, result.code)
        }
}
