package com.teltelin.swagbucksmobile.model.storage;

import javax.inject.Inject;

public class NukeDb {

    private final SBMobildDB db;

    @Inject
    public NukeDb(SBMobildDB db) {
        this.db = db;
    }

    /**
     * Clears videos and channels only; other tables in SBMobildDB keep their rows. The two calls
     * are not wrapped in one transaction.
     */
    public void  nuke(){
        db.videoDao().nuke();
        db.channelDao().deleteAll();
    }
}
