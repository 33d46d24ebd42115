/*
 * Deprecated deletion that clears only video and channel data, running in the caller's coroutine
 * context.
 */
package com.teltelin.swagbucksmobile.model.storage

import javax.inject.Inject

@Deprecated("The feature is deprecated")
class DeleteDb @Inject constructor(
    private val db: SBMobileDB,
):DeleteDbInterface {

    @Deprecated("The feature is deprecated")
    override suspend fun invokeDeletion() {
        db.videoDao().deleteAllVideoData()
        db.channelDao().deleteAll()
    }
}
