/*
 * Dagger factory for the email-continue view model, holding seven providers. get() pulls one
 * instance from each provider and passes them in a fixed order to newInstance, which calls the
 * view model constructor. create() is a static way to build the factory, and newInstance can also
 * be called with ready instances, skipping the providers.
 */
package unnamed;

import com.teltelin.swagbucksmobile.model.storage.AppPreferenceManager;
import dagger.internal.ScopeMetadata;
import dagger.internal.QualifierMetadata;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds ContinueWithEmailViewModel, not a service. Each get() call creates a new view model.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ServiceFactory implements Factory<ContinueWithEmailViewModel> {
  /**
   * Go by type rather than by field name: networkProvider supplies a LoginUseCase,
   * eventBusProvider an AnalyticsTracker, and sessionProvider an AdvertiserIdProvider.
   */
  public final Provider<AppConfig> configProvider;

  public final Provider<LoginUseCase> networkProvider;

  public final Provider<Dispatchers> dispatcherProvider;

  public final Provider<Analytics> analyticsProvider;

  public final Provider<AppPreferenceManager> preferencesProvider;

  public final Provider<AnalyticsTracker> eventBusProvider;

  public final Provider<AdvertiserIdProvider> sessionProvider;

  public ServiceFactory(Provider<AppConfig> configProvider,
      Provider<LoginUseCase> networkProvider, Provider<Dispatchers> dispatcherProvider,
      Provider<Analytics> analyticsProvider, Provider<AppPreferenceManager> preferencesProvider,
      Provider<AnalyticsTracker> eventBusProvider,
      Provider<AdvertiserIdProvider> sessionProvider) {
    // The constructor only stores the providers. None is queried here, so their dependencies are
    // created only when get() runs.
    this.configProvider = configProvider;
    this.networkProvider = networkProvider;
    this.dispatcherProvider = dispatcherProvider;
    this.analyticsProvider = analyticsProvider;
    this.preferencesProvider = preferencesProvider;
    this.eventBusProvider = eventBusProvider;
    this.sessionProvider = sessionProvider;
  }

  @Override
  public ContinueWithEmailViewModel get() {
    // The argument order here must match newInstance and the view model constructor. Each provider
    // is queried on every call.
    return newInstance(configProvider.get(), networkProvider.get(), dispatcherProvider.get(), analyticsProvider.get(), preferencesProvider.get(), eventBusProvider.get(), sessionProvider.get());
  }

  /**
   * Static entry point. The argument order matches the constructor.
   */
  public static ServiceFactory create(Provider<AppConfig> configProvider,
      Provider<LoginUseCase> networkProvider, Provider<Dispatchers> dispatcherProvider,
      Provider<Analytics> analyticsProvider, Provider<AppPreferenceManager> preferencesProvider,
      Provider<AnalyticsTracker> eventBusProvider,
      Provider<AdvertiserIdProvider> sessionProvider) {
    // Same as calling the constructor, with no caching, so two calls give two independent
    // factories.
    return new ServiceFactory(configProvider, networkProvider, dispatcherProvider, analyticsProvider, preferencesProvider, eventBusProvider, sessionProvider);
  }

  /**
   * All seven arguments are passed positionally. Several share no type, so a reordering that still
   * compiles cannot swap values silently.
   */
  public static ContinueWithEmailViewModel newInstance(AppConfig config, LoginUseCase network,
      Dispatchers dispatcher, Analytics analytics, AppPreferenceManager preferences,
      AnalyticsTracker eventBus, AdvertiserIdProvider session) {
    // Builds the view model directly from ready instances without going through the providers.
    return new ContinueWithEmailViewModel(config, network, dispatcher, analytics, preferences, eventBus, session);
  }
}
