package com.teltelin.swagbucksmobile.viewmodel

import android.app.Application
import androidx.lifecycle.SavedStateHandle
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import unnamed.ReAuthUseCase
import unnamed.UserRepositoryImpl

/** A Google SSO member re-authenticates (apm-141) before a protected web screen opens. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class) // until SBmobileApplication is in the build
class GoogleSSOReAuthViewModelTest {
    private val backend = StubBackend()

    @After
    fun tearDown() = backend.stop()

    private fun viewModel() = GoogleSSOReAuthViewModel(
        ReAuthUseCase(UserRepositoryImpl(backend.dataSource, backend.store)),
        backend.prefs,
        SavedStateHandle(mapOf("screenTitle" to "Redeem", "redirectUrl" to "https://example.org/redeem")),
    )

    private fun destinationsOf(vm: GoogleSSOReAuthViewModel, action: () -> Unit): List<GoogleSSOReAuthDestinations> {
        val seen = mutableListOf<GoogleSSOReAuthDestinations>()
        val collector = CoroutineScope(Dispatchers.Unconfined).launch { vm.navigateTo.collect { seen += it } }
        action()
        StubBackend.awaitMain { seen.isNotEmpty() && !vm.isLoading.value }
        collector.cancel()
        return seen
    }

    @Test
    fun theStoredGoogleTokenOfTheMemberOpensTheRedirect() = runBlocking {
        backend.signUp("sso@example.org")
        backend.prefs.save("google_id_token", "sso@example.org")
        val vm = viewModel()
        assertEquals("Redeem", vm.uiState.value.screenTitle)

        val seen = destinationsOf(vm) { vm.onContinueWithGoogle("https://example.org/redeem") }
        assertEquals(listOf(GoogleSSOReAuthDestinations.NavigateToWebView("https://example.org/redeem")), seen)
        assertEquals("google", backend.server.store().byEmail("sso@example.org").sso)
        assertFalse(vm.isLoading.value)
    }

    @Test
    fun anotherAccountsTokenGoesBackAndNoTokenAsksForGoogleSignIn() = runBlocking {
        backend.signUp("owner@example.org")
        val vm = viewModel()

        val mismatch = destinationsOf(vm) { vm.onContinueWithGoogle("https://example.org/redeem", "someone@example.org") }
        assertEquals(listOf(GoogleSSOReAuthDestinations.NavigateBack), mismatch)

        val noToken = destinationsOf(vm) { vm.onContinueWithGoogle("https://example.org/redeem") }
        assertEquals(listOf(GoogleSSOReAuthDestinations.GoogleSSO), noToken)
    }
}
