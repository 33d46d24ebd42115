/*
 * Keeps a record of the current-location, Home and Work geofences in a multi-process
 * SharedPreferences store and keeps them in line with the geofence count from GeofencesConfig.
 * Each generate method checks the config tier, the free capacity and whether the new fence
 * overlaps a stored one. It then asks GeofenceHelper to remove any fence with the same id and to
 * add the new one. The store changes only in the success listeners built here: add success saves
 * the fence and remove success erases it. Each stored fence is an id in a comma-joined list plus
 * latitude, longitude and radius keys for that id. notifyConfigurationUpdated drops fences whose
 * tier is switched off, and restoreHomeWorkGeofencesAfterRestart registers the stored Home and
 * Work fences again.
 */
package com.talvato.android.quinoa.lib.geofences;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.location.Location;

import androidx.annotation.NonNull;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.talvato.android.quinoa.lib.QuinoaContext;
import com.talvato.android.quinoa.lib.RestartReceiver;
import com.talvato.android.quinoa.lib.SdkManager;
import com.talvato.android.quinoa.lib.Tracer;
import com.talvato.android.quinoa.lib.configuration.ConfigDownloaderController;
import com.talvato.android.quinoa.lib.configuration.GeofencesConfig;
import com.talvato.android.quinoa.lib.placedetermination.personalizedplace.PersonalizedPlace;
import com.talvato.android.quinoa.lib.placedetermination.personalizedplace.PersonalizedPlacesManager;
import com.talvato.android.quinoa.lib.visit.VisitDetector;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import androidx.annotation.VisibleForTesting;

public class GeofenceManager {

    private static final String GF_CURRENT_LOCATION_DISABLED = "Geofence for current location is disabled";
    private static final String GF_HOME_DISABLED = "Geofence for Home is disabled";
    private static final String GF_WORK_DISABLED = "Geofence for Work is disabled";

    /**
     * Radius for every fence built here, passed through GeofenceHelper to the Play Services
     * circular region, which takes its radius in meters.
     */
    protected static final int DEFAULT_RADIUS = 100;
    /**
     * Every current-location fence uses this one id, so a new one replaces the old one under the
     * same request id instead of adding a second entry.
     */
    protected static final String CURRENT_LOCATION_ID = "QuinoaCurrentLocation";
    protected static final String SDK_GEOFENCE_STORE = "QuinoaSdkGeofence";

    /**
     * Holds the stored ids joined by commas, for example "Home,QuinoaCurrentLocation", so an id
     * must not contain a comma or it would read back as two ids.
     */
    private static final String KEY_NAMES = "geofence_key_names";
    /**
     * These three names are suffixes appended straight to the id, so Home's latitude lives under
     * "Homelatitude".
     */
    private static final String LATITUDE = "latitude";
    private static final String LONGITUDE = "longitude";
    private static final String RADIUS = "radius";

    private final QuinoaContext quinoaContext;
    private final SharedPreferences preferences;
    private final GeofenceHelper geofenceHelper;
    private final GeofenceCalculator geofenceCalculator;
    private final Tracer tracer = new Tracer(GeofenceManager.class.getSimpleName());
    private final SdkManager sdkManager;

    public GeofenceManager(QuinoaContext quinoaContext, GeofenceHelper geofenceHelper, GeofenceCalculator geofenceCalculator) {
        // Convenience form that builds its own SdkManager, the source of the GeofencesConfig used
        // by every check below.
        this(new SdkManager(quinoaContext), quinoaContext, geofenceHelper, geofenceCalculator);
    }

    public GeofenceManager(SdkManager sdkManager, QuinoaContext quinoaContext, GeofenceHelper geofenceHelper,
                           GeofenceCalculator geofenceCalculator) {
        this.quinoaContext = quinoaContext;
        this.sdkManager = sdkManager;
        // Opened as multi-process preferences so every process of the app reads the same set of
        // fences.
        this.preferences = quinoaContext.getMultiProcessSharedPreferences(SDK_GEOFENCE_STORE);
        this.geofenceHelper = geofenceHelper;
        this.geofenceCalculator = geofenceCalculator;
    }

