package unnamed

import com.teltelin.swagbucksmobile.model.storage.SBMobileDB
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Opens the app database once before the user is routed on, so that Room runs any pending schema
 * migration at start-up rather than on the first screen that reads it.
 */
class UpgradeDatabaseUseCase @Inject constructor(private val db: SBMobileDB) {
    suspend operator fun invoke() {
        withContext(Dispatchers.IO) {
            db.openHelper.writableDatabase
        }
    }
}
