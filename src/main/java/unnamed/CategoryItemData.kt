package unnamed

/**
 * One game category of the Play tab (apm-142).
 */
data class CategoryItem(
    val id: Int,
    val name: String,
    val iconUrl: String
)
