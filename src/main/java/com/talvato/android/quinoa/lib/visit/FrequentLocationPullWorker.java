/*
 * Runs one timed round of location monitoring as a WorkManager job. proceed reads its settings
 * from the work input data and, if asked, moves the worker to the foreground using the
 * notification built in getForegroundInfoAsync. It then builds a location callback backed by a
 * freshly assembled VisitLocationProcessor and starts monitoring on its own handler thread. A
 * delayed post on that thread's looper later quits the thread and reports success. The callback
 * and any sensors controller handed in through setSensorController are kept in fields so
 * stopLocationUpdates can tear both down.
 */
package com.talvato.android.quinoa.lib.visit;

import android.app.Notification;
import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;

import androidx.annotation.NonNull;
import androidx.work.WorkerParameters;
import androidx.work.ListenableWorker;

import com.google.android.gms.location.LocationRequest;
import com.talvato.android.quinoa.lib.QuinoaContext;
import com.talvato.android.quinoa.lib.events.GeneralEventLogger;
import com.talvato.android.quinoa.lib.jobs.PeriodicServiceScheduler;
import com.talvato.android.quinoa.lib.jobs.PeriodicServiceSchedulerBuilder;
import com.talvato.android.quinoa.lib.region.RegionChecker;
import com.talvato.android.quinoa.lib.testing.DataCollectionVerification;
import com.talvato.android.quinoa.lib.testing.DataCollectionVerificationBuilder;
import com.talvato.android.quinoa.lib.testing.TestManager;
import com.talvato.android.quinoa.lib.users.UserDataManager;
import com.talvato.android.quinoa.lib.visit.foregroundservice.ForegroundServiceConfig;
import com.talvato.android.quinoa.lib.visit.foregroundservice.ForegroundServiceNotification;

import androidx.annotation.VisibleForTesting;
import androidx.work.ForegroundInfo;
import com.google.common.util.concurrent.ListenableFuture;
import androidx.concurrent.futures.CallbackToFutureAdapter;

public class FrequentLocationPullWorker extends VisitLocationPullWorker {

    public static final String TAG = "FrequentLocationPullWorker";

    /**
     * Fallback notification id, used when the foreground service config does not specify one.
     */
    public static final int NOTIFICATION_ID = 201410141;

    /**
     * Null until proceed runs; stopLocationUpdates checks for null before unregistering it.
     */
    private VisitLocationCallback locationCallback;
    /**
     * Delivers location callbacks and the delayed setResult on one looper; setResult quits it.
     */
    private HandlerThread handlerThread;

    /**
     * Supplied from outside through setSensorController; stopLocationUpdates stops it if present.
     */
    private PostVisitSensorsController postVisitSensorsController;

    public FrequentLocationPullWorker(@NonNull Context context,
                                      @NonNull WorkerParameters params) {
        super(context, params);
    }

    /**
     * Only traces: it neither completes the work nor stops location updates.
     * PostVisitSensorsController.stop calls finish on its registered callbacks, so for this worker
     * that call leaves only a trace line.
     */
    @Override
    public void finish() {
        tracer.trace("finish");
    }

    /**
     * The future is completed synchronously inside the adapter callback. The returned completer
     * serves the adapter only as a debug label.
     */
    @Override
    public ListenableFuture<ForegroundInfo> getForegroundInfoAsync() {
        return CallbackToFutureAdapter.getFuture(completer -> {
            final ForegroundServiceConfig serviceConfig = getSdkManager().getForegroundServiceConfig();
            //Create a new notification to be set on the foreground state
            int notificationId;
            // The id from the config wins when one is specified; otherwise NOTIFICATION_ID is
            // used.
            if (serviceConfig.isNotificationIdSpecified())
                notificationId = serviceConfig.getNotificationId();
            else
                notificationId = NOTIFICATION_ID;
            Notification notification = getDeviceServices().getNotification(notificationId);

            // An existing notification under the chosen id is reused. A new one is built from the
            // config only when getDeviceServices returns none.
            if (notification == null) {
                notification = new ForegroundServiceNotification(getQuinoaContext()).buildNotification(serviceConfig); //create a new notification in case of null
            }
            completer.set(new ForegroundInfo(notificationId, notification));
            return completer;
        });
    }

