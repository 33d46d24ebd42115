/*
 * Background job that posts a stored pickup's queued state changes to the server one at a time,
 * dropping each from the queue once its post returns. buildRequest puts the pickup UUID into the
 * job's input data and makes the job wait for a network connection. doWork loads a new
 * InternalPickup built from the stored one and loops over its pending changes. For each change,
 * getRequestObject builds the body, endPointForState picks the path, the request is posted, and
 * dequeueChangeAndPersist removes the change from the in-memory copy and from storage. A REST
 * error ends the loop and goes to resultForException. If at least one change was synced, the copy
 * is emitted.
 */
package com.ralrelix.internal.orders;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.work.Data;
import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;

import com.ralrelix.android.Pickup;
import com.ralrelix.internal.protocol.LocationUpdate;
import com.ralrelix.internal.protocol.OrderRestResponse;
import com.ralrelix.internal.protocol.PickupRestRequest;
import com.ralrelix.sdk.bootstrap.AppConfig;
import com.ralrelix.sdk.location.LocationSource;
import com.ralrelix.sdk.locationfix.LocationFix;
import com.ralrelix.sdk.locationmodule.LocationModule;
import com.ralrelix.sdk.logging.Logger2;
import com.ralrelix.sdk.pickup.PickupRepository;
import com.ralrelix.sdk.rest.RestException;
import com.ralrelix.sdk.rest.RestPoster;
import com.ralrelix.sdk.rest.Serializer;
import com.ralrelix.sdk.rest.UrlBuilder;
import com.ralrelix.sdk.storage.TransactionManager;

import java.io.IOException;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

import androidx.work.BackoffPolicy;
import androidx.work.Constraints;
import androidx.work.NetworkType;
import androidx.annotation.Nullable;
import androidx.work.OneTimeWorkRequest;

public class PickupSyncWorker extends AbstractPickupWorker {
    private static final Logger2 privateLogger = new Logger2(PickupSyncWorker.class.getName());
    /**
     * Input-data key that buildRequest writes and getPickupFromInputData reads, so both must use
     * this same constant.
     */
    private static final String STRING_PICKUP_UUID = "STRING_PICKUP_UUID";
    private final PickupRepository pickupRepository;
    private final RestPoster<OrderRestResponse> postWorker;
    private final UrlBuilder urlBuilder;

    private final LocationSource currentLocationProvider;

    public PickupSyncWorker(@NonNull Context context,
                            @NonNull WorkerParameters params) {
        super(context, params);
        pickupRepository = AppConfig.getInstance().getPickupModule().getPickupStore();
        final Serializer serializer = AppConfig.getInstance().getRestModule().getSerializer();
        postWorker = new RestPoster<>(serializer);
        urlBuilder = AppConfig.getInstance().getUrlBuilder();
        currentLocationProvider = LocationModule.getInstance().getLocationSource();
    }

    /**
     * Requires a connected network before the job runs. The exponential backoff starts at 15
     * seconds and grows on each retry the job asks for.
     */
    public static OneTimeWorkRequest buildRequest(@NonNull String pickupId) {
        Data taskData =
                new Data.Builder()
                        .putString(STRING_PICKUP_UUID, pickupId)
                        .build();

        final Constraints constraints = new Constraints.Builder()
                .setRequiredNetworkType(NetworkType.CONNECTED)
                .build();
        return new OneTimeWorkRequest.Builder(PickupSyncWorker.class)
                .setBackoffCriteria(BackoffPolicy.EXPONENTIAL, 15, TimeUnit.SECONDS)
                .setInputData(taskData)
                .setConstraints(constraints)
                .build();
    }

    @NonNull
    @Override
    public ListenableWorker.Result doWork() {
        privateLogger.trace("doWork({})", getId());
        // Null when the UUID is missing from the input or no pickup is stored under it. Both cases
        // fail the job at once.
        InternalPickup pickup = getPickupFromInputData();
        if (pickup == null) {
            emitError(null, "Unable to sync pickup to server");
            return failure("No input pickup found in job " + getId());
        }

        boolean persist = false;
        try {
            // The loop ends only because each sync removes the change from the copy. Otherwise
            // peekPendingStateChange would return the same change forever.
            for (InternalPickup.PendingStateChange change = pickup.peekPendingStateChange();
                 change != null; change = pickup.peekPendingStateChange()) {
                syncPickupStateChange(pickup, change);
                // Set only after a post and its dequeue have returned, so persist is true exactly
                // when at least one change reached the server.
                persist = true;
            }
        } catch (RestException e) {
            // Changes before the failing one are already dequeued. The failing change and all
            // after it stay queued in storage for a later run.
            return resultForException(pickup, e);
        } catch (Exception e) {
            privateLogger.error("Unexpected exception {}", e);
            // Any other exception, including an IOException from the post, ends the job as failed.
            return ListenableWorker.Result.failure();
        } finally {
            // The finally block also runs on the returns in the catch blocks, so a partly synced
            // pickup is still emitted.
            if (persist) {
                emitPickup(pickup);
            }
            privateLogger.trace("doWork({}) complete", getId());

        }

        return success(pickup);
    }

