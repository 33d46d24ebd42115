package unnamed

import com.teltelin.swagbucksmobile.SBmobileApplication
import com.teltelin.swagbucksmobile.model.constants.PrefernceConstant
import com.teltelin.swagbucksmobile.model.storage.AppPreferenceManager

/**
 * The API base URL requests go to by default: the API origin that the manual-domain check of the
 * splash screen stored, else the built-in host (the same choice as Configuration.BASE_URL).
 */
class BaseUrlProvider {

    fun defaultBaseUrl(): String {
        val stored = AppPreferenceManager(SBmobileApplication.getInstance())
            .getString(PrefernceConstant.PREF_KEY_API_ORIGIN)
        return if (!stored.isNullOrEmpty()) stored else DEFAULT_BASE_URL
    }

    companion object {
        const val DEFAULT_BASE_URL = "https://app.rewards.example"

        @JvmStatic
        val instance: BaseUrlProvider = BaseUrlProvider()
    }
}
