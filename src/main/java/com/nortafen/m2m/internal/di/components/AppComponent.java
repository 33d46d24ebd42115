/*
 * Declares the singleton-scoped Dagger component built from AppModule, AnalyticsModule and
 * ABTestsModule. Each inject method takes an object created elsewhere and fills its @Inject fields
 * from the graph. In DaggerAppComponent.AppComponentImpl, most targets get the shared
 * AnalyticsManager, ConfigActionHandler gets Analytics, and the two geofence receivers also get a
 * provider for the location-notify task.
 */
package com.nortafen.m2m.internal.di.components;

import com.nortafen.GeofenceBR;
import com.nortafen.m2m.internal.actions.ConfigActionHandler;
import com.nortafen.m2m.internal.actions.DecisionActionHandler;
import com.nortafen.m2m.internal.actions.DisplayInterstitialActionHandler;
import com.nortafen.m2m.internal.actions.LocalPushActionHandler;
import com.nortafen.m2m.internal.actions.PublisherPushActionHandler;
import com.nortafen.m2m.internal.actions.QueueInterstitialActionHandler;
import com.nortafen.m2m.internal.di.M2MBeaconMonitorDependencies;
import com.nortafen.m2m.internal.di.M2MServiceUtilDependencies;
import com.nortafen.m2m.internal.di.modules.ABTestsModule;
import com.nortafen.m2m.internal.di.modules.AnalyticsModule;
import com.nortafen.m2m.internal.di.modules.AppModule;
import com.nortafen.m2m.internal.geofence.FusedApiLocationUpdateRegHandler;
import com.nortafen.m2m.internal.geofence.GeofencingBroadcastReceiver;
import com.nortafen.m2m.internal.geofence.LocationManager;
import com.nortafen.m2m.internal.geofence.LocationUpdatedHandler;
import com.nortafen.m2m.internal.services.NotificationActionService;
import com.nortafen.m2m.internal.webview.M2MWebView;
import com.nortafen.m2m.internal.webview.M2MWebViewClient;

import javax.inject.Singleton;

import dagger.Component;

/**
 * The implementation caches every binding once per component instance, so rebuilding through
 * ComponentManager after clearComponent yields fresh objects rather than the old ones.
 */
@Singleton
@Component(modules = {AppModule.class, AnalyticsModule.class,
        ABTestsModule.class})
public interface AppComponent {

    // A target must be injected before it reads its injected fields; injecting it again through
    // the same component assigns the same cached objects.
    void inject(M2MWebView m2MWebView);

    void inject(GeofenceBR geofenceBR);

    void inject(M2MWebViewClient m2MWebViewClient);

    void inject(GeofencingBroadcastReceiver geofencingBroadcastReceiver);

    void inject(NotificationActionService notificationActionService);

    void inject(LocalPushActionHandler localPushActionHandler);

    void inject(PublisherPushActionHandler publisherPushActionHandler);

    void inject(QueueInterstitialActionHandler queueInterstitialActionHandler);

    void inject(ConfigActionHandler configActionHandler);

    void inject(DecisionActionHandler decisionActionHandler);

    void inject(DisplayInterstitialActionHandler displayInterstitialActionHandler);

    void inject(M2MServiceUtilDependencies m2MServiceUtilDependencies);

    void inject(M2MBeaconMonitorDependencies m2MBeaconMonitorDependencies);

    // The nested receiver class is named through its outer class, and its fields are filled by an
    // injector named after both classes.
    void inject(FusedApiLocationUpdateRegHandler.LocationBroadcastReceiver locationBroadcastReceiver);

    void inject(LocationUpdatedHandler locationUpdatedHandler);

    void inject(LocationManager locationManager);
}
