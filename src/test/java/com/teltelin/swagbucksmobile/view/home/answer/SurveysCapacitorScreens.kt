package com.teltelin.swagbucksmobile.view.home.answer

import android.os.Looper
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.teltelin.core.networking.model.response.StaticUserInfo
import com.teltelin.core.networking.model.response.UserInfo
import com.teltelin.swagbucksmobile.R
import com.teltelin.swagbucksmobile.SBmobileApplication
import com.teltelin.swagbucksmobile.StartApp
import com.teltelin.swagbucksmobile.model.constants.PrefernceConstant
import com.teltelin.swagbucksmobile.view.home.activity.HomeActivity
import com.teltelin.swagbucksmobile.view.home.answer.ui.SurveysTabFragment
import com.teltelin.swagbucksmobile.view.permissionscreen.BothPermissionActivity
import com.teltelin.swagbucksmobile.viewmodel.StubBackend
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import unnamed.HomeSectionType
import unnamed.PermissionType
import unnamed.buildHomeOrder
import unnamed.getDynamicHomeOrder
import unnamed.toStaticUserInfoResult

/** The Answer tab in its Capacitor form, and the home order the member's static info gives. */
@RunWith(StartApp.Runner::class)
@Config(application = SBmobileApplication::class)
class SurveysCapacitorScreens {
    private val backend = StubBackend()

    @After
    fun tearDown() = backend.stop()

    /**
     * Capacitor form: the tab's web view shows the surveys, and from the third resume on
     * the tab asks, once, for the permissions the member has not granted (on SDK 35 all four).
     */
    @Test
    fun theCapacitorAnswerTabAsksForMissingPermissionsOnTheThirdResume() {
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(mapOf("screensConfig" to
            "{\"screens\":[{\"id\":\"SURVEYS\",\"type\":\"CAPACITOR\",\"path\":\"/surveys\"}]}"))
        val base = backend.base.trimEnd('/')
        for (key in listOf(PrefernceConstant.PREF_KEY_API_ORIGIN, PrefernceConstant.PREF_KEY_APPM_ORIGIN,
                PrefernceConstant.PREF_KEY_SITE_ORIGIN, PrefernceConstant.PREF_KEY_CDN_ROOT)) {
            backend.prefs.save(key, base)
        }
        runBlocking { backend.signUp("capacitor@example.org") }
        val controller = StubBackend.startHome()
        val activity = controller.get()
        shadowOf(Looper.getMainLooper()).idle()
        activity.navController.navigate(R.id.navigation_answer_tab)
        StubBackend.awaitMain { activity.navHostFragment.childFragmentManager.primaryNavigationFragment is SurveysTabFragment }
        val tab = activity.navHostFragment.childFragmentManager.primaryNavigationFragment as SurveysTabFragment
        assertEquals(true, tab.usingCapacitorWebView)

        fun askedForPermissions() = generateSequence { shadowOf(activity).nextStartedActivity }
            .firstOrNull { it.component?.className == BothPermissionActivity::class.java.name }
        assertNull(askedForPermissions())
        repeat(2) { controller.pause().resume(); shadowOf(Looper.getMainLooper()).idle() }
        val ask = askedForPermissions()
        assertNotNull(ask)
        assertEquals(true, ask!!.getBooleanExtra("IS_FROM_ANSWER_TAB", false))
        @Suppress("UNCHECKED_CAST", "DEPRECATION")
        val asked = ask.extras!!.get("BUNDLE_LIST_PERMISSIONS") as List<PermissionType>
        assertEquals(listOf(PermissionType.NOTIFICATIONS, PermissionType.LOCATION, PermissionType.BG_LOCATION,
            PermissionType.CAMERA_AND_STORAGE), asked)
    }

    /** Home order: the server's homepage_order names the sections; unknown and repeated ones drop out. */
    @Test
    fun theHomeOrderFollowsTheServersOrder() {
        val info = StaticUserInfo(status = 200, userInfo = UserInfo(homepageOrder = listOf(
            mapOf("id" to "play", "type" to "section"), mapOf("id" to "1"), mapOf("id" to "todo"),
            mapOf("id" to "play"))))
        val order = getDynamicHomeOrder(info.toStaticUserInfoResult().appConfig!!.homeOrder!!)
        assertEquals(listOf(HomeSectionType.PLAY.type, HomeSectionType.ANSWER.type), order.map { it.type })
        // The to-do list leads, then the server's first section.
        assertEquals(listOf(HomeSectionType.TODOLIST.type, HomeSectionType.PLAY.type),
            buildHomeOrder(order, 0, "US", emptyList()).take(2).map { it.type })
    }
}
