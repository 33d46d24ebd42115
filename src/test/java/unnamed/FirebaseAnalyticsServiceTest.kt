package unnamed

import android.app.Application
import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics
import io.mockk.mockk
import io.mockk.slot
import io.mockk.verify
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The analytics the graph binds (AnalyticsService, and the AnalyticsTracker of the screens over
 * it): what each call sends to Firebase Analytics.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class FirebaseAnalyticsServiceTest {
    private val firebase = mockk<FirebaseAnalytics>(relaxed = true)
    private val service = FirebaseAnalyticsService(firebase)

    @Test
    fun eventPropertiesBecomeTypedParametersAndEmptyOnesAreLeftOut() {
        val params = slot<Bundle>()
        AnalyticsLogger.track(service, "sign_up_start", EventCategory.Create, mapOf("attempt" to 2, "ratio" to 0.5, "source" to null))

        verify { firebase.logEvent("sign_up_start", capture(params)) }
        assertEquals(2L, params.captured.getLong("attempt"))
        assertEquals(0.5, params.captured.getDouble("ratio"), 0.0)
        assertEquals("create", params.captured.getString("category"))
        assertFalse(params.captured.containsKey("source"))
    }

    @Test
    fun trackerScreensMemberPropertiesAndResetReachFirebase() {
        val tracker = AnalyticsServiceTracker(service)

        tracker.trackScreen("home")
        tracker.setProperty("member_id", 42)
        tracker.reset()

        verify { firebase.logEvent("screen_view", match { it.getString("screen_name") == "home" }) }
        verify { firebase.setUserProperty("member_id", "42") }
        verify { firebase.resetAnalyticsData() }
    }
}
