/*
 * Serializes access to a wrapped event recorder through one static lock. Each of the four recorder
 * operations, recording an event, reading the active file, rolling over and closing, runs inside
 * that lock before delegating, so no two calls overlap. The lock is static, so it is shared by all
 * instances in the process.
 */
package com.talvato.android.quinoa.lib.visit;

import com.talvato.android.quinoa.lib.events.EventItemRecorderAutoClosable;
import com.talvato.android.quinoa.lib.events.IHaveEventData;
import com.talvato.android.quinoa.lib.events.IRecordEventItems;
import com.talvato.android.quinoa.lib.events.ISourceEventData;

import java.io.File;

import androidx.annotation.Nullable;

public class VisitDetectorEventItemRecorder implements IRecordEventItems {

    /**
     * Being static, this lock makes two wrappers around different inner recorders block each other
     * too.
     */
    private static final Object LOCK = new Object();

    private EventItemRecorderAutoClosable innerRecorder;

    public VisitDetectorEventItemRecorder(EventItemRecorderAutoClosable innerRecorder) {
        this.innerRecorder = innerRecorder;
    }

    @Override
    public void onEventOccured(ISourceEventData sourceEventData, IHaveEventData event) {
        synchronized (LOCK) {
            innerRecorder.onEventOccured(sourceEventData, event);
        }
    }

    @Override
    public @Nullable File getActiveFile() {
        // The lock covers only the lookup of the file; work done with the returned file afterwards
        // runs outside it.
        synchronized (LOCK) {
            return innerRecorder.getActiveFile();
        }
    }

    @Override
    public void rolloverFile(boolean checkThreadSafe) {
        synchronized (LOCK) {
            innerRecorder.rolloverFile(checkThreadSafe);
        }
    }

    @Override
    public void closeFile() {
        synchronized (LOCK) {
            innerRecorder.closeFile();
        }
    }
}
