package unnamed

/** The member's to-do list as one page: open items, done items and the counts. */
data class ToDoListInfo(
    val items: List<ToDoListItem>,
    val completedItems: List<ToDoListItem>,
    val currentPage: Int,
    val nextCursor: String?,
    val totalCount: Int,
    val pendingCount: Int,
    val completedCount: Int,
    val remainingCount: Int,
    val pageSize: Int,
)
