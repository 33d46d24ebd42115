/*
 * Drives a scratch-and-win screen: the initial state is rebuilt from cached JSON and an XP balance
 * in preferences, and the screen's calls then replace it from remote use cases. getXPInfo fetches
 * XP info and then the user status, and replaces the state only when both succeed. getXPRedeem
 * handles the first emission of the redeem flow; for a prize whose type is not "POINTS" it also
 * loads SwagUp items and merges the one whose id matches the prize value. Failures become dialog
 * messages through the inherited emitMessage. Navigation requests are emitted on the inherited
 * _navigateTo.
 */
package com.teltelin.swagbucksmobile.viewmodel

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import com.teltelin.core.shared.Resource
import com.teltelin.swagbucksmobile.R
import com.teltelin.swagbucksmobile.model.storage.AppPreferenceManager
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.job
import kotlinx.coroutines.launch
import unnamed.ActivateSwagUpUseCase
import unnamed.BaseViewModel
import unnamed.GetSwagUpDataUseCase
import unnamed.GetUserStatusUseCase
import unnamed.DataFetcher
import unnamed.GetXPRedeemUseCase
import unnamed.ResultWrapper
import unnamed.ScratchAndWinUiState
import unnamed.ScratchAndWinWinner
import unnamed.ScratchAndWinXpLevel
import unnamed.SwagUpActivation
import unnamed.mapRedeemToUiState
import unnamed.mapToUiState
import unnamed.updateUiState

