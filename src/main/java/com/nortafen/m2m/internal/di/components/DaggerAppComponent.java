/*
 * Implements AppComponent. The Builder collects the three modules, and build turns them into an
 * AppComponentImpl, whose initialize wires one caching provider per binding. Each public inject
 * call forwards to a helper that reads values from those providers and passes them to the target's
 * static injector methods. Every provider is wrapped in DoubleCheck, so the first get builds the
 * object and later gets and injections through the same component reuse it. A second component
 * built from another Builder has its own, separate instances.
 */
package com.nortafen.m2m.internal.di.components;

import android.content.Context;

import com.nortafen.GeofenceBR;
import com.nortafen.GeofenceBR_MembersInjector;
import com.nortafen.m2m.internal.actions.ConfigActionHandler;
import com.nortafen.m2m.internal.actions.ConfigActionHandler_MembersInjector;
import com.nortafen.m2m.internal.actions.DecisionActionHandler;
import com.nortafen.m2m.internal.actions.DecisionActionHandler_MembersInjector;
import com.nortafen.m2m.internal.actions.DisplayInterstitialActionHandler;
import com.nortafen.m2m.internal.actions.DisplayInterstitialActionHandler_MembersInjector;
import com.nortafen.m2m.internal.actions.LocalPushActionHandler;
import com.nortafen.m2m.internal.actions.LocalPushActionHandler_MembersInjector;
import com.nortafen.m2m.internal.actions.PublisherPushActionHandler;
import com.nortafen.m2m.internal.actions.PublisherPushActionHandler_MembersInjector;
import com.nortafen.m2m.internal.actions.QueueInterstitialActionHandler;
import com.nortafen.m2m.internal.actions.QueueInterstitialActionHandler_MembersInjector;
import com.nortafen.m2m.internal.analytics.Analytics;
import com.nortafen.m2m.internal.analytics.AnalyticsManager;
import com.nortafen.m2m.internal.analytics.AnalyticsProvider;
import com.nortafen.m2m.internal.analytics.abTests.AbTestsConfigManager;
import com.nortafen.m2m.internal.analytics.abTests.AbTestsManager;
import com.nortafen.m2m.internal.analytics.abTests.tests.AbTestLocationNotifyNetTask;
import com.nortafen.m2m.internal.data.LocalData;
import com.nortafen.m2m.internal.di.M2MBeaconMonitorDependencies;
import com.nortafen.m2m.internal.di.M2MBeaconMonitorDependencies_MembersInjector;
import com.nortafen.m2m.internal.di.M2MServiceUtilDependencies;
import com.nortafen.m2m.internal.di.M2MServiceUtilDependencies_MembersInjector;
import com.nortafen.m2m.internal.di.modules.ABTestsModule;
import com.nortafen.m2m.internal.di.modules.ABTestsModule_AbTestLocationNotifyNetTaskFactory;
import com.nortafen.m2m.internal.di.modules.ABTestsModule_AbTestsConfigManagerFactory;
import com.nortafen.m2m.internal.di.modules.ABTestsModule_AbTestsManagerFactory;
import com.nortafen.m2m.internal.di.modules.AnalyticsModule;
import com.nortafen.m2m.internal.di.modules.AnalyticsModule_AnalyticsFactory;
import com.nortafen.m2m.internal.di.modules.AnalyticsModule_AnalyticsManagerFactory;
import com.nortafen.m2m.internal.di.modules.AnalyticsModule_AnalyticsProviderFactory;
import com.nortafen.m2m.internal.di.modules.AppModule;
import com.nortafen.m2m.internal.di.modules.AppModule_AppContextFactory;
import com.nortafen.m2m.internal.di.modules.AppModule_ConnectivityUtilsFactory;
import com.nortafen.m2m.internal.di.modules.AppModule_DebugUtilsFactory;
import com.nortafen.m2m.internal.di.modules.AppModule_LocalDataFactory;
import com.nortafen.m2m.internal.geofence.FusedApiLocationUpdateRegHandler;
import com.nortafen.m2m.internal.geofence.FusedApiLocationUpdateRegHandler_LocationBroadcastReceiver_MembersInjector;
import com.nortafen.m2m.internal.geofence.GeofencingBroadcastReceiver;
import com.nortafen.m2m.internal.geofence.GeofencingBroadcastReceiver_MembersInjector;
import com.nortafen.m2m.internal.geofence.LocationManager;
import com.nortafen.m2m.internal.geofence.LocationManager_MembersInjector;
import com.nortafen.m2m.internal.geofence.LocationUpdatedHandler;
import com.nortafen.m2m.internal.geofence.LocationUpdatedHandler_MembersInjector;
import com.nortafen.m2m.internal.services.NotificationActionService;
import com.nortafen.m2m.internal.services.NotificationActionService_MembersInjector;
import com.nortafen.m2m.internal.util.ConnectivityUtils;
import com.nortafen.m2m.internal.util.DebugUtils;
import com.nortafen.m2m.internal.webview.M2MWebView;
import com.nortafen.m2m.internal.webview.M2MWebViewClient;
import com.nortafen.m2m.internal.webview.M2MWebViewClient_MembersInjector;
import com.nortafen.m2m.internal.webview.M2MWebView_MembersInjector;

