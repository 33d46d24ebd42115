package com.teltelin.swagbucksmobile.view.rateapp

import android.app.NotificationManager
import android.os.Looper
import android.view.View
import android.widget.CompoundButton
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.LiveData
import com.teltelin.modules.shared.Resource
import com.teltelin.modules.shared.Status
import com.teltelin.swagbucksmobile.R
import com.teltelin.swagbucksmobile.SBmobileApplication
import com.teltelin.swagbucksmobile.StartApp
import com.teltelin.swagbucksmobile.model.apiServices.AppExecutors
import com.teltelin.swagbucksmobile.model.apiServices.AppService
import com.teltelin.swagbucksmobile.model.apiServices.LiveDataCallAdapterFactory
import com.teltelin.swagbucksmobile.model.common.GeneralResponse
import com.teltelin.swagbucksmobile.model.constants.AppConstants
import com.teltelin.swagbucksmobile.model.constants.AppConstants.NotificationSegmentation
import com.teltelin.swagbucksmobile.model.constants.PrefernceConstant.NOTIFICATION_CHANNELS
import com.teltelin.swagbucksmobile.model.repository.UserRepository
import com.teltelin.swagbucksmobile.model.repository.model.response.RateAppRequest
import com.teltelin.swagbucksmobile.view.home.activity.ElevateNotificationsSettingsActivity
import com.teltelin.swagbucksmobile.view.home.activity.LegacyNotificationsSettingsActivity
import com.teltelin.swagbucksmobile.view.termsprivacy.InAppWebView
import com.teltelin.swagbucksmobile.viewmodel.StubBackend
import com.urbanairship.UAirship
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * The rate-app and notification settings screens through the app's graph: rate the app (its command on the stand-in
 * server, the screen and the prompt) and the two other notification settings screens.
 * Nothing in the build starts these screens (their starters, WatchFragment and TabHelper, stay out
 * for now, and none is named for the settings screens), so each is started directly.
 */
@RunWith(StartApp.Runner::class)
@Config(application = SBmobileApplication::class)
class SettingsRateScreens {
    private val backend = StubBackend()

    @After
    fun tearDown() = backend.stop()

    private fun <T> LiveData<T>.awaitFinal(): T {
        val values = mutableListOf<T>()
        observeForever { values.add(it) }
        StubBackend.awaitMain { values.lastOrNull().let { it is Resource<*> && it.status != Status.LOADING } }
        return values.last()
    }

    private fun rate(repository: UserRepository, token: String?, rated: Boolean): Resource<GeneralResponse>? =
        repository.rateApp(RateAppRequest().apply { isRated = rated; this.token = token }).awaitFinal()

    /** The member's answer reaches the server, which keeps it; a stale session is told so. */
    @Test
    fun theRateAppAnswerIsStoredForTheMember() {
        val token = runBlocking { backend.signUp("rater@example.org") }
        val appService = Retrofit.Builder().baseUrl(backend.base)
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(LiveDataCallAdapterFactory())
            .build().create(AppService::class.java)
        val repository = UserRepository(appService, AppExecutors())

        val answer = rate(repository, token, true)!!
        assertEquals(Status.SUCCESS, answer.status)
        assertEquals(200, answer.data!!.status)
        val member = backend.server.store().accounts.values.single { it.email == "rater@example.org" }
        assertEquals(true, member.rated)
        rate(repository, token, false)
        assertEquals(false, member.rated)

        val stale = rate(repository, "no-such-session", true)!!
        assertEquals(400, stale.data!!.status)
        assertTrue(stale.data!!.message!!.lowercase().contains("logged"))
    }

    /** The screen shows what the member earned and when, from the stored values. */
    @Test
    fun rateAppScreenShowsTheEarnedSwagbucks() {
        backend.prefs.save("rate_app_sb_count", 250)
        backend.prefs.save("rate_app_date", "Dec 1")
        val screen = Robolectric.buildActivity(RateAppActivity::class.java).setup().get()
        assertEquals("You earned 250 SB", screen.findViewById<TextView>(R.id.rate_app_sb_tv)!!.text.toString())
        assertEquals("On Dec 1", screen.findViewById<TextView>(R.id.rate_app_date_tv)!!.text.toString())
    }

