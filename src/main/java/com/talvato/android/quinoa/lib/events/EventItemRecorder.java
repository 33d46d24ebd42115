package com.talvato.android.quinoa.lib.events;

import com.talvato.android.quinoa.lib.Tracer;

import java.io.File;

import androidx.annotation.Nullable;

/**
 * Writes each event as a JSON line into the current event file, starting a new file when the
 * current one is full.
 */
public class EventItemRecorder implements IRecordEventItems {

    private static final Tracer TRACER = new Tracer("EventItemRecorder");

    private final EventItemFile eventItemFile;
    private final EventItemWriterJson eventItemWriterJson;

    public EventItemRecorder(EventItemFile eventItemFile, EventItemWriterJson eventItemWriterJson) {
        this.eventItemFile = eventItemFile;
        this.eventItemWriterJson = eventItemWriterJson;
    }

    @Override
    public void onEventOccured(ISourceEventData source, IHaveEventData eventData) {
        String entry = eventItemWriterJson.toJson(source, eventData);
        if (entry == null) {
            return;
        }
        if (!eventItemFile.isFileLoaded()) {
            eventItemFile.loadExistingFileOrCreateNewFile();
        }
        if (eventItemFile.fileCanBeClosed()) {
            rolloverFile(true);
        }
        eventItemFile.writeEntry(entry);
    }

    @Override
    public void rolloverFile(boolean openNewFileAfterRollover) {
        closeFile();
        eventItemFile.createNewFile(openNewFileAfterRollover);
    }

    @Override
    public void closeFile() {
        try {
            eventItemFile.close();
        } catch (Exception e) {
            TRACER.traceError(e);
        }
    }

    @Override
    @Nullable
    public File getActiveFile() {
        return eventItemFile.getFile();
    }
}
