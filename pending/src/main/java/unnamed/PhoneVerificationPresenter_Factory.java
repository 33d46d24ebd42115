/*
 * Builds the view model for dependency injection. The constructor, or create, stores four
 * providers without reading them. Each get() then takes one value from each provider and passes
 * them to newInstance, which calls the view model's constructor. newInstance can also be called
 * directly when the values are already at hand.
 */
package unnamed;

import androidx.lifecycle.SavedStateHandle;
import dagger.internal.ScopeMetadata;
import dagger.internal.QualifierMetadata;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PhoneVerificationPresenter_Factory implements Factory<com.teltelin.swagbucksmobile.view.phoneverification.OtpViewModel> {
  /**
   * Providers are held as given and are first read inside get(), not during construction.
   */
  public final Provider<SavedStateHandle> lifecycleProvider;

  public final Provider<PhoneApi> apiProvider;

  public final Provider<AppPreferences> prefsProvider;

  public final Provider<AnalyticsTracker> analyticsProvider;

  public PhoneVerificationPresenter_Factory(Provider<SavedStateHandle> lifecycleProvider,
      Provider<PhoneApi> apiProvider, Provider<AppPreferences> prefsProvider,
      Provider<AnalyticsTracker> analyticsProvider) {
    this.lifecycleProvider = lifecycleProvider;
    this.apiProvider = apiProvider;
    this.prefsProvider = prefsProvider;
    this.analyticsProvider = analyticsProvider;
  }

  /**
   * Each call constructs a new view model through newInstance, so callers never share one instance
   * through this factory.
   */
  @Override
  public com.teltelin.swagbucksmobile.view.phoneverification.OtpViewModel get() {
    // Providers are read in the order lifecycle, api, prefs, analytics.
    return newInstance(lifecycleProvider.get(), apiProvider.get(), prefsProvider.get(), analyticsProvider.get());
  }

  /**
   * Only wraps the providers, so nothing is read from them until get() runs.
   */
  public static PhoneVerificationPresenter_Factory create(
      Provider<SavedStateHandle> lifecycleProvider, Provider<PhoneApi> apiProvider,
      Provider<AppPreferences> prefsProvider, Provider<AnalyticsTracker> analyticsProvider) {
    return new PhoneVerificationPresenter_Factory(lifecycleProvider, apiProvider, prefsProvider, analyticsProvider);
  }

  /**
   * Builds the view model directly from ready values, without any providers.
   */
  public static com.teltelin.swagbucksmobile.view.phoneverification.OtpViewModel newInstance(
      SavedStateHandle lifecycle, PhoneApi api, AppPreferences prefs, AnalyticsTracker analytics) {
    return new com.teltelin.swagbucksmobile.view.phoneverification.OtpViewModel(lifecycle, api, prefs, analytics);
  }
}
