package com.teltelin.swagbucksmobile.viewmodel

import androidx.compose.runtime.internal.StabilityInferred
import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData
import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import com.teltelin.modules.shared.Resource as ModulesResource
import com.teltelin.swagbucksmobile.R
import com.teltelin.swagbucksmobile.model.repository.model.response.OnboardingListResponse
import com.teltelin.swagbucksmobile.model.repository.model.response.ToDoListResponse
import com.teltelin.core.shared.Resource
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import javax.inject.Inject
import unnamed.BaseViewModel
import unnamed.GetTodoListUseCase
import unnamed.OnBoardingResponse
import unnamed.ToDoListInfo
import unnamed.TodoRepository
import unnamed.UpdateTodoCompletedUseCase

@StabilityInferred(parameters = 0)
@HiltViewModel
class ToDoListViewModel @Inject constructor(
    private val repository: TodoRepository,
    private val getTodoListUseCase: GetTodoListUseCase,
    private val updateToDoCompletedUseCase: UpdateTodoCompletedUseCase,
) : BaseViewModel<Unit>() {
    /**
     * Starts in the loading state so observers have a value before the first fetch completes.
     */
    private val _todoListUiState: MutableStateFlow<TodoListUiState> = MutableStateFlow(
        TodoListUiState.TodoListLoading
    )
    /**
     * WhileSubscribed stops upstream sharing when no collectors remain; the seed is the current
     * value of the backing flow.
     */
    val todoListUiState: StateFlow<TodoListUiState> = this._todoListUiState.stateIn(
        scope = viewModelScope,
        started = SharingStarted.WhileSubscribed(),
        initialValue = _todoListUiState.value
    )

    /**
     * The onboarding list that the legacy home tab reads to hide its onboarding card once every
     * option is done; null until a screen posts one.
     */
    val onboardingRespData = androidx.lifecycle.MutableLiveData<com.teltelin.swagbucksmobile.model.repository.model.response.OnboardingListResponse>()

    suspend fun getOnBoardingList(status: String?): Resource<OnBoardingResponse> {
        return repository.getOnBoardingList(status)
    }

    fun onRefreshDataEvent() {
        updateToDoList()
    }

    /**
     * The loading flag is cleared on both branches so a failed or empty fetch never leaves the
     * spinner showing.
     */
    fun updateToDoList() {
        setLoadingState(true)
        viewModelScope.launch {
            val todoResource = getTodoListUseCase.execute()
            if (todoResource is Resource.Success) {
                val todoList = todoResource.data
                // A successful response with null data is treated as an error rather than an empty
                // list.
                val todoListResult = if (todoList != null) {
                    TodoListUiState.TodoListResult(
                        ToDoListInfo(
                            items = todoList.items,
                            completedItems = todoList.completedItems,
                            currentPage = todoList.currentPage,
                            nextCursor = todoList.nextCursor,
                            totalCount = todoList.totalCount,
                            pendingCount = todoList.pendingCount,
                            completedCount = todoList.completedCount,
                            remainingCount = todoList.remainingCount,
                            pageSize = todoList.pageSize,
                            firstBonusTarget = todoList.firstBonusTarget,
                            firstBonusPoints = todoList.firstBonusPoints,
                            finalBonusTarget = todoList.finalBonusTarget,
                            finalBonusPoints = todoList.finalBonusPoints,
                            recentlyCompletedItems = todoList.recentlyCompletedItems,
                        )
                    )
                } else {
                    TodoListUiState.TodoListError
                }
                _todoListUiState.value = todoListResult
                setLoadingState(false)
            } else {
                setLoadingState(false)
                _todoListUiState.update { TodoListUiState.TodoListError }
            }
        }
    }

    /**
     * The result of the completion update is ignored and the list state is not refreshed here.
     */
    fun updateToDoListItem(activityBit: Int) {
        viewModelScope.launch {
            updateToDoCompletedUseCase.execute(activityBit)
        }
    }

    /**
     * The older home to-do card (HomeToDoListFragment): the last list fetched, handed to the card's
     * observer once and then cleared.
     */
    private val legacyToDoList = androidx.lifecycle.MutableLiveData<ToDoListResponse?>()

    /** The tasks of the older to-do card, as its adapter shows them. */
    var toDoListTask: ArrayList<ToDoListResponse.ActivitiesBean>? = null

    /** Task pictures by activity bit; tasks with no entry get the default picture. */
    var imagesMap: HashMap<Int, Int>? = null

    fun getMutableLiveData(): androidx.lifecycle.MutableLiveData<ToDoListResponse?> = legacyToDoList

    fun setMutableLiveData(data: ToDoListResponse?) {
        legacyToDoList.value = data
    }

    /**
     * Pictures for the member's region key ("P" pounds, "E" euros, "D" dollars). The tree holds no
     * regional art, so every region gets the same pictures: the daily poll (bit 4) and the watch
     * task (bit 32).
     */
    fun putImagesToMap(bit: String) {
        imagesMap = hashMapOf(4 to R.drawable.ic_todo_list, 32 to R.drawable.ic_todo_discover)
    }

    /** The to-do list (apm-91) in the older card's model; the member's stored token is sent. */
    fun getToDoList(body: Map<String, String>): LiveData<ModulesResource<ToDoListResponse>> = liveData {
        emit(ModulesResource.loading(null))
        val result = repository.getToDoList()
        if (result is Resource.Success) {
            emit(ModulesResource.success(Gson().run { fromJson(toJson(result.data), ToDoListResponse::class.java) }))
        } else {
            emit(ModulesResource.error((result as? Resource.Error)?.message, null))
        }
    }

    /** The older onboarding list (OnBoardingFragment, apm-118) in its own model; the stored token is sent. */
    fun getOnBoardingList(body: Map<String, String>): LiveData<ModulesResource<OnboardingListResponse>> = liveData {
        emit(ModulesResource.loading(null))
        val result = repository.getOnBoardingListData()
        if (result is Resource.Success) {
            emit(ModulesResource.success(Gson().run { fromJson(toJson(result.data), OnboardingListResponse::class.java) }))
        } else {
            emit(ModulesResource.error((result as? Resource.Error)?.message, null))
        }
    }

    private var sortedData: List<OnboardingListResponse.OnBoardingOffers> = emptyList()

    /** Keeps the list for the screens that read it and orders its tasks for the older list. */
    fun setOnboardingRespData(data: OnboardingListResponse) {
        onboardingRespData.value = data
        val offers = data.onboardingOffers
        sortedData = data.optionsArray.orEmpty().mapNotNull { name ->
            offers?.get(name)?.let { Gson().fromJson(it, OnboardingListResponse.OnBoardingOffers::class.java) }?.apply {
                if (optionName == null) optionName = name
                isComplete = isComplete || data.allDoneOptions?.contains(name) == true
            }
        }.sortedBy { it.isComplete }
    }

    /** The tasks of the last list set, in the list's order with the open ones before the done ones. */
    fun getSortedData(): List<OnboardingListResponse.OnBoardingOffers> = sortedData

    /** Marks the task of body["bit"] done (apm-113). */
    fun updateToDoListItem(body: Map<String, String>): LiveData<ModulesResource<String>> = liveData {
        val result = repository.updateToDoCompleted(body["bit"]?.toIntOrNull() ?: 0)
        if (result is Resource.Success) {
            emit(ModulesResource.success(""))
        } else {
            emit(ModulesResource.error((result as? Resource.Error)?.message, null))
        }
    }
}
