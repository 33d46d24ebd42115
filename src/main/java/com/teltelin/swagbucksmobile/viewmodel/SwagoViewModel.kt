/*
 * Runs the Swago screen state. It fetches Swago info and sends claims through two use cases, and
 * it publishes the results as a StateFlow of SwagoUIState; a second fetch form returns LiveData
 * instead. It also prepares board data: pattern-name icons, the highest pattern award, and an
 * activity list marked complete and animated and sorted by board position. Which flags have
 * already animated is kept in preferences as a comma-separated string under
 * "supported_activity_flags". Methods that touch preferences need Hilt to have set
 * preferenceManager first.
 */
package com.teltelin.swagbucksmobile.viewmodel

import android.text.TextUtils
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import androidx.lifecycle.viewModelScope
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
import unnamed.SwagoInfo

@HiltViewModel
class SwagoViewModel @Inject constructor(
    private val swagoClaimUseCase: SwagoClaimUseCase,
    private val getSwagoInfoUseCase: GetSwagoInfoUseCase
) : ViewModel() {

    /**
     * Set by field injection after the constructor runs, so the init block must not use it.
     * putImagesToMap does not.
     */
    @Inject
    lateinit var preferenceManager: AppPreferenceManager

    private val _uiState = MutableStateFlow(SwagoUIState())
    /**
     * The upstream is collected only while there are subscribers. Before the first emission,
     * collectors see a fresh SwagoUIState.
     */
    val uiState: StateFlow<SwagoUIState> = _uiState.stateIn(
        scope = viewModelScope,
        started = SharingStarted.WhileSubscribed(),
        initialValue = SwagoUIState()
    )
    /**
     * Keys are pattern names lowercased with the default locale. Some names share one drawable,
     * such as "x" and "cross", or "top row" and "first row".
     */
    val imagesMap: HashMap<String, Int> = HashMap()

    init {
        putImagesToMap()
    }

    fun getSwagoData(isJoin: Boolean? = null) {
        viewModelScope.launch {
            // Clears isInfoSuccess before each fetch, so a success from an earlier call cannot
            // outlast a new request.
            _uiState.update { it.copy(swagoInfoStatus = LoadState.Loading, isInfoSuccess = false) }
            val response = getSwagoInfoUseCase.invoke(isJoin = isJoin)

            when (response) {
                is Resource.Error -> {
                    _uiState.update { it.copy(swagoInfoStatus = LoadState.Error) }
                }
                is Resource.Success -> {
                    // isInfoSuccess is true only when the body's status is 200. A Success with
                    // null data still marks the state Success but keeps the previous
                    // swagoInfoResponse.
                    _uiState.update {
                        it.copy(
                            swagoInfoStatus = LoadState.Success,
                            isInfoSuccess = (response.data?.status == 200)
                        )
                    }
                    response.data?.let { data ->
                        _uiState.update {
                            it.copy(swagoInfoResponse = data)
                        }
                    }
                }
            }
        }
    }

    /**
     * The form the legacy home tab calls: one fetch of the Swago info as LiveData, loading first,
     * then success with the info or an error. The request map carries nothing the fetch uses.
     */
    fun getSwagoData(request: Map<String, Any>): LiveData<com.teltelin.modules.shared.Resource<SwagoInfo?>> = liveData {
        emit(com.teltelin.modules.shared.Resource.loading(null))
        val response = getSwagoInfoUseCase.invoke(isJoin = null)
        // Anything that is not Resource.Error becomes success, including a null payload.
        emit(
            if (response is Resource.Error) com.teltelin.modules.shared.Resource.error(response.message, null, response.code)
            else com.teltelin.modules.shared.Resource.success(response.data)
        )
    }

    fun claimSwago(flag: Int) {
        viewModelScope.launch {
            _uiState.update { it.copy(swagoClaimStatus = LoadState.Loading) }
            val result = swagoClaimUseCase.invoke(flag = flag)
            // The "SWAGO_DATA" preference is dropped after every claim, whether or not the claim
            // succeeded.
            preferenceManager.remove("SWAGO_DATA")
            // claimAmount becomes null when the result carries no data.
            _uiState.update { state ->
                state.copy(
                    swagoClaimStatus = SwagoViewModelKt.toLoadState(result),
                    claimAmount = result.data?.sbAward
                )
            }
        }
    }

    /**
     * Adds the flag to the stored list only if its string is not already there. For example, "1,4"
     * with taskNum 8 is saved as "1,4,8", and 4 leaves the list unchanged.
     */
    private fun addAnimatedTask(taskNum: Int) {
        val payingTaskIds = preferenceManager.getString("supported_activity_flags")
        var taskList: ArrayList<String> = ArrayList()
        if (TextUtils.isEmpty(payingTaskIds)) {
            taskList = ArrayList()
        } else {
            taskList = ArrayList(payingTaskIds!!.split(","))
        }
        if (!taskList.contains(taskNum.toString())) {
            taskList.add(taskNum.toString())
            preferenceManager.save("supported_activity_flags", TextUtils.join(",", taskList))
        }
    }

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

    /**
     * Returns the largest sbAmount among the patterns, or 0 when supportedPatterns is null or
     * empty.
     */
    fun getMaxValue(data: SwagoInfo): Int {
        var maxValue: Int = 0

        maxValue = data.supportedPatterns?.maxOfOrNull {
             it.sbAmount
        } ?: 0

        return maxValue
    }

    /**
     * Mutates the activities inside data, sorts them in place, and returns that same list cast to
     * ArrayList. It throws if supportedActivity is null.
     */
    fun getSupportedActivityList(data: SwagoInfo): ArrayList<SwagoInfo.SwagoActivity> {
        val activityFlags = data.fulfilledActivityBits
        val payingTaskIds = preferenceManager.getString("supported_activity_flags")

        data.supportedActivity!!.size.let {
            for (i in 0..<it) {
                val supportedActivity = data.supportedActivity?.get(i)
                // Complete only when every bit of the flag is set in fulfilledActivityBits. For
                // example, flag 8 with bits 13 (1101) gives 8 and 13 = 8, so the activity is
                // complete.
                supportedActivity!!.isComplete = (data.supportedActivity?.get(i)!!.flag and activityFlags) == data.supportedActivity!![i].flag
                // The apm-111 activities carry no type, so there is no short-code check and no
                // limited flag to set here.
                // 1-based position on the 5x5 board, with the flag's bit index transposed
                val log2 = AppUtility.log2(data.supportedActivity!![i].flag)
                // For example, if log2 returns 3, the result is 3 % 5 * 5 + (3 / 5 + 1) = 15 + 1 =
                // 16. If log2 returns 7, it is 10 + 2 = 12.
                supportedActivity.indexValue = log2 % 5 * 5 + (log2 / 5 + 1)
                // payingTaskIds is read once before the loop. So while nothing is stored, every
                // completed activity in this call animates and is recorded, and later calls take
                // the other branch. An incomplete activity with nothing stored keeps its existing
                // isAnimated.
                if (TextUtils.isEmpty(payingTaskIds) && supportedActivity.isComplete) {
                    supportedActivity.isAnimated = true
                    addAnimatedTask(supportedActivity.flag)
                } else if (!TextUtils.isEmpty(payingTaskIds)) {
                    val tmpPayingTaskIds =
                        payingTaskIds!!.split(",")

                    // Animated only if the flag's decimal string exactly matches one of the
                    // comma-separated stored tokens.
                    supportedActivity.isAnimated = ArrayList(tmpPayingTaskIds).contains(supportedActivity.flag.toString())
                }
            }
        }

        // Sorts ascending by indexValue, so the list follows board positions.
        data.supportedActivity?.let { list ->
            Collections.sort(list) { a, b -> a.indexValue.compareTo(b.indexValue) }
        }
        return data.supportedActivity as ArrayList<SwagoInfo.SwagoActivity>
    }

    /**
     * Returns false for a null or empty URL. Otherwise it strips the domain prefix and checks the
     * rest against a fixed set of paths. For example, ".../shop" becomes "/shop" and matches,
     * while "/shop/" or a URL with a query string does not.
     */
    fun isContainShortCode(supportedActivity: SwagoInfo.SwagoActivity): Boolean {
        if (TextUtils.isEmpty(supportedActivity.activityUrl)) {
            return false
        }
        var shortCode: String = supportedActivity.activityUrl!!
        shortCode = shortCode.replace("https://www.rewards.example", "")
        if (shortCode == "/shop/in-store" || shortCode == "/shop" || shortCode == "/home" || shortCode == "/surveys" || shortCode == "/answer" || shortCode == "/invite" || shortCode == "/swagcode" || shortCode == "/watch" || shortCode == "/games") {
            return true
        }

        return false;
    }
}
