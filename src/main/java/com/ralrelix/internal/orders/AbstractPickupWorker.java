/*
 * Base class for the WorkManager workers that process a pickup, turning success or failure into
 * the Result that WorkManager acts on. The constructor runs the SDK initializer with the worker's
 * context and then takes the pickup monitor from AppConfig. Error and pickup events go out through
 * OnTheWayService, using the monitor's context. For failures, HTTP errors outside the 5xx range
 * send an error event and fail the job, 5xx errors retry it, and I/O errors retry it without
 * sending any event.
 */
package com.ralrelix.internal.orders;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.ralrelix.android.OnTheWayService;
import com.ralrelix.proguard.Keep;
import com.ralrelix.sdk.bootstrap.AppConfig;
import com.ralrelix.sdk.bootstrap.GimbalInitializer;
import com.ralrelix.sdk.logging.Logger;
import com.ralrelix.sdk.pickup.PickupMonitor;
import com.ralrelix.sdk.rest.HttpResponseException;
import com.ralrelix.sdk.text.Strings;

import java.io.IOException;

import androidx.annotation.Nullable;

abstract class AbstractPickupWorker extends Worker implements Keep {
    private static final Logger privateLogger = new Logger(AbstractPickupWorker.class.getName());
    /**
     * Taken from AppConfig when each worker is built; its context field is the context passed with
     * every event this worker emits.
     */
    public PickupMonitor centralPickupManager;

    public AbstractPickupWorker(@NonNull Context context, @NonNull WorkerParameters params) {
        super(context, params);
        // Runs before AppConfig is read on the next line, so each worker instance starts
        // initialization before it reads the pickup module.
        GimbalInitializer.initialize(context);
        this.centralPickupManager = AppConfig.getInstance().getPickupModule().getPickupMonitor();
    }

    /**
     * The pickup may be null, as when a subclass could not parse its input and has no pickup to
     * report.
     */
    public void emitError(@Nullable InternalPickup pickup, String message) {
        OnTheWayService.emitError(this.centralPickupManager.context, pickup, message);
    }

    public void emitPickup(InternalPickup pickup) {
        OnTheWayService.emitPickup(this.centralPickupManager.context, pickup);
    }

    /**
     * Result.failure() makes WorkManager stop the job without running it again.
     */
    public Result failure(@NonNull String cause) {
        privateLogger.getClass();
        return Result.failure();
    }

    /**
     * Only 500 to 599 counts as a server-side error: a 503 retries, while a 404 or a 600 sends the
     * "Failed to communicate with server" event and fails.
     */
    public Result resultForException(InternalPickup pickup, HttpResponseException ex) {
        int statusCode = ex.statusCode;
        if (statusCode < 500 || statusCode >= 600) {
            emitError(pickup, "Failed to communicate with server");
            return failure(Strings.builder("received HTTP ").append(ex.statusCode).toString());
        }
        // Server-side (5xx) errors are retried
        return retry(Strings.builder("received HTTP ").append(ex.statusCode).toString());
    }

    /**
     * Result.retry() makes WorkManager schedule the job again under the request's backoff policy.
     */
    public Result retry(@NonNull String cause) {
        privateLogger.getClass();
        return Result.retry();
    }

    public Result success(@NonNull InternalPickup pickup) {
        Logger logger = privateLogger;
        pickup.getPickupUuid();
        logger.getClass();
        return Result.success();
    }

    /**
     * I/O failures always retry and send no error event, so the caller learns nothing until a
     * later run succeeds or fails.
     */
    public Result resultForException(InternalPickup pickup, IOException e) {
        Logger logger = privateLogger;
        pickup.getPickupUuid();
        logger.getClass();
        StringBuilder sb = new StringBuilder();
        sb.append("Error persisting Pickup ");
        sb.append(pickup.getPickupUuid());
        return retry(sb.toString());
    }
}