    /**
     * Capacity is the config count against stored fences, for example a count of 2 with "Home" and
     * the current-location fence stored gives 2 < 2, false. A fence that would only replace one
     * with the same id is still counted.
     */
    private boolean canNewGeofenceBeAdded() {
        tracer.trace("Checking to see if new Geofence can be added");
        int configMaxGeofences = getGeofencesConfig().getGeofencesSettings().getGenerateNumber();
        int numberOfRegisteredGeofences = getRegisteredGeofenceList().size();
        tracer.trace("Number of registered Geofences: " + numberOfRegisteredGeofences);
        tracer.trace("Number of allowed Geofences: " + configMaxGeofences);
        tracer.trace("Can new Geofence be added: " + (numberOfRegisteredGeofences < configMaxGeofences));
        return numberOfRegisteredGeofences < (configMaxGeofences);
    }

    /**
     * Joins the ids for KEY_NAMES. An empty set gives "", and {"Home","Work"} gives "Home,Work" in
     * HashSet iteration order.
     */
    private static String concatenateWithCommas(Set<String> stringSet) {
        if (stringSet.isEmpty()) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        for (String s : stringSet) {
            sb.append(s + ",");
        }
        // Drops the one trailing comma that the loop leaves after the last id.
        return new String(sb.deleteCharAt(sb.length() - 1));
    }

    /**
     * Passing true to the overlap check leaves the current-location fence out, so Home or Work can
     * be added inside it. The result is true when the requests are sent, not when Play Services
     * accepts them.
     */
    private boolean generatePersonalizedPlaceGeofence(PersonalizedPlace place) {
        GeofenceData fence = getGeofenceDataFromPersonalizedPlace(place);
        if (isNotWithinRegisteredGeofenceAreas(fence, true) && canNewGeofenceBeAdded()) {
            List<String> fenceIds = new ArrayList<>();
            fenceIds.add(fence.getId());
            // Removing the same id first clears any earlier fence with that id. On success its
            // store entry is erased, and the following add stores it again.
            geofenceHelper.removeGeofence(
                    fenceIds,
                    getOnSuccessListener(GeofenceHelper.ACTION_REMOVE, fence),
                    getOnFailureListener(GeofenceHelper.ACTION_REMOVE, fence),
                    PersonalizedPlacesManager.class.getSimpleName()
            );
            geofenceHelper.addGeofence(
                    fence,
                    getGeofencePendingIntent(quinoaContext.getContext()),
                    getOnSuccessListener(GeofenceHelper.ACTION_ADD, fence),
                    getOnFailureListener(GeofenceHelper.ACTION_ADD, fence),
                    PersonalizedPlacesManager.class.getSimpleName()
            );
            return true;
        } else {
            tracer.trace("Not adding geofence as already present within existing fence");
            return false;
        }
    }

    /**
     * Falls back to a default-built GeofencesConfig when there is no SdkManager or it has no
     * config, so the callers never get null.
     */
    private GeofencesConfig getGeofencesConfig() {
        if (null != sdkManager) {
            GeofencesConfig config = sdkManager.getGeofencesConfig();
            if (null != config) {
                return config;
            }
        }
        return new GeofencesConfig();
    }

    /**
     * The config count works as tiers: 1 or more enables the current-location fence, 2 or more
     * adds Home, and exactly 3 adds Work.
     */
    private boolean isCurrentLocationEnabled() {
        return getGeofencesConfig().getGeofencesSettings().getGenerateNumber() >= 1;
    }

    private boolean isHomeLocationEnabled() {
        return getGeofencesConfig().getGeofencesSettings().getGenerateNumber() >= 2;
    }

    private boolean isWorkLocationEnabled() {
        // Uses equality, not >=, so a count above 3 enables Home but not Work.
        return getGeofencesConfig().getGeofencesSettings().getGenerateNumber() == 3;
    }

    /**
     * Add the first location geofence of a visit based on current location from VisitDetector
     */
    public boolean addInitialLocationGeofence(Location location) {

        // Returns true when the tier and capacity checks pass and no current-location fence is
        // stored, even if the call below adds nothing. False means the tier is off, capacity is
        // full or the fence already exists.
        if (isCurrentLocationEnabled() && canNewGeofenceBeAdded()) {
            if (isInitialCurrentLocationGeofenceNotRegistered()) {
                if (generateCurrentLocationGeofence(location)) {
                    tracer.trace("Current Location geofence added");
                } else {
                    tracer.trace("Current Location geofence not added");
                }
                return true;
            } else {
                tracer.trace("Initial location or current location geofence already registered");
            }
        } else {
            tracer.trace(GF_CURRENT_LOCATION_DISABLED);
        }

        return false;
    }

