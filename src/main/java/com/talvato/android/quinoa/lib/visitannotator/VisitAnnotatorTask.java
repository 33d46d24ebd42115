/*
 * Runs one annotation pass over the event directory. doJob takes the event-files lock shared with
 * the upload task and lists the pending-annotation files. It then filters out files last modified
 * over two days ago, which are renamed to regular files without annotation, and hands the rest to
 * VisitAnnotatorManager. The lock is released before the optional upload trigger and notification.
 * Every run that gets the lock and completes stores its execution time, and the success time is
 * stored only on success.
 */
package com.talvato.android.quinoa.lib.visitannotator;

import com.talvato.android.quinoa.lib.TimeConstants;
import com.talvato.android.quinoa.lib.Tracer;
import com.talvato.android.quinoa.lib.components.EventTypes;
import com.talvato.android.quinoa.lib.events.EventItemFileDirectory;
import com.talvato.android.quinoa.lib.events.EventItemFileTypes;
import com.talvato.android.quinoa.lib.events.GeneralEventLogger;
import com.talvato.android.quinoa.lib.events.uploader.EventUploadingTask;
import com.talvato.android.quinoa.lib.jobs.PeriodicServiceScheduler;
import com.talvato.android.quinoa.lib.jobs.ScheduledServiceManager;
import com.talvato.android.quinoa.lib.testing.DataCollectionVerification;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;

/**
 * Gets the event item files waiting for annotation and annotates them.
 */
public class VisitAnnotatorTask {

    private final VisitAnnotatorManager annotatorManager;
    private final DataCollectionVerification dataCollectionVerification;
    private final EventItemFileDirectory eventItemFileDirectory;
    private final PeriodicServiceScheduler periodicServiceScheduler;
    private final ScheduledServiceManager scheduledServiceManager;
    private final GeneralEventLogger generalEventLogger;

    /**
     * Built per instance with the class's simple name as its tag.
     */
    protected final Tracer tracer = new Tracer(VisitAnnotatorTask.class.getSimpleName());

    public VisitAnnotatorTask(VisitAnnotatorManager visitAnnotatorManager,
                              DataCollectionVerification dataCollectionVerification,
                              EventItemFileDirectory eventItemFileDirectory,
                              PeriodicServiceScheduler periodicServiceScheduler,
                              ScheduledServiceManager scheduledServiceManager) {
        this.annotatorManager = visitAnnotatorManager;
        this.dataCollectionVerification = dataCollectionVerification;
        this.eventItemFileDirectory = eventItemFileDirectory;
        this.periodicServiceScheduler = periodicServiceScheduler;
        this.scheduledServiceManager = scheduledServiceManager;
        // Taken from the shared singleton, not injected.
        this.generalEventLogger = GeneralEventLogger.INSTANCE;
    }

    /**
     * Runs under EVENT_FILES_LOCK taken by doJob, and also synchronizes on the same object's
     * monitor.
     */
    private Collection<File> filterAndProcessInvalidFilesBeforeAnnotation(Collection<File> eventItemFiles) {
        Collection<File> validatedFiles = eventItemFiles;

        // Lock event items files
        synchronized (EventUploadingTask.EVENT_FILES_LOCK) {
            // Filter and cleanup invalid files
            ArrayList<File> invalidFiles = new ArrayList<>();
            // The cutoff is now minus 172,800,000 ms. A file modified three days ago is skipped,
            // and one modified yesterday is annotated.
            long xDaysAgo = System.currentTimeMillis() - TimeConstants.DAY.numMs(2L);
            boolean hasInvalidFiles = false;
            for (File file : validatedFiles) {
                if (file.lastModified() < xDaysAgo) {
                    invalidFiles.add(file);
                    hasInvalidFiles = true;
                }
            }
            if (hasInvalidFiles) {
                // Builds a new list, so the collection returned by the directory is left as it
                // was.
                ArrayList<File> thisEventItemFiles = new ArrayList<>();
                thisEventItemFiles.addAll(validatedFiles);
                for (File invalidFile : invalidFiles) {
                    thisEventItemFiles.remove(invalidFile);
                    // The stale file is renamed to the regular prefix with no annotation events
                    // added.
                    annotatorManager.markFileAsAnnotated(invalidFile);
                }
                validatedFiles = thisEventItemFiles;
            }

            tracer.trace("# files skipping annotation: " + invalidFiles.size());
            tracer.trace("# files to be annotated: " + validatedFiles.size());
            // Counts are logged as strings, under the "skip" and "annotate" keys.
            generalEventLogger.logNoLoc(EventTypes.VISIT_ANNOTATION_METRICS, getClass(), "skip", invalidFiles.size() + "");
            generalEventLogger.logNoLoc(EventTypes.VISIT_ANNOTATION_METRICS, getClass(), "annotate", validatedFiles.size() + "");
        }

        return validatedFiles;
    }

    private Collection<File> getFilesNeedingAnnotation() {
        // Get files waiting for annotation
        return eventItemFileDirectory.getFiles(EventItemFileTypes.TO_BE_ANNOTATED);
    }

    private void triggerEventUploading(boolean isVisitAnnotationSuccess) {
        if (isVisitAnnotationSuccess) {
            // Runs only after annotation succeeds; a failure shows only a notification and a
            // trace, with no upload.
            periodicServiceScheduler.triggerInstantEventUploading(true, false);
            dataCollectionVerification.showNotification("Uploading events...", true);
        } else {
            dataCollectionVerification.showNotification("Failed to annotate events", false);
            // Traces the failure and keeps tracing enabled.
            tracer.trace("Failed to annotate events");
        }
    }

    public boolean doJob(boolean shouldTriggerUpload) {
        // Attempt to get a lock.
        boolean annotationSuccess = false;
        // If another task already holds the lock, the run returns false at once. It does no work
        // and records no execution time.
        if (EventUploadingTask.EVENT_FILES_LOCK.isLocked()) {
            generalEventLogger.logNoLoc(EventTypes.SERVICE_SKIP, getClass(), "doJob", "Lock already acquired.");
            return false;
        }
        // Unlocked in finally, so an exception from listing or annotating still frees the files.
        // The exception then skips the steps below.
        EventUploadingTask.EVENT_FILES_LOCK.lock();
        try {
            Collection<File> files = getFilesNeedingAnnotation();
            // Filter and cleanup invalid files
            files = filterAndProcessInvalidFilesBeforeAnnotation(files);
            // Annotate files and process the result
            annotationSuccess = annotatorManager.annotate(files);
        } finally {
            EventUploadingTask.EVENT_FILES_LOCK.unlock();
        }

        tracer.trace("Success: " + annotationSuccess);
        // The notification and upload trigger happen only when the caller asks for them.
        if (shouldTriggerUpload) {
            triggerEventUploading(annotationSuccess);
        }

        // Stored on every completed run, success or not. The success time below is stored only
        // when every file was annotated.
        scheduledServiceManager.saveLastExecutionTime(VisitAnnotatorWorker.TAG);
        if (annotationSuccess) {
            scheduledServiceManager.saveLastSuccessExecutionTime(VisitAnnotatorWorker.TAG);
        }
        return annotationSuccess;
    }
}
