/*
 * Wipes cached data from seven DAOs on the dispatcher given by DispatcherProvider, suspending the
 * caller until all deletions finish.
 */
package com.teltelin.swagbucksmobile.model.storage

import javax.inject.Inject
import kotlinx.coroutines.withContext
import unnamed.DispatcherProvider

class DeleteDatabaseUseCase @Inject constructor(
    private val db: SBMobileDB,
) {

    suspend operator fun invoke() {
        // The deletions run one after another, so an exception stops all later ones.
        withContext(DispatcherProvider.dispatcher()) {
            db.channelDao().deleteAll()
            db.videoDao().deleteAllVideoData()
            db.merchantDao().deleteData()
            db.searchAutocompleteDao().deleteSearchAutoCompleteTable()
            db.pushAlertDao().deleteAllPush()
            db.swagUpDao().deleteAll()
            db.pageVisitTrackerDao().deleteAllPageVisits()
        }
    }
}
