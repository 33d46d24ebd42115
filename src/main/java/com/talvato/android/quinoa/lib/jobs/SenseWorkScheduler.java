package com.talvato.android.quinoa.lib.jobs;

import com.talvato.android.quinoa.lib.QuinoaContext;
import com.talvato.android.quinoa.lib.Tracer;
import com.talvato.android.quinoa.lib.components.EventTypes;
import com.talvato.android.quinoa.lib.events.GeneralEventLogger;

import java.util.concurrent.TimeUnit;

import androidx.work.ExistingPeriodicWorkPolicy;
import androidx.work.ExistingWorkPolicy;
import androidx.work.OneTimeWorkRequest;
import androidx.work.PeriodicWorkRequest;

/**
 * Hands the SDK's jobs to WorkManager as unique work named by their tag.
 */
public class SenseWorkScheduler {

    private static final Tracer TRACER = new Tracer("SenseWorkScheduler");

    private final QuinoaContext quinoaContext;
    private final GeneralEventLogger generalEventLogger;

    public SenseWorkScheduler(QuinoaContext quinoaContext, GeneralEventLogger generalEventLogger) {
        this.quinoaContext = quinoaContext;
        this.generalEventLogger = generalEventLogger;
    }

    public void scheduleOneTimeWork(SenseWorkRequest request) {
        try {
            OneTimeWorkRequest.Builder builder = new OneTimeWorkRequest.Builder(request.getWorkerClass())
                    .setConstraints(request.getConstraints().toConstraints())
                    .setInputData(request.getInputData())
                    .setInitialDelay(request.getDelaySecs(), TimeUnit.SECONDS);
            for (String tag : request.getTags()) {
                builder.addTag(tag);
            }
            quinoaContext.getWorkManager().enqueueUniqueWork(request.getTag(),
                    request.isOverwrite() ? ExistingWorkPolicy.REPLACE : ExistingWorkPolicy.KEEP,
                    builder.build());
            TRACER.trace("Scheduled one-time work " + request.getTag());
        } catch (Exception e) {
            TRACER.traceError(e);
            generalEventLogger.logNoLoc(EventTypes.WORKER_ERROR, SenseWorkScheduler.class,
                    "scheduleOneTimeWork", request.getTag() + ": " + e.getMessage());
        }
    }

    public void schedulePeriodicWork(SenseWorkRequest request) {
        try {
            PeriodicWorkRequest.Builder builder = new PeriodicWorkRequest.Builder(request.getWorkerClass(),
                    request.getIntervalSecs(), TimeUnit.SECONDS)
                    .setConstraints(request.getConstraints().toConstraints())
                    .setInputData(request.getInputData())
                    .setInitialDelay(request.getDelaySecs(), TimeUnit.SECONDS);
            for (String tag : request.getTags()) {
                builder.addTag(tag);
            }
            quinoaContext.getWorkManager().enqueueUniquePeriodicWork(request.getTag(),
                    request.isOverwrite() ? ExistingPeriodicWorkPolicy.UPDATE : ExistingPeriodicWorkPolicy.KEEP,
                    builder.build());
            TRACER.trace("Scheduled periodic work " + request.getTag() + " every " + request.getIntervalSecs() + "s");
        } catch (Exception e) {
            TRACER.traceError(e);
            generalEventLogger.logNoLoc(EventTypes.WORKER_ERROR, SenseWorkScheduler.class,
                    "schedulePeriodicWork", request.getTag() + ": " + e.getMessage());
        }
    }

    public void cancelWorkByTag(String tag) {
        quinoaContext.getWorkManager().cancelAllWorkByTag(tag);
    }
}
