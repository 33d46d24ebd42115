package com.teltelin.swagbucksmobile.view.permissionscreen

import android.content.Intent
import androidx.test.core.app.ApplicationProvider
import com.teltelin.swagbucksmobile.R
import com.teltelin.swagbucksmobile.SBmobileApplication
import com.teltelin.swagbucksmobile.StartApp
import io.privonor.sdk.Playtime
import io.privonor.sdk.PlaytimeInitialisationListener
import io.privonor.sdk.PlaytimeOptions
import io.privonor.sdk.internal.PrivonorActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper

/**
 * The usage-access page of the permission screen (PermissionActivity with permission type
 * 115, as the legacy sign-in flow opens it): it offers Playtime's play-and-earn catalog. Runs
 * through the generated singleton component (the dagger pass).
 */
@RunWith(StartApp.Runner::class)
@Config(application = SBmobileApplication::class)
class UsagePermissionScreens {
    private val app = ApplicationProvider.getApplicationContext<SBmobileApplication>()

    private fun open(type: Int): PermissionActivity {
        val intent = Intent(app, PermissionActivity::class.java).putExtra("permission_type", type)
        val activity = Robolectric.buildActivity(PermissionActivity::class.java, intent).setup().get()
        ShadowLooper.idleMainLooper()
        return activity
    }

    /** "play and earn" opens the Playtime catalog for the member and closes the page. */
    @Test
    fun playAndEarnOpensTheCatalog() {
        Playtime.init(app, "hash", PlaytimeOptions().setUserId("member-11"), object : PlaytimeInitialisationListener {
            override fun onInitialisationFinished() {}
            override fun onInitialisationError(exception: Exception?) {}
        })
        val activity = open(115)
        assertTrue(activity.supportFragmentManager.findFragmentById(R.id.container) is AppUsagePermissionFragment)
        activity.findViewById<android.view.View>(R.id.txtvw_pla_earn)!!.performClick()
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(PrivonorActivity::class.java.name, started.component?.className)
        assertEquals("member-11", started.getStringExtra(Playtime.EXTRA_USER_ID))
        assertTrue(activity.isFinishing)
    }

    /** "No thanks" closes the page without opening anything; another type opens no page at all. */
    @Test
    fun noThanksClosesAndOtherTypesOpenNoPage() {
        val activity = open(115)
        activity.findViewById<android.view.View>(R.id.txtvw_no_thank)!!.performClick()
        assertNull(shadowOf(activity).nextStartedActivity)
        assertTrue(activity.isFinishing)

        assertNull(open(0).supportFragmentManager.findFragmentById(R.id.container))
    }
}