    /**
     * Each call builds a complete, new processing pipeline. The bad-area validator goes inside
     * MainVisitLocationValidator with the min-interval and accuracy validators, and is also passed
     * separately to the processor. Tests can override this to inject a different callback.
     */
    @VisibleForTesting
    @Override
    public VisitLocationCallback getLocationCallback(String detectTypeString, String visitTypeString) {
        QuinoaContext quinoaContext = getQuinoaContext();
        PeriodicServiceScheduler periodicServiceScheduler = PeriodicServiceSchedulerBuilder.build(quinoaContext);
        VisitUtils visitUtils = new VisitUtils();
        RegionChecker regionChecker = new RegionChecker();
        TestManager testManager = new TestManager(quinoaContext);
        BadAreaLocationValidator badAreaLocationValidator = new BadAreaLocationValidator(visitUtils, regionChecker, testManager);
        UserDataManager userDataManager = new UserDataManager(quinoaContext);
        VisitDetector visitDetector = VisitDetectorBuilder.build(quinoaContext);
        MainVisitLocationValidator visitLocationValidator = new MainVisitLocationValidator(new VisitLocationValidator[]{badAreaLocationValidator,
                new MinUpdateIntervalLocationValidator(), new BadAccuracyLocationValidator()});
        // This verification gets its own TestManager instance, separate from the one given to the
        // bad-area validator.
        DataCollectionVerification dataCollectionVerification = DataCollectionVerificationBuilder.build(quinoaContext, periodicServiceScheduler, null, null, null, new TestManager(quinoaContext));
        GeneralEventLogger logger = GeneralEventLogger.INSTANCE;
        VisitLocationProcessor locationProcessor = new VisitLocationProcessor(userDataManager, visitDetector, badAreaLocationValidator, visitLocationValidator, dataCollectionVerification, logger, quinoaContext);
        return new VisitLocationCallback(this, locationProcessor, detectTypeString, visitTypeString);
    }

    @Override
    public void proceed() {
        tracer.trace("proceed");
        // Missing string keys yield null and missing numeric keys yield 0. A missing
        // extra_alarm_interval therefore makes the delayed setResult run as soon as the handler
        // thread reaches it.
        String monitoringName = workerParameters.getInputData().getString("name");
        long locRequestExpirationMs = workerParameters.getInputData().getLong("locRequestExpirationMs", 0L);
        long locRequestIntervalMs = workerParameters.getInputData().getLong("locRequestIntervalMs", 0L);
        String detectTypeString = workerParameters.getInputData().getString("extra_detect_type");
        String visitTypeString = workerParameters.getInputData().getString("extra_visit_type");
        boolean isForeground = workerParameters.getInputData().getBoolean("sense360_foreground_worker", false);
        long routineIntervalMs = workerParameters.getInputData().getLong("extra_alarm_interval", 0L);

        tracer.trace("Received:\n" +
                "name = " + monitoringName + "\n" +
                "request expiration = " + locRequestExpirationMs + "\n" +
                "request interval = " + locRequestIntervalMs + "\n" +
                "worker interval = " + routineIntervalMs + "\n" +
                "detect type = " + detectTypeString + "\n" +
                "visit type = " + visitTypeString + "\n" +
                "foreground = " + isForeground);

        // A failed attach is only traced, and monitoring still starts in the background.
        if (isForeground) {
            if (attachWorkerToPersistentNotification())
                tracer.trace("Set worker in foreground success"); //attaches the notification from getForegroundInfoAsync to the worker
            else
                tracer.trace("Set worker in foreground failed");
        }
        // Stored in a field before monitoring starts, so a later stopLocationUpdates can
        // unregister the same callback object.
        locationCallback = getLocationCallback(detectTypeString, visitTypeString);
        LocationRequest locationRequest = VisitLocationCallback.buildLocationRequest(locRequestExpirationMs, locRequestIntervalMs);
        handlerThread = buildHandlerThread();
        // The thread must be started first, because HandlerThread.getLooper returns null for a
        // thread that is not alive.
        handlerThread.start();
        getLocationClientHandler().startMonitoringLocation(getQuinoaContext(), locationRequest, locationCallback, handlerThread.getLooper());

        // Bound to the same looper, so setResult runs on the handler thread, one at a time with
        // the location callbacks.
        final Handler handler = new Handler(handlerThread.getLooper());
        // The delay counts from this call. For example, extra_alarm_interval = 300000 ends the run
        // about five minutes after proceed.
        handler.postDelayed(this::setResult, routineIntervalMs); //location pull inside of this job will stop after specified interval
    }

    /**
     * Quitting the looper drops any messages still queued on it, so no further callbacks run on
     * this thread. It then completes the work through the inherited setResult overload. Location
     * updates are not unregistered here.
     */
    public void setResult() { //quits the handler thread and completes the work successfully
        if (handlerThread != null) {
            tracer.trace("Quitting handler thread");
            handlerThread.quit();
        }
        setResult(ListenableWorker.Result.success());
    }

    @Override
    public void setSensorController(PostVisitSensorsController postVisitSensorsController){
        this.postVisitSensorsController = postVisitSensorsController;
    }

    /**
     * Either part can be absent: before proceed the callback is null, and without
     * setSensorController the controller is null. Each missing part is skipped.
     */
    @Override
    public void stopLocationUpdates() {
        if (locationCallback != null) {
            tracer.trace("Stop monitoring location for " + locationCallback);
            getLocationClientHandler().stopMonitoringLocation(getQuinoaContext(), locationCallback);
        }

        if(postVisitSensorsController != null){
            postVisitSensorsController.stop();
        }
    }

}
