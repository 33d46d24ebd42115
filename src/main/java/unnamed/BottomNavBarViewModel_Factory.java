package unnamed;

import com.teltelin.swagbucksmobile.model.storage.AppPreferenceManager;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;

/**
 * Dagger's factory for BottomNavBarViewModel: builds it from its constructor's providers, asked once per get().
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class BottomNavBarViewModel_Factory implements Factory<BottomNavBarViewModel> {
  private final Provider<AppPreferenceManager> prefManagerProvider;
  private final Provider<RemoteConfigManager> remoteConfigManagerProvider;

  private BottomNavBarViewModel_Factory(Provider<AppPreferenceManager> prefManagerProvider,
      Provider<RemoteConfigManager> remoteConfigManagerProvider) {
    this.prefManagerProvider = prefManagerProvider;
    this.remoteConfigManagerProvider = remoteConfigManagerProvider;
  }

  @Override
  public BottomNavBarViewModel get() {
    return newInstance(prefManagerProvider.get(), remoteConfigManagerProvider.get());
  }

  public static BottomNavBarViewModel_Factory create(Provider<AppPreferenceManager> prefManagerProvider,
      Provider<RemoteConfigManager> remoteConfigManagerProvider) {
    return new BottomNavBarViewModel_Factory(prefManagerProvider, remoteConfigManagerProvider);
  }

  public static BottomNavBarViewModel newInstance(AppPreferenceManager prefManager, RemoteConfigManager remoteConfigManager) {
    return new BottomNavBarViewModel(prefManager, remoteConfigManager);
  }
}
