/*
 * Boots the SDK on the application context in two guarded stages: first the shared AppConfig
 * singleton, then the MonitoringService singleton. Each is built only while its static instance
 * field is null. The first stage may wipe stored preference files, then wires HTTP, REST,
 * analytics, region, push, advertising-id and sync parts into a new AppConfig and queues its sync
 * jobs. The second stage reads that configuration, picks a fused or legacy location provider, and
 * connects location, scan, alarm and place-bubble parts. It then starts monitoring when the SDK is
 * enabled. The Application overload runs the same steps and then adds activity and lifecycle
 * tracking.
 */
package com.ralrelix.sdk.bootstrap;

import android.app.Application;
import android.content.Context;
import android.os.Handler;

import com.ralrelix.internal.json.JsonMapper;
import com.ralrelix.internal.rest.context.GimbalUserAgentBuilder;
import com.ralrelix.sdk.activity.ActivityTracker;
import com.ralrelix.sdk.alarms.AlarmDispatcher;
import com.ralrelix.sdk.alarms.AlarmScheduler;
import com.ralrelix.sdk.analytics.AnalyticsManager;
import com.ralrelix.sdk.analytics.AnalyticsPolicy;
import com.ralrelix.sdk.bubbles.BubbleCache;
import com.ralrelix.sdk.bubbles.BubbleScheduler;
import com.ralrelix.sdk.bubbles.PlaceBubbleManager;
import com.ralrelix.sdk.cache.CommunicationCache;
import com.ralrelix.sdk.config.JsonConverter;
import com.ralrelix.sdk.config.SdkMetadata;
import com.ralrelix.sdk.config.SdkPreferences;
import com.ralrelix.sdk.consent.ConsentReader;
import com.ralrelix.sdk.events.EventUploader;
import com.ralrelix.sdk.fused.FusedLocationProvider;
import com.ralrelix.sdk.geometry.GeoCalculator;
import com.ralrelix.sdk.georequests.GeofenceIdStore;
import com.ralrelix.sdk.gms.PlayServicesChecker;
import com.ralrelix.sdk.gms.PushMessageHandler;
import com.ralrelix.sdk.gms.PushRegistrar;
import com.ralrelix.sdk.gms.PushTokenStore;
import com.ralrelix.sdk.http.HttpClient;
import com.ralrelix.sdk.identifiers.GoogleAdvertisingIdProvider;
import com.ralrelix.sdk.identifiers.IdentifierSyncJob;
import com.ralrelix.sdk.identifiers.IdentifierUploader;
import com.ralrelix.sdk.identifiers.NoAdvertisingIdProvider;
import com.ralrelix.sdk.job.Job;
import com.ralrelix.sdk.legacy.LegacyLocationProvider;
import com.ralrelix.sdk.legacy.ScanResultListener;
import com.ralrelix.sdk.lifecycle.LifecycleMonitor;
import com.ralrelix.sdk.monitoring.MonitoringService;
import com.ralrelix.sdk.monitorsync.MonitoringModule;
import com.ralrelix.sdk.monitorsync.MonitoringStarter;
import com.ralrelix.sdk.permissions.PermissionChecker;
import com.ralrelix.sdk.place.AppStateProvider;
import com.ralrelix.sdk.place.DeviceStateProvider;
import com.ralrelix.sdk.place.PermissionStateProvider;
import com.ralrelix.sdk.place.PlaceEventProcessor;
import com.ralrelix.sdk.place.PlaceMonitor;
import com.ralrelix.sdk.placestate.PlaceStateTracker;
import com.ralrelix.sdk.provider.LocationProvider;
import com.ralrelix.sdk.provider.LocationProviderSelector;
import com.ralrelix.sdk.provider.LocationSource;
import com.ralrelix.sdk.regions.RegionClient;
import com.ralrelix.sdk.regions.RegionManager;
import com.ralrelix.sdk.regions.RegionRequestFactory;
import com.ralrelix.sdk.repository.PlaceRepository;
import com.ralrelix.sdk.rest.ApiService;
import com.ralrelix.sdk.rest.RequestExecutor;
import com.ralrelix.sdk.rest.ResourceReader;
import com.ralrelix.sdk.rest.ResourceWriter;
import com.ralrelix.sdk.rest.RestClient;
import com.ralrelix.sdk.rest.RestClientFactory;
import com.ralrelix.sdk.rest.RestRequester;
import com.ralrelix.sdk.scan.ScanManager;
import com.ralrelix.sdk.scan.ScanSettings;
import com.ralrelix.sdk.screen.ScreenStateMonitor;
import com.ralrelix.sdk.session.SessionManager;
import com.ralrelix.sdk.sync.SyncModule;
import com.ralrelix.sdk.sync.SyncStarter;
import com.ralrelix.sdk.telemetry.LocationFilter;
import com.ralrelix.sdk.telemetry.LocationReporter;
import com.ralrelix.sdk.visits.VisitFilter;
import com.ralrelix.sdk.visits.VisitTracker;
import com.google.android.gms.location.LocationServices;
import com.qsl.faar.protocol.PlaceBubble;
import com.qsl.faar.protocol.UserPushDetail;
import com.qsl.faar.service.location.sensors.ScreenSensor;

