package com.teltelin.swagbucksmobile.view.home.shop

import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import com.teltelin.swagbucksmobile.R
import com.teltelin.swagbucksmobile.SBmobileApplication
import com.teltelin.swagbucksmobile.StartApp
import com.teltelin.swagbucksmobile.model.constants.PrefernceConstant
import com.teltelin.swagbucksmobile.viewmodel.StubBackend
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowNetworkCapabilities

/**
 * The store page's SwagUp banner (MerchantDetailActivity's swagUpComposeView through
 * SwagUpActivationContent), against the stand-in server.
 */
@RunWith(StartApp.Runner::class)
@Config(application = SBmobileApplication::class)
class MerchantSwagUpScreens {
    private val backend = StubBackend()

    @get:Rule
    val compose = createEmptyComposeRule()

    @After
    fun tearDown() = backend.stop()

    /** A member whose shop boost is on sees it on the store page, with nothing left to activate. */
    @Test
    fun theStorePageShowsTheMembersActiveSwagUp() {
        val base = backend.base.trimEnd('/')
        for (key in listOf(PrefernceConstant.PREF_KEY_API_ORIGIN, PrefernceConstant.PREF_KEY_APPM_ORIGIN,
                PrefernceConstant.PREF_KEY_SITE_ORIGIN, PrefernceConstant.PREF_KEY_CDN_ROOT)) {
            backend.prefs.save(key, base)
        }
        val token = runBlocking { backend.signUp("swagup-store@example.org") }
        runBlocking { backend.dataSource.activateSwagUp(token, 1) }
        val cm = backend.app.getSystemService(ConnectivityManager::class.java)!!
        val caps = ShadowNetworkCapabilities.newInstance()
        shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, caps)

        val intent = Intent(backend.app, MerchantDetailActivity::class.java).putExtra("key_merchant_id", "201")
        val activity = Robolectric.buildActivity(MerchantDetailActivity::class.java, intent).setup().get()
        StubBackend.awaitMain { activity.shopViewModel.merchantDetailSwagUpState.value != null }
        compose.onNodeWithTag("activate_swagup_MDS").assertExists()
        compose.onNodeWithText(activity.getString(R.string.activate_now)).assertDoesNotExist()
    }
}
