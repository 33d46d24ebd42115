/*
 * Holds the pickup components for one context. Each getter creates its component on first request
 * and caches it in a field, and the event bus is fetched once in the constructor. Getters build on
 * each other: the location provider needs both stores, while the monitor and the foreground
 * tracker take the module and pull their dependencies through these getters.
 */
package com.ralrelix.sdk.pickup;

import android.content.Context;

import unnamed.EventBus;

/**
 * The PickupModule provides a container for the different implementations that handle pickups.
 * <p>
 * Each component is created on first use and the same instance is returned afterwards.
 */
public final class PickupModule {
    public final Context context;
    public final EventBus eventBus;
    public PickupRepository pickupStore;
    public TransitionCalculator stateMachine;
    public PickupMonitor pickupMonitor;
    public ForegroundLocationTracker foregroundTracker;
    public PickupLocationProvider locationProvider;
    public PickupPlaceStore pickupPlaceStore;

    public PickupModule(Context context) {
        this.context = context;
        eventBus = EventBus.getInstance(context);
    }

    public final PickupMonitor getPickupMonitor() {
        if (pickupMonitor == null) {
            // PickupMonitor's constructor calls getForegroundTracker and getLocationProvider and
            // then updateTracking. So the first call here also creates those components and may
            // start location tracking.
            pickupMonitor = new PickupMonitor(context, this);
        }
        return pickupMonitor;
    }

    public final ForegroundLocationTracker getForegroundTracker() {
        if (foregroundTracker == null) {
            foregroundTracker = new ForegroundLocationTracker(context, this);
        }
        return foregroundTracker;
    }

    public final LocationConsumer getLocationProvider() {
        if (locationProvider == null) {
            locationProvider = new PickupLocationProvider(getPickupStore(), getPickupPlaceStore());
        }
        return locationProvider;
    }

    public final PickupPlaceStore getPickupPlaceStore() {
        if (pickupPlaceStore == null) {
            // Places are kept in their own private preferences file, apart from the pickups.
            pickupPlaceStore = new PickupPlaceStore(context.getSharedPreferences("PICKUP_PLACES", Context.MODE_PRIVATE));
        }
        return pickupPlaceStore;
    }

    public final PickupRepository getPickupStore() {
        if (pickupStore == null) {
            // Pickups are kept in their own private preferences file, shared by every component
            // that gets the store from this module.
            pickupStore = new PickupRepository(context.getSharedPreferences("MONITORED_PICKUPS", Context.MODE_PRIVATE));
        }
        return pickupStore;
    }

    public final TransitionCalculator getStateMachine() {
        if (stateMachine == null) {
            stateMachine = new TransitionCalculator();
        }
        return stateMachine;
    }

    public final EventBus getEventBus() {
        return eventBus;
    }
}
