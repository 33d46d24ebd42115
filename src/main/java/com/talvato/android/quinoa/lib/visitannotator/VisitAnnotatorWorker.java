package com.talvato.android.quinoa.lib.visitannotator;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.work.WorkerParameters;

import com.talvato.android.quinoa.lib.BaseSynchronousWorker;
import com.talvato.android.quinoa.lib.QuinoaContext;
import com.talvato.android.quinoa.lib.events.EventItemFileDirectory;
import com.talvato.android.quinoa.lib.events.EventItemTypes;
import com.talvato.android.quinoa.lib.events.GeneralSourceEventData;
import com.talvato.android.quinoa.lib.helpers.TimeHelper;
import com.talvato.android.quinoa.lib.jobs.PeriodicServiceSchedulerBuilder;
import com.talvato.android.quinoa.lib.jobs.ScheduledServiceManager;
import com.talvato.android.quinoa.lib.testing.DataCollectionVerificationBuilder;
import com.talvato.android.quinoa.lib.users.UserDataManager;

/**
 * Annotates the visit files waiting for it (VisitAnnotatorTask), then has the events uploaded.
 */
public class VisitAnnotatorWorker extends BaseSynchronousWorker {

    public static final String TAG = "VisitAnnotatorWorker";

    public VisitAnnotatorWorker(@NonNull Context context, @NonNull WorkerParameters params) {
        super(context, params);
    }

    @Override
    public Result work(WorkerParameters workParams) {
        QuinoaContext quinoaContext = getQuinoaContext();
        VisitAnnotatorTask task = new VisitAnnotatorTask(
                VisitAnnotatorManager.build(quinoaContext, GeneralSourceEventData.create(quinoaContext),
                        new UserDataManager(quinoaContext)),
                DataCollectionVerificationBuilder.build(quinoaContext),
                new EventItemFileDirectory(quinoaContext.getEventDirectory(EventItemTypes.REGULAR)),
                PeriodicServiceSchedulerBuilder.build(quinoaContext),
                new ScheduledServiceManager(quinoaContext, new TimeHelper()));
        return task.doJob(true) ? Result.success() : Result.retry();
    }
}
