package com.teltelin.swagbucksmobile.swagup

import android.app.Application
import android.net.Uri
import com.google.gson.Gson
import com.teltelin.swagbucksmobile.viewmodel.StubBackend
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import unnamed.ActivateSwagUpUseCase
import unnamed.GetSwagUpDataUseCase
import unnamed.ResultWrapper
import unnamed.SwagUpActivation
import unnamed.SwagUpData

/**
 * A SwagUp opened in the bonus dialog. A list hands the dialog the SwagUp as the JSON of a
 * MenuItemData in the dialog's deep link ("swagupItem"); the dialog reads it as a SwagUpData and,
 * for an "ACTIVATE NOW" one, activates it by its id (SwagUpBonusDialogFragment.onCreate and its
 * button).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class) // until SBmobileApplication is in the build
class SwagUpBonusDialogTest {
    private val backend = StubBackend()

    @After
    fun tearDown() = backend.stop()

    /** What the dialog reads from the deep link the list sends it. */
    private fun readInDialog(link: Uri): SwagUpData =
        Gson().fromJson(link.getQueryParameter("swagupItem"), SwagUpData::class.java)

    @Test
    fun theDialogReadsTheSwagUpOfItsDeepLinkAndActivatesIt() {
        runBlocking { backend.signUp("bonusdialog@example.org") }
        val listed = runBlocking { GetSwagUpDataUseCase(backend.dataSource, backend.prefs)() }
        val sent = (listed as ResultWrapper.SwagUpSuccess).data.single().copy(status = "ACTIVATE NOW")
        val link = Uri.parse("android-app://com.teltelin.swagbucksmobile/swagups/bonus?swagupItem=" + Uri.encode(Gson().toJson(sent)))

        val read = readInDialog(link)
        assertEquals(sent.swagUpId, read.itemId)
        assertEquals(sent.ctaUrl, read.deepLink)
        assertEquals("ACTIVATE NOW", read.buttonText)

        val activate = ActivateSwagUpUseCase(backend.dataSource, backend.prefs)
        assertEquals(SwagUpActivation.Success, runBlocking { activate(read.itemId!!) })
        // a SwagUp the server does not know is refused with its message
        val unknown = readInDialog(Uri.parse("x://d?swagupItem=" + Uri.encode("{\"swagUpId\":99,\"status\":\"ACTIVATE NOW\"}")))
        assertEquals(SwagUpActivation.Failure("Boost not found."), runBlocking { activate(unknown.itemId!!) })
    }
}