import javax.inject.Provider;

import dagger.internal.Preconditions;
import unnamed.InjectedResult;
import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;

@DaggerGenerated
public final class DaggerAppComponent {
  /**
   * Instances come only through builder(), never from this constructor.
   */
  private DaggerAppComponent() {
  }

  /**
   * Returns a new Builder on each call; ComponentManager sets only appModule and leaves the other
   * two modules to build.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Collects module instances before build. Each setter rejects null through
   * Preconditions.checkNotNull, so a module field is null here only when its setter was never
   * called.
   */
  public static final class Builder {
    public AppModule appModule;

    public AnalyticsModule analyticsModule;

    public ABTestsModule abTestsModule;

    private Builder() {
    }

    /**
     * Returning this allows chained calls such as builder().appModule(m).build(); a second call
     * replaces the module set earlier.
     */
    public Builder appModule(AppModule appModule) {
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }

    public Builder analyticsModule(AnalyticsModule analyticsModule) {
      this.analyticsModule = Preconditions.checkNotNull(analyticsModule);
      return this;
    }

    public Builder abTestsModule(ABTestsModule abTestsModule) {
      this.abTestsModule = Preconditions.checkNotNull(abTestsModule);
      return this;
    }

    /**
     * AppModule is required, and checkBuilderRequirement throws IllegalStateException if it was
     * never set. AnalyticsModule and ABTestsModule fall back to their no-argument constructors, so
     * builder().appModule(m).build() runs with two default modules. Every call returns a new,
     * independent AppComponentImpl.
     */
    public AppComponent build() {
      Preconditions.checkBuilderRequirement(appModule, AppModule.class);
      if (analyticsModule == null) {
        this.analyticsModule = new AnalyticsModule();
      }
      if (abTestsModule == null) {
        this.abTestsModule = new ABTestsModule();
      }
      return new AppComponentImpl(appModule, analyticsModule, abTestsModule);
    }
  }

  /**
   * Holds the object graph for one component. All provider fields are assigned once in initialize
   * and are only read by the inject helpers afterwards.
   */
  public static final class AppComponentImpl implements AppComponent {
    public final AppComponentImpl self = this;

    /**
     * Each provider field below is a DoubleCheck wrapper: its first get calls the factory and
     * stores the result, and later gets return that same object.
     */
    public Provider<Context> contextProvider;

    public Provider<LocalData> localDataProvider;

    public Provider<ConnectivityUtils> connectivityUtilsProvider;

    public Provider<DebugUtils> debugUtilsProvider;

    /**
     * Provides the AnalyticsProvider type, which is distinct from analyticsProvider below, which
     * provides Analytics.
     */
    public Provider<AnalyticsProvider> analyticsProviderProvider;

