package com.teltelin.swagbucksmobile.view.home.activity

import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import com.teltelin.swagbucksmobile.R
import com.teltelin.swagbucksmobile.SBmobileApplication
import com.teltelin.swagbucksmobile.StartApp
import com.teltelin.swagbucksmobile.model.constants.PrefernceConstant
import com.teltelin.swagbucksmobile.view.home.account.fragment.AboutFragment
import com.teltelin.swagbucksmobile.view.permissionscreen.regionalPrivacyPolicyUrl
import com.teltelin.swagbucksmobile.view.termsprivacy.InAppWebView
import com.teltelin.swagbucksmobile.viewmodel.StubBackend
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import android.app.LocaleManager
import android.app.NotificationManager
import android.os.LocaleList
import android.widget.CompoundButton
import com.teltelin.swagbucksmobile.model.constants.AppConstants.NotificationSegmentation
import com.teltelin.swagbucksmobile.model.constants.PrefernceConstant.NOTIFICATION_CHANNELS
import com.teltelin.swagbucksmobile.model.storage.AppPreferenceManager
import com.urbanairship.UAirship
import org.junit.Assert.assertFalse
import org.robolectric.shadows.ShadowNetworkCapabilities

/**
 * The settings part through the app's graph: the About screen as the Account menu
 * opens it, the settings and notification settings screens. They need the generated singleton
 * component (the dagger pass).
 */
@RunWith(StartApp.Runner::class)
@Config(application = SBmobileApplication::class)
class SettingsScreens {
    private val backend = StubBackend()

    @get:Rule
    val compose = createEmptyComposeRule()

    @After
    fun tearDown() = backend.stop()

