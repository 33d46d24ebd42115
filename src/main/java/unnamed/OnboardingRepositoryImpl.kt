/*
 * Fetches the onboarding list over the network using a token read from preferences. It maps the
 * list into ordered onboarding items plus a sync flag, and publishes that flag through a replayed
 * shared flow. Mapping both reads and writes preference keys for the first-call marker and the
 * stored category ids, so each fetch can change what the next one returns.
 */
package unnamed

import com.teltelin.core.shared.Resource
import com.teltelin.modules.shared.PreferencesStore
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow

@Singleton
class OnboardingRepositoryImpl @Inject constructor(
    val networkDataSource: NetworkDataSource,
    val preferencesStore: PreferencesStore,
) : OnboardingRepository {

    /**
     * A failure, or a success with no data, publishes false, so collectors receive a value after
     * every call.
     */
    override suspend fun syncOnboardingValidState() {
        val valid = when (val result = getOnboardingList()) {
            is Resource.Success -> {
                result.data?.needsSync ?: false
            }

            is Resource.Error -> {
                false
            }
        }
        onboardingFlowMutable.emit(valid)
    }

    /**
     * A replay of one gives late collectors the latest flag, and dropping the oldest value on
     * overflow keeps emit from suspending.
     */
    val onboardingFlowMutable = MutableSharedFlow<Boolean>(
        replay = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST,
    )
    val onboardingFlow = onboardingFlowMutable.asSharedFlow()

    override fun getOnboardingValidFlow(): SharedFlow<Boolean> {
        return onboardingFlow
    }

    suspend fun getToken(): String {
        return preferencesStore.getString("token")
    }

    override suspend fun getOnboardingList(): Resource<OnboardingData> {
        // The error path keeps the message and code but carries no data. The success path runs the
        // extension mapping below, which also writes to preferences.
        return when (val result = networkDataSource.getOnBoardingList(getToken())) {
            is Resource.Success -> {
                Resource.success(
                    OnboardingMapper.toOnboardingModel(result.data, 0).toOnboardingModel()
                )
            }

            is Resource.Error -> {
                Resource.error(result.message, null, result.code)
            }
        }
    }

    fun OnboardingListData.toOnboardingModel(): OnboardingData {
        val listData = this
        // This is true only while the stored first-call flag reads false. The flag is saved as
        // true at the end of this method, so later calls take the other branches.
        val isFirstTime = !preferencesStore.withBlocking { getBoolean("FIRST_TIME_ON_BOARDING_CALL") }
        val onBoardingList = mutableListOf<OnboardingItem>()
        val categoriesId = mutableListOf<String>()
        forEachItem { id, category ->
            category?.writeComplete(listData.allDoneOptions.contains(id))
            category?.writeAnimated(listData.allDoneOptions.contains(id))
            // On the first call, items whose ids were already stored are skipped
            if (isFirstTime) {
                if (!isAnimated(id)) {
                    if (category != null) onBoardingList.add(category)
                }
            } else {
                if (category != null) onBoardingList.add(category)
            }
            // Completed ids are collected only on calls after the first. When there are any, they
            // are saved comma-separated under the key that isAnimated reads.
            if (!isFirstTime && category?.readComplete() == true) {
                categoriesId.add(id)
            }
        }
        if (categoriesId.isNotEmpty()) {
            preferencesStore.withBlocking { save("categories_id", categoriesId.joinToString(",")) }
        }
        preferencesStore.withBlocking { save("FIRST_TIME_ON_BOARDING_CALL", true) }
        val needsSync = needsSync()
        return OnboardingData(
            if (this.maxCount != 0) onBoardingList.take(this.maxCount) else onBoardingList,
            needsSync
        )
    }

    fun OnboardingListData.findCategory(id: String): OnboardingItem? {
        // An exact key in allAvailableOptions wins. Otherwise the first offer key contained in the
        // id matches, so id "daily_survey" finds offer key "survey".
        var key = allAvailableOptions.keys.firstOrNull { it == id }
        if (key == null) {
            key = onboardingOffers.keys.firstOrNull {
                if (this@findCategory.allAvailableOptions.containsKey(id)) it == id else id.contains(it)
            }
        }
        return (key?.let { allAvailableOptions[key] } ?: key?.let { onboardingOffers[key] })
    }

    fun OnboardingListData.needsSync(): Boolean {
        val listData = this
        var onBoardedCategoryCount = 0
        // Counts option ids that are available options or equal some offer's task name. With four
        // options, three counted and two done, 3 > 2 and 2 != 4, so sync is needed.
        this.optionsArray.forEach {
            if (listData.allAvailableOptions.containsKey(it) || listData.onboardingOffers.values.firstOrNull { item -> item.readTaskName() == it } != null) {
                onBoardedCategoryCount++
            }
        }
        return onBoardedCategoryCount > listData.allDoneOptions.size && listData.allDoneOptions.size != this.optionsArray.size
    }

    fun OnboardingListData.forEachItem(
        block: (id: String, item: OnboardingItem?) -> Unit
    ) {
        optionsArray.forEach {
            val category = findCategory(it)
            block(it, category)
        }
    }

    fun isAnimated(id: String): Boolean {
        val activityBits = preferencesStore.withBlocking { getString("categories_id") }
        // Splitting an empty string would yield one empty id, so that case maps to an empty list
        // instead.
        val ids = if (activityBits.isEmpty()) emptyList() else activityBits.split(",")
        return ids.contains(id)
    }
}
