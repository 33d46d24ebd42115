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
    /** Items to complete for the first bonus (apm-91 activitiesRequired), null without one. */
    val firstBonusTarget: Int? = null,
    val firstBonusPoints: Int = 0,
    /** Items to complete for the final bonus (apm-91 activitiesRequiredForComplete). */
    val finalBonusTarget: Int = 0,
    val finalBonusPoints: Int = 0,
    /** Items the server marks as just completed, which the sheets animate. */
    val recentlyCompletedItems: List<ToDoListItem> = emptyList(),
    val completedTitle: String = "",
    val completedSubtitle: String = "",
)
