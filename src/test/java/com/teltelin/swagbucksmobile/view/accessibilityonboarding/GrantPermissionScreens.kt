package com.teltelin.swagbucksmobile.view.accessibilityonboarding

import android.content.Intent
import android.provider.Settings
import android.view.View
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import com.teltelin.swagbucksmobile.R
import com.teltelin.swagbucksmobile.SBmobileApplication
import com.teltelin.swagbucksmobile.StartApp
import com.teltelin.swagbucksmobile.accessibilityservice.CustomAccessibilityService
import com.teltelin.swagbucksmobile.view.home.activity.HomeActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowSettings

/**
 * The cash-back setup's grant page (GrantPermissionActivity). Nothing in the build starts
 * it (its starter, the legacy OpenPermissionFragment, stays out), so it is started directly.
 */
@RunWith(StartApp.Runner::class)
@Config(application = SBmobileApplication::class)
class GrantPermissionScreens {
    private val app = ApplicationProvider.getApplicationContext<SBmobileApplication>()

    private fun open(overlay: Boolean) = Robolectric.buildActivity(GrantPermissionActivity::class.java,
        Intent(app, GrantPermissionActivity::class.java).putExtra("permission", overlay).putExtra("mess", "m1")).setup().get()

    /** The grant button opens the accessibility settings first, then the overlay setting. */
    @Test
    fun grantOpensTheMissingSetting() {
        val first = open(false)
        assertTrue(first.findViewById<TextView>(R.id.txt_1)!!.text.contains("Accessibility"))
        first.findViewById<View>(R.id.grant_permission)!!.performClick()
        assertEquals(Settings.ACTION_ACCESSIBILITY_SETTINGS, shadowOf(first).nextStartedActivity.action)
        assertTrue(first.isFinishing)

        Settings.Secure.putInt(app.contentResolver, Settings.Secure.ACCESSIBILITY_ENABLED, 1)
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ENABLED_ACCESSIBILITY_SERVICES,
            "${app.packageName}/${CustomAccessibilityService::class.java.name}")
        val second = open(true)
        assertTrue(second.findViewById<TextView>(R.id.txt_1)!!.text.contains("Draw over other apps"))
        second.findViewById<View>(R.id.grant_permission)!!.performClick()
        val overlay = shadowOf(second).nextStartedActivity
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, overlay.action)
        assertEquals("package:${app.packageName}", overlay.dataString)
    }

    /** "No thanks" records the choice and goes Home with the screen's extras; both on, it closes. */
    @Test
    fun noThanksGoesHomeAndBothOnCloses() {
        val activity = open(false)
        activity.findViewById<View>(R.id.no_thanks)!!.performClick()
        val home = shadowOf(activity).nextStartedActivity
        assertEquals(HomeActivity::class.java.name, home.component?.className)
        assertEquals("m1", home.getStringExtra("mess"))
        assertTrue(home.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK != 0)
        assertTrue(activity.appPreferenceManager.getBoolean("cashback"))

        Settings.Secure.putInt(app.contentResolver, Settings.Secure.ACCESSIBILITY_ENABLED, 1)
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ENABLED_ACCESSIBILITY_SERVICES,
            "${app.packageName}/${CustomAccessibilityService::class.java.name}")
        ShadowSettings.setCanDrawOverlays(true)
        assertTrue(open(false).isFinishing)
    }
}
