/*
 * Passes every call through to the wrapped recorder unchanged, except onEventOccured, which also
 * closes the inner file afterwards.
 */
package com.talvato.android.quinoa.lib.events;

import java.io.File;

import androidx.annotation.Nullable;

/**
 * Decorator implementation for closing the file after each event is logged
 */

public class EventItemRecorderAutoClosable implements IRecordEventItems {
    private IRecordEventItems innerRecorder;

    public EventItemRecorderAutoClosable(IRecordEventItems innerRecorder) {
        this.innerRecorder = innerRecorder;
    }

    @Override
    public void closeFile() {
        innerRecorder.closeFile();
    }

    @Override
    @Nullable
    public File getActiveFile() {
        return innerRecorder.getActiveFile();
    }

    /**
     * If the inner recorder throws, closeFile is skipped and the exception reaches the caller.
     */
    @Override
    public void onEventOccured(ISourceEventData source, IHaveEventData eventData) {
        innerRecorder.onEventOccured(source, eventData);
        closeFile();
    }

    @Override
    public void rolloverFile(boolean openNewFileAfterRollover) {
        innerRecorder.rolloverFile(openNewFileAfterRollover);
    }
}
