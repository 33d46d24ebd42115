package com.teltelin.swagbucksmobile.model.storage

import android.app.Application
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The preference manager keeps the session token, and logout clears it but keeps what it must. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class) // until SBmobileApplication is in the build
class AppPreferenceManagerTest {
    private val app: Application = RuntimeEnvironment.getApplication()

    @Test
    fun keepsTheSessionTokenAcrossInstances() {
        AppPreferenceManager(app).save("token", "tok-123")
        AppPreferenceManager(app).save("member_id_key", "42")

        val later = AppPreferenceManager(app)
        assertEquals("tok-123", later.getString("token"))
        assertEquals("42", later.getString("member_id_key"))
        // a missing key reads as empty text, not null
        assertEquals("", later.getString("no_such_key"))

        later.remove("token")
        assertEquals("", AppPreferenceManager(app).getString("token"))
    }

    @Test
    fun logoutClearDropsTheTokenButKeepsTheRetainedValues() {
        val prefs = AppPreferenceManager(app)
        prefs.save("token", "tok-123")
        prefs.save("last_logged_in_email", "ann@example.com")
        prefs.save("user_session", 4)
        prefs.setSharedPrefGlobalBooleanData("first_logged_in", true)
        prefs.setSharedPrefGlobalStringData("video_supported_countries", "US|CA")

        prefs.clearSharedPreference()

        assertEquals("", prefs.getString("token"))
        assertEquals("ann@example.com", prefs.getString("last_logged_in_email"))
        assertEquals(4, prefs.getInt("user_session"))
        assertTrue(prefs.getSharedPrefGlobalBooleanData("first_logged_in"))
        // the after-logout file is untouched by both clears
        prefs.clear()
        assertEquals("", prefs.getString("last_logged_in_email"))
        assertEquals("US|CA", prefs.getSharedPrefGlobalStringData("video_supported_countries"))
    }

    @Test
    fun theOnboardingTimeKeptAtLogoutIsFoundAgainWhenTheMemberSignsBackIn() {
        val prefs = AppPreferenceManager(app)
        prefs.save("member_id_key", "42")
        prefs.saveOnBoardingTime(1_700_000_000_000L)

        prefs.clearSharedPreference()
        prefs.save("member_id_key", "42")

        assertEquals(1_700_000_000_000L, prefs.getOnBoardingTime())
    }

    @Test
    fun updateUserSessionCountsSessions() {
        val prefs = AppPreferenceManager(app)
        prefs.updateUserSession()
        prefs.updateUserSession()
        assertEquals(2, prefs.getInt("user_session"))
        assertTrue(prefs.getLong("user_session_timestamp") > 0)
    }
}
