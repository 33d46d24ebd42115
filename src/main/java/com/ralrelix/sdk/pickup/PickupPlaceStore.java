package com.ralrelix.sdk.pickup;

import android.content.SharedPreferences;

import com.ralrelix.internal.json.JsonMapper;
import com.ralrelix.internal.json.JsonReadException;
import com.ralrelix.internal.orders.PickupPlace;

/**
 * The places of pickups, stored as JSON by place identifier.
 */
public final class PickupPlaceStore {

    private final SharedPreferences preferences;

    public PickupPlaceStore(SharedPreferences preferences) {
        this.preferences = preferences;
    }

    public final void save(PickupPlace place) {
        preferences.edit().putString(place.getIdentifier(), JsonMapper.toString(place, 0)).commit();
    }

    public final PickupPlace getPlace(String placeUuid) {
        if (placeUuid == null) {
            return null;
        }
        try {
            return new JsonMapper().readValue(PickupPlace.class, preferences.getString(placeUuid, null));
        } catch (JsonReadException e) {
            return null;
        }
    }
}
