/*
 * Tracks the event file of one visit through VisitEventsInfoKeeper. The current file name is
 * looked up by the parent correlation id and the visit type. saveCurrentFileName stores a name
 * there at most once per instance. getCurrentFile returns a File only when that name exists on
 * disk.
 */
package com.talvato.android.quinoa.lib.visit;

import com.talvato.android.quinoa.lib.events.IManageEventItemFiles;

import java.io.File;

import androidx.annotation.Nullable;

public class EventItemFileManagerVisit implements IManageEventItemFiles {

    private VisitEventsInfoKeeper visitEventsInfoKeeper;
    private String visitParentCorrelationId;
    private long visitId;
    private VisitType visitType;
    /**
     * False until the first save; later saves are ignored even with a different name.
     */
    private boolean isSaved;

    public EventItemFileManagerVisit(final VisitEventsInfoKeeper visitEventsInfoKeeper,
                                     final String visitParentCorrelationId,
                                     final long visitId,
                                     final VisitType visitType) {
        this.visitEventsInfoKeeper = visitEventsInfoKeeper;
        this.visitParentCorrelationId = visitParentCorrelationId;
        this.visitId = visitId;
        this.visitType = visitType;
    }

    @Override
    public File getCurrentFile() {
        final String fileName = getCurrentFileName();
        if (fileName == null) {
            return null;
        }
        File file = new File(fileName);
        // A recorded name whose file no longer exists yields null.
        if (file.exists()) {
            return file;
        }
        return null;
    }

    @Override
    @Nullable
    public String getCurrentFileName() {
        String fileName = null;
        // A null map or a missing correlation id leaves fileName null.
        if (visitEventsInfoKeeper.getVisitsInfoByParentCorrelationIds() != null) {
            final RelatedVisitsInfo relatedVisitsInfo = visitEventsInfoKeeper.getVisitsInfoByParentCorrelationIds().get(visitParentCorrelationId);
            if (relatedVisitsInfo != null) {
                // Visit types other than ARRIVAL and DEPARTURE also leave fileName null.
                if (visitType == VisitType.ARRIVAL) {
                    fileName = relatedVisitsInfo.getArrivalVisitFilename();
                } else if (visitType == VisitType.DEPARTURE) {
                    fileName = relatedVisitsInfo.getDepartureVisitFilename();
                }
            }
        }
        return fileName;
    }

    @Override
    public void resetFileName() {
        // This method does nothing
    }

    @Override
    public void saveCurrentFileName(final String currentFileName) {
        // The first saved name wins for this instance.
        if (!isSaved) {
            visitEventsInfoKeeper.saveVisitInfo(visitParentCorrelationId, visitId, visitType, currentFileName);
            isSaved = true;
        }
    }
}
