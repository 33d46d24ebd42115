/*
 * Backs a daily goal, streak and monthly bonus screen, and also wraps a few onboarding tasks. All
 * screen state lives in one MutableStateFlow of DailyPollUiModel, and every change replaces it
 * through copy. getDailyGoal loads the goal meter, and setDailyGoal turns that result into several
 * things: ledger fields, a stored enrolment flag, a streak callback, progress bar values, and the
 * earnedSB and daily_sb preferences. getMonthlyBonus and onClaimMonthlyBonus drive the bonus card
 * on their own path. The onboarding methods return LiveData that emits loading first and then one
 * success or error value.
 */
package com.teltelin.swagbucksmobile.viewmodel

import android.annotation.SuppressLint
import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData
import androidx.lifecycle.viewModelScope
import com.teltelin.swagbucksmobile.model.common.GeneralResponse
import com.teltelin.swagbucksmobile.model.repository.model.response.LedgerResponse
import com.google.gson.Gson
import com.teltelin.modules.shared.Resource as ModulesResource
import com.teltelin.core.shared.Resource
import com.teltelin.swagbucksmobile.R
import com.teltelin.swagbucksmobile.utils.FeatureFlag
import com.teltelin.swagbucksmobile.utils.Features
import dagger.hilt.android.lifecycle.HiltViewModel
import java.util.Calendar
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import unnamed.AnalyticsService
import unnamed.BaseViewModel
import unnamed.ClaimDailyBonusUseCase
import unnamed.DailyGoalMeter
import unnamed.DailyGoalStatus
import unnamed.DailyPollRepository
import unnamed.DailyPollUiModel
import unnamed.GetDailyGoalBonusUseCase
import unnamed.GetDailyGoalMeterUseCase
import unnamed.MemberInfoResponse
import unnamed.MonthlyBonusData
import unnamed.MonthlyBonusState
import com.teltelin.modules.shared.PreferencesStore
import com.teltelin.swagbucksmobile.swagup.data.SwagUp
import unnamed.UiMessageType
import unnamed.logEvent

/**
 * Hilt supplies the repository, the three use cases, the preferences store and the analytics
 * service; the view model exposes no state of its own through BaseViewModel's Unit type parameter.
 */
