package unnamed

import com.teltelin.core.shared.Resource
import com.teltelin.swagbucksmobile.model.storage.AppPreferenceManager
import javax.inject.Inject

/**
 * Loads the onboarding list (apm-118) with the stored session token, mapped by [OnboardingMapper]:
 * the tasks in the order of the server's options, each marked done when the server lists it among
 * the done options. A failed call gives an empty list.
 */
class GetOnboardingListUseCase @Inject constructor(
    private val networkDataSource: NetworkDataSource,
    private val preferenceManager: AppPreferenceManager,
) {
    suspend operator fun invoke(): OnboardingListResult {
        val result = networkDataSource.getOnBoardingList(preferenceManager.getString("token"))
        if (result !is Resource.Success) return OnboardingListResult(emptyList())
        val listData = OnboardingMapper.toOnboardingModel(result.data, 0)
        val names = result.data.optionsArray ?: listData.allAvailableOptions.keys.toList()
        return OnboardingListResult(
            names.mapNotNull { name ->
                listData.allAvailableOptions[name]?.apply { writeComplete(name in listData.allDoneOptions) }
            }
        )
    }
}