    /**
     * Removes Geofence info from shared preferences when it is removed.
     */
    public void deleteRemovedGeofence(GeofenceData fence) {
        // Undoes saveAddedGeofence for one id by erasing its three coordinate keys and taking the
        // id out of the list. apply writes in the background.
        SharedPreferences.Editor editor = preferences.edit();
        String id = fence.getId();
        editor.remove(getGeofenceDataKey(id, LATITUDE));
        editor.remove(getGeofenceDataKey(id, LONGITUDE));
        editor.remove(getGeofenceDataKey(id, RADIUS));
        // getGeofenceKeyNames builds a new set, so removing from it changes nothing stored until
        // the list is written back below. A missing id leaves the list as it was.
        Set<String> stringSet = getGeofenceKeyNames();
        stringSet.remove(id);
        editor.putString(KEY_NAMES, concatenateWithCommas(stringSet));
        editor.apply();
    }

    /**
     * Creates Geofence based on the current location with a fixed radius.
     */
    public boolean generateCurrentLocationGeofence(Location location) {

        // A null location only gets this far when the tier and capacity checks pass; otherwise the
        // disabled message is traced instead.
        if (isCurrentLocationEnabled() && canNewGeofenceBeAdded()) {
            if (null != location) {
                // Builds the fence at the device position with the fixed current-location id and
                // the default radius.
                GeofenceData fence = getGeofenceDataFromLocation(location);
                PendingIntent pendingIntent = getGeofencePendingIntent(quinoaContext.getContext());
                // Passing false compares the new fence with every stored fence, including the
                // previous current-location fence, so a position still inside the old fence adds
                // nothing. Capacity is checked again before the requests.
                if (isNotWithinRegisteredGeofenceAreas(fence, false) && canNewGeofenceBeAdded()) {
                    List<String> fenceIds = new ArrayList<>();
                    fenceIds.add(fence.getId());
                    geofenceHelper.removeGeofence(
                            fenceIds,
                            getOnSuccessListener(GeofenceHelper.ACTION_REMOVE, fence),
                            getOnFailureListener(GeofenceHelper.ACTION_REMOVE, fence),
                            VisitDetector.class.getSimpleName()
                    );
                    geofenceHelper.addGeofence(fence,
                            pendingIntent,
                            getOnSuccessListener(GeofenceHelper.ACTION_ADD, fence),
                            getOnFailureListener(GeofenceHelper.ACTION_ADD, fence),
                            VisitDetector.class.getSimpleName()
                    );
                    return true;
                } else {
                    tracer.trace("Not adding geofence as already present within existing fence");
                    return false;
                }
            } else {
                // A null location is reported as a traced error, not thrown.
                tracer.traceError(new Exception("Location parameter cannot be null"));
                return false;
            }
        } else {
            tracer.trace(GF_CURRENT_LOCATION_DISABLED);
            return false;
        }
    }

    /**
     * Creates Geofence based on the PersonalizedPlace object type.
     * If the type is Work or Home the appropriate Geofence is created.
     */
    public boolean generateHomeWorkLocationGeofence(PersonalizedPlace place) {
        // Stays false unless the place type is "Work" or "Home" and that tier is on. Only one of
        // the two type checks can match a given place.
        boolean result = false;

        if (null != place) {
            if ("Work".equals(place.getType())) {
                if (isWorkLocationEnabled()) {
                    result = generatePersonalizedPlaceGeofence(place);
                } else {
                    tracer.trace(GF_WORK_DISABLED);
                }
            }

            if ("Home".equals(place.getType())) {
                if (isHomeLocationEnabled()) {
                    result = generatePersonalizedPlaceGeofence(place);
                } else {
                    tracer.trace(GF_HOME_DISABLED);
                }
            }
        } else {
            tracer.trace("PersonalizedPlace parameter cannot be null");
        }

        return result;
    }

    /**
     * The location must be non-null, since its coordinates are read directly.
     */
    public GeofenceData getGeofenceDataFromLocation(Location location) {
        return new GeofenceData(
                CURRENT_LOCATION_ID,
                new LatLng(
                        location.getLatitude(),
                        location.getLongitude()
                ),
                DEFAULT_RADIUS
        );
    }

    /**
     * The place type becomes the fence id, which is how the Home and Work fences are later found
     * by id in the remove and restore methods.
     */
    public GeofenceData getGeofenceDataFromPersonalizedPlace(PersonalizedPlace place) {
        return new GeofenceData(
                place.getType(),
                new LatLng(
                        place.getLatitude(),
                        place.getLongitude()
                ),
                DEFAULT_RADIUS
        );
    }

