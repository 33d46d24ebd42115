/*
 * Creates the SDK's registration-dependent managers from shared configuration and starts them as
 * jobs once registration is reported or the SDK is enabled. The constructor builds eleven managers
 * around one service context and one data store. It also subscribes to the
 * "Registration_Properties" key on the property store. A property change that carries registered
 * properties, or an enabled status update, leads to startServices. That method queues every
 * manager on the job queue once per handler, guarded by the started flag. Each enabled status
 * update also resyncs the location manager.
 */
package com.ralrelix.sdk.bootstrap;

import com.ralrelix.android.jobs.JobQueue;
import com.ralrelix.internal.protocol.RegistrationProperties;
import com.ralrelix.sdk.cache.BeaconManager;
import com.ralrelix.sdk.checkin.CheckinManager;
import com.ralrelix.sdk.communication.CommunicationManager;
import com.ralrelix.sdk.config.PropertyChangeListener;
import com.ralrelix.sdk.config.SdkPreferences;
import com.ralrelix.sdk.core.DataStore;
import com.ralrelix.sdk.core.ServiceContext;
import com.ralrelix.sdk.device.DeviceManager;
import com.ralrelix.sdk.geofence.GeofenceManager;
import com.ralrelix.sdk.logging.Logger2;
import com.ralrelix.sdk.push.PushDetailManager;
import com.ralrelix.sdk.registration.RegistrationService;
import com.ralrelix.sdk.registration.RegistrationStore;

/**
 * Registered as a property listener by its own constructor. Only four managers have getters; the
 * others are reached through the public fields.
 */
public final class RegistrationHandler implements PropertyChangeListener
{
    public static final Logger2 LOG;
    public final JobQueue jobQueue;
    public final DataStore dataStore;
    public CheckinManager checkinManager;
    public com.ralrelix.sdk.place.PlaceManager placeManager;
    public BeaconManager beaconManager;
    public CommunicationManager communicationManager;
    public GeofenceManager geofenceManager;
    public DeviceManager deviceManager;
    public com.ralrelix.sdk.push.PushManager pushManager;
    public PushDetailManager pushDetailManager;
    public RegistrationService registrationService;
    public RegistrationStore registrationStore;
    public com.ralrelix.sdk.location.LocationManager locationManager;
    /**
     * False until the first startServices call and never reset afterwards, so it marks whether the
     * managers have already been queued.
     */
    public boolean started;
    
    static {
        LOG = new Logger2(RegistrationHandler.class.getName());
    }
    
    /**
     * Every manager shares the same service context and data store. Stores, settings and
     * registration data come from appConfigHolder, while executors, REST clients, device data and
     * the property store come from appConfig. Nothing is scheduled here.
     */
    public RegistrationHandler(final AppConfigHolder appConfigHolder, final AppConfig appConfig) {
        this.jobQueue = appConfig.getJobQueue();
        final ServiceContext serviceContext = appConfig.getServiceContext();
        this.dataStore = appConfig.getDataStore();
        this.checkinManager = new CheckinManager(serviceContext, this.dataStore, appConfigHolder.getCheckinStore(), appConfigHolder.getCheckinSettings(), appConfig.getPropertyStore());
        this.placeManager = new com.ralrelix.sdk.place.PlaceManager(serviceContext, this.dataStore, appConfig.getPropertyStore(), appConfig.getDeviceAttributes(), appConfig.getPlaceDataSource());
        this.beaconManager = new BeaconManager(serviceContext, this.dataStore, appConfigHolder.getBeaconStore(), appConfigHolder.getBeaconSettings());
        this.communicationManager = new CommunicationManager(serviceContext, this.dataStore, appConfig.getRequestExecutor(), appConfigHolder.getCommunicationStore(), appConfig.getDeviceAttributes(), appConfig.getRestClientFactory().getClient());
        this.geofenceManager = new GeofenceManager(appConfigHolder.getGeofenceStore(), appConfig.getRequestExecutor(), appConfig.getPropertyStore(), serviceContext, this.dataStore, appConfig.getDeviceAttributes(), appConfig.getRestClientFactory().getClient());
        this.deviceManager = new DeviceManager(serviceContext, this.dataStore, appConfig.getPropertyStore(), appConfig.getDeviceInfo(), appConfig.getDeviceAttributes(), appConfig.getRestClientFactory().getClient());
        this.pushManager = new com.ralrelix.sdk.push.PushManager(serviceContext, this.dataStore, appConfigHolder.getPushStore(), appConfigHolder.getPushSettings());
        this.pushDetailManager = new PushDetailManager(serviceContext, this.dataStore, appConfigHolder.getPushStore());
        // Subscribing means a later change to the registration properties reaches
        // onRegistrationPropertiesChanged. Services stay idle until that callback or
        // onStatusUpdate calls startServices.
        appConfig.getPropertyStore().addListener(this, "Registration_Properties");
        this.registrationService = new RegistrationService(serviceContext, this.dataStore, appConfigHolder.getRegistrationData(), appConfig.getRequestExecutor());
        this.registrationStore = new RegistrationStore(serviceContext, this.dataStore, appConfigHolder.getRegistrationData());
        this.locationManager = new com.ralrelix.sdk.location.LocationManager(serviceContext, this.dataStore, appConfig.getLocationSettings(), appConfig.getPropertyStore(), appConfigHolder.getRegistrationData(), appConfig.getLocationHistory());
    }
    
