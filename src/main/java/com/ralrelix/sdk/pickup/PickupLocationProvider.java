package com.ralrelix.sdk.pickup;

import android.location.Location;

import com.qsl.faar.protocol.GeoFenceCircle;
import com.ralrelix.internal.orders.InternalPickup;
import com.ralrelix.internal.orders.PickupPlace;
import com.ralrelix.sdk.location.PolygonCircleConverter;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Checks each location against the places of the pickups that need location: coming inside a
 * place's geofence reports an arrival, going outside it a departure. A pickup whose place or
 * geofence is unknown is skipped.
 */
public final class PickupLocationProvider implements LocationConsumer {

    public final PickupRepository pickupRepository;
    public final PickupPlaceStore pickupPlaceStore;
    private final List<PickupListener> listeners = new CopyOnWriteArrayList<>();

    public PickupLocationProvider(PickupRepository pickupRepository, PickupPlaceStore pickupPlaceStore) {
        this.pickupRepository = pickupRepository;
        this.pickupPlaceStore = pickupPlaceStore;
    }

    public final void addListener(PickupListener listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    @Override
    public final void accept(Location location) {
        for (InternalPickup pickup : pickupRepository.getAll()) {
            if (!pickup.requiresLocation()) {
                continue;
            }
            PickupPlace place = pickupPlaceStore.getPlace(pickup.getPlaceUuid());
            GeoFenceCircle circle = place == null ? null
                    : place.getGeoFenceCircle() != null ? place.getGeoFenceCircle()
                    : place.getGeoFencePolygon() != null ? new PolygonCircleConverter().toCircle(place.getGeoFencePolygon())
                    : null;
            if (circle == null || circle.getLocation() == null || circle.getRadius() == null) {
                continue;
            }
            float[] distance = new float[1];
            Location.distanceBetween(location.getLatitude(), location.getLongitude(),
                    circle.getLocation().getLatitude(), circle.getLocation().getLongitude(), distance);
            boolean inside = distance[0] <= circle.getRadius();
            for (PickupListener listener : listeners) {
                if (inside && !pickup.isArrived()) {
                    listener.onArrived(pickup, place);
                } else if (!inside && pickup.isArrived()) {
                    listener.onDeparted(pickup);
                }
            }
        }
    }
}
