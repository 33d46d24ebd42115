package com.teltelin.swagbucksmobile.viewmodel

import android.app.Application
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.teltelin.core.shared.Resource
import com.teltelin.swagbucksmobile.model.repository.model.response.PushAlertBean
import kotlinx.coroutines.job
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import unnamed.SwagcodeRepository

/** A swagcode redeemed through the view model, and the saved alerts it lists. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class) // until SBmobileApplication is in the build
class SwagcodeViewModelTest {
    private val backend = StubBackend()

    @After
    fun tearDown() = backend.stop()

    /** The view model once its own load of the saved alerts (started on creation) has ended. */
    private fun viewModel() = SwagcodeViewModel(
        SwagcodeRepository(backend.dataSource, backend.db.pushAlertDao(), backend.store),
        SavedStateHandle(mapOf("IntentOriginatingFragment" to "account")),
    ).also { vm -> StubBackend.awaitMain { vm.viewModelScope.coroutineContext.job.children.none() } }

    private fun alert(type: Int, title: String, date: String) = PushAlertBean().apply {
        swagcode_alert_type = type
        this.title = title
        this.date = date
    }

    @Test
    fun aGoodCodeIsCreditedOnceAndAWrongOneCarriesTheServersMessage() = runBlocking {
        backend.signUp("coder@example.org")
        val vm = viewModel()

        val good = vm.redeemSwagcode("WELCOME25") as Resource.Success
        assertEquals(200, good.data.statusCode)
        assertTrue(good.data.success)
        assertEquals("25", good.data.amount)

        val again = vm.redeemSwagcode("WELCOME25") as Resource.Success
        assertFalse(again.data.success)
        assertEquals("Already redeemed this code.", again.data.message)

        val wrong = vm.redeemSwagcode("NOSUCHCODE") as Resource.Success
        assertFalse(wrong.data.success)
        assertEquals("Sorry, invalid code.", wrong.data.message)
    }

    @Test
    fun alertsSavedBeforeSignInAreListedNewestFirstAndDeleted() = runBlocking {
        backend.prefs.save("member_id_key", "77")
        backend.db.pushAlertDao().insert(alert(5, "older", "2026-01-01"))
        backend.db.pushAlertDao().insert(alert(9, "newer", "2026-02-01"))

        val vm = viewModel()
        StubBackend.awaitMain { vm.alertList.isNotEmpty() }
        assertEquals(listOf("newer", "older"), vm.alertList.map { it.title })
        assertEquals("77", vm.alertList[0].member_id)

        vm.deletePush(0)
        StubBackend.awaitMain { runBlocking { backend.db.pushAlertDao().getAllPushAlerts("77")!!.size == 1 } }
        assertEquals(listOf("older"), vm.alertList.map { it.title })

        vm.deletePush(-1)
        StubBackend.awaitMain { vm.viewModelScope.coroutineContext.job.children.none() } // both deletions have ended
        assertTrue(runBlocking { backend.db.pushAlertDao().getAllPushAlerts("77")!!.isEmpty() })
        assertTrue(vm.alertList.isEmpty())
    }

    @Test
    fun paywallAndTrickyCopyAlertsAreDroppedWhileNoTextIsSetForThem() {
        val vm = viewModel()
        AlertConfig.type26Text = null
        AlertConfig.type24Text = "copy"
        val list = mutableListOf(
            unnamed.PushAlert(title = "paywall", swagcodeAlertTypeValue = 26),
            unnamed.PushAlert(title = "tricky", swagcodeAlertTypeValue = 24),
            unnamed.PushAlert(title = "plain", swagcodeAlertTypeValue = 5),
        )
        vm.setAlertList(list)
        assertEquals(listOf("tricky", "plain"), vm.alertList.map { it.title })
        AlertConfig.type24Text = null
    }
}
