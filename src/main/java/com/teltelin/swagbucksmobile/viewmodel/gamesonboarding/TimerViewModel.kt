/*
 * Runs a five-minute countdown and exposes the remaining milliseconds and a done flag as
 * StateFlows. The timer is built and started on creation. toggleTimer pauses or resumes it,
 * finishTimer zeroes it, resetTimer restores full time, and onCleared cancels it.
 */
package com.teltelin.swagbucksmobile.viewmodel.gamesonboarding

import android.os.CountDownTimer
import com.teltelin.swagbucksmobile.utils.FeatureFlag
import com.teltelin.swagbucksmobile.utils.Features
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import androidx.lifecycle.ViewModel
import com.teltelin.modules.shared.PreferencesStore

@HiltViewModel
class TimerViewModel @Inject constructor(
    private val preferencesStore: PreferencesStore
) : ViewModel() {

    /**
     * 300000 ms is five minutes, used both as the countdown length and as the reset value.
     */
    val TOTAL_TIME = 300000L
    /**
     * When the flag is on, the value is read from preferencesStore under VIEW_MORE_GAMES,
     * defaulting to 30000; otherwise it is 30000 ms.
     */
    val SEE_MORE_FADE_TIME = if(FeatureFlag.hasFeature(Features.VIEW_MORE_GAMES_MOB_9028)) preferencesStore.withBlocking { getLong("VIEW_MORE_GAMES", 30000L) } else 30000L
    private val _timeRemaining = MutableStateFlow(TOTAL_TIME)
    private val _isTimerRunning = MutableStateFlow(false)
    private val _timerDone = MutableStateFlow(false)

    val timeRemaining: StateFlow<Long> = _timeRemaining.asStateFlow()

     val timerDone = _timerDone.asStateFlow()

    private var countDownTimer: CountDownTimer? = null

    init {
        createTimer() // Initialize timer on ViewModel creation
        // The running flag starts false, so this toggle turns it true and starts counting
        // immediately.
        toggleTimer()
    }

    private fun createTimer() {
        countDownTimer = object : CountDownTimer(TOTAL_TIME, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                _timeRemaining.value = millisUntilFinished
            }

            override fun onFinish() {
                _isTimerRunning.value = false
                _timeRemaining.value = 0
            }
        }
    }

    override fun onCleared() {
        countDownTimer?.cancel()
        super.onCleared()
    }

    fun finishTimer () {
        countDownTimer?.cancel()
        _isTimerRunning.value = false
        _timeRemaining.value = 0
    }

    fun resetTimer() {
        countDownTimer?.cancel()
        _isTimerRunning.value = false
        // Only this method sets timerDone; onFinish and finishTimer leave it unchanged.
        _timerDone.value = true
        _timeRemaining.value = TOTAL_TIME
    }

    fun toggleTimer() {
        _isTimerRunning.value = !_isTimerRunning.value
        if (_isTimerRunning.value) {
            // CountDownTimer.start restarts from the full TOTAL_TIME, so a pause then resume
            // begins again at five minutes.
            countDownTimer?.start()
        } else {
            countDownTimer?.cancel()
        }
    }
}
