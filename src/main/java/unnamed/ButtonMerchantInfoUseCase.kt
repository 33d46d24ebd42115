package unnamed

import com.teltelin.core.shared.Resource
import com.teltelin.modules.shared.PreferencesStore
import javax.inject.Inject

/**
 * Asks the server (apm-61) for the link and click id of a Button merchant, for the member whose token is stored.
 */
class ButtonMerchantInfoUseCase @Inject constructor(
    private val networkDataSource: NetworkDataSource,
    private val preferencesStore: PreferencesStore
) {
    suspend fun getMerchantInfo(merchantId: String, merchantPage: String): Resource<ButtonMerchantInfo> {
        val token = preferencesStore.getString("token")
        return when (val res = networkDataSource.getButtonMerchantInfo(token, merchantId, merchantPage)) {
            is Resource.Success -> Resource.success(res.data.let { ButtonMerchantInfo(it.clickID, it.url, it.status, it.message) })
            is Resource.Error -> Resource.error(res.message, null, code = res.code)
        }
    }
}
