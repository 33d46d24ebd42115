package unnamed

import javax.inject.Inject

class StoreSwagUpsIdUseCase @Inject constructor(
	private val networkDataSource: NetworkDataSource,
	private val preferencesStore: PreferencesStore,
) {
	private val storageKey = "swagups_id_key"

	/**
	 * Each category gets its own key, so saving replaces only that category's earlier list.
	 */
	fun saveSwagUpIds(swagUpIds: List<Int>, category : String) {
		val json = networkDataSource.joinIds(swagUpIds)
		preferencesStore.withBlocking {
			putString(category.prefixKey(), json)
		}
	}

	fun getSwagUpIds(category : String): List<Int> = networkDataSource.parseIds(
		preferencesStore.withBlocking { category.prefixKey().getString() }
	)

	/**
	 * For example, category "hats" maps to key "swagups_id_key_hats".
	 */
	private fun String.prefixKey(): String = "${storageKey}_$this"
}
