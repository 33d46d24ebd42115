package com.nortafen.m2m.internal.beaconservice;

import android.content.Context;

import com.nortafen.m2m.internal.data.IBeacon;
import com.nortafen.notouch.altbeacon.beacon.BeaconManager;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * What the beacon service keeps between scans: the feral (not ours) beacons waiting for the
 * notify-wild report and their cooldowns (absolute epoch millis, kept in the SDK's preferences),
 * the beacons seen while ranging, and the current sleep interval in seconds.
 */
public class ServiceState {
    private static final String PREFS_NAME = "m2m_state";
    private static final String FERAL_COOLDOWN_KEY = "feralBeaconCooldown";

    private final Map<String, IBeacon> feralBeacons = new LinkedHashMap<>();
    private final Map<String, Long> feralBeaconCooldown = new HashMap<>();
    private final Map<String, IBeacon> rangedBeacons = new LinkedHashMap<>();
    private final Map<String, IBeacon> nakedRangedBeacons = new LinkedHashMap<>();
    private boolean nakedRanging;
    private int currentSleepInterval;

    public Map<String, IBeacon> getFeralBeacons() {
        return feralBeacons;
    }

    public Map<String, Long> getFeralBeaconCooldown() {
        return feralBeaconCooldown;
    }

    public synchronized void saveFeralBeaconCooldown(Context context) {
        context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).edit()
                .putString(FERAL_COOLDOWN_KEY, new JSONObject(new HashMap<String, Object>(feralBeaconCooldown)).toString())
                .apply();
    }

    public synchronized void loadFeralBeaconCooldown(Context context) {
        String saved = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).getString(FERAL_COOLDOWN_KEY, null);
        if (saved == null) {
            return;
        }
        try {
            JSONObject json = new JSONObject(saved);
            for (Iterator<String> keys = json.keys(); keys.hasNext(); ) {
                String key = keys.next();
                feralBeaconCooldown.put(key, json.getLong(key));
            }
        } catch (JSONException ignored) {
            // a damaged entry leaves the cooldowns in memory as they are
        }
    }

    public int getCurrentSleepInterval() {
        return currentSleepInterval;
    }

    public void setCurrentSleepInterval(int currentSleepInterval) {
        this.currentSleepInterval = currentSleepInterval;
    }

    public boolean isRanging(Context context) {
        return !BeaconManager.getInstanceForApplication(context).getRangedRegions().isEmpty();
    }

    public boolean isNakedRanging() {
        return nakedRanging;
    }

    public synchronized void beaconSeenDuringNakedRanging(IBeacon beacon) {
        nakedRangedBeacons.put(beacon.keyFor(), beacon);
    }

    public synchronized void beaconSeenDuringRanging(IBeacon beacon) {
        rangedBeacons.put(beacon.keyFor(), beacon);
    }

    public synchronized List<IBeacon> getRangedBeacons() {
        return new ArrayList<>(rangedBeacons.values());
    }
}
