/*
 * Decides whether data is collected for a visit. For an arrival that has a location, it checks the
 * saved home place and then the work place. At each match, a random draw against a percentage from
 * config can skip collection. For a departure, sensor-data collection is skipped when the general
 * DEPART_DATA "collect" setting is false. Every other case returns COLLECT. The config provider
 * and the injected Random are the only sources of variation, so tests control both.
 */
package com.talvato.android.quinoa.lib.visit;

import android.location.Location;

import com.talvato.android.quinoa.lib.Tracer;
import com.talvato.android.quinoa.lib.configuration.ConfigProvider;
import com.talvato.android.quinoa.lib.configuration.DataCollectionConfigType;
import com.talvato.android.quinoa.lib.configuration.GeneralConfigType;
import com.talvato.android.quinoa.lib.placedetermination.personalizedplace.LocationForPersonalizedPlaceChecker;
import com.talvato.android.quinoa.lib.placedetermination.personalizedplace.PersonalizedPlace;
import com.talvato.android.quinoa.lib.placedetermination.personalizedplace.PersonalizedPlacesManager;

import java.util.Random;

import androidx.annotation.VisibleForTesting;

public class DataCollectionManager {
    private static final Tracer TRACER = new Tracer("DataCollectionManager");
    /**
     * Scale of the percentages: the default when no per-place value is configured, and the
     * exclusive bound of the random draw.
     */
    private static final int ONE_HUNDRED_PERCENT = 100;

    private PersonalizedPlacesManager personalizedPlacesManager;
    private LocationForPersonalizedPlaceChecker locationForPersonalizedPlaceChecker;
    private Random random;

    public DataCollectionManager(final PersonalizedPlacesManager personalizedPlacesManager,
                                 final LocationForPersonalizedPlaceChecker locationForPersonalizedPlaceChecker,
                                 final Random random) {
        this.personalizedPlacesManager = personalizedPlacesManager;
        this.locationForPersonalizedPlaceChecker = locationForPersonalizedPlaceChecker;
        this.random = random;
    }

    //<editor-fold desc="Private methods">
    private boolean isAllowedToCollectData(final DataCollectionConfigType collectionConfigType, final String placeType) {
        final ConfigProvider configProvider = getConfigProvider();
        // Defaults to 100, so collection always happens when nothing is configured.
        final int validRange = configProvider.getDataCollectionConfigValue(collectionConfigType, placeType, ONE_HUNDRED_PERCENT);
        // nextInt(100) yields 0 to 99. With validRange 30, draws 0 to 29 collect, about 30% of the
        // time.
        final int genVal = random.nextInt(ONE_HUNDRED_PERCENT);
        TRACER.trace("Got shouldCollectData at " + placeType + " with " + genVal + "/" + validRange);
        // Using < means 0 never collects, and 100 always collects.
        return genVal < validRange;
    }
    //</editor-fold>

    //<editor-fold desc="Transparent methods">
    private boolean isArrivalVisitWithLocation(final Visit visit) {
        // An arrival without location data fails this test. It then falls to the departure check,
        // which only matches DEPARTURE, so it collects.
        return visit.getVisitType() == VisitType.ARRIVAL &&
                visit.hasLocationData();
    }

    private boolean isVisitAtPersonalizedPlace(final Location visitLocation, final PersonalizedPlace personalizedPlace) {
        // Uses a fixed tolerance of 333 for the isWithin check.
        return locationForPersonalizedPlaceChecker.isWithin(visitLocation, personalizedPlace, 333L);
    }

    private boolean shouldNotCollectDepartureDataOnSensorPulling(final Visit visit, final DataCollectionConfigType collectionConfigType) {
        // The setting defaults to true, so departures are collected unless config explicitly sets
        // "collect" to false.
        return visit.getVisitType() == VisitType.DEPARTURE
                && collectionConfigType == DataCollectionConfigType.VISIT_SENSOR_DATA
                && !getConfigProvider().getGeneralConfigValue(GeneralConfigType.DEPART_DATA, "collect", true);
    }
    //</editor-fold>

    //<editor-fold desc="Can mock methods">
    @VisibleForTesting
    public ConfigProvider getConfigProvider() {
        return ConfigProvider.INSTANCE;
    }
    //</editor-fold>

    //<editor-fold desc="Public methods">
    public DataCollectionStatus shouldCollectData(final Visit visit, final DataCollectionConfigType collectionConfigType) {
        if (isArrivalVisitWithLocation(visit)) {
            final Location visitLocation = visit.getLocation();

            final PersonalizedPlace homePlace = personalizedPlacesManager.loadHomePlace();
            if (isVisitAtPersonalizedPlace(visitLocation, homePlace)) {
                // Passing the home draw continues to the work check, so a visit matching both
                // places must pass both draws.
                if (!isAllowedToCollectData(collectionConfigType, "home")) {
                    return DataCollectionStatus.SKIP_ON_HOME;
                }
            }

            final PersonalizedPlace workPlace = personalizedPlacesManager.loadWorkPlace();
            if (isVisitAtPersonalizedPlace(visitLocation, workPlace)) {
                if (!isAllowedToCollectData(collectionConfigType, "work")) {
                    return DataCollectionStatus.SKIP_ON_WORK;
                }
            }
        } else if (shouldNotCollectDepartureDataOnSensorPulling(visit, collectionConfigType)) {
            return DataCollectionStatus.SKIP_ON_DEPARTURE;
        }
        // Reached when no skip rule applied.
        return DataCollectionStatus.COLLECT;
    }
    //</editor-fold>
}
