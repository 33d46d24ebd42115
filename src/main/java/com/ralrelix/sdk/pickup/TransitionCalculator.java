package com.ralrelix.sdk.pickup;

import com.ralrelix.android.Pickup;
import com.ralrelix.android.PickupManager;
import com.ralrelix.internal.orders.InternalPickup;

import java.util.EnumMap;
import java.util.Map;

/**
 * The pickup state machine: for each state, the state that starting, arriving or leaving,
 * awaiting or not, and closing lead to. A transition that changes nothing returns the state it
 * starts from; a closed pickup (COMPLETED, CANCELLED) never changes.
 */
public final class TransitionCalculator {

    public final Map<Pickup.State, Transition> transitions = new EnumMap<>(Pickup.State.class);

    public TransitionCalculator() {
        for (Pickup.State state : Pickup.State.values()) {
            transitions.put(state, new Transition(state));
        }
    }

    /**
     * Monitoring starts an OPEN pickup: it is then on the way.
     */
    public final Pickup.State computeStart(InternalPickup pickup) {
        return pickup.getState() == Pickup.State.OPEN ? Pickup.State.ON_THE_WAY : pickup.getState();
    }

    public static final class Transition {
        public final Pickup.State from;

        public Transition(Pickup.State from) {
            this.from = from;
        }

        private boolean isClosed() {
            return from == Pickup.State.COMPLETED || from == Pickup.State.CANCELLED;
        }

        private boolean isAwaiting() {
            return from == Pickup.State.AWAITING || from == Pickup.State.ARRIVAL_CONFIRMED;
        }

        private boolean isArrived() {
            return from == Pickup.State.ARRIVED || from == Pickup.State.ARRIVAL_CONFIRMED;
        }

        /**
         * Arrived and awaiting is ARRIVAL_CONFIRMED; neither is OPEN for a pickup not yet started,
         * else ON_THE_WAY.
         */
        private Pickup.State stateFor(boolean arrived, boolean awaiting) {
            if (arrived && awaiting) {
                return Pickup.State.ARRIVAL_CONFIRMED;
            } else if (arrived) {
                return Pickup.State.ARRIVED;
            } else if (awaiting) {
                return Pickup.State.AWAITING;
            }
            return from == Pickup.State.OPEN ? Pickup.State.OPEN : Pickup.State.ON_THE_WAY;
        }

        public final Pickup.State computeArrived(InternalPickup pickup, boolean arrived) {
            return isClosed() ? from : stateFor(arrived, isAwaiting());
        }

        public final Pickup.State computeAwaiting(InternalPickup pickup, boolean awaiting) {
            return isClosed() ? from : stateFor(isArrived(), awaiting);
        }

        public final Pickup.State computeCompleted(InternalPickup pickup, PickupManager.PickupCompletionReason reason) {
            if (isClosed()) {
                return from;
            }
            return reason == PickupManager.PickupCompletionReason.CANCELLED ? Pickup.State.CANCELLED : Pickup.State.COMPLETED;
        }
    }
}
