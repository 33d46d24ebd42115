package com.teltelin.swagbucksmobile.view.accessibilityonboarding

import android.content.Intent
import android.provider.Settings
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ApplicationProvider
import com.teltelin.swagbucksmobile.R
import com.teltelin.swagbucksmobile.SBmobileApplication
import com.teltelin.swagbucksmobile.StartApp
import com.teltelin.swagbucksmobile.accessibilityservice.CustomAccessibilityService
import com.teltelin.swagbucksmobile.utils.AppUtility
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowSettings

/**
 * The cash-back setup (AccessibilityOnboardingActivity): the member is sent to the
 * accessibility settings and the overlay setting until both are on. Runs through the generated
 * singleton component (the dagger pass).
 */
@RunWith(StartApp.Runner::class)
@Config(application = SBmobileApplication::class)
class CashbackSetupScreens {
    private val app = ApplicationProvider.getApplicationContext<SBmobileApplication>()

    @get:Rule
    val compose = createEmptyComposeRule()

    private fun ActivityController<AccessibilityOnboardingActivity>.comeBack(): Intent? {
        pause().resume()
        compose.waitForIdle()
        return shadowOf(get()).nextStartedActivity
    }

    private fun turnAccessibility(on: Boolean, service: String) {
        Settings.Secure.putInt(app.contentResolver, Settings.Secure.ACCESSIBILITY_ENABLED, if (on) 1 else 0)
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ENABLED_ACCESSIBILITY_SERVICES, service)
    }

    /**
     * Enable cash back opens the accessibility settings; back without it on, the overlay
     * setting is opened, then the grant prompt shows; with both on the setup closes.
     */
    @Test
    fun theSetupLeadsThroughTheSettingsUntilBothAreOn() {
        val controller = Robolectric.buildActivity(AccessibilityOnboardingActivity::class.java,
            Intent(app, AccessibilityOnboardingActivity::class.java).putExtra("IS_FROM_SIGNUP", true)).setup()
        val activity = controller.get()
        compose.onNodeWithText(activity.getString(R.string.cashback_title)).assertExists()
        assertTrue(activity.appPreferenceManager.getSharedPrefGlobalBooleanData("is_acc_show"))
        assertTrue(AppUtility.bundle!!.getBoolean("IS_FROM_SIGNUP"))

        compose.onNodeWithText(activity.getString(R.string.enable_cashback)).performClick()
        assertEquals(Settings.ACTION_ACCESSIBILITY_SETTINGS, shadowOf(activity).nextStartedActivity.action)

        val overlay = controller.comeBack()!!
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, overlay.action)
        assertEquals("package:${app.packageName}", overlay.dataString)

        controller.comeBack()
        compose.onNodeWithText(activity.getString(R.string.click_permission_or_app_wont_automatically_activate)).assertExists()
        assertFalse(activity.isFinishing)

        turnAccessibility(true, "${app.packageName}/${CustomAccessibilityService::class.java.name}")
        ShadowSettings.setCanDrawOverlays(true)
        controller.comeBack()
        assertTrue(activity.isFinishing)
    }

    /**
     * The service counts as on only with accessibility switched on and the app's own service
     * listed (in either the full or the short form of its name).
     */
    @Test
    fun onlyTheAppsOwnEnabledServiceCounts() {
        val short = "${app.packageName}/.accessibilityservice.CustomAccessibilityService"
        turnAccessibility(false, short)
        assertFalse(AppUtility.isAccessibilitySettingsOn(app))
        turnAccessibility(true, "other.app/other.app.Service")
        assertFalse(AppUtility.isAccessibilitySettingsOn(app))
        turnAccessibility(true, "other.app/other.app.Service:$short")
        assertTrue(AppUtility.isAccessibilitySettingsOn(app))
    }
}