import java.io.File;

public final class SdkInitializer {
    /**
     * Static and synchronized, so concurrent calls run one at a time on the class lock. The
     * singletons hold the application context rather than whatever context was passed in. Repeat
     * calls skip both build stages but still reach the two init calls at the end.
     */
    public static synchronized void initialize(final Context context) {
        final Context applicationContext;
        applicationContext = context.getApplicationContext();
        // Taking AppConfig's class lock as well serialises this block with any other code that
        // holds that lock while appContext and instance are set.
        synchronized (AppConfig.class) {
            // The first context seen is kept; later calls never replace it.
            if (AppConfig.appContext == null) {
                AppConfig.appContext = applicationContext;
            }
            if (AppConfig.instance == null) {
                // The API key changed: wipe the SDK's stored preference files
                if (applicationContext.getSharedPreferences("Gimbal_Storage_File", 0).getString("Changed_Api_Key", (String)null) != null) {
                    // Preference files live in shared_prefs beside the app's files directory, so
                    // the path is built from the parent of getFilesDir().
                    final File file = new File(applicationContext.getFilesDir().getParent() + "/shared_prefs/");
                    final String[] list = file.list();
                    for (int i = 0; i < list.length; ++i) {
                        // Only names listed in storageFileNames are touched. Directory entries
                        // carry the .xml suffix, which is stripped to get the name that
                        // getSharedPreferences expects.
                        if (AppConfig.storageFileNames.contains(list[i])) {
                            // Clearing through the editor first also empties the in-process cached
                            // SharedPreferences object. Deleting the file alone would leave that
                            // cached object holding the old values.
                            applicationContext.getSharedPreferences(list[i].replace(".xml", ""), 0).edit().clear().commit();
                        }
                    }
                    // The second pass deletes the emptied files. The delete result only selects
                    // between two logging branches, and the loop continues either way.
                    for (int j = 0; j < list.length; ++j) {
                        if (AppConfig.storageFileNames.contains(list[j])) {
                            final File file2 = new File(file, list[j]);
                            if (file2.delete()) {
                                AppConfig.LOG.getClass();
                                file2.getAbsolutePath();
                            }
                            else {
                                AppConfig.LOG.getClass();
                                file2.getAbsolutePath();
                            }
                        }
                    }
                    AppConfig.RELEASE_LOG.delegate.info("-- Removed Nimbus Data from {}", new Object[] { file });
                    AppConfig.RELEASE_LOG.delegate.info("-- Previous ApiKey cleared --", new Object[0]);
                }
                // Construction follows dependencies. The HTTP client, user-agent builder and JSON
                // mapper must exist before the REST client factory, and the factory must exist
                // before every component that calls getClient().
                final AppConfig appConfig = new AppConfig(AppConfig.appContext);
                appConfig.userAgentBuilder = new GimbalUserAgentBuilder(AppConfig.appContext, appConfig.preferences);
                appConfig.httpClient = new HttpClient();
                appConfig.jsonMapper = new JsonMapper();
                appConfig.restClientFactory = new RestClientFactory(appConfig.httpClient, appConfig.userAgentBuilder, appConfig.preferences, appConfig.jsonMapper);
                appConfig.apiService = new ApiService(appConfig.restClientFactory.getClient());
                appConfig.networkMonitor.start();
                appConfig.analyticsManager = new AnalyticsManager(appConfig.restClientFactory.getClient(), appConfig.requestExecutor, appConfig.preferences, appConfig.appInfo, new AnalyticsPolicy(appConfig.preferences, appConfig.appInfo));
                appConfig.placeRepository = new PlaceRepository(AppConfig.appContext.getSharedPreferences("GIMBAL_PLACE_REPO", 0));
                // One RegionClient is shared by the region manager and, further down, by the place
                // event processor.
                final RegionClient regionClient = new RegionClient(AppConfig.appContext, new RegionRequestFactory(appConfig.httpClient, appConfig.preferences));
                appConfig.regionManager = new RegionManager(appConfig.preferences, appConfig.appInfo, regionClient, appConfig.requestExecutor, AppConfig.appContext.getPackageName(), appConfig.permissionChecker);
                appConfig.pushTokenStore = new PushTokenStore(AppConfig.appContext);
                final RestClient client = appConfig.restClientFactory.getClient();
                final RequestExecutor executor = appConfig.requestExecutor;
                final SdkPreferences preferences = appConfig.preferences;
                final ResourceWriter<UserPushDetail> pushDetailWriter = new ResourceWriter<>(client);
                final RestRequester requester = new RestRequester(client);
                // The registrar is built before the message handler, which takes it as a
                // dependency; both share the same push listener.
                appConfig.pushRegistrar = new PushRegistrar(preferences, pushDetailWriter, requester, executor, appConfig.pushListener);
                appConfig.pushMessageHandler = new PushMessageHandler(AppConfig.appContext, appConfig.pushRegistrar, appConfig.pushListener, appConfig.pushTokenStore);
                appConfig.eventUploader = new EventUploader(appConfig.requestExecutor, appConfig.metadata, appConfig.restClientFactory.getClient());
                appConfig.communicationCache = new CommunicationCache(AppConfig.appContext.getSharedPreferences("GIMBAL_CACHED_COMMUNICATION_REPO", 0));
                appConfig.identifierUploader = new IdentifierUploader(appConfig.requestExecutor, appConfig.restClientFactory.getClient());
                // Without Play services, or with Play services but no AdvertisingIdClient class on
                // the classpath, NoAdvertisingIdProvider is used. Only when both are present is
                // GoogleAdvertisingIdProvider created.
                if (!appConfig.playServicesChecker.isAvailable()) {
                    appConfig.advertisingIdProvider = new NoAdvertisingIdProvider();
                }
                else {
                    appConfig.playServicesChecker.getClass();
                    boolean adClientPresent;
                    try {
                        // Class.forName probes for the ads identifier library without linking
                        // against it, so a missing library shows up as ClassNotFoundException and
                        // is mapped to false.
                        Class.forName("com.google.android.gms.ads.identifier.AdvertisingIdClient");
                        adClientPresent = true;
                    }
                    catch (ClassNotFoundException ex) {
                        PlayServicesChecker.LOG.getClass();
                        adClientPresent = false;
                    }
                    if (adClientPresent) {
                        appConfig.advertisingIdProvider = new GoogleAdvertisingIdProvider(AppConfig.appContext, appConfig.preferences);
                    }
                    else {
                        appConfig.advertisingIdProvider = new NoAdvertisingIdProvider();
                    }
                }
                // The processor gets its own fresh JsonMapper inside a JsonConverter, separate
                // from appConfig.jsonMapper, along with the shared region client and region
                // manager.
                appConfig.placeEventProcessor = new PlaceEventProcessor(appConfig.preferences, AppConfig.appContext.getPackageName(), appConfig.placeRepository, regionClient, new JsonConverter(new JsonMapper()), appConfig.regionManager, appConfig.placeEventListener);
                final SyncModule syncModule = new SyncModule(appConfig, appConfig.apiService, AppConfig.appContext.getPackageName());
                (appConfig.syncModule = syncModule).scheduler.start();
                appConfig.regionManager.placeSyncListener = appConfig.syncModule.placeSyncListener;
                appConfig.consentReader = new ConsentReader();
                final AppStateProvider appStateProvider = new AppStateProvider(AppConfig.appContext);
                final DeviceStateProvider deviceStateProvider = new DeviceStateProvider(AppConfig.appContext);
                final PermissionStateProvider permissionStateProvider = new PermissionStateProvider(AppConfig.appContext);
                // Needs syncModule.placeSyncJob, so it can only be built after the sync module.
                appConfig.placeMonitor = new PlaceMonitor(appConfig.preferences, appConfig.syncModule.placeSyncJob, appConfig.appInfo, appStateProvider, deviceStateProvider, permissionStateProvider);
                appConfig.geofenceIdStore = new GeofenceIdStore(AppConfig.appContext.getSharedPreferences("requested_geofence_ids", 0));
                AppConfig.appContext.getPackageName();
                syncModule.getClass();
                // Assigned after the module's construction because IdentifierSyncJob needs the
                // place monitor and the advertising-id provider, both created later than the sync
                // module.
                syncModule.identifierSyncJob = new IdentifierSyncJob(syncModule.appConfig, syncModule.apiService, appConfig.placeMonitor, appConfig.advertisingIdProvider, appConfig.metadata, appConfig.preferences);
                final SyncStarter syncStarter = new SyncStarter(appConfig.syncModule, appConfig.appState, appConfig.preferences, appConfig.syncSettings);
                // The starter runs only when preferences report the SDK enabled. The three sync
                // jobs below are queued either way.
                if (appConfig.preferences.isEnabled()) {
                    SyncStarter.LOG.getClass();
                    syncStarter.start();
                }
                else {
                    SyncStarter.LOG.getClass();
                }
                // Queued in this order: place sync, config sync, identifier sync.
                syncStarter.jobQueue.schedule(new Job[] { syncStarter.module.placeSyncJob });
                syncStarter.jobQueue.schedule(new Job[] { syncStarter.module.configSyncJob });
                syncStarter.jobQueue.schedule(new Job[] { syncStarter.module.identifierSyncJob });
                // Published only after every field is set. If anything above throws, instance
                // stays null, and the next call rebuilds from scratch, including the
                // preference-wipe check.
                AppConfig.instance = appConfig;
            }
        }
        // The second stage runs outside the AppConfig lock but still under this method's class
        // lock, and it reads the configuration through AppConfig.getInstance().
        final Context appContext = context.getApplicationContext();
        if (MonitoringService.context == null) {
            MonitoringService.context = appContext;
        }
        // Created once per process. The service is stored first, and its parts are attached to it
        // step by step below.
        if (MonitoringService.instance == null) {
            final MonitoringService service = new MonitoringService();
            MonitoringService.instance = service;
            final AppConfig config = AppConfig.getInstance();
            final RestClientFactory restClientFactory = config.restClientFactory;
            final RequestExecutor executor = config.requestExecutor;
            final SdkPreferences preferences = config.preferences;
            final SdkMetadata metadata = config.metadata;
            final RestClient client = restClientFactory.getClient();
            final PlaceStateTracker placeStateTracker = service.placeStateTracker;
            final BubbleCache bubbleCache = new BubbleCache(MonitoringService.context);
            final BubbleScheduler bubbleScheduler = new BubbleScheduler(MonitoringService.context);
            final GeoCalculator geoCalculator = new GeoCalculator();
            final ResourceReader<PlaceBubble> bubbleReader = new ResourceReader<>(client);
            // The bubble manager shares the place repository from AppConfig and the service's own
            // place state tracker.
            service.placeBubbleManager = new PlaceBubbleManager(executor, bubbleCache, bubbleScheduler, config.placeRepository, geoCalculator, bubbleReader, placeStateTracker, new VisitFilter());
            final ScanSettings scanSettings = new ScanSettings(MonitoringService.context);
            service.scanManager = new ScanManager(scanSettings);
            (service.screenSensor = new ScreenSensor(MonitoringService.context, preferences, config.permissionChecker)).start();
            service.screenStateMonitor = new ScreenStateMonitor(service.screenSensor);
            final PlayServicesChecker checker = config.playServicesChecker;
            // The selector supplies only the fused-location feature flag used below; the
            // availability probe runs on the shared PlayServicesChecker.
            final LocationProviderSelector selector = new LocationProviderSelector(config.sdkFeatures, checker);
            final Context monitoringContext = MonitoringService.context;
            final VisitTracker visitTracker = service.visitTracker;
            final ScanManager scanManager = service.scanManager;
            final PlaceBubbleManager placeBubbleManager = service.placeBubbleManager;
            final ScreenStateMonitor screenStateMonitor = service.screenStateMonitor;
            final LocationReporter locationReporter = config.locationReporter;
            final PermissionChecker permissionChecker = config.permissionChecker;
            final LocationFilter locationFilter = config.locationFilter;
            checker.getClass();
            // Fused location needs play-services-location with getFusedLocationProviderClient
            if (PlayServicesChecker.fusedLocationAvailable == null) {
                boolean fusedAvailable;
                try {
                    if (checker.isAvailable()) {
                        // A missing location library raises NoClassDefFoundError, and an older
                        // library without this method raises NoSuchMethodException. Both cases map
                        // to false, as does Play services being unavailable.
                        LocationServices.class.getMethod("getFusedLocationProviderClient", new Class[] { Context.class });
                        fusedAvailable = true;
                    }
                    else {
                        fusedAvailable = false;
                    }
                }
                catch (NoClassDefFoundError ex) {
                    PlayServicesChecker.RELEASE_LOG.delegate.warn("LocationServices not available to Nimbus - requires play-services-location dependency.", new Object[0]);
                    PlayServicesChecker.LOG.getClass();
                    fusedAvailable = false;
                }
                catch (NoSuchMethodException ex) {
                    PlayServicesChecker.RELEASE_LOG.delegate.warn("LocationServices not available to Nimbus - requires Play Services version 11.0 or later.", new Object[0]);
                    PlayServicesChecker.LOG.getClass();
                    fusedAvailable = false;
                }
                PlayServicesChecker.fusedLocationAvailable = fusedAvailable;
            }
            final LocationProvider provider;
            // The fused provider needs both the probe result and the feature flag. For example,
            // fused available but the flag off still gives the legacy provider, which also takes
            // the visit tracker, scan manager and screen state monitor.
            if (PlayServicesChecker.fusedLocationAvailable && selector.features.isFusedLocationEnabled()) {
                LocationProviderSelector.LOG.getClass();
                provider = new FusedLocationProvider(monitoringContext, placeBubbleManager, preferences, metadata, locationReporter, permissionChecker, locationFilter);
            }
            else {
                LocationProviderSelector.LOG.getClass();
                provider = new LegacyLocationProvider(monitoringContext, visitTracker, scanManager, placeBubbleManager, screenStateMonitor, preferences, metadata, locationReporter, permissionChecker, locationFilter);
            }
            service.locationProvider = provider;
            // The provider is started before its scan listeners, alarm dispatcher and location
            // source are connected below.
            provider.start();
            service.alarmScheduler = new AlarmScheduler(preferences, MonitoringService.context);
            final LocationProvider locationProvider = service.locationProvider;
            final ScanResultListener scanResultListener = new ScanResultListener(service.scanManager);
            // Scan results from the provider reach the scan manager through this listener.
            locationProvider.getScanListeners().add(scanResultListener);
            final AlarmDispatcher alarmDispatcher = service.locationProvider.getAlarmDispatcher();
            final PlaceBubbleManager bubbleManager = service.placeBubbleManager;
            final LocationSource locationSource = service.locationProvider.getLocationSource();
            // The bubble manager gets the location source both as a field and as a registered
            // listener. If the manager is null, both wirings are skipped, but the alarm dispatcher
            // still registers the source.
            if (bubbleManager != null) {
                bubbleManager.locationSource = locationSource;
                locationSource.addListener(bubbleManager);
            }
            alarmDispatcher.register(locationSource);
            service.locationSource = locationSource;
            (service.monitoringModule = new MonitoringModule(service, config)).scheduler.start();
            final MonitoringStarter starter = new MonitoringStarter(service.monitoringModule, config.appState, preferences);
            if (preferences.isEnabled()) {
                MonitoringStarter.LOG.getClass();
                starter.start();
            }
            // Set last, once the monitoring module exists, so the bubble manager receives the
            // module's place event handler.
            service.placeBubbleManager.placeEventHandler = service.monitoringModule.placeEventHandler;
        }
        // These two init calls sit outside both null guards, so they run on every initialize call.
        SessionManager.init(context.getApplicationContext());
        AppConfigHolder.init(context.getApplicationContext());
    }
    