    public Provider<AbTestsManager> abTestsManagerProvider;

    public Provider<Analytics> analyticsProvider;

    public Provider<AnalyticsManager> analyticsManagerProvider;

    public Provider<AbTestsConfigManager> abTestsConfigManagerProvider;

    /**
     * Unlike most providers here, this one is passed as a Provider to the geofence receivers
     * rather than resolved during injection, so the task is built on the receiver's first get.
     */
    public Provider<AbTestLocationNotifyNetTask> abTestLocationNotifyNetTaskProvider;

    /**
     * The constructor only wires providers and builds no bound object; creation waits until a
     * provider's get runs, directly or from an inject helper.
     */
    public AppComponentImpl(AppModule appModuleParam, AnalyticsModule analyticsModuleParam,
        ABTestsModule abTestsModuleParam) {
      initialize(appModuleParam, analyticsModuleParam, abTestsModuleParam);

    }

    /**
     * Order matters here. Each factory receives the provider fields as they stand when it is
     * created, so a provider must be assigned before any line that passes it. For example,
     * analyticsProvider needs analyticsProviderProvider and abTestsManagerProvider from earlier
     * lines; moving it above them would hand its factory null providers.
     */
    public final void initialize(final AppModule appModuleParam, final AnalyticsModule analyticsModuleParam,
        final ABTestsModule abTestsModuleParam) {
      // The four AppModule bindings depend only on the module, so they are wired first and the
      // later factories can take them.
      this.contextProvider = DoubleCheck.provider(AppModule_AppContextFactory.create(appModuleParam));
      this.localDataProvider = DoubleCheck.provider(AppModule_LocalDataFactory.create(appModuleParam));
      this.connectivityUtilsProvider = DoubleCheck.provider(AppModule_ConnectivityUtilsFactory.create(appModuleParam));
      this.debugUtilsProvider = DoubleCheck.provider(AppModule_DebugUtilsFactory.create(appModuleParam));
      // AnalyticsProvider takes all four AppModule providers, and it is wired before Analytics,
      // which depends on it.
      this.analyticsProviderProvider = DoubleCheck.provider(AnalyticsModule_AnalyticsProviderFactory.create(analyticsModuleParam, contextProvider, localDataProvider, connectivityUtilsProvider, debugUtilsProvider));
      // AbTestsManager needs only LocalData. It feeds Analytics, AbTestsConfigManager and the
      // location-notify task, and DoubleCheck makes all three receive one instance.
      this.abTestsManagerProvider = DoubleCheck.provider(ABTestsModule_AbTestsManagerFactory.create(abTestsModuleParam, localDataProvider));
      this.analyticsProvider = DoubleCheck.provider(AnalyticsModule_AnalyticsFactory.create(analyticsModuleParam, analyticsProviderProvider, abTestsManagerProvider));
      // AnalyticsManager is the value most inject helpers read. It sits on top of Analytics and
      // LocalData, so it must come after both are wired.
      this.analyticsManagerProvider = DoubleCheck.provider(AnalyticsModule_AnalyticsManagerFactory.create(analyticsModuleParam, analyticsProvider, localDataProvider));
      // The config manager depends only on AbTestsManager, and it must be wired before the
      // location-notify task that uses it.
      this.abTestsConfigManagerProvider = DoubleCheck.provider(ABTestsModule_AbTestsConfigManagerFactory.create(abTestsModuleParam, abTestsManagerProvider));
      // The location-notify task depends on the A/B test manager, the config manager and
      // Analytics, all cached providers assigned above.
      this.abTestLocationNotifyNetTaskProvider = DoubleCheck.provider(ABTestsModule_AbTestLocationNotifyNetTaskFactory.create(abTestsModuleParam, abTestsManagerProvider, abTestsConfigManagerProvider, analyticsProvider));
    }

    /**
     * Each public inject forwards to a helper for the same target type; the instance the helper
     * returns is not used here.
     */
    @Override
    public void inject(M2MWebView instance) {
      injectM2MWebView(instance);
    }

