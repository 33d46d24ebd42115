/*
 * Mutable model of one pickup: its UUIDs, customer id, current state, string attributes and a FIFO
 * queue of state changes not yet confirmed by the server. setAndEnqueueState sets the state and
 * appends the change with a timestamp. The peek and dequeue methods read from the head, and
 * isServerInSync reports whether the queue is empty. The object travels three ways: as JSON inside
 * WorkManager Data (asData/fromData), through a Parcel (writeToParcel and the Parcel constructor,
 * which must read fields in the same order they were written), and through the copy constructor.
 * Identity for equals and hashCode is the pickupUuid alone.
 */
package com.ralrelix.internal.orders;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.work.Data;

import com.ralrelix.android.Pickup;
import com.ralrelix.internal.json.JsonMapper;
import com.ralrelix.internal.json.JsonReadException;
import com.ralrelix.proguard.Keep;
import com.ralrelix.sdk.text.Strings;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import androidx.annotation.Nullable;

public class InternalPickup implements Keep, Parcelable {
    /**
     * Bundle key that holds the pending-change list inside the parcel; writer and reader must use
     * the same key.
     */
    private static final String PARCEL_PENDING_STATE_CHANGES = "pendingStateChanges";
    public static final Creator<InternalPickup> CREATOR = new Creator() {
        @Override
        public final Object createFromParcel(Parcel parcel) {
            return new InternalPickup(parcel);
        }

        @Override
        public final Object[] newArray(int size) {
            return new InternalPickup[size];
        }
    };
    private Map<String, String> attributes = new HashMap();
    private String customerId;
    private String pickupUuid;
    /**
     * Ordered oldest first: new changes are appended at the end, and peek and dequeue work on
     * index 0.
     */
    private ArrayList<PendingStateChange> pendingStateChanges = new ArrayList();
    private String placeUuid;
    private Pickup.State state;

    /**
     * One queued state change: the state plus the wall-clock time in milliseconds at which it was
     * queued.
     */
    public static class PendingStateChange implements Keep, Parcelable {
        public static final Creator<PendingStateChange> CREATOR = new Creator() {
            @Override
            public final Object createFromParcel(Parcel parcel) {
                return new PendingStateChange(parcel);
            }

            @Override
            public final Object[] newArray(int size) {
                return new PendingStateChange[size];
            }
        };
        public Pickup.State pendingState;
        public long timestamp;

        public PendingStateChange() {
        }

        public PendingStateChange(Pickup.State pendingState, long timestamp) {
            this.pendingState = pendingState;
            this.timestamp = timestamp;
        }

        /**
         * Reads in the order writeToParcel writes, timestamp then state name; valueOf throws if
         * the name matches no Pickup.State.
         */
        public PendingStateChange(Parcel parcel) {
            this.timestamp = parcel.readLong();
            this.pendingState = Pickup.State.valueOf(parcel.readString());
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Two changes are equal only when both the state and the exact millisecond timestamp
         * match.
         */
        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (other == null || getClass() != other.getClass()) {
                return false;
            }
            PendingStateChange pendingStateChange = (PendingStateChange) other;
            if (this.timestamp != pendingStateChange.timestamp) {
                return false;
            }
            return this.pendingState == pendingStateChange.pendingState;
        }

        public Pickup.State getPendingState() {
            return this.pendingState;
        }

        public long getTimestamp() {
            return this.timestamp;
        }

        /**
         * Folds the 64-bit timestamp into 32 bits by XOR of its halves: 4294967298 (high word 1,
         * low word 2) gives 3, added to 31 times the state's hash.
         */
        @Override
        public int hashCode() {
            Pickup.State state = this.pendingState;
            int hashCode = (state != null ? state.hashCode() : 0) * 31;
            long timestamp = this.timestamp;
            return hashCode + ((int) (timestamp ^ (timestamp >>> 32)));
        }

        public void setPendingState(Pickup.State state) {
            this.pendingState = state;
        }

        public void setTimestamp(long timestamp) {
            this.timestamp = timestamp;
        }

        @Override
        @NonNull
        public String toString() {
            return Strings.builder("PendingStateChange{pendingState=").append(this.pendingState).append(", timestamp=").append(this.timestamp)
                    .append('}').toString();
        }

        @Override
        public void writeToParcel(Parcel parcel, int flags) {
            parcel.writeLong(this.timestamp);
            // pendingState must be non-null here, or name() throws NullPointerException.
            parcel.writeString(this.pendingState.name());
        }
    }

    @Nullable
    public static InternalPickup fromData(Data data) {
        try {
            return new JsonMapper().readValue(InternalPickup.class, data.getString("STRING_INTERNAL_PICKUP_JSON"));
        } catch (JsonReadException e) {
            return null;
        }
    }

    /**
     * The whole pickup, including its queue and attributes, goes into one string, which counts
     * against WorkManager's size limit for Data.
     */
    public Data asData() {
        return new Data.Builder().putString("STRING_INTERNAL_PICKUP_JSON", JsonMapper.toString(this, 0)).build();
    }

