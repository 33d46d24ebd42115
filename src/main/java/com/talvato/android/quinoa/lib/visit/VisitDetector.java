package com.talvato.android.quinoa.lib.visit;

import android.location.Location;

import androidx.annotation.Nullable;

import com.talvato.android.quinoa.lib.QuinoaContext;
import com.talvato.android.quinoa.lib.SdkManager;
import com.talvato.android.quinoa.lib.Tracer;
import com.talvato.android.quinoa.lib.components.EventTypes;
import com.talvato.android.quinoa.lib.components.SensorConfigSettings;
import com.talvato.android.quinoa.lib.configuration.ConfigProvider;
import com.talvato.android.quinoa.lib.configuration.GeneralConfigType;
import com.talvato.android.quinoa.lib.events.GeneralEventLogger;
import com.talvato.android.quinoa.lib.geofences.GeofenceManager;
import com.talvato.android.quinoa.lib.helpers.PersonalizedPlacesObfuscator;
import com.talvato.android.quinoa.lib.helpers.TimeHelper;
import com.talvato.android.quinoa.lib.jobs.SenseWorkScheduler;
import com.talvato.android.quinoa.lib.surveys.SurveyGeofenceDetector;
import com.talvato.android.quinoa.lib.surveys.SurveyGeofenceManager;

import java.util.Deque;
import java.util.Iterator;

/**
 * Detects visits from a stream of locations. In the "moving" stage it waits until the locations of
 * the last stoppedMovingThreshold ms all lie within movingThreshold meters of their center: that
 * is an arrival. In the "stationary" stage, a location farther than movingThreshold meters from
 * the arrival is a departure. Each visit is recorded, handed to the post-visit notifier and to the
 * survey geofences, and the location pulling is rescheduled for the new stage.
 */
public class VisitDetector {

    public static final String TAG = "VisitDetector";

    static final String STAGE_STATIONARY = "stationary";
    static final String STAGE_MOVING = "moving";

    static final long DEFAULT_INTERVAL_STATIONARY_MS = 15L * 60L * 1000L;
    static final long DEFAULT_INTERVAL_MOVING_MS = 3L * 60L * 1000L;
    static final long DEFAULT_MOVING_THRESHOLD_M = 200L;
    static final long DEFAULT_STOPPED_MOVING_THRESHOLD_MS = 10L * 60L * 1000L;
    static final long DEFAULT_MAX_ACCURACY_STATIONARY_M = 100L;
    static final long DEFAULT_MAX_ACCURACY_TRAVEL_M = 200L;
    static final long DEFAULT_MIN_DEPARTURE_RADIUS_FOR_BAD_ACCURACY_M = 500L;
    static final long DEFAULT_LOC_REQUEST_INTERVAL_MS = 10L * 1000L;
    static final long DEFAULT_LOC_REQUEST_EXPIRATION_MS = 60L * 1000L;
    static final long DEFAULT_MIN_LOC_UPDATE_INTERVAL_MS = 30L * 1000L;
    static final int ACCURACY_MULTIPLIER = 2;
    static final float GEOFENCE_SCALE_FACTOR = 1f;

    private static final Tracer TRACER = new Tracer(TAG);

    private final VisitLocationByWorkManager locationStrategy;
    private final QuinoaContext quinoaContext;
    private final VisitDetectorConfigurator configurator;
    private final GeneralEventLogger generalEventLogger;
    private final TimeHelper timeHelper;
    private final VisitRecorder visitRecorder;
    private final BadAreaLocationValidator badAreaLocationValidator;
    private final IVisitNotifier postVisitNotifier;
    private final boolean useForegroundService;
    private final SdkManager sdkManager;
    private final GeofenceManager geofenceManager;
    private final SurveyGeofenceDetector surveyGeofenceDetector;
    private final SenseWorkScheduler senseWorkScheduler;
    private final SurveyGeofenceManager surveyGeofenceManager;
    private final PersonalizedPlacesObfuscator personalizedPlacesObfuscator;

