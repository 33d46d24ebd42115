package com.teltelin.swagbucksmobile.utils

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.teltelin.swagbucksmobile.model.constants.AppConstants
import com.teltelin.swagbucksmobile.model.constants.PrefernceConstant
import com.teltelin.swagbucksmobile.model.storage.AppPreferenceManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import unnamed.ApiDomains
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ApiDomainsTest {

    @After
    fun tearDown() {
        ApiDomains.preferenceManager = null
    }

    /** The web URLs follow the hosts the manual-domain check stored, and fall back when none is. */
    @Test
    fun webUrlsFollowStoredHostsElseDefaults() {
        val prefs = AppPreferenceManager(ApplicationProvider.getApplicationContext<Application>())
        ApiDomains.preferenceManager = prefs
        assertEquals("https://appm.rewards.example/terms-of-use/", AppConstants.TERMS_URL)

        prefs.save(PrefernceConstant.PREF_KEY_APPM_ORIGIN, "https://m.example.test")
        prefs.save(PrefernceConstant.PREF_KEY_API_ORIGIN, "")
        assertEquals("https://m.example.test/terms-of-use/", AppConstants.TERMS_URL)
        assertEquals("https://m.example.test/?cmd=ac-redirect-app", AppConstants.TOKEN_REDIRECT_URL)
        // An empty stored host counts as none stored.
        assertEquals("https://app.rewards.example", ApiDomains.getBaseUrl())
    }

    /** The one-argument cache check of the Java screens keeps a list for 30 minutes. */
    @Test
    fun cachedListExpiresAfterThirtyMinutes() {
        val now = System.currentTimeMillis()
        assertTrue(AppUtility.isCacheTime(now - TimeUnit.MINUTES.toMillis(29)))
        assertFalse(AppUtility.isCacheTime(now - TimeUnit.MINUTES.toMillis(31)))
    }
}
