package unnamed

/**
 * The sections of the Compose home feed. [id] is the section's number in the home order and in
 * the "home_page_order" preference, [type] the name HomeScreen switches on.
 */
enum class HomeSectionType(val id: Int, val type: String) {
    TODOLIST(0, "todolist"),
    ANSWER(1, "answer"),
    SWAGO(2, "swago"),
    SHOP(3, "shop"),
    PLAY(4, "play"),
    INSTORE(5, "instore"),
    DISCOVER(6, "discover"),
}

/** One section of the home order. */
data class HomeSectionItem(val id: Int, val type: String)

/** The order of the home sections when no order is given: every section, to-do list first. */
fun defaultHomeOrder(): List<HomeSectionItem> =
    HomeSectionType.entries.map { HomeSectionItem(it.id, it.type) }

/** The sections the home order places itself (the to-do list first, Swago after the first). */
fun reservedHomeSections(): List<HomeSectionItem> =
    listOf(HomeSectionType.TODOLIST, HomeSectionType.SWAGO).map { HomeSectionItem(it.id, it.type) }