    public VisitDetector(VisitLocationByWorkManager locationStrategy,
                         QuinoaContext quinoaContext,
                         VisitDetectorConfigurator configurator,
                         GeneralEventLogger generalEventLogger,
                         TimeHelper timeHelper,
                         VisitRecorder visitRecorder,
                         BadAreaLocationValidator badAreaLocationValidator,
                         IVisitNotifier postVisitNotifier,
                         boolean useForegroundService,
                         SdkManager sdkManager,
                         GeofenceManager geofenceManager,
                         SurveyGeofenceDetector surveyGeofenceDetector,
                         SenseWorkScheduler senseWorkScheduler,
                         SurveyGeofenceManager surveyGeofenceManager,
                         PersonalizedPlacesObfuscator personalizedPlacesObfuscator) {
        this.locationStrategy = locationStrategy;
        this.quinoaContext = quinoaContext;
        this.configurator = configurator;
        this.generalEventLogger = generalEventLogger;
        this.timeHelper = timeHelper;
        this.visitRecorder = visitRecorder;
        this.badAreaLocationValidator = badAreaLocationValidator;
        this.postVisitNotifier = postVisitNotifier;
        this.useForegroundService = useForegroundService;
        this.sdkManager = sdkManager;
        this.geofenceManager = geofenceManager;
        this.surveyGeofenceDetector = surveyGeofenceDetector;
        this.senseWorkScheduler = senseWorkScheduler;
        this.surveyGeofenceManager = surveyGeofenceManager;
        this.personalizedPlacesObfuscator = personalizedPlacesObfuscator;
    }

    //<editor-fold desc="Start and stop">

    /**
     * Takes the visit detector values of the config (the defaults where it has none) and starts
     * pulling locations for the current stage.
     */
    public void start(@Nullable SensorConfigSettings settings) {
        ConfigProvider config = ConfigProvider.INSTANCE;
        GeneralConfigType vd = GeneralConfigType.VISIT_DETECTOR;
        configurator.saveIntervalStationary(config.getGeneralConfigValue(settings, vd, "intervalStationaryMs", DEFAULT_INTERVAL_STATIONARY_MS));
        configurator.saveIntervalMoving(config.getGeneralConfigValue(settings, vd, "intervalMovingMs", DEFAULT_INTERVAL_MOVING_MS));
        configurator.saveMovingThreshold(config.getGeneralConfigValue(settings, vd, "movingThresholdM", DEFAULT_MOVING_THRESHOLD_M));
        configurator.saveStoppedMovingThreshold(config.getGeneralConfigValue(settings, vd, "stoppedMovingThresholdMs", DEFAULT_STOPPED_MOVING_THRESHOLD_MS));
        configurator.saveMaxAccuracyStationaryM(config.getGeneralConfigValue(settings, vd, "maxAccuracyStationaryM", DEFAULT_MAX_ACCURACY_STATIONARY_M));
        configurator.saveMaxAccuracyTravelM(config.getGeneralConfigValue(settings, vd, "maxAccuracyTravelM", DEFAULT_MAX_ACCURACY_TRAVEL_M));
        configurator.saveMinDepartureRadiusForBadAccuracyM(config.getGeneralConfigValue(settings, vd,
                "minDepartureRadiusForBadAccuracyM", DEFAULT_MIN_DEPARTURE_RADIUS_FOR_BAD_ACCURACY_M));
        configurator.saveLocRequestIntervalMs(config.getGeneralConfigValue(settings, vd, "locRequestIntervalMs", DEFAULT_LOC_REQUEST_INTERVAL_MS));
        configurator.saveLocRequestExpirationMs(config.getGeneralConfigValue(settings, vd, "locRequestExpirationMs", DEFAULT_LOC_REQUEST_EXPIRATION_MS));
        configurator.saveMinLocUpdateIntervalMs(config.getGeneralConfigValue(settings, vd, "minLocUpdateIntervalMs", DEFAULT_MIN_LOC_UPDATE_INTERVAL_MS));
        if (settings != null) {
            configurator.saveConfigId(settings.getConfigId());
        }
        TRACER.trace("Visit detector started in stage " + configurator.getCurrentStage());
        restartLocationUpdates();
    }

    /** Stops pulling locations and stops the post-visit sensors. */
    public void stop() {
        TRACER.trace("Visit detector stopped");
        locationStrategy.stopLocationPulls();
        postVisitNotifier.stop();
    }

    /** Schedules the location pulls of the current stage again (for example after a notification change). */
    public void restartLocationUpdates() {
        restartLocationUpdates(useForegroundService && sdkManager.getForegroundServiceConfig().getEnabled());
    }