    /**
     * Loads the pickup from the store and, if it still has a pending change, dequeues it
     * from both copies and saves the stored one; otherwise only the in-memory copy is dequeued.
     */
    private void dequeueChangeAndPersist(InternalPickup pickup, InternalPickup.PendingStateChange change) {
        TransactionManager.Transaction tx = null;
        try {
            tx = pickupRepository.beginTransaction();
            // If the pickup was removed from storage meanwhile, this is null and the next line
            // throws. The catch below handles that.
            final InternalPickup existingPickup = pickupRepository.getPickup(pickup.getPickupUuid());
            final InternalPickup.PendingStateChange peek = existingPickup.peekPendingStateChange();
            if (peek != null) {
                // A mismatch is only logged, and the stored head is dequeued anyway.
                if (!change.equals(peek)) {
                    privateLogger.warn("Unexpected pending change for pickup");
                }
                existingPickup.dequeuePendingStateChange();
                pickup.dequeuePendingStateChange();
                pickupRepository.save(tx, existingPickup);
                tx.commit();
            } else {
                // Nothing is left to dequeue in storage; the in-memory copy still drops the
                // change, so doWork moves on.
                pickup.dequeuePendingStateChange();
                tx.rollback();
            }
        } catch (Exception e) {
            // Failures here are swallowed, so the posted change may stay queued in storage and be
            // sent again on a later run; the in-memory copy still drops it, so doWork moves on.
            privateLogger.warn("Could not dequeue change for {}", pickup.getPickupUuid());
            if (pickup.peekPendingStateChange() == change) {
                pickup.dequeuePendingStateChange();
            }
            if (tx != null) {
                tx.rollback();
            }
        }
    }

    /**
     * Several states share one endpoint. For example, OPEN and ON_THE_WAY both give
     * "v1/pickups/p1/onTheWay" for id "p1". Any state not listed gives an empty path.
     */
    private String endPointForState(Pickup.State state, String pickupId) {
        switch (state) {
            case OPEN:
            case ON_THE_WAY:
                return String.format("v1/pickups/%s/onTheWay", pickupId);
            case ARRIVED:
                return String.format("v1/pickups/%s/arrived", pickupId);
            case AWAITING:
            case ARRIVAL_CONFIRMED:
                return String.format("v1/pickups/%s/awaiting", pickupId);
            case COMPLETED:
            case CANCELLED:
                return String.format("v1/pickups/%s/close", pickupId);
            default:
                return "";
        }
    }

    @Nullable
    private InternalPickup getPickupFromInputData() {
        final String pickupUuid = getInputData().getString(STRING_PICKUP_UUID);
        if (pickupUuid == null) {
            privateLogger.warn("No UUID specified");
            return null;
        }
        final InternalPickup pickupFromRepo = pickupRepository.getPickup(pickupUuid);
        if (pickupFromRepo == null) {
            privateLogger.warn("No stored pickup with UUID {}", pickupUuid);
            return null;
        }
        // Wrapped in a new InternalPickup, so dequeues made during the loop reach storage only
        // through the save in dequeueChangeAndPersist.
        return new InternalPickup(pickupFromRepo);
    }

    private PickupRestRequest getRequestObject(InternalPickup pickup, InternalPickup.PendingStateChange change) {
        PickupRestRequest request = new PickupRestRequest();
        PickupRestRequest.Pickup pickupObj = new PickupRestRequest.Pickup();
        pickupObj.setPlaceUuid(pickup.getPlaceUuid());
        pickupObj.setAttributes(pickup.getAttributes());
        pickupObj.setState(change.getPendingState());
        request.setPickup(pickupObj);
        // Uses the pickup's current state. syncPickupStateChange sets awaitingItem again from the
        // pending state, and that later value is the one sent.
        if (pickup.getState() == Pickup.State.AWAITING) {
            request.setAwaitingItem(true);
        }

        final LocationFix lastFix = currentLocationProvider.getLastFix();
        if (lastFix != null) {
            LocationUpdate update = new LocationUpdate();
            update.setHorizontalAccuracy(lastFix.accuracy);
            update.setLatitude(lastFix.latitude);
            update.setLongitude(lastFix.longitude);
            update.setTimestamp(lastFix.timestamp);
            // Offset of the device's default time zone at this moment, including daylight saving,
            // in milliseconds.
            update.setTimezoneOffset(TimeZone.getDefault().getOffset(System.currentTimeMillis()));
            request.setCurrentLocation(update);
        }
        return request;
    }

    private void syncPickupStateChange(InternalPickup pickup, InternalPickup.PendingStateChange change)
            throws RestException, IOException {

        privateLogger.debug("Syncing pickup {} state change", pickup.getPickupUuid());

        PickupRestRequest request = getRequestObject(pickup, change);

        final String url = urlBuilder.build(endPointForState(change.getPendingState(), pickup.getPickupUuid()));
        // True for the same two states that map to the awaiting endpoint.
        final boolean awaiting = change.getPendingState() == Pickup.State.AWAITING ||
                change.getPendingState() == Pickup.State.ARRIVAL_CONFIRMED;
        request.setAwaitingItem(awaiting);
        // If the post throws, the dequeue below is skipped, so the change stays queued in both
        // copies.
        postWorker.post(url, request, OrderRestResponse.class);
        dequeueChangeAndPersist(pickup, change);
    }
}
