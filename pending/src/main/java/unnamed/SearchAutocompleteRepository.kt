package unnamed

import javax.inject.Inject

class SearchAutocompleteRepository @Inject constructor(
    private val dao: SearchKeywordDao
) {
    suspend fun getKeywords(): List<String> {
        return dao.getAllKeywords() ?: emptyList()
    }

    suspend fun insertKeywordIfAbsent(keyword: String) {
        val getCount = dao.countKeyword(keyword)
        if (getCount == 0) {
            dao.insert(
                SearchKeywordEntity().apply {
                    timestamp = System.currentTimeMillis()
                    this.keyword = keyword
                }
            )
        }
    }

    suspend fun clearKeywords() = dao.deleteAll()
}
