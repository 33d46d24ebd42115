package com.ralrelix.sdk.pickup;

import android.content.Context;

import androidx.annotation.NonNull;

import com.ralrelix.android.OnTheWayService;
import com.ralrelix.android.Pickup;
import com.ralrelix.android.PickupManager;
import com.ralrelix.internal.orders.InternalPickup;
import com.ralrelix.internal.orders.PickupPlace;
import com.ralrelix.sdk.logging.ErrorLogger;
import com.ralrelix.sdk.logging.Logger2;
import com.ralrelix.sdk.storage.Persistence;
import com.ralrelix.sdk.storage.TransactionManager;

import java.io.IOException;
import java.util.List;
import java.util.function.BiConsumer;
import java.util.function.Function;
import java.util.stream.Collectors;

import unnamed.EventBus;
import androidx.annotation.Nullable;

/**
 * Provides the functionality to start/stop monitoring for <code>Pickup</code> instances.
 */
public final class PickupMonitor {
    public static final Logger2 logger = new Logger2(PickupMonitor.class.getName());
    public static final ErrorLogger auditLogger = new ErrorLogger(PickupMonitor.class.getName());
    public final PickupRepository pickupRepository;
    public final Context context;
    public final ForegroundLocationTracker locationTracker;
    public final TransitionCalculator transitionCalculator;
    public final EventBus eventBus;
    /**
     * Arrival and departure reports from the location provider become setArrived transitions on
     * the same monitor.
     */
    public final PickupListener listener = new PickupListener() {
        @Override
        public void onArrived(@NonNull InternalPickup pickup, @NonNull PickupPlace place) {
            logger.trace("Reporting arrival for pickup {} at place {}", pickup.getPickupUuid(), place.getName());
            setArrived(pickup.getPickupUuid(), true);
        }

        @Override
        public void onDeparted(@NonNull InternalPickup pickup) {
            logger.trace("Reporting departure for pickup {}", pickup.getPickupUuid());
            setArrived(pickup.getPickupUuid(), false);
        }
    };

    /**
     * Constructs an instance from the components of the given module, registers for arrival
     * and departure reports and updates location tracking.
     */
    public PickupMonitor(@NonNull final Context context, @NonNull final PickupModule module) {
        this.context = context;
        pickupRepository = module.getPickupStore();
        transitionCalculator = module.getStateMachine();
        locationTracker = module.getForegroundTracker();
        this.eventBus = module.getEventBus();
        ((PickupLocationProvider) module.getLocationProvider()).addListener(listener);
        // Starts or stops tracking to match the pickups already stored when the monitor is
        // constructed.
        locationTracker.updateTracking();
    }

    private boolean startMonitoring(String pickupUuid, Persistence.Editor editor) throws IOException {
        return applyTransition(pickupUuid,
                editor,
                transitionCalculator::computeStart,
                (pickup, state) ->
                        warnCannotStartMonitoring(pickupUuid, pickup, state));
    }

    /**
     * Applies the start transition to the pickup, persists it and updates location tracking.
     * <p>
     * If the pickup is already in the resulting state, a warning is logged and nothing is saved.
     */
    public final synchronized void startMonitoringPickup(final String pickupUuid) {
        runInTransaction(tx ->
                startMonitoring(pickupUuid, tx));
    }

    private boolean setAwaitingInTransaction(String pickupUuid, boolean awaiting, Persistence.Editor editor) throws IOException {
        return applyTransition(pickupUuid,
                editor,
                pickup -> computeAwaitingState(awaiting, pickup),
                (pickup, state) -> warnCannotSetAwaiting(awaiting, pickup, state));
    }

    /**
     * Set the awaiting state of the pickup and persists it to storage.
     * <p>
     * The updated pickup is saved and emitted through {@link OnTheWayService}.
     * <p>
     * If the pickup is already in the state, this will do nothing.
     */
    public final synchronized void setAwaiting(String pickupUuid, boolean awaiting) {
        runInTransaction(tx ->
                setAwaitingInTransaction(pickupUuid, awaiting, tx));
    }

    public static void warnCannotStartMonitoring(String pickupUuid,
                                                 InternalPickup pickup,
                                                 Pickup.State state) {
        auditLogger.warn("Can not start monitoring pickup {} -- it is already {}",
                pickupUuid, state);
    }

    /**
     * Each transition is chosen by the pickup's current state; a state with no entry in the map
     * throws a NullPointerException, which runInTransaction rethrows after rolling back.
     */
    private Pickup.State computeAwaitingState(boolean awaiting, InternalPickup pickup) {
        return transitionCalculator
                .transitions
                .get(pickup.getState())
                .computeAwaiting(pickup, awaiting);
    }

    private boolean setArrivedInTransaction(String pickupUuid, boolean arrived, Persistence.Editor editor) throws IOException {
        return applyTransition(pickupUuid,
                editor,
                (pickup) -> computeArrivedState(arrived, pickup),
                (pickup, state) -> warnCannotSetArrived(arrived, pickup, state));
    }

    public static void warnCannotSetAwaiting(boolean awaiting,
                                             InternalPickup pickup,
                                             Pickup.State state) {
        auditLogger.warn("Can not set pickup {} awaiting({}) -- it is already {}",
                pickup.getPickupUuid(), awaiting, state);
    }

