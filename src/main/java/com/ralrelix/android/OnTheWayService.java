/*
 * Delivers pickup updates and pickup errors to an app-supplied subclass through a job queue. The
 * static emit methods find the registered subclass, put the pickup parcelable and/or the error
 * string into an intent, and enqueue it under one fixed job id. onHandleWork unpacks the intent on
 * the worker thread, converts the pickup, and calls onError or onStateChanged. After a state
 * change, it schedules a server sync if the pickup is out of sync, or removes a closed pickup from
 * the monitor's repository.
 */
package com.ralrelix.android;

import android.content.Context;
import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.core.app.JobIntentService;

import com.ralrelix.internal.orders.InternalPickup;
import com.ralrelix.internal.orders.PickupSyncWorker;
import com.ralrelix.sdk.bootstrap.AppConfig;
import com.ralrelix.sdk.logging.ErrorLogger;
import com.ralrelix.sdk.logging.Logger2;
import com.ralrelix.sdk.pickup.PickupConverter;
import com.ralrelix.sdk.pickup.PickupMonitor;
import com.ralrelix.sdk.util.ServiceLookup;

import java.io.IOException;

import androidx.annotation.CallSuper;
import androidx.work.ExistingWorkPolicy;
import androidx.work.WorkManager;
import androidx.annotation.Nullable;

public abstract class OnTheWayService extends JobIntentService {
    private static final String EXTRA_PICKUP = "extraPickup";
    private static final String EXTRA_PICKUP_ERROR = "extraPickupError";
    public static final int JOB_ID = -487225268;
    private static final ErrorLogger publicLogger = new ErrorLogger(OnTheWayService.class.getName());
    private static final Logger2 privateLogger = new Logger2(OnTheWayService.class.getName());

    private static void emit(@NonNull Context context, @Nullable InternalPickup internalPickup, @Nullable String error) {
        Class serviceClass = ServiceLookup.findServiceClass(context, OnTheWayService.class);
        // With no subclass found, the event is dropped. Only the error text is logged, which is
        // null when a pickup is being emitted.
        if (serviceClass == null) {
            publicLogger.delegate.warn("Could not emit pickup error '{}'", new Object[]{error});
            return;
        }
        Intent intent = new Intent(context, serviceClass);
        if (internalPickup != null) {
            intent.putExtra(EXTRA_PICKUP, internalPickup);
        }
        if (error != null) {
            intent.putExtra(EXTRA_PICKUP_ERROR, error);
        }
        // Every emitted event shares JOB_ID, so all of them go through the same job queue.
        JobIntentService.enqueueWork(context, serviceClass, JOB_ID, intent);
    }

    public static void emitError(@NonNull Context context, @Nullable InternalPickup internalPickup, @NonNull String error) {
        emit(context, internalPickup, error);
    }

    public static void emitPickup(@NonNull Context context, @NonNull InternalPickup internalPickup) {
        emit(context, internalPickup, null);
    }

    public abstract void onError(@NonNull String error, @Nullable Pickup pickup);

    @Override // androidx.core.app.JobIntentService
    @CallSuper
    public void onHandleWork(@NonNull Intent intent) {
        Pickup pickup;
        InternalPickup internalPickup = intent.getParcelableExtra(EXTRA_PICKUP);
        String error = intent.getStringExtra(EXTRA_PICKUP_ERROR);
        if (internalPickup != null) {
            pickup = PickupConverter.toPickup(internalPickup);
        } else {
            pickup = null;
        }
        // An error takes precedence. An intent carrying both an error and a pickup only reaches
        // onError, with no sync and no removal.
        if (error != null) {
            onError(error, pickup);
        } else if (pickup != null) {
            onStateChanged(pickup);
            PickupMonitor pickupMonitor = AppConfig.getInstance().getPickupModule().getPickupMonitor();
            // internalPickup cannot be null here, because pickup is non-null only when
            // internalPickup is.
            if (!internalPickup.isServerInSync()) {
                // The unique work is keyed by pickup UUID. APPEND_OR_REPLACE chains a new sync
                // after unfinished work for the same pickup, or replaces a chain that failed or
                // was cancelled.
                WorkManager.getInstance(this).enqueueUniqueWork(internalPickup.getPickupUuid(), ExistingWorkPolicy.APPEND_OR_REPLACE, PickupSyncWorker.buildRequest(internalPickup.getPickupUuid()));
            } else if (internalPickup.isClosed()) {
                try {
                    internalPickup.getState();
                    internalPickup.getPickupUuid();
                    PickupMonitor.logger.getClass();
                    pickupMonitor.pickupRepository.remove(internalPickup.getPickupUuid());
                } catch (IOException unused) {
                    internalPickup.getPickupUuid();
                    PickupMonitor.logger.getClass();
                }
            }
        } else {
            // An intent with neither a pickup nor an error is ignored.
            privateLogger.getClass();
        }
    }

    public abstract void onStateChanged(@NonNull Pickup pickup);
}