    /**
     * Plain concatenation with no separator, for example "QuinoaCurrentLocation" + "radius".
     */
    public String getGeofenceDataKey(String id, String coord) {
        return id + coord;
    }

    /**
     * Reads the comma-joined list back into a new mutable set. A missing or empty value gives an
     * empty set, and repeated ids collapse into one.
     */
    public Set<String> getGeofenceKeyNames() {
        String string = preferences.getString(KEY_NAMES, "");
        Set<String> set = new HashSet<>();
        if (!string.isEmpty()) {
            String[] stringArray = string.split(",");
            set = new HashSet<>(Arrays.asList(stringArray));
        }
        return set;
    }

    /**
     * The same target, request code 0 and FLAG_UPDATE_CURRENT return the same PendingIntent for
     * every fence. FLAG_MUTABLE lets Play Services add the geofence event to the intent it
     * delivers.
     */
    public PendingIntent getGeofencePendingIntent(Context context) {
        // Reuse the PendingIntent if we already have it.
        Intent intent = new Intent(context, GeofenceReceiver.class);
        return PendingIntent.getBroadcast(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_MUTABLE);
    }

    /**
     * Failure listeners only trace and never touch the store, so a failed add stays unrecorded and
     * a failed remove keeps its stored entry. An unrecognised action returns null.
     */
    public OnFailureListener getOnFailureListener(String action, final GeofenceData geofenceData) {
        if (GeofenceHelper.ACTION_ADD.equals(action)) {
            return new OnFailureListener() {
                @Override
                public void onFailure(@NonNull Exception e) {
                    if (null != geofenceData) {
                        tracer.trace("Geofence ID: " + geofenceData.getId() + "add failed!");
                    }
                    tracer.trace("Geofence add failed!");
                }
            };
        } else if (GeofenceHelper.ACTION_REMOVE.equals(action)) {
            return new OnFailureListener() {
                @Override
                public void onFailure(@NonNull Exception e) {
                    if (null != geofenceData) {
                        tracer.trace("Geofence ID: " + geofenceData.getId() + "remove failed!");
                    }
                    tracer.traceError(new Exception("Geofence removal failed!"));
                }
            };
        } else {
            if (geofenceData.getId() != null) {
                tracer.trace("Geofence ID: " + geofenceData.getId() + "unknown action - must be add or remove.");
            }
            tracer.traceError(new Exception("Geofence unknown action - must be add or remove"));
        }
        return null;
    }

    /**
     * The success listeners are the only place here that writes fences to the store or erases
     * them, which keeps the store limited to what Play Services has confirmed.
     */
    public OnSuccessListener getOnSuccessListener(String action, final GeofenceData geofenceData) {

        if (GeofenceHelper.ACTION_ADD.equals(action)) {
            return new OnSuccessListener() {
                @Override
                public void onSuccess(Object o) {
                    if (null != geofenceData) {
                        // Records the fence only after Play Services confirms the add.
                        saveAddedGeofence(geofenceData);
                        tracer.trace("Geofence ID: " + geofenceData.getId() + " added.");
                    } else {
                        tracer.traceError(new Exception("Geofence improperly added."));
                    }
                }
            };
        } else if (GeofenceHelper.ACTION_REMOVE.equals(action)) {
            return new OnSuccessListener() {
                @Override
                public void onSuccess(Object o) {
                    if (null != geofenceData) {
                        // Erases the stored entry once Play Services confirms the removal.
                        deleteRemovedGeofence(geofenceData);
                        tracer.trace("Geofence ID: " + geofenceData.getId() + "removed.");
                    } else {
                        tracer.traceError(new Exception("Geofence improperly removed."));
                    }
                }
            };
        } else {
            if (geofenceData.getId() != null) {
                tracer.trace("Geofence ID: " + geofenceData.getId() + "unknown action - must be add or remove.");
            } else {
                tracer.traceError(new Exception("unknown action - must be add or remove."));
            }
            // An action other than add or remove gets no listener.
            return null;
        }
    }

