package unnamed

/** One task of the member's daily to-do list (apm-91); [id] is its activity bit. */
data class ToDoListItem(
    val id: Int,
    val title: String?,
    val description: String?,
    val deeplink: String?,
    var isCompleted: Boolean,
    val isRequired: Boolean,
    /** Whether opening the item reports it completed (apm-91 fireOnClick). */
    val requiresUpdate: Boolean = false,
) {
    constructor(title: String, isCompleted: Boolean) : this(0, title, null, null, isCompleted, false)

    val updateOnClick: Boolean get() = requiresUpdate

    /** The value the to-do list's analytics events carry: the item's title. */
    val itemValue: String? get() = title
}
