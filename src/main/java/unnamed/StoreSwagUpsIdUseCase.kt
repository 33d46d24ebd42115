/*
 * Saves and reads integer id lists per category in the preferences store, turning them into one
 * string and back with the network data source's join and split helpers.
 */
package unnamed

import com.teltelin.modules.shared.PreferencesStore
import javax.inject.Inject

class StoreSwagUpsIdUseCase @Inject constructor(
	private val networkDataSource: NetworkDataSource,
	private val preferencesStore: PreferencesStore,
) {
	private val storageKey = "swagups_id_key"

	fun saveSwagUpIds(swagUpIds: List<Int>, category : String) {
		val json = networkDataSource.joinIds(swagUpIds)
		preferencesStore.withBlocking {
			save(category.prefixKey(), json)
		}
	}

	fun getSwagUpIds(category : String): List<Int> = networkDataSource.splitIds(
		preferencesStore.withBlocking { getString(category.prefixKey()) }
	)

	/**
	 * Each category gets its own key, so "hats" maps to "swagups_id_key_hats".
	 */
	private fun String.prefixKey(): String = "${storageKey}_$this"
}
