package com.teltelin.swagbucksmobile.view.welcome

import android.os.Looper
import android.view.View
import com.teltelin.swagbucksmobile.R
import com.teltelin.swagbucksmobile.SBmobileApplication
import com.teltelin.swagbucksmobile.StartApp
import com.teltelin.swagbucksmobile.viewmodel.StubBackend
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The welcome board marks itself shown as soon as it is laid out; its button leads nowhere yet. */
@RunWith(StartApp.Runner::class)
@Config(application = SBmobileApplication::class)
class WelcomeScreens {
    private val backend = StubBackend()

    @After
    fun tearDown() = backend.stop()

    @Test
    fun welcomeBoardIsMarkedShownAndItsButtonStaysPut() {
        assertFalse(backend.prefs.getBoolean("welcome_board_displayed"))
        val welcome = Robolectric.buildActivity(WelcomeActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        assertNotNull(welcome.viewModel)
        assertTrue(backend.prefs.getBoolean("welcome_board_displayed"))

        welcome.findViewById<View>(R.id.actionButton)!!.performClick()
        assertNull(shadowOf(welcome).nextStartedActivity)
        assertFalse(welcome.isFinishing)
    }
}
