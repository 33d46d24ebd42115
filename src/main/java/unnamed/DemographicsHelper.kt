package unnamed

import android.content.Context
import com.talvato.android.quinoa.lib.Sense360
import com.talvato.android.quinoa.lib.visitannotator.demographic.external.DemographicData

/**
 * Keeps the age and gender the member gave in the games onboarding and hands them on to the
 * Sense360 survey SDK as its demographic data; each call passes both values known so far.
 */
object DemographicsHelper {
    private const val PREFS = "demographics"
    private const val KEY_AGE = "age"
    private const val KEY_GENDER = "gender"

    fun setAge(context: Context, age: Int) {
        prefs(context).edit().putInt(KEY_AGE, age).apply()
        pass(context)
    }

    fun setGender(context: Context, gender: String) {
        prefs(context).edit().putString(KEY_GENDER, gender).apply()
        pass(context)
    }

    private fun prefs(context: Context) = context.applicationContext.getSharedPreferences(PREFS, Context.MODE_PRIVATE)

    private fun pass(context: Context) {
        val prefs = prefs(context)
        val age = if (prefs.contains(KEY_AGE)) prefs.getInt(KEY_AGE, 0) else null
        Sense360.passDemographicData(
            context.applicationContext,
            DemographicData(prefs.getString(KEY_GENDER, null), age, null, null, null, null)
        )
    }
}
