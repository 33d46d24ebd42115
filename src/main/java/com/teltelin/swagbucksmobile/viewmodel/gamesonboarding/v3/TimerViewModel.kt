/*
 * Runs a five-minute countdown and publishes the remaining milliseconds and a done flag as
 * read-only state flows. The timer is built and started on creation, and the public methods cancel
 * or restart it while keeping a private running flag in step.
 */
package com.teltelin.swagbucksmobile.viewmodel.gamesonboarding.v3

import android.os.CountDownTimer
import androidx.lifecycle.ViewModel
import com.teltelin.modules.shared.PreferencesStore
import com.teltelin.swagbucksmobile.utils.FeatureFlag
import com.teltelin.swagbucksmobile.utils.Features
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow

@HiltViewModel
class TimerViewModel@Inject constructor(private val preferencesStore: PreferencesStore): ViewModel() {

    private var countDownTimer: CountDownTimer? = null

    /**
     * This is 300000 ms, used as the countdown length and restored by resetTimer.
     */
    val TOTAL_TIME = 5 * 60 * 1000L

    /**
     * Read once at construction, blocking on the store when the flag is on, and defaults to 30000
     * ms.
     */
    val SEE_MORE_FADE_TIME = if (FeatureFlag.hasFeature(Features.VIEW_MORE_GAMES_MOB_9028)) {
        preferencesStore.withBlocking { getLong("VIEW_MORE_GAMES", 30 * 1000L) }
    } else {
        30 * 1000L
    }

    private val _timeRemaining = MutableStateFlow(TOTAL_TIME)
    val timeRemaining = _timeRemaining.asStateFlow()

    private val _isTimerRunning = MutableStateFlow(false)

    private val _timerDone = MutableStateFlow(false)
    val timerDone = _timerDone.asStateFlow()

    init {
        // createTimer must run first, since toggleTimer flips running to true and starts the
        // timer.
        createTimer()
        toggleTimer()
    }

    private fun createTimer() {
        countDownTimer = object : CountDownTimer(TOTAL_TIME, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                _timeRemaining.value = millisUntilFinished
            }

            override fun onFinish() {
                _isTimerRunning.value = false
                _timeRemaining.value = 0L
            }
        }
    }

    fun finishTimer() {
        countDownTimer?.cancel()
        _isTimerRunning.value = false
        _timeRemaining.value = 0L
    }

    fun resetTimer() {
        countDownTimer?.cancel()
        _isTimerRunning.value = false
        // Only this method sets timerDone, and finishing the countdown leaves it unchanged.
        _timerDone.value = true
        _timeRemaining.value = TOTAL_TIME
    }

    fun toggleTimer() {
        _isTimerRunning.value = !_isTimerRunning.value

        if (_isTimerRunning.value) {
            // start counts from the full TOTAL_TIME again, so pausing and then resuming does not
            // continue from timeRemaining.
            countDownTimer?.start()
        } else {
            countDownTimer?.cancel()
        }
    }

    override fun onCleared() {
        countDownTimer?.cancel()
        super.onCleared()
    }
}
