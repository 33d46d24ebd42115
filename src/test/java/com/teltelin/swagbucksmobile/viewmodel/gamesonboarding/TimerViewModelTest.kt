package com.teltelin.swagbucksmobile.viewmodel.gamesonboarding

import android.app.Application
import android.os.Looper
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import unnamed.PreferencesImpl

/** The five-minute offer timer of the games onboarding screen. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class) // until SBmobileApplication is in the build
class TimerViewModelTest {
    private val store = PreferencesImpl(RuntimeEnvironment.getApplication().getSharedPreferences("swagbucks-shared-pref", 0))

    @Test
    fun theTimerRunsFromCreationPausesAndRestartsFromFiveMinutes() {
        val vm = TimerViewModel(store)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61))
        val afterAMinute = vm.timeRemaining.value
        assertTrue(afterAMinute in 238_000L..240_000L)

        vm.toggleTimer() // pause
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30))
        assertEquals(afterAMinute, vm.timeRemaining.value)

        vm.toggleTimer() // runs again, from the full five minutes
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        assertTrue(vm.timeRemaining.value > afterAMinute)
    }

    @Test
    fun finishingEndsTheCountdownWhileResettingMarksItDone() {
        val vm = TimerViewModel(store)
        vm.finishTimer()
        assertEquals(0L, vm.timeRemaining.value)
        assertFalse(vm.timerDone.value)

        vm.resetTimer()
        assertEquals(vm.TOTAL_TIME, vm.timeRemaining.value)
        assertTrue(vm.timerDone.value)
    }
}
