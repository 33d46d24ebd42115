package unnamed

/** One task of the member's daily to-do list (apm-91); [id] is its activity bit. */
data class ToDoListItem(
    val id: Int,
    val title: String?,
    val description: String?,
    val deeplink: String?,
    val isCompleted: Boolean,
    val isRequired: Boolean,
)
