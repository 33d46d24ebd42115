package com.teltelin.swagbucksmobile.view.home

import android.app.Application
import com.teltelin.core.shared.Resource
import com.teltelin.swagbucksmobile.viewmodel.StubBackend
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import unnamed.ClaimDailyBonusUseCase
import unnamed.DailyGoalMeter
import unnamed.GetDailyGoalBonusUseCase
import unnamed.GetDailyGoalMeterUseCase

/** The daily-goal meter and the month's bonus, read and claimed through their use cases. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class) // until SBmobileApplication is in the build
class DailyGoalUseCasesTest {
    private val backend = StubBackend()
    private val meter = GetDailyGoalMeterUseCase(backend.dataSource, backend.prefs)
    private val bonus = GetDailyGoalBonusUseCase(backend.dataSource, backend.prefs)
    private val claim = ClaimDailyBonusUseCase(backend.dataSource, backend.prefs)

    @After
    fun tearDown() = backend.stop()

    @Test
    fun theMonthsBonusIsClaimedOnceAndCountsTowardTodaysGoal() = runBlocking {
        backend.signUp("goal@example.org")

        val before = (meter.execute() as Resource.Success).data.meterData!!
        assertEquals(DailyGoalMeter.Goal(100, 10), before.currentGoal)
        assertEquals(DailyGoalMeter.Goal(200, 25), before.nextGoal)
        assertEquals(before.earnedSb, backend.prefs.getInt("pref_key_apm_28_swagbucks"))
        assertEquals(100, backend.prefs.getInt("daily_goal"))

        val open = (bonus.execute() as Resource.Success).data
        assertEquals(50, open.amount)
        assertTrue(open.bonus!!.available)
        assertFalse(open.alreadyClaimed)
        assertEquals(50, backend.prefs.getInt("total_bonus"))
        assertFalse(backend.prefs.getBoolean("already_awarded"))

        assertTrue(claim.execute() is Resource.Success)
        assertTrue(backend.prefs.getBoolean("already_awarded"))
        val again = claim.execute() as Resource.Error
        assertEquals("You have already claimed this month's bonus.", again.message)

        assertTrue((bonus.execute() as Resource.Success).data.alreadyClaimed)
        val after = (meter.execute() as Resource.Success).data.meterData!!
        assertEquals(before.earnedSb + 50, after.earnedSb)
    }

    @Test
    fun withoutAServerTheMeterFailsAndTheStoredValuesStay() = runBlocking {
        backend.prefs.save("daily_goal", 77)
        backend.server.stop()
        assertTrue(meter.execute() is Resource.Error)
        assertTrue(bonus.execute() is Resource.Error)
        assertEquals(77, backend.prefs.getInt("daily_goal"))
    }
}
