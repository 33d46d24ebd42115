/*
 * Holds the home screen's state: one immutable UI-state object changed only through copy, a
 * country list read from remote config, and a refresh signal. On creation it calls
 * setLoadingState(true), fetches static user info in viewModelScope, then calls
 * setLoadingState(false) whatever the result. Swago banner visibility comes from the Swago state
 * together with a dismissal preference constant.
 */
package com.teltelin.swagbucksmobile.viewmodel

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.viewModelScope
import com.teltelin.core.shared.Resource
import com.teltelin.swagbucksmobile.model.constants.PrefernceConstant as PreferenceConstant
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import unnamed.BaseViewModel
import unnamed.GetStaticUserInfoUseCase
import unnamed.RemoteConfigManager
import unnamed.SwagoState

@HiltViewModel
class HomeFragmentViewModel @Inject constructor(
    private val getStaticUserInfoUseCase: GetStaticUserInfoUseCase,
    private val remoteConfigManager: RemoteConfigManager,
) : BaseViewModel<Unit>() {

    /**
     * Each time refreshFlow emits, the list is read again from remote config and the emitted value
     * is ignored. The initial value is read once at construction, so collectors get a list before
     * any refresh happens.
     */
    val magicReceiptsEnabledCountries: StateFlow<List<String>> = remoteConfigManager.refreshFlow.map {
        remoteConfigManager.getMagicReceiptsEnabledCountries()
    }.stateIn(
        scope = viewModelScope,
        started = SharingStarted.WhileSubscribed(),
        initialValue = remoteConfigManager.getMagicReceiptsEnabledCountries(),
    )

    private val _uiState: MutableStateFlow<HomeFragmentUiState> = MutableStateFlow(HomeFragmentUiState())
    /**
     * Starts with a fresh default object, which equals _uiState's own starting value, so
     * subscribers see no jump when collection begins.
     */
    val uiState: StateFlow<HomeFragmentUiState> = _uiState
        .stateIn(
            scope = viewModelScope,
            started = SharingStarted.WhileSubscribed(),
            initialValue = HomeFragmentUiState(),
        )

    private val isRefreshingState = mutableStateOf(false)
    /**
     * No replay and no buffer, so a value emitted while nothing is collecting is dropped and is
     * not delivered later.
     */
    private val _onRefresh = MutableSharedFlow<Boolean>()
    val onRefresh = _onRefresh.asSharedFlow()

    /**
     * Reads Compose snapshot state, so a composable that reads it recomposes when the value
     * changes.
     */
    val isRefreshing: Boolean get() = isRefreshingState.value

    /**
     * Loading is set before the fetch starts and cleared when it finishes; a failed fetch leaves
     * userInfo at its default.
     */
    init {
        setLoadingState(true)
        updateUserInfoData()
    }

    private fun setRefreshing(isRefresh: Boolean) {
        isRefreshingState.value = isRefresh
    }

    private fun updateUserInfoData() = viewModelScope.launch {
        // Only a Success with non-null data updates the state; a Success carrying null data also
        // leaves the default userInfo in place.
        when (val resource = getStaticUserInfoUseCase.execute()) {
            is Resource.Success -> {
                resource.data?.let { data ->
                    _uiState.update { it.copy(staticUserInfo = data) }
                }
            }
            else -> {

            }
        }
        // Runs after every branch of the when, so loading ends on failure too, unless execute
        // throws.
        setLoadingState(false)
    }

    fun showSwagUp() {
        _uiState.update { it.copy(showSwagup = true) }
    }

    fun hideSwagUp() {
        _uiState.update { it.copy(showSwagup = false) }
    }

    fun showSwagoBanner(isVisible: Boolean){
        _uiState.update { it.copy(showSwagoBanner = isVisible) }
    }

    fun refreshData() {
        viewModelScope.launch {
            // Emits true and then false in the same coroutine, which gives collectors a one-time
            // pulse instead of a lasting flag.
            _onRefresh.emit(true)
            _onRefresh.emit(false)
        }
    }

    fun updateSwagoData(swagoState: SwagoState, index: Int, swagoDate: String){
        // For example, CLAIMED hides the banner even when SWAGO_DISMIS is false; any other state
        // shows it only when SWAGO_DISMIS is false.
        val isSwagoBannerVisible = when (swagoState) {
            SwagoState.UNAVAILABLE, SwagoState.CLAIMED -> false
            else -> !PreferenceConstant.SWAGO_DISMIS
        }
        // Whatever is passed as index is stored in swagoAmount.
        _uiState.update { it.copy(showSwagoBanner = isSwagoBannerVisible, swagoState = swagoState, swagoAmount = index, swagoDate = swagoDate) }
    }

}