    /**
     * Runs the Context overload first so that AppConfig exists before getInstance() below. The
     * nested call re-enters the same class lock, which Java allows.
     */
    public static synchronized void initialize(final Application app) {
        initialize(app.getApplicationContext());
        synchronized (ActivityTracker.class) {
            // One ActivityTracker per process, created under its own class lock.
            if (ActivityTracker.instance == null) {
                ActivityTracker.instance = new ActivityTracker(app);
                ActivityTracker.LOG.getClass();
            }
        }
        final AppConfig config = AppConfig.getInstance();
        if (config.sdkFeatures.isAppLifecycleEnabled()) {
            final SessionManager sessionManager = SessionManager.getInstance();
            // new Handler() binds to the calling thread's Looper. With this feature enabled, the
            // method must therefore be called on a thread that has one, such as the main thread.
            // The lifecycle, activity and foreground listeners are attached in that order, only
            // when no monitor exists yet.
            if (sessionManager.lifecycleMonitor == null) {
                (sessionManager.lifecycleMonitor = LifecycleMonitor.create(app, new Handler())).addListener(sessionManager.lifecycleListener);
                sessionManager.lifecycleMonitor.addListener(sessionManager.activityListener);
                sessionManager.lifecycleMonitor.addListener(sessionManager.foregroundListener);
            }
        }
    }
}
