package unnamed

import com.teltelin.core.shared.Resource
import javax.inject.Inject

/**
 * Loads today's to-do list (apm-91): every item (the screens sort the done ones last and measure
 * progress as completedCount / items.size), with the done ones also apart. The server sends the
 * whole list at once, so it is a single page with no cursor.
 */
class GetTodoListUseCase @Inject constructor(
    private val repository: TodoRepository,
) {
    suspend fun execute(): Resource<ToDoListInfo> {
        return when (val result = repository.getToDoList()) {
            is Resource.Success -> {
                val all = result.data.activities.orEmpty().map {
                    ToDoListItem(
                        id = it.activityBit,
                        title = it.label,
                        description = it.description,
                        deeplink = it.link,
                        isCompleted = it.complete,
                        isRequired = it.isRequired,
                        requiresUpdate = it.fireOnClick,
                    )
                }
                val done = all.filter { it.isCompleted }
                val open = all.filterNot { it.isCompleted }
                Resource.success(
                    ToDoListInfo(
                        items = all,
                        completedItems = done,
                        currentPage = 1,
                        nextCursor = null,
                        totalCount = all.size,
                        pendingCount = open.size,
                        completedCount = done.size,
                        remainingCount = open.size,
                        pageSize = all.size,
                        firstBonusTarget = result.data.activitiesRequired,
                        firstBonusPoints = result.data.ptsAward,
                        finalBonusTarget = result.data.activitiesRequiredForComplete,
                        finalBonusPoints = result.data.ptsAwardForComplete,
                        recentlyCompletedItems = all.filterIndexed { i, item -> item.isCompleted && result.data.activities.orEmpty()[i].animated },
                    )
                )
            }

            is Resource.Error -> Resource.error(result.message, null, result.code)
        }
    }
}
