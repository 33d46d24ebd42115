package com.teltelin.swagbucksmobile.view.home.activity

import android.app.Activity
import android.os.Bundle
import android.view.View
import android.widget.ImageButton
import com.teltelin.swagbucksmobile.SBmobileApplication
import com.teltelin.swagbucksmobile.StartApp
import com.teltelin.swagbucksmobile.model.constants.PrefernceConstant
import com.teltelin.swagbucksmobile.utils.FeatureFlag
import com.teltelin.swagbucksmobile.utils.Features
import com.teltelin.swagbucksmobile.viewmodel.StubBackend
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The video-ads screen opens GeneralActivity for its traffic check (request code 583, the
 * screen's tag in the extras). It needs the generated singleton component (the dagger pass).
 */
@RunWith(StartApp.Runner::class)
@Config(application = SBmobileApplication::class)
class WatchScreens {
    private val backend = StubBackend()

    @After
    fun tearDown() = backend.stop()

    @Test
    fun theTrafficCheckScreenOpensWithItsToolbarAndKeepsTheMemberOnIt() {
        val base = backend.base.trimEnd('/')
        for (key in listOf(PrefernceConstant.PREF_KEY_API_ORIGIN, PrefernceConstant.PREF_KEY_APPM_ORIGIN,
                PrefernceConstant.PREF_KEY_SITE_ORIGIN, PrefernceConstant.PREF_KEY_CDN_ROOT)) {
            backend.prefs.save(key, base)
        }
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        GeneralActivity.startForResult(host, Bundle().apply { putString("tag", "traffic"); putString("url", "$base/traffic") }, 583)
        val started = shadowOf(host).nextStartedActivityForResult
        assertEquals(583, started.requestCode)
        assertEquals(GeneralActivity::class.java.name, started.intent.component!!.className)

        val screen = Robolectric.buildActivity(GeneralActivity::class.java, started.intent).setup().get()
        // injected through the generated graph, bound to activity_general
        assertNotNull(screen.preferenceManager)
        assertNotNull(screen.toolbar.navigationIcon)
        val logo = screen.findViewById<View>(com.teltelin.swagbucksmobile.R.id.sb_header_logo)
        assertEquals(FeatureFlag.hasFeature(Features.HEADER_LOGO), logo!!.visibility != View.GONE)

        // neither the toolbar's back arrow nor the back key leave the check
        val toolbar = screen.toolbar
        (0 until toolbar.childCount).map { toolbar.getChildAt(it) }.filterIsInstance<ImageButton>().first().performClick()
        screen.onBackPressed()
        assertFalse(screen.isFinishing)
    }
}
