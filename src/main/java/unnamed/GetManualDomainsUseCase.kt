package unnamed

import com.teltelin.modules.shared.Resource
import com.teltelin.swagbucksmobile.model.constants.PrefernceConstant
import com.teltelin.swagbucksmobile.model.storage.AppPreferenceManager
import javax.inject.Inject
import com.teltelin.core.shared.Resource as CoreResource

/**
 * Fetches the hosts the app is to use (apm-124) and stores them under the origin preference keys
 * that the splash screen loads before it routes on. A failure keeps the hosts stored before.
 */
class GetManualDomainsUseCase @Inject constructor(
    private val networkDataSource: NetworkDataSource,
    private val preferenceManager: AppPreferenceManager,
) {
    suspend operator fun invoke(): Resource<Unit> =
        when (val result = networkDataSource.getManualDomains()) {
            is CoreResource.Success -> {
                result.data?.values?.firstOrNull()?.let { domain ->
                    preferenceManager.save(PrefernceConstant.PREF_KEY_API_ORIGIN, domain.apiOrigin)
                    preferenceManager.save(PrefernceConstant.PREF_KEY_APPM_ORIGIN, domain.appmOrigin)
                    preferenceManager.save(PrefernceConstant.PREF_KEY_CDN_ROOT, domain.cdnRoot)
                }
                Resource.success(Unit)
            }
            is CoreResource.Error -> Resource.error(result.message, null, result.code)
        }
}
