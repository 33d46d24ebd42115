package com.teltelin.swagbucksmobile.model.storage;

import javax.inject.Inject;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

public class NukeDb {

    private final SBMobileDB db;

    @Inject
    public NukeDb(SBMobileDB db) {
        this.db = db;
    }

    /**
     * Clears videos and channels only; other tables in SBMobileDB keep their rows. The two calls
     * are not wrapped in one transaction; the caller waits for both.
     */
    public void  nuke(){
        try {
            BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, completion) -> db.videoDao().deleteAllVideoData(completion));
            BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, completion) -> db.channelDao().deleteAll(completion));
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }
}
