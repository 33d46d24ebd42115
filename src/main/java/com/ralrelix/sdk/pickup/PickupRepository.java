package com.ralrelix.sdk.pickup;

import android.content.SharedPreferences;

import com.ralrelix.internal.json.JsonMapper;
import com.ralrelix.internal.json.JsonReadException;
import com.ralrelix.internal.orders.InternalPickup;
import com.ralrelix.sdk.storage.Persistence;
import com.ralrelix.sdk.storage.TransactionManager;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * The monitored pickups, stored as JSON by pickup uuid. A record that can't be read is skipped.
 */
public final class PickupRepository {

    private final SharedPreferences preferences;
    private final TransactionManager transactionManager;
    private final JsonMapper jsonMapper = new JsonMapper();

    public PickupRepository(SharedPreferences preferences) {
        this.preferences = preferences;
        this.transactionManager = new TransactionManager(preferences);
    }

    public final TransactionManager.Transaction beginTransaction() {
        return transactionManager.begin();
    }

    public final InternalPickup getPickup(String pickupUuid) {
        return read(preferences.getString(pickupUuid, null));
    }

    public final List<InternalPickup> getAll() {
        List<InternalPickup> pickups = new ArrayList<>();
        for (Map.Entry<String, ?> entry : preferences.getAll().entrySet()) {
            InternalPickup pickup = entry.getValue() instanceof String ? read((String) entry.getValue()) : null;
            if (pickup != null) {
                pickups.add(pickup);
            }
        }
        return pickups;
    }

    public final void save(Persistence.Editor editor, InternalPickup pickup) throws IOException {
        if (pickup.getPickupUuid() == null) {
            throw new IOException("Pickup has no uuid");
        }
        editor.putString(pickup.getPickupUuid(), JsonMapper.toString(pickup, 0));
    }

    /**
     * Saves the pickup in a transaction of its own.
     */
    public final void save(InternalPickup pickup) throws IOException {
        TransactionManager.Transaction tx = beginTransaction();
        try {
            save(tx, pickup);
            tx.commit();
        } finally {
            tx.rollback();
        }
    }

    public final void remove(String pickupUuid) throws IOException {
        TransactionManager.Transaction tx = beginTransaction();
        tx.remove(pickupUuid);
        tx.commit();
    }

    private InternalPickup read(String json) {
        try {
            return jsonMapper.readValue(InternalPickup.class, json);
        } catch (JsonReadException e) {
            return null;
        }
    }
}