@HiltViewModel
class DailyPollViewModel @Inject constructor(
    private val repository: DailyPollRepository,
    private val getDailyGoalBonusUseCase: GetDailyGoalBonusUseCase,
    private val getDailyGoalMeterUseCase: GetDailyGoalMeterUseCase,
    private val claimDailyBonusUseCase: ClaimDailyBonusUseCase,
    private val preferencesStore: PreferencesStore,
    private val analyticsService: AnalyticsService
) : BaseViewModel<Unit>() {

    /**
     * These suspend pass-throughs hand the repository's Resource straight to the caller, with no
     * loading emission and no effect on _uiModel.
     */
    suspend fun getSMSCode(body: Map<String, Any>?): Resource<Unit> = repository.requestSmsCode(body)
    suspend fun getSwagUpData(body: Map<String, Any>?): Resource<SwagUp?> =
        repository.getSwagUpData(body)

    suspend fun resendEmail(body: Map<String, Any>?): Resource<Unit> = repository.resendEmailCode(body)

    /** The older onboarding list's boost task (apm-122): body["swagup"] names the boost. */
    fun activateSwagUp(body: Map<String, Any>): LiveData<ModulesResource<GeneralResponse>> = liveData {
        // Loading is emitted before the suspend call, so an observer can show progress while the
        // repository request runs.
        emit(ModulesResource.loading(null))
        // The value is parsed through toString and toIntOrNull, so a missing key or a non-numeric
        // value such as "abc" reaches the repository as null.
        val result = repository.activateSwagUp(body["swagup"]?.toString()?.toIntOrNull())
        if (result is Resource.Success) {
            emit(ModulesResource.success(GeneralResponse().apply { isSuccess = true }))
        } else {
            // Any result that is not Success ends up here; if it is also not a Resource.Error, the
            // error carries a null message.
            emit(ModulesResource.error((result as? Resource.Error)?.message, null))
        }
    }

    /** The home onboarding list's ledger (apm-23), in the older screens' shape (same keys). */
    fun getUserLedger(body: Map<String, String>): LiveData<ModulesResource<LedgerResponse>> = liveData {
        emit(ModulesResource.loading(null))
        val result = repository.getUserLedger(body)
        if (result is Resource.Success) {
            // Gson serialises the core data to JSON and parses it back as LedgerResponse, so only
            // fields whose JSON names match LedgerResponse's fields carry over.
            emit(ModulesResource.success(Gson().run { fromJson(toJson(result.data), LedgerResponse::class.java) }))
        } else {
            emit(ModulesResource.error((result as? Resource.Error)?.message, null))
        }
    }

    /** The older onboarding list's daily goal and MRP tasks: enrols the member in the goal meter (apm-28). */
    fun getDailyGoalData(body: Map<String, String>): LiveData<ModulesResource<GeneralResponse>> = liveData {
        emit(ModulesResource.loading(null))
        // The use case is called with activate = true, and on success the observer gets a bare
        // GeneralResponse with isSuccess set, not the meter data.
        val result = getDailyGoalMeterUseCase(activate = true)
        if (result is Resource.Success) {
            emit(ModulesResource.success(GeneralResponse().apply { isSuccess = true }))
        } else {
            emit(ModulesResource.error((result as? Resource.Error)?.message, null))
        }
    }
    /**
     * Picks the next monthly streak tier from the current streak: below 7 gives target 7 and bonus
     * 25, below 14 gives 14 and 100, below 21 gives 21 and 200, and anything higher gives the
     * month length and 300. For example, a streak of 10 yields 14 and 100. The tier is set only
     * when meterData.currentGoal.targetValue is present; otherwise target and bonus stay 0.
     */
    private fun getStreaksData(
        data: MemberInfoResponse?,
        onCurrentStreakCalculated: (Int, Int, Int, Int, List<Int>) -> Unit
    ) {
        val calendar = Calendar.getInstance()
        // The month length comes from the device calendar, not from server time, and is used only
        // in the top tier.
        val monthMaxDays = calendar.getActualMaximum(Calendar.DAY_OF_MONTH)
        var monthlyMaxTarget = 0
        var monthlyMaxBonus = 0

        val streak = data?.currentStreak

        val meterData = data?.meterData
        if (meterData?.currentGoal?.targetValue != null && streak != null) {
            if (streak < 7) {
                monthlyMaxTarget = 7
                monthlyMaxBonus = 25
            } else if (streak < 14) {
                monthlyMaxTarget = 14
                monthlyMaxBonus = 100
            } else if (streak < 21) {
                monthlyMaxTarget = 21
                monthlyMaxBonus = 200
            } else {
                // From 21 days on, the target is the whole month
                monthlyMaxTarget = monthMaxDays
                monthlyMaxBonus = 300
            }
        }
        // The callback receives the streak as both its first and its fourth argument, and it fires
        // even when the tier stayed at 0 and 0.
        if (streak != null && data != null) {
            onCurrentStreakCalculated(
                streak, monthlyMaxTarget, monthlyMaxBonus,
                streak, data.streakDays.goalsReachedDays
            )
        }
    }

    /**
     * Because every update uses copy, any field not named in a given copy keeps the value set by
     * earlier calls.
     */
    private val _uiModel = MutableStateFlow(
        DailyPollUiModel()
    )
    /**
     * Both fields are written by setDailyGoal from the last successful meter load and are not
     * cleared by clearModelData.
     */
    private var isUserEnrolled: Boolean = false
    private var meterData: DailyGoalMeter? = null

    val uiModel: StateFlow<DailyPollUiModel> get() = _uiModel
    private fun getToken(): String? {
        return preferencesStore.withBlocking { getString("token") }
    }

    /**
     * Sets isLoading, loads the meter, and only on success fills the screen; on failure it just
     * clears isLoading. The three callbacks run inside this coroutine.
     */
    fun getDailyGoal(
        onCurrentStreakCalculated: (Int, Int, Int, Int, List<Int>) -> Unit,
        onUpdateTimer: () -> Unit, onTimerCancel: () -> Unit
    ) {
        viewModelScope.launch {
            _uiModel.update { it.copy(isLoading = true) }
            val data = getDailyGoalMeterUseCase.execute()
            if (data is Resource.Success) {
                setDailyGoal(
                    data.data,
                    onCurrentStreakCalculated,
                    onUpdateTimer, onTimerCancel
                )
                // This must come after setDailyGoal, which saves the userEnrolled preference that
                // this call reads.
                isUserEnrolled()
            }
            _uiModel.update { it.copy(isLoading = false) }
        }
    }

    /**
     * The two UI flags are always opposite: a stored true gives isUserEnrolled true and
     * isUserEnrolledInDailyGoal false, and a missing key counts as false.
     */
    private fun isUserEnrolled() {
        if (preferencesStore.withBlocking { getBoolean("userEnrolled", false) }) {
            _uiModel.update { it.copy(isUserEnrolled = true, isUserEnrolledInDailyGoal = false) }
        } else {
            _uiModel.update { it.copy(isUserEnrolled = false, isUserEnrolledInDailyGoal = true) }
        }
    }

    /**
     * Switches the bonus card to Congrats with the claimed amount, and hides both the bonus text
     * and the claim button.
     */
    private fun onClaimBonusLayout(bonusAmount: Int) {
        _uiModel.update {
            it.copy(
                isBonusTextView = false,
                monthlyBonusState = MonthlyBonusState.Congrats,
                bonusMonthTarget = bonusAmount,
                isClaimButtonView = false,
                isClaimBonus = true
            )
        }
    }

    private fun setDailyGoal(
        memberData: MemberInfoResponse?,
        onCurrentStreakCalculated: (Int, Int, Int, Int, List<Int>) -> Unit,
        onUpdateTimer: () -> Unit, onTimerCancel: () -> Unit
    ) {
        // Ledger fields are refreshed first, even when memberData is null; everything after this
        // needs both memberData and its meterData.
        setLedgerData()
        if (memberData != null) {
            val meterData = memberData.meterData
            this.meterData = meterData
            if (meterData != null) {
                onUpdateTimer()
                // The enrolment flag is saved before the streak and progress steps, so
                // isUserEnrolled() later reflects this response.
                isUserEnrolled = memberData.enrolled
                preferencesStore.withBlocking {
                    save("userEnrolled", isUserEnrolled)
                }
                if (isUserEnrolled)
                    getStreaksData(memberData, onCurrentStreakCalculated)
                if (memberData.enrolled) {
                    updateProgressData(meterData, onTimerCancel)
                    memberData.meterData?.let {
                        val amountEarned = it.earnedSb
                        preferencesStore.withBlocking {
                            save("earnedSB", amountEarned)
                        }
                        if (it.currentGoal != null) {
                            // For example, with a current target of 50 and 30 earned, daily_sb
                            // becomes 50; with 60 earned and a next target of 100, it becomes 100.
                            // Once the current goal is met and there is no next goal, daily_sb
                            // keeps its previously stored value.
                            if (amountEarned < it.currentGoal!!.targetValue) {
                                val dailySBAmount = it.currentGoal!!.targetValue
                                preferencesStore.withBlocking {
                                    save("daily_sb", dailySBAmount)
                                }

                            } else {
                                if (it.nextGoal != null) {
                                    val dailySBAmount = (it.nextGoal!!.targetValue)
                                    preferencesStore.withBlocking {
                                        save("daily_sb", dailySBAmount)
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * showLedgerButton is true only when both the stored title and the stored path are non-blank.
     */
    private fun setLedgerData() {
        val ledgerTitle = preferencesStore.withBlocking {
            getString("MENU_ACCOUNT_LEDGER_TITLE")
        }

        val ledgerPath = preferencesStore.withBlocking {
            getString("MENU_ACCOUNT_LEDGER_PATH")
        }
        _uiModel.update {
            it.copy(
                ledgerTitle = ledgerTitle, ledgerPath = ledgerPath,
                showLedgerButton = ledgerTitle.isNotBlank() && ledgerPath.isNotBlank()
            )
        }
    }

    fun getMonthlyBonus() {
        // With the flag off, nothing is requested and the bonus fields keep whatever values they
        // already have.
        if (!FeatureFlag.hasFeature(Features.DAILY_GOAL_AND_STREAKS)) {
            return
        } else {
            viewModelScope.launch {
                val response = getDailyGoalBonusUseCase.execute()
                if (response is Resource.Success) {
                    // A failed response is ignored, and the bonus card stays as it was.
                    setMonthlyBonus(response.data)
                }
            }
        }
    }

    /**
     * Chooses the bonus card state. Available and already claimed gives Claimed. Available with
     * neither flag set gives ClaimCTA when amount > 0 and Default when amount == 0, and a negative
     * amount changes nothing. Any other non-null response only hides the checkmark, and a null
     * response changes nothing.
     */
    private fun setMonthlyBonus(response: MonthlyBonusData?) {
        if (response?.bonus?.available == true && response.alreadyClaimed) {
            response.bonus?.let {
                showAlreadyClaimedBonusLayout(it.amount)
            }
        } else if (response?.bonus?.claimed == false && response.bonus?.available == true && !response.alreadyClaimed) {
            if (response.amount > 0) {
                // bonusMonthTarget takes the top-level amount, while monthlyBonusAmount takes the
                // bonus's own amount, or 0 when bonus is null.
                _uiModel.update {
                    it.copy(
                        isBonusTextView = true,
                        monthlyBonusState = MonthlyBonusState.ClaimCTA,
                        bonusMonthTarget = response.amount,
                        monthlyBonusAmount = response.bonus?.amount ?: 0,
                        isClaimButtonView = true,
                        isClaimBonus = false,
                        visibilityCheckmark = it.visibilityCheckmark
                    )
                }
            } else if (response.amount == 0) {
                _uiModel.update {
                    it.copy(
                        isBonusTextView = false,
                        monthlyBonusState = MonthlyBonusState.Default,
                        isClaimButtonView = false,
                        isClaimBonus = false,
                        visibilityCheckmark = it.visibilityCheckmark
                    )
                }
            }
        }
        else if (response != null) {
            _uiModel.update {
                it.copy(visibilityCheckmark = false)
            }
        }
    }

    /**
     * The checkmark drawable depends on the PROJECT_ELEVATE flag, and the current
     * visibilityCheckmark is kept as it is.
     */
    private fun showAlreadyClaimedBonusLayout(claimedBonusAmount: Int) {
        _uiModel.update {
            it.copy(
                isBonusTextView = true,
                monthlyBonusState = MonthlyBonusState.Claimed,
                isClaimButtonView = false,
                monthlyBonusAmount = claimedBonusAmount,
                isClaimBonus = false,
                imageMonthlyCheckmark = if (FeatureFlag.hasFeature(Features.PROJECT_ELEVATE)) R.drawable.monthly_bonus_checkmark_elevate else R.drawable.monthly_bonus_checkmark,
                visibilityCheckmark = it.visibilityCheckmark
            )
        }
    }

    /**
     * Puts the earned amount into one of three bands and fills the progress bar. With targets 50
     * and 150: 30 earned shows goal 1 of 2 at 60% with 20 remaining; 80 earned shows goal 2 of 2
     * at 80*100/150 = 53% (integer division) with 70 remaining; 150 earned counts as complete with
     * a combined goal of 200. Missing goals count as 0, so without a next goal, reaching the
     * current target lands in the complete band. Returns nextGoalTarget.
     */
    private fun updateProgressData(meterData: DailyGoalMeter?, onTimerCancel: () -> Unit): Int {

        val nextGoalBase = meterData?.nextGoal?.baseValue ?: 0
        val currentGoalBase = meterData?.currentGoal?.baseValue ?: 0

        val currentGoalTarget = meterData?.currentGoal?.targetValue ?: 0
        val nextGoalTarget = meterData?.nextGoal?.targetValue ?: 0

        meterData?.let {
            // The != 0 checks below keep a zero target from dividing by zero, and the percentage
            // shows 0 in that case.
            if (it.earnedSb < currentGoalTarget) {
                _uiModel.update {
                    it.copy(
                        isProgressBar = true,
                        pbEarnedText = R.string.earned,
                        pbAmount = meterData.earnedSb,
                        pbGoal = R.string.goal_1_of_2,
                        pbGoalID = 1,
                        pbGoalAmount = currentGoalTarget,
                        isPbGoal = true,
                        pbGoalCompletePercent = if (currentGoalTarget != 0) ((meterData.earnedSb * 100) / currentGoalTarget) else 0,
                        pbGoalRemain = (currentGoalTarget - meterData.earnedSb),
                        pbTotalXP = currentGoalBase
                    )
                }
            } else if (it.earnedSb >= currentGoalTarget && it.earnedSb < nextGoalTarget) {
                _uiModel.update {
                    it.copy(
                        isProgressBar = true,
                        pbEarnedText = R.string.earned,
                        pbAmount = meterData.earnedSb,
                        pbGoal = R.string.goal_2_of_2,
                        pbGoalID = 1,
                        pbGoalAmount = nextGoalTarget,
                        isPbGoal = true,
                        pbGoalCompletePercent = if (nextGoalTarget != 0) ((meterData.earnedSb * 100) / nextGoalTarget) else 0,
                        pbGoalRemain = (nextGoalTarget - meterData.earnedSb),
                        pbTotalXP = nextGoalBase
                    )
                }
            } else {
                // The timer callback runs before the completed state is written; pbAmount is set
                // to -1 in this band.
                onTimerCancel()
                _uiModel.update {
                    it.copy(
                        isProgressBar = false,
                        heading = false,
                        progressMessage = R.string.lbl_completed,
                        pbEarnedText = R.string.daily_goal_completed,
                        pbAmount = -1,
                        dailyGoalStatus = DailyGoalStatus.Completed,
                        pbGoalID = 0,
                        pbGoalAmount = (currentGoalTarget + nextGoalTarget),
                        isPbGoal = false,
                        pbGoalCompletePercent = 100,
                        pbTotalXP = (currentGoalBase + nextGoalBase)
                    )
                }
            }
            // Under DAILY_GOAL_CHANGES, a missing next goal overrides pbGoalID to -1 after the
            // band is chosen, and this includes the completed band's 0.
            if (FeatureFlag.hasFeature(Features.DAILY_GOAL_CHANGES)) {
                if (meterData?.nextGoal == null) {
                    _uiModel.update {
                        it.copy(pbGoalID = -1)
                    }
                }
            }
        }
        return nextGoalTarget
    }

    fun clearModelData() {
        // Only the UI state is reset; the meterData and isUserEnrolled fields keep their cached
        // values.
        _uiModel.value = DailyPollUiModel()
    }

    /**
     * Fills the streak progress from values the caller passes in. Example: streak 5, targetDays 5,
     * monthMaxDays 14, on day 20 of a 30-day month with day 20 not yet reached. progressStreak is
     * 500/14 = 35, achievable days are 5 + 10 + 1 = 16, which is at least 14, so the next goal is
     * 14 with 9 days required. On day 28, achievable is 5 + 2 + 1 = 8, which is below 14, so the
     * goal becomes 0 and progressStreak becomes 500/7 = 71.
     */
    @SuppressLint("SetTextI18n")
    fun disableStreaks(
        currentStreak: Int,
        serverCalenderTime: Calendar,
        targetDays: Int,
        monthMaxDays: Int,
        monthMaxBonus: Int,
        goalsReachedDays: List<Int>
    ) {
        // A monthMaxDays of 0 becomes 1, so the percentage division never divides by zero.
        val target = monthMaxDays.takeIf { it != 0 } ?: 1
        // Date.getDate gives the day of the month, from 1 to 31, which is compared with the
        // entries in goalsReachedDays.
        val day = serverCalenderTime.time.date
        val maxDaysInMonth = serverCalenderTime.getActualMaximum(
            Calendar.DAY_OF_MONTH
        )
        val scaledStreak = currentStreak * 100
        _uiModel.update {
            it.copy(targetDays = targetDays, progressStreak = scaledStreak / target)
        }

        val remainingDaysExcludingToday = maxDaysInMonth - day
        // Today counts as still reachable only when it is not already listed among the days whose
        // goal was reached.
        val todayNotCounted = if (!goalsReachedDays.contains(day)) 1 else 0
        // Days that can still be reached by the end of the month
        val achievableDays =
            targetDays + remainingDaysExcludingToday + todayNotCounted
        val nextStreakGoal =
            if (achievableDays < target) 0 else target


        if (nextStreakGoal == 0) {
            val denominatorUpdated = remainingDaysExcludingToday + currentStreak
            // Late in a month with a streak of 0, the denominator can drop to 0 or below, so it is
            // replaced by 1.
            val safeDenominatorUpdated = if (denominatorUpdated <= 0) 1 else denominatorUpdated
            _uiModel.update {
                it.copy(
                    nextStreakText = -1,
                    requiredDays = nextStreakGoal,
                    progressStreak = scaledStreak / safeDenominatorUpdated
                )
            }
        } else {
            _uiModel.update {
                it.copy(
                    nextStreakText = R.string.next_streak,
                    requiredDays = nextStreakGoal
                )
            }
            val requiredDays = nextStreakGoal - targetDays
            // Zero or fewer required days means the target is already met, so the next-streak text
            // is hidden and progress is recomputed against the days left plus the streak.
            if (requiredDays <= 0) {
                val denominatorWhenAchievedGoal = remainingDaysExcludingToday + currentStreak
                val updatedDenominator =
                    if (denominatorWhenAchievedGoal <= 0) 1 else denominatorWhenAchievedGoal
                _uiModel.update {
                    it.copy(
                        nextStreakText = -1,
                        requiredDays = 0,
                        progressStreak = scaledStreak / updatedDenominator
                    )
                }
            } else {
                _uiModel.update {
                    // Only this branch sets progressRequiredDays and progressAchieved; the other
                    // branches leave their earlier values in place.
                    it.copy(progressRequiredDays = requiredDays, progressAchieved = monthMaxBonus)
                }
            }
        }
    }

    fun onClaimMonthlyBonus() {
        viewModelScope.launch {
            // The analytics event is logged before the claim request, whatever its outcome.
            analyticsService.logEvent("monthly_bonus")
            val response = claimDailyBonusUseCase.execute()
            if (response is Resource.Success) {
                // After a successful claim the amount shown comes from the stored total_bonus
                // preference, not from the response, and a value of 0 or less leaves the card
                // unchanged.
                val totalBonus = preferencesStore.getInt("total_bonus")
                if (totalBonus > 0) {
                    onClaimBonusLayout(totalBonus)
                }
            }
        }
    }

    fun updateDailyGoalData(
        onCurrentStreakCalculated: (Int, Int, Int, Int, List<Int>) -> Unit,
        onUpdateTimer: () -> Unit,
        onTimerCancel: () -> Unit
    ) {
        viewModelScope.launch {
            _uiModel.update { it.copy(isLoading = true) }
            // isUpdateMeter = true selects the update call; success requires both a Success result
            // and non-null data.
            val resource = getDailyGoalMeterUseCase.execute(isUpdateMeter = true)
            // On success, getDailyGoal reloads the meter in its own coroutine and clears loading
            // itself; on failure this clears loading and returns early.
            if (resource.data != null && resource is Resource.Success) {
                // getDailyGoal starts its own coroutine rather than being awaited, and it receives
                // the same three callbacks.
                getDailyGoal(onCurrentStreakCalculated, onUpdateTimer, onTimerCancel)
                analyticsService.logEvent("activate_dailygoal_home")
                emitMessage(
                    messageRes = R.string.dialy_goal_earn_text,
                    messageType = UiMessageType.TOAST_MESSAGE
                )
            } else {
                if (resource is Resource.Error) {
                    // Only a Resource.Error shows a message; a Success with null data just clears
                    // loading.
                    emitMessage(R.string.error_something_went_wrong)
                }
                _uiModel.update { it.copy(isLoading = false) }
                return@launch
            }
            // This line is reached only on the success path, because the failure branch returns
            // early.
            _uiModel.update { it.copy(isLoading = false) }
        }
    }
}
