package unnamed

import com.teltelin.swagbucksmobile.model.storage.AppPreferenceManager
import javax.inject.Inject

/** The pre-registration intro variant kept in the preferences ("reg_intro_variant"). */
class PreRegIntroVariantStore @Inject constructor(
    private val appPreferenceManager: AppPreferenceManager,
) {
    /** An unset or unknown value means no intro. */
    fun getVariant(): PreRegIntroVariant {
        val name = appPreferenceManager.getString("reg_intro_variant")
        return PreRegIntroVariant.values().firstOrNull { it.name == name } ?: PreRegIntroVariant.NoIntro
    }
}
