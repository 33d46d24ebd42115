package unnamed

import com.teltelin.core.shared.Resource
import javax.inject.Inject

/** Marks one to-do item (by its activity bit) as done for today (apm-113). */
class UpdateTodoCompletedUseCase @Inject constructor(
    private val repository: TodoRepository,
) {
    suspend fun execute(activityBit: Int): Resource<Unit> = repository.updateToDoCompleted(activityBit)
}
