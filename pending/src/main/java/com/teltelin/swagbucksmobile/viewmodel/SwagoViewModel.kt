package com.teltelin.swagbucksmobile.viewmodel

import android.text.TextUtils
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.teltelin.core.model.swago.Swago
import com.teltelin.core.shared.Resource
import com.teltelin.swagbucksmobile.R
import com.teltelin.swagbucksmobile.model.storage.AppPreferenceManager
import com.teltelin.swagbucksmobile.utils.AppUtility
import dagger.hilt.android.lifecycle.HiltViewModel
import java.util.ArrayList
import java.util.Collections
import java.util.HashMap
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import unnamed.GetSwagoInfoUseCase
import unnamed.SwagoClaimUseCase

@HiltViewModel
class SwagoViewModel @Inject constructor(
    private val swagoClaimUseCase: SwagoClaimUseCase,
    private val getSwagoInfoUseCase: GetSwagoInfoUseCase
) : ViewModel() {

    @Inject
    lateinit var preferenceManager: AppPreferenceManager

    private val _uiState = MutableStateFlow(SwagoUIState())
    /**
     * WhileSubscribed only controls upstream collection, and the latest state stays in _uiState
     * between subscribers.
     */
    val uiState: StateFlow<SwagoUIState> = _uiState.stateIn(
        scope = viewModelScope,
        started = SharingStarted.WhileSubscribed(),
        initialValue = SwagoUIState()
    )
    val imagesMap: HashMap<String, Int> = HashMap()

    init {
        putImagesToMap()
    }

    fun getSwagoData(isJoin: Boolean? = null) {
        viewModelScope.launch {
            // isJoinSuccess is reset before the request, so an error leaves it false.
            _uiState.update { it.copy(joinLoadState = LoadState.Loading, isJoinSuccess = false) }
            val response = getSwagoInfoUseCase.invoke(isJoin = isJoin)

            when (response) {
                is Resource.Error -> {
                    _uiState.update { it.copy(joinLoadState = LoadState.Error) }
                }
                is Resource.Success -> {
                    _uiState.update {
                        it.copy(
                            joinLoadState = LoadState.Success,
                            isJoinSuccess = (response.getData()?.getCode() == 200)
                        )
                    }
                    response.getData()?.let { data ->
                        _uiState.update {
                            it.copy(swagoInfo = data)
                        }
                    }
                }
            }
        }
    }

    fun claimSwago(flag: Int) {
        viewModelScope.launch {
            _uiState.update { it.copy(claimLoadState = LoadState.Loading) }
            val result = swagoClaimUseCase.invoke(flag = flag)
            // The stored "SWAGO_DATA" is removed after every claim, whether it succeeded or
            // failed.
            preferenceManager.remove("SWAGO_DATA")
            _uiState.update { state ->
                state.copy(
                    claimLoadState = result.toLoadState(),
                    claimCode = result.getData()?.getCode()
                )
            }
        }
    }

    /**
     * Appends the flag to the comma-separated "supported_activity_flags" preference, so adding the
     * same flag twice leaves one entry.
     */
    private fun addAnimatedTask(taskNum: Int) {
        val payingTaskIds = preferenceManager.getString("supported_activity_flags")
        var taskList: ArrayList<String> = ArrayList()
        if (TextUtils.isEmpty(payingTaskIds)) {
            taskList = ArrayList()
        } else {
            val str = payingTaskIds!!.split(",")
            taskList = ArrayList(str)
        }
        if (!taskList.contains(taskNum.toString())) {
            taskList.add(taskNum.toString())
            preferenceManager.save("supported_activity_flags", TextUtils.join(",", taskList))
        }
    }

    /**
     * Keys are lowercased with the default locale, so lookups must lowercase the same way to
     * match. Some names share an image, such as "x" and "cross", or "top row" and "first row".
     */
    private fun putImagesToMap() {
        imagesMap["Any Column".lowercase(Locale.getDefault())] = R.drawable.ic_pt_anycolumn
        imagesMap["First Column".lowercase(Locale.getDefault())] = R.drawable.ic_pt_anycolumn
        imagesMap["Any Diagonal".lowercase(Locale.getDefault())] = R.drawable.ic_pt_anydiagonal
        imagesMap["Any Row".lowercase(Locale.getDefault())] = R.drawable.ic_pt_anyrow
        imagesMap["Fifth Column".lowercase(Locale.getDefault())] = R.drawable.ic_pt_fifthcolumn
        imagesMap["Fifth Row".lowercase(Locale.getDefault())] = R.drawable.ic_pt_fifthrow
        imagesMap["Full Board".lowercase(Locale.getDefault())] = R.drawable.ic_pt_fullboard
        imagesMap["Middle Column".lowercase(Locale.getDefault())] = R.drawable.ic_pt_middlecolumn
        imagesMap["Middle Row".lowercase(Locale.getDefault())] = R.drawable.ic_pt_middlerow
        imagesMap["Perimeter".lowercase(Locale.getDefault())] = R.drawable.ic_pt_perimeter
        imagesMap["X".lowercase(Locale.getDefault())] = R.drawable.ic_pt_cross
        imagesMap["Cross".lowercase(Locale.getDefault())] = R.drawable.ic_pt_cross
        imagesMap["Top Row".lowercase(Locale.getDefault())] = R.drawable.ic_pt_toprow
        imagesMap["First Row".lowercase(Locale.getDefault())] = R.drawable.ic_pt_toprow
        imagesMap["Plus".lowercase(Locale.getDefault())] = R.drawable.ic_pt_plus
        imagesMap["Second Column".lowercase(Locale.getDefault())] = R.drawable.ic_pt_secondcolumn
        imagesMap["Second Row".lowercase(Locale.getDefault())] = R.drawable.ic_pt_secondrow
        imagesMap["Top Left To Bottom Right".lowercase(Locale.getDefault())] = R.drawable.ic_pt_topleftto
        imagesMap["Top Right To Bottom Left".lowercase(Locale.getDefault())] = R.drawable.ic_pt_toprightto
        imagesMap["All Except Center Square".lowercase(Locale.getDefault())] = R.drawable.ic_pt_allexceptcentre
        imagesMap["Fourth Column".lowercase(Locale.getDefault())] = R.drawable.ic_pt_fourthcolumn
        imagesMap["Fourth Row".lowercase(Locale.getDefault())] = R.drawable.ic_pt_fouthrow
    }

    fun getMaxValue(data: Swago): Int {
        var maxValue: Int = 0

        // An absent or empty tier list gives 0.
        maxValue = data.getTiers()?.maxOfOrNull {
             it.getValue()
        } ?: 0

        return maxValue
    }

    fun getSupportedActivityList(data: Swago): ArrayList<Swago.SupportedActivity> {
        val activityFlags = data.getActivityFlags()
        val payingTaskIds = preferenceManager.getString("supported_activity_flags")

        // This throws when the Swago has no supported-activity list, and the loop does nothing on
        // an empty list.
        data.getSupportedActivities()!!.size.let {
            for (i in 0..<it) {
                val supportedActivity = data.getSupportedActivities()?.get(i)
                // An activity counts as completed only when every bit of its flag is also set in
                // the activity flags, so a flag of 0b0110 against flags 0b0100 is not completed.
                supportedActivity!!.setCompleted((data.getSupportedActivities()?.get(i)!!.getFlag() and activityFlags) == data.getSupportedActivities()!![i].getFlag())
                if (data.getSupportedActivities()!![i].getType() == 4) {
                    isContainShortCode(data.getSupportedActivities()!![i])
                }
                // A negative type leaves the limited flag as it was, types 0 to 3 are limited, and
                // 4 and above are not.
                if (supportedActivity.getType() >= 0) {
                    val limitedActivity = supportedActivity.getType() < 4
                    supportedActivity.setLimited(limitedActivity)
                }
                // 1-based position on the 5x5 board, with the flag's bit index transposed
                val log2 = AppUtility.log2(data.getSupportedActivities()!![i].getFlag())
                // Bit index n of the flag maps to position (n % 5) * 5 + n / 5 + 1, so index 0
                // gives 1 and index 7 gives 2 * 5 + 1 + 1 = 12.
                supportedActivity.setPosition(log2 % 5 * 5 + (log2 / 5 + 1))
                // With no stored flags yet, each completed activity is animated once and its flag
                // is saved, so later calls take the branch below and animate only flags already in
                // the saved list.
                if (TextUtils.isEmpty(payingTaskIds) && supportedActivity.isCompleted()) {
                    supportedActivity.setAnimated(true)
                    addAnimatedTask(supportedActivity.getFlag())
                } else if (!TextUtils.isEmpty(payingTaskIds)) {
                    val tmpPayingTaskIds =
                        payingTaskIds!!.split(",")

                    // The saved list is matched by the flag's decimal string, the same form
                    // addAnimatedTask writes.
                    supportedActivity.setAnimated(ArrayList(tmpPayingTaskIds).contains(supportedActivity.getFlag().toString()))
                }
            }
        }

        data.getSupportedActivities()?.let { list ->
            Collections.sort(list) { a, b -> a.getOrder().compareTo(b.getOrder()) }
        }
        // The activities are sorted in place by order, so the returned list is the same list the
        // Swago holds, and the cast fails if that list is not an ArrayList.
        return data.getSupportedActivities() as ArrayList<Swago.SupportedActivity>
    }

    /**
     * The site prefix is stripped from the URL, and the rest must equal one of the listed paths
     * exactly. A null or empty URL gives false.
     */
    fun isContainShortCode(supportedActivity: Swago.SupportedActivity): Boolean {
        if (TextUtils.isEmpty(supportedActivity.getUrl())) {
            return false
        }
        var shortCode: String = supportedActivity.getUrl()!!
        shortCode = shortCode.replace("https://www.rewards.example", "")
        if (shortCode == "/shop/in-store" || shortCode == "/shop" || shortCode == "/home" || shortCode == "surveys" || shortCode == "/answer" || shortCode == "/invite" || shortCode == "/swagcode" || shortCode == "/watch" || shortCode == "/games") {
            return true
        }

        return false;
    }
}