    private fun RateAppActivity.prompt(): DialogFragment {
        shadowOf(Looper.getMainLooper()).idle()
        return supportFragmentManager.fragments.filterIsInstance<RateAppCustomDialog>().single { it.isAdded && !it.isRemoving }
    }

    private fun DialogFragment.tap(id: Int) = dialog!!.findViewById<TextView>(id)!!.performClick()

    private fun DialogFragment.text(id: Int) = dialog!!.findViewById<TextView>(id)!!.text.toString()

    /**
     * "enjoying the app?" leads a yes to the rating step (three answers) and a no to the
     * sorry step, whose "yes, please" opens the help center.
     */
    @Test
    fun thePromptLeadsToRatingOrToTheHelpCenter() {
        val host = Robolectric.buildActivity(RateAppActivity::class.java).setup().get()
        RateAppCustomDialog.newInstance(RateAppCustomDialog.Type.YesNoOption).show(host.supportFragmentManager, "dialog")
        var prompt = host.prompt()
        assertEquals(host.getString(R.string.are_you_enjoying_the_swagbucks_mobile_app), prompt.text(R.id.txtvw_title))
        prompt.tap(R.id.txtvw_action1)
        prompt = host.prompt()
        assertEquals(host.getString(R.string.share_your_love), prompt.text(R.id.txtvw_title))
        assertEquals(View.VISIBLE, prompt.dialog!!.findViewById<View>(R.id.txtvw_action3)!!.visibility)
        prompt.dismiss()

        RateAppCustomDialog.newInstance(RateAppCustomDialog.Type.YesNoOption).show(host.supportFragmentManager, "dialog")
        host.prompt().tap(R.id.txtvw_action2)
        prompt = host.prompt()
        assertEquals(host.getString(R.string.sorry_to_hear_that), prompt.text(R.id.txtvw_title))
        assertEquals(View.GONE, prompt.dialog!!.findViewById<View>(R.id.txtvw_action3)!!.visibility)
        prompt.tap(R.id.txtvw_action1)
        val help = shadowOf(host).nextStartedActivity
        assertEquals(InAppWebView::class.java.name, help.component!!.className)
        assertEquals(AppConstants.HELP_CENTER, help.getStringExtra("inapp-webview-url"))
    }

    private fun View.switch(id: Int) = findViewById<CompoundButton>(id)!!

    /** On the older screen a channel switch subscribes the channel's tag and stores it. */
    @Test
    fun legacyNotificationSettingsSetChannelTags() {
        val screen = Robolectric.buildActivity(LegacyNotificationsSettingsActivity::class.java).setup().get()
        val root = screen.window.decorView
        root.switch(R.id.switch_notification).performClick()
        root.switch(R.id.switch_offers).performClick()
        assertTrue(UAirship.shared().pushManager.isPushEnabled)
        assertEquals(View.GONE, root.findViewById<View>(R.id.notification_disabled_layout)!!.visibility)
        assertTrue(UAirship.shared().channel.tags.contains(NotificationSegmentation.offers))
        assertTrue(screen.preferenceManager.getSharedPrefGlobalBooleanData(NOTIFICATION_CHANNELS.OFFERS.key))
    }

    /**
     * On the Elevate screen the channel switches follow the master switch, which stays off
     * while the system blocks the app's notifications.
     */
    @Test
    fun elevateNotificationSettingsFollowTheMasterSwitch() {
        val screen = Robolectric.buildActivity(ElevateNotificationsSettingsActivity::class.java).setup().get()
        val root = screen.window.decorView
        assertFalse(root.switch(R.id.switch_sales).isEnabled)
        root.switch(R.id.switch_notification).performClick()
        assertTrue(root.switch(R.id.switch_sales).isEnabled)
        root.switch(R.id.switch_sales).performClick()
        assertTrue(UAirship.shared().channel.tags.contains(NotificationSegmentation.sales))
        root.switch(R.id.switch_notification).performClick()
        assertFalse(root.switch(R.id.switch_sales).isEnabled)

        shadowOf(backend.app.getSystemService(NotificationManager::class.java)!!).setNotificationsEnabled(false)
        root.switch(R.id.switch_notification).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(root.switch(R.id.switch_notification).isChecked)
        assertFalse(screen.preferenceManager.getSharedPrefGlobalBooleanData("pref_key_ua_notification"))
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
    }
}
