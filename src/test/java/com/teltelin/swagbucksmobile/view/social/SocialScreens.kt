package com.teltelin.swagbucksmobile.view.social

import android.Manifest
import android.content.Intent
import android.net.ConnectivityManager
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.teltelin.swagbucksmobile.R
import com.teltelin.swagbucksmobile.SBmobileApplication
import com.teltelin.swagbucksmobile.StartApp
import com.teltelin.swagbucksmobile.model.repository.model.UserStatusResponseBean
import com.teltelin.swagbucksmobile.model.repository.model.Video
import com.teltelin.swagbucksmobile.view.common.ImageHelper
import com.teltelin.swagbucksmobile.view.common.UserSession
import com.twitter.sdk.android.core.identity.TwitterLoginButton
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/** A list screen on SocialFragment, as the watch list is: its videos, its anchor, its sign-in button. */
class VideoListFragment : SocialFragment() {
    val login by lazy { TwitterLoginButton(requireContext()) }
    val progress = mutableListOf<Boolean>()
    override fun getLayoutResId() = R.layout.activity_invite_friend
    override fun getPopupAnchor(): View = requireView()
    override fun getVideo(position: Int) = Video().apply {
        title = "Video $position"; description = "About $position"; link = "https://videos.example/$position"
    }
    override fun getTwitterLoginButton() = login
    override fun sharingInProgress(status: Boolean) { progress += status }
    override fun onPermissionGranted() {}
    override fun onPermissionDeclined() {}
    override fun onPermissionNeverAsk(permission: String?) {}
}

/**
 * Sharing a video (the watch list's share button) through SocialFragment and its share
 * popup: SMS and e-mail go to the device's apps; Facebook and Twitter need the network and their
 * sign-in, which the stand-ins refuse.
 */
@RunWith(StartApp.Runner::class)
@Config(application = SBmobileApplication::class)
class SocialScreens {
    private val app = RuntimeEnvironment.getApplication()

    private fun start(): Pair<FragmentActivity, VideoListFragment> {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val fragment = VideoListFragment()
        fragment.imageHelper = ImageHelper(activity)
        fragment.sharePopup = SharePopup(activity, fragment.imageHelper)
        fragment.userSession = UserSession()
        fragment.handler = Handler(Looper.getMainLooper())
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        return activity to fragment
    }

    private fun message() = ShadowDialog.getLatestDialog().requireViewById<TextView>(android.R.id.message).text.toString()

    private fun pick(fragment: VideoListFragment, target: Int) {
        fragment.onShareRequest(fragment.requireView(), 4)
        assertTrue(fragment.sharePopup.isShowing)
        fragment.sharePopup.contentView.requireViewById<View>(target).performClick()
        assertFalse(fragment.sharePopup.isShowing)
    }

    /** The picked video goes out by SMS, and by e-mail signed with the member's name. */
    @Test
    fun aVideoIsSharedBySmsAndEmail() {
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        val (activity, fragment) = start()
        pick(fragment, R.id.sms_container)
        val sms: Intent = shadowOf(activity).nextStartedActivity
        assertEquals("smsto:", sms.dataString)
        assertEquals("Check out this video: Video 4 https://videos.example/4", sms.getStringExtra("sms_body"))

        fragment.userSession.user = UserStatusResponseBean().apply { username = "Ann" }
        pick(fragment, R.id.email_container)
        val email = shadowOf(activity).nextStartedActivity.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals("mailto:", email.dataString)
        assertEquals("Check out this video: Video 4", email.getStringExtra(Intent.EXTRA_SUBJECT))
        val body = email.getStringExtra(Intent.EXTRA_TEXT)!!
        assertTrue(body, body.startsWith("Ann thought") && body.endsWith("https://videos.example/4"))
    }

    /** Without storage no popup opens; offline the networks say so; Twitter's refused sign-in ends the share as failed. */
    @Test
    fun permissionNetworkAndSignInStopASharing() {
        val (activity, fragment) = start()
        fragment.onShareRequest(fragment.requireView(), 1)
        assertFalse(fragment.sharePopup.isShowing)
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", shadowOf(activity).nextStartedActivity.action)

        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        val cm = app.getSystemService(ConnectivityManager::class.java)!!
        val network = cm.activeNetworkInfo
        shadowOf(cm).setActiveNetworkInfo(null)
        pick(fragment, R.id.fb_container)
        assertNull(shadowOf(activity).nextStartedActivity)
        assertEquals(app.getString(R.string.no_network_msg), message())
        ShadowDialog.reset()

        shadowOf(cm).setActiveNetworkInfo(network)
        pick(fragment, R.id.twitter_container)
        assertEquals(listOf(false), fragment.progress)
        assertEquals("Video sharing on Twitter failed", message())
    }
}
