package com.talvato.android.quinoa.lib.visit;

import com.talvato.android.quinoa.lib.Tracer;
import com.talvato.android.quinoa.lib.events.EventItemWriterJson;
import com.talvato.android.quinoa.lib.events.IHaveEventData;
import com.talvato.android.quinoa.lib.events.ISourceEventData;
import com.talvato.android.quinoa.lib.helpers.FileUtil;

import java.io.File;

/**
 * File operations on visit event files: appending one more event and renaming a file.
 */
public class VisitEventFileUtils {

    private static final Tracer TRACER = new Tracer("VisitEventFileUtils");

    private final FileUtil fileUtil;
    private final EventItemWriterJson eventItemWriterJson;

    public VisitEventFileUtils(FileUtil fileUtil, EventItemWriterJson eventItemWriterJson) {
        this.fileUtil = fileUtil;
        this.eventItemWriterJson = eventItemWriterJson;
    }

    public FileUtil getFileUtil() {
        return fileUtil;
    }

    public boolean appendEvent(File file, ISourceEventData source, IHaveEventData eventData) {
        String entry = eventItemWriterJson.toJson(source, eventData);
        if (entry == null) {
            return false;
        }
        try {
            fileUtil.appendToFile(file, entry + "\n");
            return true;
        } catch (Exception e) {
            TRACER.traceError(e);
            return false;
        }
    }

    public boolean renameFile(File from, File to) {
        return from.renameTo(to);
    }
}
