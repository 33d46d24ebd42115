/*
 * Holds the collected search keywords, empty until any are supplied.
 */
package unnamed

data class SearchState(
    val allKeywords: List<String> = emptyList()
)
