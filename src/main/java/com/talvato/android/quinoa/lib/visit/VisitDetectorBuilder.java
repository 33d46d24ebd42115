package com.talvato.android.quinoa.lib.visit;

import com.google.android.gms.location.GeofencingClient;
import com.google.android.gms.location.LocationServices;
import com.google.gson.Gson;
import com.talvato.android.quinoa.lib.QuinoaContext;
import com.talvato.android.quinoa.lib.SdkManager;
import com.talvato.android.quinoa.lib.components.BuilderFactory;
import com.talvato.android.quinoa.lib.configuration.ConfigProvider;
import com.talvato.android.quinoa.lib.events.EventItemIdGenerator;
import com.talvato.android.quinoa.lib.events.GeneralEventLogger;
import com.talvato.android.quinoa.lib.events.PostVisitRecorderBuilder;
import com.talvato.android.quinoa.lib.geofences.GeofenceCalculator;
import com.talvato.android.quinoa.lib.geofences.GeofenceHelper;
import com.talvato.android.quinoa.lib.geofences.GeofenceManager;
import com.talvato.android.quinoa.lib.helpers.PersonalizedPlacesObfuscator;
import com.talvato.android.quinoa.lib.helpers.TimeHelper;
import com.talvato.android.quinoa.lib.helpers.gson.GlobalGson;
import com.talvato.android.quinoa.lib.jobs.SenseWorkScheduler;
import com.talvato.android.quinoa.lib.placedetermination.personalizedplace.LocationForPersonalizedPlaceChecker;
import com.talvato.android.quinoa.lib.placedetermination.personalizedplace.PersonalizedPlacesManager;
import com.talvato.android.quinoa.lib.placedetermination.visitevent.VisitEventsManager;
import com.talvato.android.quinoa.lib.region.RegionChecker;
import com.talvato.android.quinoa.lib.surveys.SurveyGeofenceDetectorBuilder;
import com.talvato.android.quinoa.lib.surveys.SurveyGeofenceManager;
import com.talvato.android.quinoa.lib.surveys.SurveyGeofenceStore;
import com.talvato.android.quinoa.lib.testing.TestManager;
import com.talvato.android.quinoa.lib.users.UserDataManager;
import com.talvato.android.quinoa.lib.visit.sensorpulling.SensorPullingManager;

import java.util.Random;

public final class VisitDetectorBuilder {

    /**
     * Only static factory methods are offered; the private constructor prevents instantiation.
     */
    private VisitDetectorBuilder() {
        // do nothing
    }

    public static VisitDetector build(QuinoaContext quinoaContext) {
        final PersonalizedPlacesObfuscator personalizedPlacesObfuscator = new PersonalizedPlacesObfuscator(quinoaContext);
        final VisitInfoObfuscator visitInfoObfuscator = new VisitInfoObfuscator(quinoaContext, personalizedPlacesObfuscator);
        final PostVisitRecorderBuilder postVisitRecorderBuilder = new PostVisitRecorderBuilder(quinoaContext);
        final VisitEventsManager visitEventsManager = new VisitEventsManager(quinoaContext.getContext());
        final EventItemIdGenerator eventItemIdGenerator = new EventItemIdGenerator();
        final TimeHelper timeHelper = new TimeHelper();
        // This configurator, which uses its own new Gson, goes only to the recorder; the detector
        // receives a second configurator using GlobalGson. Both read the same "visit_store"
        // preferences.
        final VisitDetectorConfigurator recorderConfigurator = new VisitDetectorConfigurator(quinoaContext, new Gson());
        final UserDataManager userDataManager = new UserDataManager(quinoaContext);
        // The recorder gets its own SdkManager rather than the one created below for the detector.
        final VisitRecorder visitRecorder = new VisitRecorder(visitInfoObfuscator, postVisitRecorderBuilder,
                visitEventsManager, eventItemIdGenerator, quinoaContext,
                timeHelper, recorderConfigurator,
                userDataManager, new SdkManager(quinoaContext));

        final VisitUtils visitUtils = new VisitUtils();

        final BadAreaLocationValidator badAreaLocationValidator = new BadAreaLocationValidator(visitUtils,
                new RegionChecker(), new TestManager(quinoaContext));

        final SdkManager sdkManager = new SdkManager(quinoaContext);

        // The Play services geofencing client is bound to the context's Android Context;
        // GeofenceHelper wraps it and logs through the shared event logger.
        final GeofencingClient geofencingClient = LocationServices.getGeofencingClient(quinoaContext.getContext());
        final GeofenceManager geofenceManager = new GeofenceManager(quinoaContext,
                new GeofenceHelper(geofencingClient, GeneralEventLogger.INSTANCE),
                new GeofenceCalculator());

        // The foreground-service flag is read once here and passed in as a plain boolean, so a
        // later configuration change is not seen by this detector until it is built again.
        final boolean useForegroundService = sdkManager.getForegroundServiceConfig().getEnabled();

        // Built through getLocationStrategy, which creates its own SenseWorkScheduler and
        // SdkManager, separate from the ones passed to the detector.
        final VisitLocationByWorkManager locationByWorkManager = getLocationStrategy(quinoaContext);

        // DataCollectionManager receives an unseeded Random, so its random choices differ from run
        // to run.
        final DataCollectionManager dataCollectionManager = new DataCollectionManager(new PersonalizedPlacesManager(
                quinoaContext, geofenceManager), new LocationForPersonalizedPlaceChecker(), new Random());

        // The post-visit chain gets a fresh PostVisitRecorderBuilder rather than the instance
        // handed to visitRecorder, but it shares userDataManager.
        final PostVisitNotifier postVisitNotifier = new PostVisitNotifier(new PostVisitSensorsController(
                new SensorPullingManager(new BuilderFactory(), ConfigProvider.INSTANCE), quinoaContext,
                new PostVisitRecorderBuilder(quinoaContext), userDataManager, dataCollectionManager),
                ConfigProvider.INSTANCE);
        final SenseWorkScheduler senseWorkScheduler = new SenseWorkScheduler(quinoaContext, GeneralEventLogger.INSTANCE);
        final SurveyGeofenceManager surveyGeofenceManager = new SurveyGeofenceManager(new SurveyGeofenceStore(
                quinoaContext, new TimeHelper()));

        // Arguments are passed by position, so their order must track the VisitDetector
        // constructor exactly.
        return new VisitDetector(locationByWorkManager,
                quinoaContext,
                new VisitDetectorConfigurator(quinoaContext, GlobalGson.INSTANCE),
                GeneralEventLogger.INSTANCE,
                timeHelper,
                visitRecorder,
                badAreaLocationValidator,
                postVisitNotifier,
                useForegroundService,
                sdkManager,
                geofenceManager,
                SurveyGeofenceDetectorBuilder.build(quinoaContext),
                senseWorkScheduler,
                surveyGeofenceManager,
                personalizedPlacesObfuscator);
    }

    /**
     * Builds only the location strategy, each time with a new scheduler and SDK manager.
     */
    public static VisitLocationByWorkManager getLocationStrategy(QuinoaContext quinoaContext) {
        final SenseWorkScheduler senseWorkScheduler = new SenseWorkScheduler(quinoaContext, GeneralEventLogger.INSTANCE);
        final SdkManager sdkManager = new SdkManager(quinoaContext);
        return new VisitLocationByWorkManager(senseWorkScheduler, sdkManager);
    }
}