    public final RegistrationService getRegistrationService() {
        return this.registrationService;
    }
    
    public final com.ralrelix.sdk.push.PushManager getPushManager() {
        return this.pushManager;
    }
    
    public final BeaconManager getBeaconManager() {
        return this.beaconManager;
    }
    
    public final CheckinManager getCheckinManager() {
        return this.checkinManager;
    }
    
    /**
     * Idempotent per instance. The first call queues all eleven managers as jobs, one schedule
     * call each, in the fixed order below; every later call does nothing.
     */
    public final void startServices() {
        if (!this.started) {
            // The flag is set before any scheduling happens, so a call that re-enters during
            // schedule returns at once instead of queueing duplicates.
            this.started = true;
            RegistrationHandler.LOG.getClass();
            this.jobQueue.schedule(new com.ralrelix.sdk.job.Job[] { this.checkinManager });
            this.jobQueue.schedule(new com.ralrelix.sdk.job.Job[] { this.placeManager });
            this.jobQueue.schedule(new com.ralrelix.sdk.job.Job[] { this.beaconManager });
            this.jobQueue.schedule(new com.ralrelix.sdk.job.Job[] { this.communicationManager });
            this.jobQueue.schedule(new com.ralrelix.sdk.job.Job[] { this.pushManager });
            this.jobQueue.schedule(new com.ralrelix.sdk.job.Job[] { this.pushDetailManager });
            this.jobQueue.schedule(new com.ralrelix.sdk.job.Job[] { this.registrationService });
            this.jobQueue.schedule(new com.ralrelix.sdk.job.Job[] { this.registrationStore });
            this.jobQueue.schedule(new com.ralrelix.sdk.job.Job[] { this.locationManager });
            this.jobQueue.schedule(new com.ralrelix.sdk.job.Job[] { this.geofenceManager });
            this.jobQueue.schedule(new com.ralrelix.sdk.job.Job[] { this.deviceManager });
        }
    }
    
    @Override
    public final void onRegistrationPropertiesChanged(final String key, final Object value) {
        // All three checks must pass. A different key, a null value, a value of another type, or
        // properties whose registered() is false leave services unstarted. For example, an update
        // with registered() false followed by one with true starts them on the second update.
        if ("Registration_Properties".equals(key) && value instanceof RegistrationProperties && ((RegistrationProperties)value).registered()) {
            this.startServices();
        }
    }
    
    /**
     * Only an enabled status acts here. A disabled status does not stop managers that were already
     * queued.
     */
    public final void onStatusUpdate(final SdkPreferences preferences) {
        if (preferences.isEnabled()) {
            this.startServices();
            // Runs on every enabled update, even when startServices returned early because the
            // jobs were already queued.
            this.locationManager.sync();
        }
    }
}