    private fun signIn() {
        val base = backend.base.trimEnd('/')
        for (key in listOf(PrefernceConstant.PREF_KEY_API_ORIGIN, PrefernceConstant.PREF_KEY_APPM_ORIGIN,
                PrefernceConstant.PREF_KEY_SITE_ORIGIN, PrefernceConstant.PREF_KEY_CDN_ROOT)) {
            backend.prefs.save(key, base)
        }
        runBlocking { backend.signUp("settings@example.org") }
        val cm = backend.app.getSystemService(ConnectivityManager::class.java)!!
        val caps = ShadowNetworkCapabilities.newInstance()
        shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, caps)
    }

    /** Legal in the Account menu opens About; a row opens its policy page in the web view. */
    @Test
    fun legalInTheAccountMenuOpensAboutAndItsPages() {
        signIn()
        val home = StubBackend.startHome().get()
        home.navController.navigate(R.id.account_fragment)
        shadowOf(Looper.getMainLooper()).idle()
        compose.onNodeWithText(home.getString(R.string.lbl_legal)).performScrollTo().performClick()
        StubBackend.awaitMain { home.navController.currentDestination?.id == R.id.aboutFragment }
        assertEquals(R.id.aboutFragment, home.navController.currentDestination?.id)
        assertTrue(home.navHostFragment.childFragmentManager.primaryNavigationFragment is AboutFragment)

        while (shadowOf(home).nextStartedActivity != null) Unit
        compose.onNodeWithText(home.getString(R.string.label_privacypolicy)).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val page: Intent = shadowOf(home).nextStartedActivity
        assertEquals(InAppWebView::class.java.name, page.component!!.className)
        assertEquals(regionalPrivacyPolicyUrl(), page.getStringExtra("inapp-webview-url"))
        assertEquals(home.getString(R.string.label_privacypolicy), page.getStringExtra("inapp-webview-title"))
    }

    /**
     * The settings screen shows the app's language (the device's when none is chosen) and
     * its language dialog sets the one picked; the export row stays hidden.
     */
    @Test
    fun settingsShowsAndChangesTheAppLanguage() {
        signIn()
        val settings = Robolectric.buildActivity(SettingsActivity::class.java).setup().get()
        val language = settings.findViewById<android.widget.TextView>(R.id.language_text)!!
        assertEquals("English", language.text.toString())
        assertEquals(View.GONE, settings.findViewById<View>(R.id.layout_extract)!!.visibility)

        settings.findViewById<View>(R.id.layout_language)!!.performClick()
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals(0, dialog.listView.checkedItemPosition)
        dialog.listView.performItemClick(dialog.listView.getChildAt(1) ?: dialog.listView, 1, 1L)
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(!dialog.isShowing)

        val again = Robolectric.buildActivity(SettingsActivity::class.java).setup().get()
        assertEquals("Fran\u00e7ais", again.findViewById<android.widget.TextView>(R.id.language_text)!!.text.toString())
    }

    /** An app language set with a region (French for Canada) opens settings showing that language. */
    @Test
    fun settingsShowsTheLanguageOfARegionalAppLocale() {
        signIn()
        backend.app.getSystemService(LocaleManager::class.java)!!.applicationLocales = LocaleList.forLanguageTags("fr-CA")
        val settings = Robolectric.buildActivity(SettingsActivity::class.java).setup().get()
        assertEquals("Fran\u00e7ais", settings.findViewById<android.widget.TextView>(R.id.language_text)!!.text.toString())
    }

    private fun notificationSettings(): NotificationsSettingsActivity {
        signIn()
        return Robolectric.buildActivity(NotificationsSettingsActivity::class.java).setup().get()
    }

    private fun NotificationsSettingsActivity.switch(id: Int) = findViewById<CompoundButton>(id)!!

    /**
     * A channel switch subscribes the Airship channel to its tag and stores its state, the
     * master switch turns push on; the next visit shows the stored states.
     */
    @Test
    fun notificationSwitchesSetChannelTagsAndPrefs() {
        val screen = notificationSettings()
        val prefs: AppPreferenceManager = screen.preferenceManager
        assertEquals(View.VISIBLE, screen.findViewById<View>(R.id.notification_disabled_layout)!!.visibility)
        assertFalse(screen.switch(R.id.switch_offers).isChecked)

        screen.switch(R.id.switch_notification).performClick()
        screen.switch(R.id.switch_offers).performClick()
        assertTrue(prefs.getSharedPrefGlobalBooleanData("pref_key_ua_notification"))
        assertTrue(UAirship.shared().pushManager.isPushEnabled)
        assertEquals(View.GONE, screen.findViewById<View>(R.id.notification_disabled_layout)!!.visibility)
        assertTrue(UAirship.shared().channel.tags.contains(NotificationSegmentation.offers))
        assertTrue(prefs.getSharedPrefGlobalBooleanData(NOTIFICATION_CHANNELS.OFFERS.key))

        screen.switch(R.id.switch_offers).performClick()
        assertFalse(UAirship.shared().channel.tags.contains(NotificationSegmentation.offers))
        assertFalse(prefs.getSharedPrefGlobalBooleanData(NOTIFICATION_CHANNELS.OFFERS.key))
        screen.switch(R.id.switch_sales).performClick()

        val again = Robolectric.buildActivity(NotificationsSettingsActivity::class.java).setup().get()
        assertTrue(again.switch(R.id.switch_notification).isChecked)
        assertTrue(again.switch(R.id.switch_sales).isChecked)
        assertFalse(again.switch(R.id.switch_offers).isChecked)
    }

    /** While the system blocks the app's notifications, push cannot be switched on here. */
    @Test
    fun pushStaysOffWhileTheSystemBlocksNotifications() {
        signIn()
        val manager = backend.app.getSystemService(NotificationManager::class.java)!!
        shadowOf(manager).setNotificationsEnabled(false)
        val screen = Robolectric.buildActivity(NotificationsSettingsActivity::class.java).setup().get()
        screen.switch(R.id.switch_notification).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(screen.switch(R.id.switch_notification).isChecked)
        assertFalse(screen.preferenceManager.getSharedPrefGlobalBooleanData("pref_key_ua_notification"))
        assertFalse(UAirship.shared().pushManager.isPushEnabled)
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
    }
}