@HiltViewModel
class ScratchAndWinViewModel @Inject constructor(
    private val getXPInfoUseCase: DataFetcher,
    private val getXPRedeemUseCase: GetXPRedeemUseCase,
    private val getUserStatusUseCase: GetUserStatusUseCase,
    private val getSwagUpUseCase: GetSwagUpDataUseCase,
    private val activateSwagUpUseCase: ActivateSwagUpUseCase,
    private val prefManager: AppPreferenceManager
) : BaseViewModel<ScratchAndWinDestinations>() {

    /**
     * Built synchronously at construction, so cached levels, winners and balance show before any
     * network call; a missing key goes through orEmpty and the parse helper's fallback to an empty
     * list.
     */
    private val _uiState = MutableStateFlow(
        ScratchAndWinUiState(
            xpLevels = parseLevels(prefManager.getString("XP_INFO_LEVELS").orEmpty()),
            winners = parseWinners(prefManager.getString("XP_INFO_WINNER").orEmpty()),
            xpBalance = prefManager.getInt("xp_balance")
        )
    )
    val uiState: StateFlow<ScratchAndWinUiState> = _uiState
    /**
     * Starts true so the screen shows loading until getXPInfo reaches either of its result
     * branches.
     */
    val isLoading = mutableStateOf(true)

    /**
     * Starts true and is set false on every terminal branch of getXPRedeem: points or no prize,
     * SwagUp success or failure, and redeem error.
     */
    val isScratchCardLoading = mutableStateOf(true)
    /**
     * runCatching turns any Gson exception, or a null result that makes toList throw, into an
     * empty list instead of crashing the constructor.
     */
    private fun parseLevels(json: String): List<ScratchAndWinXpLevel> =
        runCatching {
            Gson().fromJson(json, Array<ScratchAndWinXpLevel>::class.java).toList()
        }.getOrDefault(emptyList())

    private fun parseWinners(json: String): List<ScratchAndWinWinner> =
        runCatching {
            Gson().fromJson(json, Array<ScratchAndWinWinner>::class.java).toList()
        }.getOrDefault(emptyList())

    /**
     * Both outcomes navigate back; only the failure path first shows its message as a dialog.
     */
    fun activateSwagUp(swagUpId: Int) {
        viewModelScope.launch {
            when (val result = activateSwagUpUseCase(swagUpId)) {
                is SwagUpActivation.Failure -> {
                    onError(result.message)
                    _navigateTo.emit(ScratchAndWinDestinations.NavigateBack)
                    // Cancelling the launched job ends this coroutine right after the navigation
                    // event has been emitted.
                    coroutineContext.job.cancel()
                }
                SwagUpActivation.Success -> {
                    _navigateTo.emit(ScratchAndWinDestinations.NavigateBack)
                    coroutineContext.job.cancel()
                }
            }
        }
    }

    fun getXPInfo() {
        viewModelScope.launch {
            isLoading.value = true

            // The user status is requested only after the XP info succeeds, so the two calls run
            // one after the other, never in parallel.
            when (val res = getXPInfoUseCase.fetch()) {
                is Resource.Success -> {
                    val status = getUserStatusUseCase()

                    when (status) {
                        is Resource.Success -> {
                            isLoading.value = false
                            _uiState.update {
                                // Null XP data resets the state to defaults and drops the cached
                                // levels and winners; a null status payload gives a balance of 0.
                                res.data?.mapToUiState(
                                    xpBalance = status.data?.xpBalance ?: 0
                                ) ?: ScratchAndWinUiState()
                            }
                        }
                        is Resource.Error -> {
                            // Status and XP errors only clear the loading flag; unlike
                            // getXPRedeem, no dialog is shown.
                            isLoading.value = false
                        }
                    }
                }

                is Resource.Error -> {
                    isLoading.value = false
                }
            }
        }
    }
    fun getXPRedeem() {
        viewModelScope.launch {
            isScratchCardLoading.value = true

            // Every terminal branch cancels the collecting job, so only the first emission of the
            // redeem flow is processed.
            getXPRedeemUseCase.execute().collect { result ->
                when (result) {

                    is Resource.Success -> {
                        // 1  Map the redeem result into the UI state
                        _uiState.update {
                            // The current levels, winners and balance are read from uiState.value
                            // and passed through, so the redeem mapping keeps them; null data
                            // resets to defaults.
                            result.data?.let { data ->
                                mapRedeemToUiState(
                                    dto = data,
                                    currentLevels = uiState.value.xpLevels,
                                    currentWinners = uiState.value.winners,
                                    currentXpBalance = uiState.value.xpBalance
                                )
                            } ?: ScratchAndWinUiState()
                        }
                        // 2  Only a prize that is not points needs SwagUp data
                        if (result.data?.hasPrize == true) {
                            val prize = result.data?.prize
                            // Kotlin's String?.equals returns false for a null receiver compared
                            // with "POINTS", so a missing prize or type is treated as a non-points
                            // prize and triggers the SwagUp lookup.
                            if (!prize?.type.equals("POINTS", ignoreCase = true)) {
                                // 3  THEN call SwagUp API
                                when (val res = getSwagUpUseCase()) {
                                    is ResultWrapper.SwagUpSuccess -> {
                                        isScratchCardLoading.value = false

                                        // 4 Match prizeId
                                        val matchedSwagUp =
                                            res.data.find { it.swagUpId == prize?.value?.toIntOrNull() }
                                        // 5 Update UI with the matched SwagUp
                                        if (matchedSwagUp != null) {
                                            _uiState.update {
                                                // Every current field is passed in so that merging
                                                // the matched SwagUp keeps the redeem result,
                                                // message and scratch flags already set by step 1.
                                                updateUiState(
                                                    swagUp = matchedSwagUp,
                                                    currentLevels = uiState.value.xpLevels,
                                                    currentWinners = uiState.value.winners,
                                                    currentXpBalance = uiState.value.xpBalance,
                                                    currentRedeemResult = uiState.value.redeemResult,
                                                    currentScratchCardEnabled = uiState.value.scratchCardEnabled,
                                                    currentRedeemMessage = uiState.value.redeemMessage,
                                                    currentCanScratchCard = uiState.value.isRedeemPending
                                                )
                                            }
                                        }
                                        else{
                                            ScratchAndWinUiState()
                                        }
                                        // Stop collecting after the first result
                                        coroutineContext.job.cancel()
                                    }
                                    is ResultWrapper.SwagUpFailure -> {
                                        isScratchCardLoading.value = false
                                        onError(res.message)
                                        coroutineContext.job.cancel()
                                    }
                                }
                                // Skips the shared tail below, because both SwagUp branches have
                                // already cleared the loading flag and cancelled the job.
                                return@collect
                            }
                        }
                        // Reached for points prizes and for results without a prize: the redeem
                        // mapping alone is the final state.
                        isScratchCardLoading.value = false
                        coroutineContext.job.cancel()
                    }
                    is Resource.Error -> {
                        isScratchCardLoading.value = false
                        onError(result)
                        coroutineContext.job.cancel()
                    }
                }
            }
        }
    }

    /**
     * A null message shows nothing, and a blank one falls back to the generic string resource;
     * this overload takes the message from a Resource.Error.
     */
    private fun <T> onError(response: Resource.Error<T>) {
        response.message?.let {
            when {
                it.isBlank() -> showDialog(R.string.error_something_went_wrong)
                else -> showDialog(it)
            }
        }
    }

    /**
     * Same rules as the overload above, but for a plain message string from the SwagUp use cases.
     */
    private fun onError(message: String?) {
        message?.let {
            when {
                it.isBlank() -> showDialog(R.string.error_something_went_wrong)
                else -> showDialog(it)
            }
        }
    }

    /**
     * Each overload launches its own coroutine, so callers do not have to suspend on emitMessage;
     * one takes text and the other a string resource id.
     */
    private fun showDialog(message: String) {
        viewModelScope.launch {
            emitMessage(message)
        }
    }

    private fun showDialog(message: Int) {
        viewModelScope.launch {
            emitMessage(message)
        }
    }
    /**
     * Navigation is emitted as an event on the shared _navigateTo flow inherited from
     * BaseViewModel.
     */
    fun onNavigateBack() {
        viewModelScope.launch {
            _navigateTo.emit(ScratchAndWinDestinations.NavigateBack)
        }
    }

    fun onNavigateToHome() {
        viewModelScope.launch {
            _navigateTo.emit(ScratchAndWinDestinations.NavigateToHome)
        }
    }

}
