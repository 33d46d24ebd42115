package com.teltelin.swagbucksmobile.viewmodel

import android.app.Application
import androidx.lifecycle.viewModelScope
import com.teltelin.swagbucksmobile.R
import com.teltelin.swagbucksmobile.viewmodel.StubBackend.Companion.awaitMain
import java.util.Calendar
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import unnamed.AnalyticsService
import unnamed.ClaimDailyBonusUseCase
import unnamed.DailyGoalStatus
import unnamed.DailyPollRepository
import unnamed.ErrorMessage
import unnamed.GetDailyGoalBonusUseCase
import unnamed.GetDailyGoalMeterUseCase
import unnamed.MonthlyBonusState
import unnamed.UiMessage

/** The daily goal and streak sheet's view model over the stand-in server. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class) // until SBmobileApplication is in the build
class DailyGoalSheetViewModelTest {
    private val backend = StubBackend()
    private val events = mutableListOf<String>()
    private val analytics = object : AnalyticsService {
        override fun logEvent(eventName: String, properties: Map<String, Any?>) { events += eventName }
    }
    private val vm = DailyPollViewModel(
        DailyPollRepository(backend.dataSource, backend.store),
        GetDailyGoalBonusUseCase(backend.dataSource, backend.prefs),
        GetDailyGoalMeterUseCase(backend.dataSource, backend.prefs),
        ClaimDailyBonusUseCase(backend.dataSource, backend.prefs),
        backend.store,
        analytics,
    )
    private val streaks = mutableListOf<List<Any>>()
    private var timerCancels = 0

    @After
    fun tearDown() = backend.stop()

    private fun loadGoal() {
        vm.getDailyGoal({ streak, target, bonus, days, reached -> streaks += listOf(streak, target, bonus, days, reached) },
            {}, { timerCancels++ })
        awaitMain { !vm.uiModel.value.isLoading && vm.uiModel.value.pbGoalAmount != 0 }
    }

    @Test
    fun aMemberSeesTodaysGoalAndClaimsTheMonthsBonusOnce() = runBlocking {
        backend.signUp("sheet@example.org")
        loadGoal()
        val goal = vm.uiModel.value
        val earned = backend.prefs.getInt("pref_key_apm_28_swagbucks")
        assertEquals(R.string.goal_1_of_2, goal.pbGoal)
        assertEquals(earned, goal.pbAmount)
        assertEquals(100, goal.pbGoalAmount)
        assertEquals(100 - earned, goal.pbGoalRemain)
        assertEquals(earned, goal.pbGoalCompletePercent)
        assertTrue(goal.isUserEnrolled)
        assertFalse(goal.isUserEnrolledInDailyGoal)
        assertEquals(listOf<Any>(0, 7, 25, 0, emptyList<Int>()), streaks.single())
        assertEquals(100, backend.store.getInt("daily_sb"))

        vm.getMonthlyBonus()
        awaitMain { vm.uiModel.value.monthlyBonusState == MonthlyBonusState.ClaimCTA }
        assertEquals(50, vm.uiModel.value.bonusMonthTarget)
        assertTrue(vm.uiModel.value.isClaimButtonView)

        vm.onClaimMonthlyBonus()
        awaitMain { vm.uiModel.value.monthlyBonusState == MonthlyBonusState.Congrats }
        assertTrue(vm.uiModel.value.isClaimBonus)
        assertEquals(50, vm.uiModel.value.bonusMonthTarget)
        assertTrue("monthly_bonus" in events)

        vm.getMonthlyBonus()
        awaitMain { vm.uiModel.value.monthlyBonusState == MonthlyBonusState.Claimed }
        assertFalse(vm.uiModel.value.isClaimButtonView)
        assertEquals(R.drawable.monthly_bonus_checkmark_elevate, vm.uiModel.value.imageMonthlyCheckmark)
    }

    @Test
    fun earningsPastTheFirstGoalAimAtTheSecondAndPastBothCompleteTheDay() = runBlocking {
        val token = backend.signUp("earner@example.org")
        val store = backend.server.store()
        val member = store.byToken(token)
        store.credit(member, 120 - store.earnedToday(member), "survey", 1)
        loadGoal()
        assertEquals(R.string.goal_2_of_2, vm.uiModel.value.pbGoal)
        assertEquals(200, vm.uiModel.value.pbGoalAmount)
        assertEquals(200 - vm.uiModel.value.pbAmount, vm.uiModel.value.pbGoalRemain)
        assertEquals(0, timerCancels)

        store.credit(member, 200, "survey", 1)
        vm.clearModelData()
        loadGoal()
        val done = vm.uiModel.value
        assertEquals(DailyGoalStatus.Completed, done.dailyGoalStatus)
        assertEquals(100, done.pbGoalCompletePercent)
        assertEquals(300, done.pbGoalAmount)
        assertFalse(done.isProgressBar)
        assertEquals(1, timerCancels)
    }

    @Test
    fun theNextStreakGoalDropsWhenTheMonthCanNoLongerReachIt() {
        val day10 = Calendar.getInstance().apply { set(2025, Calendar.JUNE, 10) } // 30 days
        vm.disableStreaks(5, day10, 5, 7, 25, listOf(1, 2, 3, 4, 5))
        var m = vm.uiModel.value
        assertEquals(R.string.next_streak, m.nextStreakText)
        assertEquals(7, m.requiredDays)
        assertEquals(2, m.progressRequiredDays)
        assertEquals(25, m.progressAchieved)
        assertEquals(500 / 7, m.progressStreak)

        val day28 = Calendar.getInstance().apply { set(2025, Calendar.JUNE, 28) }
        vm.disableStreaks(3, day28, 3, 21, 200, listOf(25, 26, 27))
        m = vm.uiModel.value
        assertEquals(-1, m.nextStreakText)
        assertEquals(0, m.requiredDays)
        assertEquals(300 / (2 + 3), m.progressStreak)
    }

    @Test
    fun enrollingWithoutAServerReportsAnErrorAndStopsLoading() {
        val messages = mutableListOf<UiMessage>()
        vm.showMessageFlow.onEach { messages += it }.launchIn(vm.viewModelScope)
        backend.server.stop()
        vm.updateDailyGoalData({ _, _, _, _, _ -> }, {}, {})
        awaitMain { messages.isNotEmpty() }
        assertEquals(ErrorMessage.StringResourceText(R.string.error_something_went_wrong), messages.single().message)
        assertFalse(vm.uiModel.value.isLoading)
        assertTrue(events.isEmpty())
    }
}