    @Override
    public void inject(GeofenceBR instance) {
      injectGeofenceBR(instance);
    }

    @Override
    public void inject(M2MWebViewClient instance) {
      injectM2MWebViewClient(instance);
    }

    @Override
    public void inject(GeofencingBroadcastReceiver instance) {
      injectGeofencingBroadcastReceiver(instance);
    }

    @Override
    public void inject(NotificationActionService instance) {
      injectNotificationActionService(instance);
    }

    @Override
    public void inject(LocalPushActionHandler instance) {
      injectLocalPushActionHandler(instance);
    }

    @Override
    public void inject(PublisherPushActionHandler instance) {
      injectPublisherPushActionHandler(instance);
    }

    @Override
    public void inject(QueueInterstitialActionHandler instance) {
      injectQueueInterstitialActionHandler(instance);
    }

    @Override
    public void inject(ConfigActionHandler instance) {
      injectConfigActionHandler(instance);
    }

    @Override
    public void inject(DecisionActionHandler instance) {
      injectDecisionActionHandler(instance);
    }

    @Override
    public void inject(DisplayInterstitialActionHandler instance) {
      injectDisplayInterstitialActionHandler(instance);
    }

    @Override
    public void inject(M2MServiceUtilDependencies instance) {
      injectM2MServiceUtilDependencies(instance);
    }

    @Override
    public void inject(M2MBeaconMonitorDependencies instance) {
      injectM2MBeaconMonitorDependencies(instance);
    }

    @Override
    public void inject(FusedApiLocationUpdateRegHandler.LocationBroadcastReceiver instance) {
      injectLocationBroadcastReceiver(instance);
    }

    @Override
    public void inject(LocationUpdatedHandler instance) {
      injectLocationUpdatedHandler(instance);
    }

    @Override
    public void inject(LocationManager instance) {
      injectLocationManager(instance);
    }

    /**
     * Resolves the shared AnalyticsManager now and stores it in the target's field. The first
     * injection through this component builds the manager if no earlier get did.
     */
    @InjectedResult
    public final M2MWebView injectM2MWebView(M2MWebView instance) {
      M2MWebView_MembersInjector.injectAnalyticsManager(instance, analyticsManagerProvider.get());
      return instance;
    }

    /**
     * Sets the resolved AnalyticsManager and the task provider itself, so the receiver builds or
     * reuses the location-notify task only when it calls get.
     */
    @InjectedResult
    public final GeofenceBR injectGeofenceBR(GeofenceBR instance) {
      GeofenceBR_MembersInjector.injectAnalyticsManager(instance, analyticsManagerProvider.get());
      GeofenceBR_MembersInjector.injectAbTestLocationNotifyNetTaskProvider(instance, abTestLocationNotifyNetTaskProvider);
      return instance;
    }

    @InjectedResult
    public final M2MWebViewClient injectM2MWebViewClient(M2MWebViewClient instance) {
      M2MWebViewClient_MembersInjector.injectAnalyticsManager(instance, analyticsManagerProvider.get());
      return instance;
    }

    /**
     * Same wiring as injectGeofenceBR: a resolved AnalyticsManager plus an unresolved provider for
     * the location-notify task.
     */
    @InjectedResult
    public final GeofencingBroadcastReceiver injectGeofencingBroadcastReceiver(
        GeofencingBroadcastReceiver instance) {
      GeofencingBroadcastReceiver_MembersInjector.injectAnalyticsManager(instance, analyticsManagerProvider.get());
      GeofencingBroadcastReceiver_MembersInjector.injectAbTestLocationNotifyNetTaskProvider(instance, abTestLocationNotifyNetTaskProvider);
      return instance;
    }

    @InjectedResult
    public final NotificationActionService injectNotificationActionService(
        NotificationActionService instance) {
      NotificationActionService_MembersInjector.injectAnalyticsManager(instance, analyticsManagerProvider.get());
      return instance;
    }

