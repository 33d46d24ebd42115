package com.teltelin.swagbucksmobile.view.home.activity

import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import android.widget.LinearLayout
import android.widget.TextView
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.viewpager.widget.ViewPager
import com.teltelin.swagbucksmobile.R
import com.teltelin.swagbucksmobile.SBmobileApplication
import com.teltelin.swagbucksmobile.StartApp
import com.teltelin.swagbucksmobile.model.constants.PrefernceConstant
import com.teltelin.swagbucksmobile.view.home.fragment.InviteFriendFragment
import com.teltelin.swagbucksmobile.viewmodel.StubBackend
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.fakes.RoboMenuItem
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowNetworkCapabilities

/**
 * Refer and earn: ReferAndEarnFragment from the Account menu, and the older screen,
 * ReferEarnActivity with InviteFriendFragment. The older one's starters (the legacy home and swago
 * navigation controllers) wait in pending/, so it is started directly, for a member signed up on
 * the stand-in server.
 */
@RunWith(StartApp.Runner::class)
@Config(application = SBmobileApplication::class)
class ReferScreens {
    private val backend = StubBackend()

    @get:Rule
    val compose = createEmptyComposeRule()

    @After
    fun tearDown() = backend.stop()

    private fun signIn(online: Boolean) {
        runBlocking { backend.signUp("refer@example.org") }
        val cm = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)!!
        val caps = ShadowNetworkCapabilities.newInstance()
        if (online) shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, caps)
    }

    private fun start(online: Boolean): ReferEarnActivity {
        signIn(online)
        val activity = Robolectric.buildActivity(ReferEarnActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        return activity
    }

    /**
     * From the Account menu's entry (the settings' /invite): the member's link from apm-22,
     * shared through the share sheet; with no link stored it is built from the site and member id.
     */
    @Test
    fun theAccountMenuOpensReferAndEarnAndSharesTheMembersLink() {
        val base = backend.base.trimEnd('/')
        for (key in listOf(PrefernceConstant.PREF_KEY_API_ORIGIN, PrefernceConstant.PREF_KEY_APPM_ORIGIN,
                PrefernceConstant.PREF_KEY_SITE_ORIGIN, PrefernceConstant.PREF_KEY_CDN_ROOT)) {
            backend.prefs.save(key, base)
        }
        signIn(online = true)
        val id = backend.prefs.getString("member_id_key")!!
        val home = StubBackend.startHome().get()
        StubBackend.awaitMain { !backend.prefs.getString("PREF_REFERRAL_LINK_APM_22").isNullOrEmpty() }
        home.navController.navigate(R.id.account_fragment)
        shadowOf(Looper.getMainLooper()).idle()
        compose.onNodeWithText("Invite Friends").performScrollTo().performClick()
        StubBackend.awaitMain { home.navController.currentDestination?.id == R.id.refer_earn_fragment }
        compose.onNodeWithText("Invite Friends").assertExists()
        val link = "$base/refer?rb=$id"
        compose.onNodeWithText(link).assertExists()
        while (shadowOf(home).nextStartedActivity != null) Unit
        compose.onNodeWithText(home.getString(R.string.share_via_email_text_more)).performClick()
        val share = shadowOf(home).nextStartedActivity.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals("Join me and earn rewards: $link", share.getStringExtra(Intent.EXTRA_TEXT))

        backend.prefs.save("PREF_REFERRAL_LINK_APM_22", "")
        home.navController.popBackStack()
        home.navController.navigate(R.id.refer_earn_fragment)
        shadowOf(Looper.getMainLooper()).idle()
        compose.onNodeWithText("$base/p/register?rb=$id").assertExists()
    }

    /** The invite pages with their dots, and the member's code in the text and e-mail invites. */
    @Test
    fun invitesCarryTheMembersCode() {
        val activity = start(online = true)
        val code = backend.prefs.getString("member_id_key")!!
        val fragment = activity.supportFragmentManager.findFragmentByTag(InviteFriendFragment.TAG) as InviteFriendFragment
        val root = fragment.requireView()
        val pager = root.requireViewById<ViewPager>(R.id.viewPager)
        val dots = root.requireViewById<LinearLayout>(R.id.layoutDots)
        assertEquals(3, pager.adapter!!.count)
        assertEquals(3, dots.childCount)
        val active = activity.resources.getIntArray(R.array.active_dot)
        pager.currentItem = 2
        assertEquals(active[2], (dots.getChildAt(2) as TextView).currentTextColor)

        root.requireViewById<LinearLayout>(R.id.inviteFrndTextLayout).performClick()
        val sms: Intent = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_SENDTO, sms.action)
        assertEquals("smsto:", sms.dataString)
        assertTrue(sms.getStringExtra("sms_body")!!.contains(code))

        root.requireViewById<LinearLayout>(R.id.inviteFrndEmailLayout).performClick()
        val chooser: Intent = shadowOf(activity).nextStartedActivity
        val email = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals("mailto:", email.dataString)
        assertEquals(activity.getString(R.string.invite_friend_email_subject), email.getStringExtra(Intent.EXTRA_SUBJECT))
        assertTrue(email.getStringExtra(Intent.EXTRA_TEXT)!!.contains(code))

        activity.onOptionsItemSelected(RoboMenuItem(android.R.id.home))
        assertTrue(activity.isFinishing)
    }

    /** Offline the e-mail invite is not sent and the no-network message shows; the text invite still goes. */
    @Test
    fun offlineOnlyTheTextInviteGoes() {
        val activity = start(online = false)
        val root = (activity.supportFragmentManager.findFragmentByTag(InviteFriendFragment.TAG) as InviteFriendFragment).requireView()
        root.requireViewById<LinearLayout>(R.id.inviteFrndEmailLayout).performClick()
        assertNull(shadowOf(activity).nextStartedActivity)
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
        root.requireViewById<LinearLayout>(R.id.inviteFrndTextLayout).performClick()
        assertEquals(Intent.ACTION_SENDTO, shadowOf(activity).nextStartedActivity.action)
    }
}
