/*
 * Keeps a record of when each beacon was last seen, in two maps split into feral beacons and our
 * own beacons. After every change it writes the whole object to a file in the app cache. Callers
 * first get the shared instance through singleton, which restores it from that file once and
 * attaches the current Context. The public seen and trim methods read a cooldown from the service
 * config and hand it to private helpers, which compare stored timestamps against now minus that
 * cooldown.
 */
package com.nortafen.m2m.internal.beaconservice.data;

import android.content.Context;

import com.nortafen.m2m.internal.data.IBeacon;
import com.nortafen.m2m.internal.data.M2MSvcConfig;
import com.nortafen.m2m.internal.log.Log;
import com.nortafen.m2m.internal.util.IoUtil;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class BeaconStates implements Serializable {
    private static final transient String TAG = "inmarket." + BeaconStates.class.getSimpleName();
    public static final String BEACON_STATES_FILE = "beaconStates.ser";
    public static final long serialVersionUID = 20170838161904L;

    /**
     * Transient, so a restored instance has no Context until singleton assigns one, and save
     * depends on it.
     */
    private transient Context context;
    private static transient BeaconStates instance;
    /**
     * Both maps are keyed by keyFor, so sightings with the same UUID, major and minor but a
     * different MAC replace one another.
     */
    private HashMap<String, IBeacon> ourBeacons;
    private HashMap<String, IBeacon> feralBeacons;

    private BeaconStates() {
        ourBeacons = new HashMap<String, IBeacon>();
        feralBeacons = new HashMap<String, IBeacon>();
    }

    /**
     * Returns whether the beacon was cool before this sighting, then stamps it with the current
     * time, stores it and saves. The check must come first: if the caller passes the object
     * already held in the map, stamping it first would make it read as just seen.
     */
    private synchronized boolean _beaconSeen(long cooldownSeconds, HashMap<String, IBeacon> beaconHash, IBeacon beacon) {
        boolean cool;

        cool = isCool(cooldownSeconds, beaconHash, beacon);
        beacon.setTimestamp(new Date().getTime());
        beaconHash.put(beacon.keyFor(), beacon);
        save();

        return cool;
    }

    /**
     * Removes every cool entry and returns the removed beacons. Each entry is checked against
     * itself, because isCool looks it up again by keyFor.
     */
    private synchronized List<IBeacon> _trim(long cooldownSeconds, HashMap<String, IBeacon> beaconHash) {
        Log.v(TAG, "entering trim with " + beaconHash.size() + " beacons and expire at " + cooldownSeconds);
        List<IBeacon> toExpire = new ArrayList<IBeacon>();
        Iterator it = beaconHash.entrySet().iterator();
        while(it.hasNext()) {
            Map.Entry<String, IBeacon> pair = (Map.Entry)it.next();
            Date d = new Date(pair.getValue().getTimestamp());
            Log.v(TAG, "beacon " + pair.getValue() + " last seen at " + d);
            if(isCool(cooldownSeconds, beaconHash, pair.getValue())){
                toExpire.add(pair.getValue());
                Log.v(TAG, "beacon is now cool " + pair.getValue());
                // Removing through the iterator rather than the map lets the loop go on without a
                // ConcurrentModificationException.
                it.remove();
            }
        }
        // Saves even when nothing was removed.
        save();

        Log.v(TAG, "leaving trim with " + beaconHash.size() + " beacons, trimming " + toExpire.size() + " beacons, and expire at " + cooldownSeconds);
        return toExpire;
    }

    /**
     * Cool means there is no entry under the beacon's key, or its stored time is older than now
     * minus the cooldown. For example, with a 60 second cooldown and now at 100000 ms, the horizon
     * is 40000: a stored 30000 is cool, while 50000 or exactly 40000 is not.
     */
    private synchronized boolean isCool(long cooldownSeconds, HashMap<String, IBeacon> beaconHash, IBeacon beacon) {
        Date now = new Date();
        Date eventHorizon = new Date();
        boolean cool;

        eventHorizon.setTime(now.getTime() - (cooldownSeconds * 1000));

        Log.v(TAG, "entering isCool at " + now + ", and cool if last seen before " + eventHorizon);
        IBeacon knownBeacon = beaconHash.get(beacon.keyFor());
        cool = knownBeacon == null || knownBeacon.getTimestamp() < eventHorizon.getTime();
        Log.v(TAG, "beacon " + beacon + " is " + (cool ? "cool" : "not cool"));

        return cool;
    }

    private static synchronized BeaconStates load(Context context) {
        return (BeaconStates) IoUtil.readObjectFromFile(new File(context.getCacheDir(), BEACON_STATES_FILE));
    }

    private synchronized void save() {
        IoUtil.writeObjectToFile(new File(context.getCacheDir(), BEACON_STATES_FILE), this);
    }

    /**
     * The Context is reassigned on every call, so save writes under the Context passed most
     * recently.
     */
    public static synchronized BeaconStates singleton(Context ctx) {
        BeaconStates i;

        // load persisted state only on first access, otherwise reuse the existing instance
        if(BeaconStates.instance == null) {
            i = load(ctx);
            // When load returns null, the instance starts with empty maps.
            if (i == null) {
                i = new BeaconStates();
            }

            BeaconStates.instance = i;
        }

        BeaconStates.instance.context = ctx;

        return BeaconStates.instance;
    }

    /**
     * True when this is the first feral sighting under the key or the feral cooldown has passed
     * since the last one.
     */
    public boolean feralBeaconSeen(IBeacon beacon) {
        M2MSvcConfig cfg= M2MSvcConfig.loadOrCreate(instance.context);
        return _beaconSeen(cfg.getFeralBeaconCooldown(), this.feralBeacons, beacon);
    }

    public boolean ourBeaconSeen(IBeacon beacon) {
        M2MSvcConfig cfg = M2MSvcConfig.loadOrCreate(instance.context);
        return _beaconSeen(cfg.getIBeaconCooldown(), this.ourBeacons, beacon);
    }

    public List<IBeacon> trimExpiredFeralBeacons() {
        M2MSvcConfig cfg = M2MSvcConfig.loadOrCreate(instance.context);
        return _trim(cfg.getFeralBeaconCooldown(), this.feralBeacons);
    }

    public List<IBeacon> trimExpiredOurBeacons() {
        M2MSvcConfig cfg = M2MSvcConfig.loadOrCreate(instance.context);
        return _trim(cfg.getIBeaconCooldown(), this.ourBeacons);
    }
}
