/*
 * Wraps the autocomplete DAO so callers get a non-null keyword list, duplicate-free insertion and
 * bulk clearing.
 */
package unnamed

import com.teltelin.core.database.entity.SearchAutocompleteEntity
import javax.inject.Inject

class SearchAutocompleteRepository @Inject constructor(
    private val dao: SearchAutocompleteDao
) {
    suspend fun getKeywords(): List<String> {
        // A null result from the DAO becomes an empty list.
        return dao.getAllKeywords() ?: emptyList()
    }

    suspend fun insertKeywordIfAbsent(keyword: String) {
        val count = dao.countKeyword(keyword)
        // Only inserts when the keyword has no existing row, stamping it with the current time in
        // milliseconds.
        if (count == 0) {
            dao.insert(
                SearchAutocompleteEntity().apply {
                    createTime = System.currentTimeMillis()
                    this.keyword = keyword
                }
            )
        }
    }

    suspend fun clearKeywords() = dao.deleteAll()
}
