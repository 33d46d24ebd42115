package unnamed

import com.teltelin.swagbucksmobile.model.storage.SBMobileDB
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Empties the app's database (all tables), as when a member may not stay signed in. */
class DeleteDatabaseUseCase @Inject constructor(private val db: SBMobileDB) {
    suspend fun deleteDatabase() = withContext(Dispatchers.IO) {
        db.clearAllTables()
    }
}
