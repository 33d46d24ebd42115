package com.teltelin.swagbucksmobile.view.swago

import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import com.teltelin.swagbucksmobile.R
import com.teltelin.swagbucksmobile.SBmobileApplication
import com.teltelin.swagbucksmobile.StartApp
import com.teltelin.swagbucksmobile.model.constants.PrefernceConstant
import com.teltelin.swagbucksmobile.view.home.activity.HomeActivity
import com.teltelin.swagbucksmobile.viewmodel.StubBackend
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.shadows.ShadowToast
import stubserver.Store
import unnamed.SwagoInfo

/**
 * The Swago screens as Home opens them (push code 21). They need the generated singleton component (the dagger pass).
 */
@RunWith(StartApp.Runner::class)
@Config(application = SBmobileApplication::class)
@org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
class SwagoScreens {
    private val backend = StubBackend()
    private val email = "swago@example.org"

    @After
    fun tearDown() = backend.stop()

    private fun account() = backend.server.store().byEmail(email)

    private fun signIn() {
        val base = backend.base.trimEnd('/')
        for (key in listOf(PrefernceConstant.PREF_KEY_API_ORIGIN, PrefernceConstant.PREF_KEY_APPM_ORIGIN,
                PrefernceConstant.PREF_KEY_SITE_ORIGIN, PrefernceConstant.PREF_KEY_CDN_ROOT)) {
            backend.prefs.save(key, base)
        }
        runBlocking { backend.signUp(email) }
        // the screens load only with a network that reaches the internet
        val cm = SBmobileApplication.instance.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val caps = ShadowNetworkCapabilities.newInstance()
        shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, caps)
    }

    /** Lays the screen out (the pagers fill their pages on layout) until [done] holds. */
    private fun awaitLaidOut(activity: android.app.Activity, done: () -> Boolean) {
        val root = activity.window.decorView
        StubBackend.awaitMain {
            root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2400, View.MeasureSpec.EXACTLY))
            root.layout(0, 0, 1080, 2400)
            done()
        }
        assertTrue("state: finishing=${activity.isFinishing} toast=${ShadowToast.getTextOfLatestToast()}", done())
    }

    /** Starts the activity the last screen asked for, with the intent it sent. */
    private fun <T : android.app.Activity> next(from: android.app.Activity, type: Class<T>): T {
        StubBackend.awaitMain { shadowOf(from).peekNextStartedActivity() != null }
        val intent: Intent = shadowOf(from).nextStartedActivity
        assertEquals(type.name, intent.component!!.className)
        return Robolectric.buildActivity(type, intent).setup().get()
    }

    @Test
    fun homeOpensSwagoAndAMemberJoinsTheGameToSeeTheBoard() {
        signIn()
        val home = StubBackend.startHome().get()
        shadowOf(Looper.getMainLooper()).idle()
        home.setPushSelectedTab(21, 0)
        val swago = next(home, SwagoActivity::class.java)

        // not joined yet: the banner offers to join
        awaitLaidOut(swago) { swago.mBinding.playBtn.text.isNotEmpty() }
        assertEquals(swago.getString(R.string.join_swago_btn), swago.mBinding.playBtn.text.toString())
        swago.mBinding.playBtn.performClick()

        // joined on the server, the board shows the month's squares
        awaitLaidOut(swago) { swago.mBinding.swagoBoard.root.visibility == View.VISIBLE && swago.mBinding.swagoBoard.idRvSwagBoard.adapter != null }
        assertTrue(account().swagoJoined)
        assertEquals(3, swago.mBinding.swagoBoard.idRvSwagBoard.adapter!!.itemCount)
        // the joined state: the join part is gone; the board is not complete, so its pattern's submit stays off
        assertTrue(!swago.mBinding.playBtn.isShown && !swago.mBinding.preRegisterGame.isShown)
        val submit = swago.mBinding.bottomSheet.horizontalRecycler.findViewById<View>(R.id.idBtnSubmit)!!
        assertTrue(submit.isShown && !submit.isSelected)
        while (shadowOf(swago).nextStartedActivity != null) Unit
        submit.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(null, shadowOf(swago).nextStartedActivity)
        save(swago, "swago-board")
    }

    @Test
    fun aShopSquareAfterAPrescriptionsSquareOpensTheShopTab() {
        signIn()
        val swago = Robolectric.buildActivity(SwagoActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        while (shadowOf(swago).nextStartedActivity != null) Unit
        val links = swago.swagoNavigationController
        links.handleSupportedLink(SwagoInfo.SwagoActivity().apply { activityUrl = "https://www.rewards.example/prescriptions" }, swago)
        assertEquals(0, shadowOf(swago).nextStartedActivity.getIntExtra("tab_shop", -1))

        // the square's link names the site without a scheme
        links.handleSupportedLink(SwagoInfo.SwagoActivity().apply { activityUrl = "www.rewards.example/shop" }, swago)
        val shop: Intent = shadowOf(swago).nextStartedActivity
        assertEquals(HomeActivity::class.java.name, shop.component!!.className)
        assertEquals(1, shop.getIntExtra("tab_shop", -1))
        assertTrue(!shop.hasExtra("tab_shop_prescription"))
    }

    /** Saves what the member sees as target/screens/<name>.png. */
    private fun save(activity: android.app.Activity, name: String) {
        val view = activity.window.decorView
        val bitmap = android.graphics.Bitmap.createBitmap(1080, 2400, android.graphics.Bitmap.Config.ARGB_8888)
        view.draw(android.graphics.Canvas(bitmap))
        val png = java.io.File("target/screens/$name.png")
        png.parentFile.mkdirs()
        png.outputStream().use { bitmap.compress(android.graphics.Bitmap.CompressFormat.PNG, 100, it) }
    }

    @Test
    fun aCompletedPatternIsSubmittedAndTheAwardIsCreditedOnce() {
        signIn()
        account().swagoJoined = true
        account().todoDone[Store.today()] = 0b111 // every square of the board done today
        val before = account().balance
        val swago = Robolectric.buildActivity(SwagoActivity::class.java).setup().get()

        // the completed pattern's submit button is on; tapping it asks the member to confirm
        val patterns: ViewPager = swago.mBinding.bottomSheet.horizontalRecycler
        awaitLaidOut(swago) { patterns.findViewById<View>(R.id.idBtnSubmit)?.isSelected == true }
        patterns.findViewById<View>(R.id.idBtnSubmit)!!.performClick()
        val remember = next(swago, RememberActivity::class.java)
        assertEquals(0b111, remember.intent.getIntExtra("flag", 0))

        remember.binding.submitTv.performClick()
        val congrats = next(remember, SwagoCongratsActivity::class.java)
        assertEquals(25, congrats.sbAwards)
        val amount = congrats.findViewById<TextView>(R.id.earn_sb_tv)!!
        awaitLaidOut(congrats) { amount.text.contains("25") }
        assertEquals(before + 25, account().balance)
        assertTrue(remember.isFinishing)
    }
}
