package unnamed

import android.app.Application
import com.teltelin.swagbucksmobile.viewmodel.StubBackend
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The steps sign-in rests on: whether an account exists for an address (apm-31), and the
 * global settings (apm-15) saved under the names the app reads.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class) // until SBmobileApplication is in the build
class SignInLookupsTest {
    private val backend = StubBackend()

    @After
    fun tearDown() = backend.stop()

    @Test
    fun anAddressIsKnownOnlyOnceAnAccountHasIt() = runBlocking {
        val check = CheckEmailExistUseCase(UserRepositoryImpl(backend.dataSource, backend.store))
        assertEquals(EmailCheckResult.Success(false), check.execute("later@example.org"))
        backend.signUp("later@example.org")
        assertEquals(EmailCheckResult.Success(true), check.execute(" later@example.org "))
        assertTrue(check.execute("") is EmailCheckResult.Failure)
    }

    @Test
    fun theSettingsAreSavedUnderTheAppsNames() = runBlocking {
        val result = GetSettingsUseCase(backend.dataSource, backend.prefs).execute()
        assertEquals(SettingsResult.Success, result)
        assertEquals("US,CA,UK,GB,AU,IE,DE,FR,ES,IN", backend.prefs.getSharedPrefGlobalStringData("video_supported_countries"))
        assertEquals("", backend.prefs.getSharedPrefGlobalStringData("device_locale_restriction"))
        assertEquals("10", backend.prefs.getSharedPrefGlobalStringData("max_ad_requests"))
        // the numbered menu items arrive folded into one list, in their order
        val menu = backend.prefs.getString("MENU_MWTE_DATA")!!
        assertTrue(menu, menu.indexOf("/polls") in 0 until menu.indexOf("/codes"))
    }
}