    /**
     * Set the arrival state of the pickup and persists it to storage.
     * <p>
     * If the pickup already is set to the state, this will do nothing.
     */
    public final synchronized void setArrived(@NonNull final String pickupUuid, boolean arrived) {
        runInTransaction(tx ->
                setArrivedInTransaction(pickupUuid, arrived, tx));
    }

    private Pickup.State computeArrivedState(boolean arrived, InternalPickup pickup) {
        return transitionCalculator
                .transitions
                .get(pickup.getState())
                .computeArrived(pickup, arrived);
    }

    public static void warnCannotSetArrived(boolean arrived,
                                            InternalPickup pickup,
                                            Pickup.State state) {
        auditLogger.warn("Can not set pickup {} arrived({}) -- it is already {}",
                pickup.getPickupUuid(), arrived, state);
    }

    private boolean closeInTransaction(String pickupUuid,
                                       PickupManager.PickupCompletionReason reason,
                                       Persistence.Editor editor) throws IOException {
        return applyTransition(pickupUuid,
                editor,
                pickup -> computeCompletedState(reason, pickup),
                PickupMonitor::warnCannotStopMonitoring);
    }

    /**
     * Applies the completion transition for the pickup and persists it.
     * <p>
     * If the state changes, the updated pickup is emitted and location tracking is updated.
     *
     * @param pickupUuid UUID for the pickup to close.
     */
    public final synchronized void close(final String pickupUuid, final PickupManager.PickupCompletionReason reason) {
        runInTransaction(tx ->
                closeInTransaction(pickupUuid, reason, tx));
    }

    private Pickup.State computeCompletedState(PickupManager.PickupCompletionReason reason,
                                               InternalPickup pickup) {
        return transitionCalculator
                .transitions
                .get(pickup.getState())
                .computeCompleted(pickup, reason);
    }

    public static void warnCannotStopMonitoring(InternalPickup pickup, Pickup.State state) {
        auditLogger.warn("Can not stop monitoring pickup {} -- it is already {}",
                pickup.getPickupUuid(), state);
    }

    /**
     * A transition that returns the current state counts as a no-op: the warning is logged,
     * nothing is saved and false tells runInTransaction to roll back.
     */
    public final boolean applyTransition(String pickupUuid, Persistence.Editor editor,
                                         Function<InternalPickup, Pickup.State> transition,
                                         BiConsumer<InternalPickup, Pickup.State> warn) throws IOException {
        final InternalPickup pickup = findPickup(pickupUuid);
        final Pickup.State newState = transition.apply(pickup);
        if (newState == pickup.getState()) {
            warn.accept(pickup, newState);
            return false;
        } else {
            // Enqueues the new state as a pending change for PickupSyncWorker to send, besides
            // setting it on the pickup.
            pickup.setAndEnqueueState(newState);
            pickupRepository.save(editor, pickup);
            // Emits before the transaction commits, so listeners may see a state whose commit
            // later fails.
            OnTheWayService.emitPickup(context, pickup);
            return true;
        }
    }

    /**
     * Commits and updates location tracking only when the transaction reports a change.
     * IOExceptions are logged and swallowed, while RuntimeExceptions, including those from
     * findPickup, are rethrown after the rollback.
     */
    public final void runInTransaction(PickupTransaction transaction) {
        TransactionManager.Transaction tx = null;
        try {
            tx = pickupRepository.beginTransaction();
            if (transaction.execute(tx)) {
                tx.commit();
                // Tracking is updated after the commit so that updateTracking reads the newly
                // saved states.
                locationTracker.updateTracking();
            } else {
                tx.rollback();
            }
        } catch (IOException e) {
            logger.warn("Error processing transaction {}", e);
            if (tx != null) {
                try {
                    tx.rollback();
                } catch (RuntimeException e1) {
                    logger.warn("Unable to roll back database transaction");
                }
            }
        } catch (RuntimeException e) {
            if (tx != null) {
                try {
                    tx.rollback();
                } catch (RuntimeException e1) {
                    logger.warn("Unable to roll back database transaction");
                }
            }
            throw e;
        }
    }

    /**
     * Find the pickup instance with the given UUID.
     *
     * @param pickupUuid UUID of the pickup to be found.  May not be <code>null</code> or
     *                   empty.
     * @return Valid pickup.  Never <code>null</code>.
     * @throws NullPointerException     Thrown if the UUID is <code>null</code> or empty.
     * @throws IllegalArgumentException Thrown if there is no pickup with the given UUID.
     */
    @NonNull
    public final InternalPickup findPickup(@Nullable String pickupUuid) {
        // Blank UUIDs are rejected as well as null ones, with a NullPointerException in both
        // cases.
        if (pickupUuid == null || pickupUuid.trim().isEmpty()) {
            throw new NullPointerException("Pickup UUID may not be null or empty");
        }

        final InternalPickup pickup = pickupRepository.getPickup(pickupUuid);
        if (pickup == null) {
            throw new IllegalArgumentException("No pickup found with id: " + pickupUuid);
        }
        return pickup;
    }

    public final List<Pickup> getPickups() {
        return pickupRepository.getAll().stream().map(PickupConverter::toPickup).collect(Collectors.toList());
    }

    public interface PickupTransaction {
        boolean execute(Persistence.Editor editor) throws IOException;
    }
}