    /**
     * Rebuilds each stored fence from its keys. A missing latitude or longitude reads as 0 and a
     * missing radius as 0.
     */
    public List<GeofenceData> getRegisteredGeofenceList() {
        List<GeofenceData> geofenceList = new ArrayList<>();
        Set<String> stringSet = getGeofenceKeyNames();
        GeofenceData geofence;
        try {
            for (String key : stringSet) {
                // The coordinates are stored as text, see saveAddedGeofence, and parsed back here.
                // A parse or type error ends the loop, and the fences read so far are still
                // returned after the trace.
                double latitude = Double.parseDouble(preferences.getString(getGeofenceDataKey(key, LATITUDE), "0"));
                double longitude = Double.parseDouble(preferences.getString(getGeofenceDataKey(key, LONGITUDE), "0"));
                int radius = preferences.getInt(getGeofenceDataKey(key, RADIUS), 0);
                geofence = new GeofenceData(key, new LatLng(latitude, longitude), radius);
                geofenceList.add(geofence);
            }
        } catch (Exception e) {
            tracer.traceError(e);
        }
        return geofenceList;
    }

    /**
     * True when no stored fence has the current-location id, which includes an empty store.
     */
    public boolean isInitialCurrentLocationGeofenceNotRegistered() {
        boolean notRegistered = true;
        List<GeofenceData> registeredGeofences = getRegisteredGeofenceList();
        for (GeofenceData geofenceData : registeredGeofences) {
            if (CURRENT_LOCATION_ID.equals(geofenceData.getId())) {
                notRegistered = false;
            }
        }
        return notRegistered;
    }

    /**
     * True when the store is empty or when GeofenceCalculator puts the new fence outside every
     * stored fence it compares. A single match makes it false, and the loop goes on only to trace
     * the rest.
     */
    public boolean isNotWithinRegisteredGeofenceAreas(GeofenceData newGeofence, boolean forHomeOrWork) {
        List<GeofenceData> registeredGeofences = getRegisteredGeofenceList();
        if (registeredGeofences.isEmpty()) {
            tracer.trace("No geofences registered");
            return true;
        }
        boolean isOutsideExistingFences = true;
        for (GeofenceData registeredGeofence : registeredGeofences) {
            // && binds tighter than ||, so only a Home or Work request skips the stored
            // current-location fence; a current-location request compares with every fence.
            if (forHomeOrWork && !CURRENT_LOCATION_ID.equals(registeredGeofence.getId())
                    || !forHomeOrWork) {
                if (geofenceCalculator.isWithinGeofenceArea(newGeofence, registeredGeofence)) {
                    tracer.trace("Geofence (" + newGeofence.getId() + ") IS within Geofence (" + registeredGeofence.getId() + ")");
                    isOutsideExistingFences = false;
                } else {
                    tracer.trace("Geofence (" + newGeofence.getId() + ") is NOT within Geofence (" + registeredGeofence.getId() + ")");
                }
            } else {
                tracer.trace("Not checking current location geofence when registering home" +
                        "or work location geofences");
            }
        }
        return isOutsideExistingFences;
    }

    /**
     * Remove any previously added geofences if the GeofencesConfig changes and a certain type of
     * geofence is no longer enabled.
     * If no geofences are enabled, remove all.
     * If only Current Location is enabled, remove the Work and Home geofences.
     * If Work is disabled, remove it.
     */
    public void notifyConfigurationUpdated() {
        // A count of 0 removes everything, 1 removes Home and Work, and 2 removes only Work. A
        // count of 3 or any other value removes nothing.
        int configMaxGeofences = getGeofencesConfig().getGeofencesSettings().getGenerateNumber();
        if (configMaxGeofences == 0) {
            removeAllGeofences();
        } else if (configMaxGeofences == 1) {
            removeHomeWorkGeofences();
        } else if (configMaxGeofences == 2) {
            removeWorkGeofences();
        }
    }

    @VisibleForTesting
    public void removeAllGeofences() {
        // Sends one removal request per stored fence, each with its own listeners, so each fence
        // leaves the store only when its own removal succeeds.
        List<GeofenceData> geofenceCollection = getRegisteredGeofenceList();
        for (GeofenceData geofence : geofenceCollection) {
            List<String> fences = new ArrayList<>();
            fences.add(geofence.getId());
            geofenceHelper.removeGeofence(
                    fences,
                    getOnSuccessListener(GeofenceHelper.ACTION_REMOVE, geofence),
                    getOnFailureListener(GeofenceHelper.ACTION_REMOVE, geofence),
                    ConfigDownloaderController.class.getSimpleName()
            );
        }
    }

