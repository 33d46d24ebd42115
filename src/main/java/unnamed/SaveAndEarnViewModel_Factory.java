package unnamed;

import com.teltelin.swagbucksmobile.model.storage.AppPreferenceManager;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SaveAndEarnViewModel_Factory implements Factory<SaveAndEarnViewModel> {
  private final Provider<AppPreferenceManager> preferenceManagerProvider;

  private SaveAndEarnViewModel_Factory(Provider<AppPreferenceManager> preferenceManagerProvider) {
    this.preferenceManagerProvider = preferenceManagerProvider;
  }

  @Override
  public SaveAndEarnViewModel get() {
    return newInstance(preferenceManagerProvider.get());
  }

  public static SaveAndEarnViewModel_Factory create(
      Provider<AppPreferenceManager> preferenceManagerProvider) {
    return new SaveAndEarnViewModel_Factory(preferenceManagerProvider);
  }

  public static SaveAndEarnViewModel newInstance(AppPreferenceManager preferenceManager) {
    return new SaveAndEarnViewModel(preferenceManager);
  }
}