    /**
     * Schedules the location pulls of the current stage again, as foreground work or not (not,
     * after the user dismissed the foreground notification).
     */
    public void restartLocationUpdates(boolean foreground) {
        boolean moving = isTraveling();
        locationStrategy.startLocationPulls(DetectType.LOCATION,
                moving ? VisitType.DEPARTURE : VisitType.ARRIVAL,
                moving ? configurator.getIntervalMoving(DEFAULT_INTERVAL_MOVING_MS) : configurator.getIntervalStationary(DEFAULT_INTERVAL_STATIONARY_MS),
                configurator.getLocRequestExpirationMs(DEFAULT_LOC_REQUEST_EXPIRATION_MS),
                configurator.getLocRequestIntervalMs(DEFAULT_LOC_REQUEST_INTERVAL_MS),
                foreground);
    }
    //</editor-fold>

    //<editor-fold desc="Locations">

    /**
     * Takes one validated location.
     *
     * @return the visit it completed, or null
     */
    @Nullable
    public Visit locationUpdate(Location location, DetectType detectType) {
        if (surveyGeofenceDetector != null) {
            surveyGeofenceDetector.handleLocationEvent(location, GEOFENCE_SCALE_FACTOR);
        }
        if (isTraveling()) {
            return checkArrival(location, detectType);
        }
        return checkDeparture(location, detectType);
    }

    /**
     * Something else (the activity recognition, a geofence exit) says the user left: while
     * stationary at an arrival, this is a departure at the given location, or at the arrival when
     * no location is given.
     */
    @Nullable
    public Visit departureUpdate(String source, @Nullable Location location) {
        TRACER.trace("Departure update from " + source);
        LocationWrapper arrival = getLastArrivalLocation();
        if (isTraveling() || arrival == null) {
            return null;
        }
        Location departureLocation = location != null ? location : arrival.toLocation();
        return recordDeparture(departureLocation, DetectType.LOCATION);
    }

    @Nullable
    private Visit checkArrival(Location location, DetectType detectType) {
        long now = location.getTime();
        long window = configurator.getStoppedMovingThreshold(DEFAULT_STOPPED_MOVING_THRESHOLD_MS);
        Deque<LocationWrapper> history = configurator.getLocationHistory();
        history.addLast(new LocationWrapper(location, false));
        while (!history.isEmpty() && now - history.peekFirst().getTimestamp() > window) {
            history.removeFirst();
        }
        configurator.saveLocationHistory(history);

        LocationWrapper first = history.peekFirst();
        if (first == null || now - first.getTimestamp() < window / 2 || history.size() < 2) {
            return null;
        }
        Location center = centerOf(history);
        long threshold = configurator.getMovingThreshold(DEFAULT_MOVING_THRESHOLD_M);
        for (LocationWrapper wrapper : history) {
            if (wrapper.toLocation().distanceTo(center) > threshold) {
                return null;
            }
        }
        center.setTime(first.getTimestamp());
        center.setAccuracy(location.getAccuracy());
        return recordArrival(center, detectType);
    }

    @Nullable
    private Visit checkDeparture(Location location, DetectType detectType) {
        LocationWrapper lastArrival = getLastArrivalLocation();
        if (lastArrival == null) {
            // Nothing to leave yet: look for an arrival first.
            configurator.updateStage(STAGE_MOVING);
            return checkArrival(location, detectType);
        }
        Location arrival = lastArrival.toLocation();
        if (arrival.distanceTo(location) <= configurator.getMovingThreshold(DEFAULT_MOVING_THRESHOLD_M)) {
            return null;
        }
        return recordDeparture(location, detectType);
    }

    private Visit recordArrival(Location center, DetectType detectType) {
        long visitId = configurator.getVisitId();
        String parentCorrelationId = configurator.generateAndSaveParentCorrelationId();
        Visit visit = new Visit(visitId, center.getLatitude(), center.getLongitude(), center.getAccuracy(),
                center.getTime(), timeHelper.getCurrentTimeInMills(), parentCorrelationId, parentCorrelationId,
                detectType, false);
        configurator.saveLastArrival(new LocationWrapper(center, false));
        configurator.clearLocationHistory();
        configurator.updateStage(STAGE_STATIONARY);
        onVisit(visit);
        if (geofenceManager != null) {
            geofenceManager.generateCurrentLocationGeofence(center);
        }
        if (surveyGeofenceDetector != null) {
            surveyGeofenceDetector.handleArrivalVisit(visit, GEOFENCE_SCALE_FACTOR);
        }
        restartLocationUpdates();
        return visit;
    }

