/*
 * Holds a game category's nullable ID, name and icon URL.
 */
package unnamed

data class GameCategory(
    val categoryID: Int?,
    val categoryName: String?,
    val iconURL: String?
)
