package unnamed;

import com.teltelin.modules.shared.PreferencesStore;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class UserRepositoryImpl_Factory implements Factory<UserRepositoryImpl> {
  private final Provider<NetworkDataSource> networkDataSourceProvider;

  private final Provider<PreferencesStore> preferencesStoreProvider;

  public UserRepositoryImpl_Factory(Provider<NetworkDataSource> networkDataSourceProvider,
      Provider<PreferencesStore> preferencesStoreProvider) {
    this.networkDataSourceProvider = networkDataSourceProvider;
    this.preferencesStoreProvider = preferencesStoreProvider;
  }

  @Override
  public UserRepositoryImpl get() {
    return newInstance(networkDataSourceProvider.get(), preferencesStoreProvider.get());
  }

  public static UserRepositoryImpl_Factory create(
      Provider<NetworkDataSource> networkDataSourceProvider,
      Provider<PreferencesStore> preferencesStoreProvider) {
    return new UserRepositoryImpl_Factory(networkDataSourceProvider, preferencesStoreProvider);
  }

  public static UserRepositoryImpl newInstance(NetworkDataSource networkDataSource,
      PreferencesStore preferencesStore) {
    return new UserRepositoryImpl(networkDataSource, preferencesStore);
  }
}