    private Visit recordDeparture(Location location, DetectType detectType) {
        LocationWrapper arrival = configurator.getLastArrival();
        String parentCorrelationId = configurator.loadParentCorrelationId();
        Visit visit = new Visit(configurator.getVisitId(), arrival.getLatitude(), arrival.getLongitude(),
                arrival.getAccuracy(), arrival.getTimestamp(), location.getTime(), timeHelper.getCurrentTimeInMills(),
                java.util.UUID.randomUUID().toString(), parentCorrelationId, detectType, false);
        configurator.clearLastArrival();
        configurator.clearLocationHistory();
        configurator.updateStage(STAGE_MOVING);
        onVisit(visit);
        if (surveyGeofenceDetector != null) {
            surveyGeofenceDetector.handleDepartureVisit(visit, GEOFENCE_SCALE_FACTOR);
        }
        restartLocationUpdates();
        return visit;
    }

    private void onVisit(Visit visit) {
        TRACER.trace("Visit detected: " + visit);
        visitRecorder.record(visit);
        generalEventLogger.logNoLoc(EventTypes.VISIT, VisitDetector.class, "onVisit",
                visit.getVisitType().name());
        VisitLocationRequest request = new VisitLocationRequest(
                configurator.getLocRequestIntervalMs(DEFAULT_LOC_REQUEST_INTERVAL_MS),
                configurator.getLocRequestExpirationMs(DEFAULT_LOC_REQUEST_EXPIRATION_MS),
                configurator.getMinLocUpdateIntervalMs(DEFAULT_MIN_LOC_UPDATE_INTERVAL_MS),
                visit.getDetectType(), visit.getVisitType());
        try {
            notify(new NotifyVisitRequest(visit, locationStrategy, request));
        } catch (RuntimeException e) {
            // No sensor settings downloaded yet: the visit stays recorded, without post-visit sensors.
            TRACER.traceWarning("Post-visit sensors not started", e);
        }
    }

    private static Location centerOf(Iterable<LocationWrapper> locations) {
        double latitude = 0d;
        double longitude = 0d;
        int count = 0;
        Iterator<LocationWrapper> iterator = locations.iterator();
        while (iterator.hasNext()) {
            LocationWrapper wrapper = iterator.next();
            latitude += wrapper.getLatitude();
            longitude += wrapper.getLongitude();
            count++;
        }
        Location center = new Location(TAG);
        center.setLatitude(latitude / count);
        center.setLongitude(longitude / count);
        return center;
    }
    //</editor-fold>

    //<editor-fold desc="Post-visit">
    public void notify(NotifyVisitRequest request) {
        postVisitNotifier.notify(request);
    }
    //</editor-fold>

    //<editor-fold desc="Values the location validators read">
    @Nullable
    public LocationWrapper getLastArrivalLocation() {
        return configurator.hasLastArrival() ? configurator.getLastArrival() : null;
    }

    public boolean isTraveling() {
        return STAGE_MOVING.equals(configurator.getCurrentStage());
    }

    public long getMaxAccuracyStationaryM() {
        return configurator.getMaxAccuracyStationaryM(DEFAULT_MAX_ACCURACY_STATIONARY_M);
    }

    public long getMaxAccuracyTravelM() {
        return configurator.getMaxAccuracyTravelM(DEFAULT_MAX_ACCURACY_TRAVEL_M);
    }

    public long getMinDepartureRadiusForBadAccuracyM() {
        return configurator.getMinDepartureRadiusForBadAccuracyM(DEFAULT_MIN_DEPARTURE_RADIUS_FOR_BAD_ACCURACY_M);
    }

    public int getMultiplier() {
        return ACCURACY_MULTIPLIER;
    }

    public long getMinLocUpdateIntervalMs() {
        return configurator.getMinLocUpdateIntervalMs(DEFAULT_MIN_LOC_UPDATE_INTERVAL_MS);
    }

    /** Time of the newest location in the history, or 0. */
    public long getLastLocationTime() {
        LocationWrapper last = configurator.getLocationHistory().peekLast();
        return last != null ? last.getTimestamp() : 0L;
    }
    //</editor-fold>
}
