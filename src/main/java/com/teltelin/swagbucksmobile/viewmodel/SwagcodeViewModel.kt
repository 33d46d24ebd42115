/*
 * Keeps the push alerts of a swagcode screen, loaded from the repository's database at creation,
 * and lets the screen delete one or all of them or redeem a code. Deletes edit the in-memory list
 * at once and remove the database rows in viewModelScope.
 */
package com.teltelin.swagbucksmobile.viewmodel

import androidx.compose.runtime.internal.StabilityInferred
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.launch
import javax.inject.Inject
import unnamed.PushAlert
import unnamed.SwagcodeRepository

@StabilityInferred(parameters = 0)
@HiltViewModel
class SwagcodeViewModel @Inject constructor(
    private val mSwagcodeRepository: SwagcodeRepository,
    savedStateHandle: SavedStateHandle
) : ViewModel() {

    val originFragment: String = savedStateHandle["IntentOriginatingFragment"] ?: ""

    private var _alertList = mutableListOf<PushAlert>()

    val alertList: List<PushAlert>
        get() = _alertList

    init {
        updateAlertList()
    }

    private fun updateAlertList() = viewModelScope.launch {
        _alertList = mSwagcodeRepository.getAlertsFromDB().toMutableList()
    }

    fun deletePush(position: Int) {
        // Position -1 clears every alert, both in memory and in the repository.
        if (position == -1) {
            _alertList.clear()
            viewModelScope.launch { mSwagcodeRepository.deleteAllAlerts() }
        } else {
            // viewModelScope starts on Dispatchers.Main.immediate, so from the main thread the
            // lookup runs before removeAt; with [a, b, c] and position 1, b's row is deleted and
            // [a, c] remains.
            viewModelScope.launch {
                val pushAlert: PushAlert = _alertList[position]
                mSwagcodeRepository.deleteAlert(pushAlert.rowIdNumber)
            }
            _alertList.removeAt(position)
        }
    }

    suspend fun redeemSwagcode(code: String) = mSwagcodeRepository.redeemSwagcode(code)

    // Alerts of type 26 and 24 are dropped when no text is configured for them.
    fun setAlertList(alertList: MutableList<PushAlert>) {
        // Only the first alert of each type is removed.
        val paywallAlert = alertList.firstOrNull {
            it.swagcodeAlertTypeValue == 26
        }
        val trickyCopyAlert = alertList.firstOrNull {
            it.swagcodeAlertTypeValue == 24
        }

        if (paywallAlert != null && (AlertConfig.type26Text.isNullOrEmpty() || AlertConfig.type26Text.isNullOrBlank()))
            alertList.remove(paywallAlert)

        if (trickyCopyAlert != null && (AlertConfig.type24Text.isNullOrEmpty() || AlertConfig.type24Text.isNullOrBlank()))
            alertList.remove(trickyCopyAlert)

        // The caller's list is kept, not copied, so the removals above and later deletes change it
        // too.
        _alertList = alertList
    }
}