    @VisibleForTesting
    public void removeHomeWorkGeofences() {
        // Picks only the fences whose ids are "Work" or "Home", so the current-location fence
        // stays registered.
        List<GeofenceData> geofenceCollection = getRegisteredGeofenceList();
        for (GeofenceData geofence : geofenceCollection) {
            if ("Work".equals(geofence.getId())
                    || "Home".equals(geofence.getId())) {
                List<String> fences = new ArrayList<>();
                fences.add(geofence.getId());
                geofenceHelper.removeGeofence(
                        fences,
                        getOnSuccessListener(GeofenceHelper.ACTION_REMOVE, geofence),
                        getOnFailureListener(GeofenceHelper.ACTION_REMOVE, geofence),
                        ConfigDownloaderController.class.getSimpleName()
                );
            }
        }
    }

    @VisibleForTesting
    public void removeWorkGeofences() {
        // Picks only the "Work" fence, leaving Home and current location in place.
        List<GeofenceData> geofenceCollection = getRegisteredGeofenceList();
        for (GeofenceData geofence : geofenceCollection) {
            if ("Work".equals(geofence.getId())) {
                List<String> fences = new ArrayList<>();
                fences.add(geofence.getId());
                geofenceHelper.removeGeofence(
                        fences,
                        getOnSuccessListener(GeofenceHelper.ACTION_REMOVE, geofence),
                        getOnFailureListener(GeofenceHelper.ACTION_REMOVE, geofence),
                        ConfigDownloaderController.class.getSimpleName()
                );
            }
        }
    }

    /**
     * Re-registers the Work and Home geofences after a restart if they are still enabled.
     * The current location geofence is not re-added here; the VisitDetector regenerates it.
     */
    public void restoreHomeWorkGeofencesAfterRestart() {
        // Works on a list rebuilt from the store, so the store changes made by the success
        // listeners do not affect this loop.
        Iterator<GeofenceData> iterator = getRegisteredGeofenceList().listIterator();
        while (iterator.hasNext()) {
            GeofenceData currentGeofencesItem = iterator.next();
            // && binds tighter than ||, so each stored id is re-added only if its own tier is
            // still on.
            if ("Work".equals(currentGeofencesItem.getId()) && isWorkLocationEnabled()
                    || "Home".equals(currentGeofencesItem.getId()) && isHomeLocationEnabled()
            ) {
                List<String> fenceIds = new ArrayList<>();
                fenceIds.add(currentGeofencesItem.getId());
                // Removing first and then adding the stored fence registers it again under its
                // stored id, coordinates and radius.
                geofenceHelper.removeGeofence(
                        fenceIds,
                        getOnSuccessListener(GeofenceHelper.ACTION_REMOVE, currentGeofencesItem),
                        getOnFailureListener(GeofenceHelper.ACTION_REMOVE, currentGeofencesItem),
                        RestartReceiver.class.getSimpleName()
                );
                geofenceHelper.addGeofence(
                        currentGeofencesItem,
                        getGeofencePendingIntent(quinoaContext.getContext()),
                        getOnSuccessListener(GeofenceHelper.ACTION_ADD, currentGeofencesItem),
                        getOnFailureListener(GeofenceHelper.ACTION_ADD, currentGeofencesItem),
                        RestartReceiver.class.getSimpleName()
                );
            } else {
                // This branch also takes Home or Work fences whose tier is now off, which stay in
                // the store unchanged.
                tracer.trace("Not adding current location geofence as likely stale, and will be regenerated by the VD");
            }
        }
    }

    /**
     * Saves Geofence info in shared preferences.
     */
    public void saveAddedGeofence(GeofenceData fence) {
        // Writes the fence keys and adds the id to the list in one editor, so both are saved in
        // the same background apply.
        SharedPreferences.Editor editor = preferences.edit();
        String id = fence.getId();
        // Coordinates are stored as decimal text, for example "40.5", and read back with
        // Double.parseDouble in getRegisteredGeofenceList.
        editor.putString(getGeofenceDataKey(id, LATITUDE), "" + fence.getCoordinates().latitude);
        editor.putString(getGeofenceDataKey(id, LONGITUDE), "" + fence.getCoordinates().longitude);
        editor.putInt(getGeofenceDataKey(id, RADIUS), fence.getRadius());
        Set<String> stringSet = getGeofenceKeyNames();
        // Adding an id that is already stored leaves the list as it was, so saving the same id
        // again only replaces its coordinates and radius.
        stringSet.add(id);
        editor.putString(KEY_NAMES, concatenateWithCommas(stringSet));
        editor.apply();
    }
}