    @InjectedResult
    public final LocalPushActionHandler injectLocalPushActionHandler(LocalPushActionHandler instance) {
      LocalPushActionHandler_MembersInjector.injectAnalyticsManager(instance, analyticsManagerProvider.get());
      return instance;
    }

    @InjectedResult
    public final PublisherPushActionHandler injectPublisherPushActionHandler(
        PublisherPushActionHandler instance) {
      PublisherPushActionHandler_MembersInjector.injectAnalyticsManager(instance, analyticsManagerProvider.get());
      return instance;
    }

    @InjectedResult
    public final QueueInterstitialActionHandler injectQueueInterstitialActionHandler(
        QueueInterstitialActionHandler instance) {
      QueueInterstitialActionHandler_MembersInjector.injectAnalyticsManager(instance, analyticsManagerProvider.get());
      return instance;
    }

    /**
     * This is the only target here that receives Analytics instead of AnalyticsManager. It gets
     * the same cached instance the AnalyticsManager factory is wired to.
     */
    @InjectedResult
    public final ConfigActionHandler injectConfigActionHandler(ConfigActionHandler instance) {
      ConfigActionHandler_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
      return instance;
    }

    @InjectedResult
    public final DecisionActionHandler injectDecisionActionHandler(DecisionActionHandler instance) {
      DecisionActionHandler_MembersInjector.injectAnalyticsManager(instance, analyticsManagerProvider.get());
      return instance;
    }

    @InjectedResult
    public final DisplayInterstitialActionHandler injectDisplayInterstitialActionHandler(
        DisplayInterstitialActionHandler instance) {
      DisplayInterstitialActionHandler_MembersInjector.injectAnalyticsManager(instance, analyticsManagerProvider.get());
      return instance;
    }

    @InjectedResult
    public final M2MServiceUtilDependencies injectM2MServiceUtilDependencies(
        M2MServiceUtilDependencies instance) {
      M2MServiceUtilDependencies_MembersInjector.injectAnalyticsManager(instance, analyticsManagerProvider.get());
      return instance;
    }

    /**
     * Fills both fields from their cached providers, AnalyticsManager first and then
     * AbTestsConfigManager, so every holder injected through this component shares both objects.
     */
    @InjectedResult
    public final M2MBeaconMonitorDependencies injectM2MBeaconMonitorDependencies(
        M2MBeaconMonitorDependencies instance) {
      M2MBeaconMonitorDependencies_MembersInjector.injectAnalyticsManager(instance, analyticsManagerProvider.get());
      M2MBeaconMonitorDependencies_MembersInjector.injectAbTestsConfigManager(instance, abTestsConfigManagerProvider.get());
      return instance;
    }

    /**
     * The nested receiver has its own injector, named after the outer and inner class, and it
     * receives only the AnalyticsManager.
     */
    @InjectedResult
    public final FusedApiLocationUpdateRegHandler.LocationBroadcastReceiver injectLocationBroadcastReceiver(
        FusedApiLocationUpdateRegHandler.LocationBroadcastReceiver instance) {
      FusedApiLocationUpdateRegHandler_LocationBroadcastReceiver_MembersInjector.injectAnalyticsManager(instance, analyticsManagerProvider.get());
      return instance;
    }

    /**
     * Like most targets, the handler receives only the shared AnalyticsManager and no provider.
     */
    @InjectedResult
    public final LocationUpdatedHandler injectLocationUpdatedHandler(LocationUpdatedHandler instance) {
      LocationUpdatedHandler_MembersInjector.injectAnalyticsManager(instance, analyticsManagerProvider.get());
      return instance;
    }

    /**
     * The location manager likewise receives only the cached AnalyticsManager; it is built on
     * first use if no earlier injection resolved it.
     */
    @InjectedResult
    public final LocationManager injectLocationManager(LocationManager instance) {
      LocationManager_MembersInjector.injectAnalyticsManager(instance, analyticsManagerProvider.get());
      return instance;
    }
  }
}
