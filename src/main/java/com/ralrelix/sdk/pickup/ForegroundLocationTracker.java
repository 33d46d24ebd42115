/*
 * Keeps a location service running while at least one stored pickup needs location, and stops it
 * when none does. updateTracking scans every stored pickup. At the first one whose
 * requiresLocation is true, it starts the service if it is not running yet and returns. When no
 * pickup needs location, it unbinds a service that is running. Fixes delivered to locationCallback
 * go to the module's location consumer. running and serviceConnection carry the state between
 * calls, and updateTracking is synchronized so those checks and updates do not interleave.
 */
package com.ralrelix.sdk.pickup;

import android.content.Context;
import android.location.Location;

import com.ralrelix.internal.orders.InternalPickup;
import com.ralrelix.sdk.binding.ServiceBinder;
import com.ralrelix.sdk.logging.Logger2;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationResult;

import java.util.concurrent.atomic.AtomicBoolean;

public final class ForegroundLocationTracker {
    public static final Logger2 logger = new Logger2(ForegroundLocationTracker.class.getName());
    public final Context context;
    public final LocationConsumer locationConsumer;
    public final PickupRepository pickupRepository;
    /**
     * Results without a last location are dropped without notifying the consumer.
     */
    public final LocationCallback locationCallback = new LocationCallback() {
        @Override
        public void onLocationResult(LocationResult locationResult) {
            final Location location = locationResult.getLastLocation();
            if (location != null) {
                if (logger.isDebugEnabled()) {
                    logger.debug("Got location {}, {} with accuracy {}",
                            location.getLatitude(), location.getLongitude(), location.getAccuracy());
                }
                locationConsumer.accept(location);
            }
        }
    };
    public final AtomicBoolean running;
    public ServiceBinder.LocationServiceConnection serviceConnection;

    public ForegroundLocationTracker(Context context, PickupModule pickupModule) {
        this.context = context;
        locationConsumer = pickupModule.getLocationProvider();
        pickupRepository = pickupModule.getPickupStore();
        running = new AtomicBoolean();
    }

    public final synchronized void updateTracking() {
        for (InternalPickup internalPickup : pickupRepository.getAll()) {
            if (internalPickup.requiresLocation()) {
                if (!running.get()) {
                    logger.trace("Enabling location tracking");
                    serviceConnection = ServiceBinder
                            .getInstance()
                            .startLocationService(context, locationCallback);
                    // A null connection leaves running false, so the next updateTracking call
                    // tries to start the service again.
                    if (serviceConnection == null) {
                        logger.error("Unable to start location service");

                        running.set(false);
                    } else {
                        running.set(true);
                    }
                }
                return;
            }
        }
        // no pickup requires location
        if (running.getAndSet(false)) {
            logger.trace("Disabling location tracking");
            ServiceBinder
                    .getInstance()
                    .unbindPickupService(context, serviceConnection);
        }
    }
}
