package com.nortafen.m2m.internal.log;

import timber.log.Timber;

/**
 * Marker tree; it logs nothing and only shows that the SDK has planted its tree.
 */
public class AndroidLogTimberTree extends Timber.Tree {
    /**
     * Discards every record, so planting this tree adds no output of its own.
     */
    @Override
    public void log(int priority, String tag, String message, Throwable t) {
        return;
    }
}
