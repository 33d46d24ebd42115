package unnamed

import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics
import javax.inject.Inject
import javax.inject.Singleton

/**
 * The app's [AnalyticsService]: events go to Firebase Analytics with their properties as
 * parameters (whole numbers as longs, other numbers as doubles, anything else as text; a property
 * without a value is left out), member properties become user properties, and a reset clears the
 * member's analytics data.
 */
@Singleton
class FirebaseAnalyticsService @Inject constructor(
    private val firebaseAnalytics: FirebaseAnalytics
) : AnalyticsService {

    override fun logEvent(eventName: String, properties: Map<String, Any?>) {
        val params = Bundle()
        properties.forEach { (key, value) ->
            when (value) {
                null -> Unit
                is Byte, is Short, is Int, is Long -> params.putLong(key, (value as Number).toLong())
                is Number -> params.putDouble(key, value.toDouble())
                else -> params.putString(key, value.toString())
            }
        }
        firebaseAnalytics.logEvent(eventName, params)
    }

    override fun setProperty(key: String, value: Any?) {
        firebaseAnalytics.setUserProperty(key, value?.toString())
    }

    override fun reset() {
        firebaseAnalytics.resetAnalyticsData()
    }
}
