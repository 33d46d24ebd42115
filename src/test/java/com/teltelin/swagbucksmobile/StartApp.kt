package com.teltelin.swagbucksmobile

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.teltelin.swagbucksmobile.model.constants.PrefernceConstant
import com.teltelin.swagbucksmobile.model.storage.AppPreferenceManager
import java.io.File
import android.app.NotificationManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import stubserver.StubServer

/**
 * The start command (README): starts the stand-in backend, points the app's hosts at it the way
 * the manual-domain check leaves them (stored origins, read by SplashFragment.loadDomains into
 * Configuration and by the API client's base-URL interceptor), starts SBmobileApplication and the
 * launcher activity, lets the start-up checks run, and saves the screen to
 * target/start-screen.png. It needs the generated singleton component (the dagger pass), and the
 * launcher in the build; it is named so that only -Dtest=StartApp runs it.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = SBmobileApplication::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {

    /**
     * The application's own start: the graph injects it, and onCreate leaves the notification
     * channel, the cleared SwagUps check time and the stored WebView user agent behind.
     */
    @Test
    fun applicationStarts() {
        val app = ApplicationProvider.getApplicationContext<SBmobileApplication>()
        assertTrue(SBmobileApplication.getInstance() === app)
        val manager = app.getSystemService(NotificationManager::class.java)!!
        assertNotNull(manager.getNotificationChannel("com.teltelin.swagbucksmobile.ONE"))
        assertEquals(0L, app.preferenceManager.getLong("LAST_SWAGUPS_CHECK"))
        assertTrue(!app.preferenceManager.getString("pref_key_user_agent").isNullOrEmpty())
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun start() {
        val server = StubServer()
        val base = server.start().trimEnd('/')
        try {
            val app = ApplicationProvider.getApplicationContext<SBmobileApplication>()
            val prefs = AppPreferenceManager(app)
            prefs.save(PrefernceConstant.PREF_KEY_API_ORIGIN, base)
            prefs.save(PrefernceConstant.PREF_KEY_APPM_ORIGIN, base)
            prefs.save(PrefernceConstant.PREF_KEY_SITE_ORIGIN, base)
            prefs.save(PrefernceConstant.PREF_KEY_CDN_ROOT, base)
            Class.forName("com.teltelin.swagbucksmobile.view.splash.SplashFragment")
                .getMethod("loadDomains", AppPreferenceManager::class.java)
                .invoke(null, prefs)

            @Suppress("UNCHECKED_CAST")
            val launcher = Class.forName("com.teltelin.swagbucksmobile.view.splash.SplashActivity") as Class<Activity>
            val controller = Robolectric.buildActivity(launcher).setup()
            val end = System.currentTimeMillis() + 10_000
            while (System.currentTimeMillis() < end) {
                shadowOf(Looper.getMainLooper()).idle()
                Thread.sleep(100)
            }
            shadowOf(Looper.getMainLooper()).idle()
            // The screen the start left in front: the launcher, or the screen it routed to.
            val activity = app.currentActivity ?: controller.get()
            val view = activity.window.decorView
            val bitmap = Bitmap.createBitmap(view.width.coerceAtLeast(1), view.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
            view.draw(Canvas(bitmap))
            val png = File("target/start-screen.png")
            png.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
            println("start: ${activity.javaClass.simpleName} against $base, screen saved to ${png.absolutePath}")
        } finally {
            server.stop()
        }
    }
}