    @Nullable
    public synchronized PendingStateChange dequeuePendingStateChange() {
        if (this.pendingStateChanges.isEmpty()) {
            return null;
        }
        return this.pendingStateChanges.remove(0);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Only pickupUuid is compared, so two pickups with the same UUID but different states are
     * equal, and two pickups with null UUIDs are equal too.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj != null && getClass() == obj.getClass()) {
            String pickupUuid = this.pickupUuid;
            String otherPickupUuid = ((InternalPickup) obj).pickupUuid;
            if (pickupUuid != null) {
                return pickupUuid.equals(otherPickupUuid);
            }
            if (otherPickupUuid == null) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns the backing map itself, so a caller's changes alter this pickup.
     */
    public Map<String, String> getAttributes() {
        return this.attributes;
    }

    public String getCustomerId() {
        return this.customerId;
    }

    /**
     * Returns the backing list itself, so a caller's changes alter the queue directly.
     */
    public List<PendingStateChange> getPendingStateChanges() {
        return this.pendingStateChanges;
    }

    public String getPickupUuid() {
        return this.pickupUuid;
    }

    public String getPlaceUuid() {
        return this.placeUuid;
    }

    public Pickup.State getState() {
        return this.state;
    }

    /**
     * Gives the timestamp of the oldest unsent change, or 0 when nothing is queued; with changes
     * queued at 1000 and 2000 it returns 1000.
     */
    public long getTimeOfLastPendingServerChangeRequest() {
        if (this.pendingStateChanges.isEmpty()) {
            return 0;
        }
        return this.pendingStateChanges.get(0).timestamp;
    }

    /**
     * Uses the same single field as equals, so equal pickups hash alike, and a null UUID hashes to
     * 0.
     */
    @Override
    public int hashCode() {
        String pickupUuid = this.pickupUuid;
        return pickupUuid != null ? pickupUuid.hashCode() : 0;
    }

    public boolean isArrived() {
        Pickup.State state = this.state;
        return state == Pickup.State.ARRIVED || state == Pickup.State.ARRIVAL_CONFIRMED;
    }

    public boolean isClosed() {
        Pickup.State state = this.state;
        return state == Pickup.State.COMPLETED || state == Pickup.State.CANCELLED;
    }

    /**
     * True exactly when no queued state change is waiting.
     */
    public boolean isServerInSync() {
        return this.pendingStateChanges.isEmpty();
    }

    /**
     * Like dequeuePendingStateChange but leaves the head in the queue.
     */
    @Nullable
    public synchronized PendingStateChange peekPendingStateChange() {
        if (this.pendingStateChanges.isEmpty()) {
            return null;
        }
        return this.pendingStateChanges.get(0);
    }

    /**
     * Switching on a null state throws NullPointerException, so a state must be set before this is
     * called.
     */
    public boolean requiresLocation() {
        switch (this.state) {
            case ON_THE_WAY:
            case ARRIVED:
            case AWAITING:
                return true;
            default:
                return false;
        }
    }

    /**
     * The state and the queue entry change together under the instance lock, so a concurrent peek
     * or dequeue never sees one change without the other.
     */
    public synchronized void setAndEnqueueState(@NonNull Pickup.State state) {
        this.state = state;
        this.pendingStateChanges.add(new PendingStateChange(state, System.currentTimeMillis()));
    }

    public void setAttributes(@NonNull Map<String, String> attributes) {
        // Copies the map, so later changes to the caller's map do not reach this pickup.
        this.attributes = new HashMap(attributes);
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    public void setPendingStateChanges(List<PendingStateChange> pendingStateChanges) {
        // Copies the list; the PendingStateChange objects in it are shared with the caller.
        this.pendingStateChanges = new ArrayList<>(pendingStateChanges);
    }

    public void setPickupUuid(String pickupUuid) {
        this.pickupUuid = pickupUuid;
    }

    public void setPlaceUuid(String placeUuid) {
        this.placeUuid = placeUuid;
    }

    public void setState(Pickup.State state) {
        this.state = state;
    }

    /**
     * Write order is pickupUuid, customerId, placeUuid, state name, the pending-change bundle,
     * then the attributes bundle; state must be non-null for name().
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(this.pickupUuid);
        parcel.writeString(this.customerId);
        parcel.writeString(this.placeUuid);
        parcel.writeString(this.state.name());
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList(PARCEL_PENDING_STATE_CHANGES, this.pendingStateChanges);
        parcel.writeBundle(bundle);
        // Each attribute entry is copied into a Bundle as a string pair, and the Parcel
        // constructor reads it back into a new HashMap.
        Bundle attributesBundle = new Bundle();
        for (Map.Entry<String, String> entry : this.attributes.entrySet()) {
            attributesBundle.putString(entry.getKey(), entry.getValue());
        }
        parcel.writeBundle(attributesBundle);
    }

    public InternalPickup() {
    }

    /**
     * Copies the collections but not their PendingStateChange entries, so the two pickups share
     * those objects.
     */
    public InternalPickup(@NonNull InternalPickup pickup) {
        this.pickupUuid = pickup.pickupUuid;
        this.customerId = pickup.customerId;
        this.placeUuid = pickup.placeUuid;
        this.state = pickup.state;
        this.attributes = new HashMap(pickup.attributes);
        this.pendingStateChanges = new ArrayList<>(pickup.pendingStateChanges);
    }

    public InternalPickup(Parcel parcel) {
        this.pickupUuid = parcel.readString();
        this.customerId = parcel.readString();
        this.placeUuid = parcel.readString();
        this.state = Pickup.State.valueOf(parcel.readString());
        // The class loader lets the bundle rebuild the PendingStateChange objects it holds.
        this.pendingStateChanges = parcel.readBundle(getClass().getClassLoader()).getParcelableArrayList(PARCEL_PENDING_STATE_CHANGES);
        Bundle attributesBundle = parcel.readBundle(getClass().getClassLoader());
        this.attributes = new HashMap(attributesBundle.size());
        for (String key : attributesBundle.keySet()) {
            this.attributes.put(key, attributesBundle.getString(key));
        }
    }
}
