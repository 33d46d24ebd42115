package com.teltelin.swagbucksmobile.viewmodel

import android.app.Application
import com.teltelin.core.shared.Resource
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import unnamed.GetUserStatusUseCase
import unnamed.LogoutUseCase

/** Logging out ends the server session, and the app then clears the stored session. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class) // until SBmobileApplication is in the build
class LogoutUseCaseTest {
    private val backend = StubBackend()

    @After
    fun tearDown() = backend.stop()

    @Test
    fun logoutEndsTheSessionAndTheAppClearsTheStoredToken() = runBlocking {
        val token = backend.signUp("leaver@example.org")
        val result = LogoutUseCase(backend.dataSource, backend.prefs).execute()
        assertTrue("$result", result is Resource.Success)

        // what HomeActivity does on success before it routes to the entry screen
        backend.prefs.clearSharedPreference()
        assertEquals("", backend.prefs.getString("token").orEmpty())
        // the old token no longer opens a session on the server
        backend.prefs.save("token", token)
        val status = GetUserStatusUseCase(backend.dataSource, backend.prefs)()
        assertTrue("$status", status is Resource.Error || !(status as Resource.Success).data.loggedIn)
    }

    @Test
    fun logoutWithoutASessionIsRefusedSoTheCallerShowsItsError() = runBlocking {
        val result = LogoutUseCase(backend.dataSource, backend.prefs).logout()
        assertTrue("$result", result is Resource.Error)
    }
}
