package unnamed;

import com.teltelin.core.networking.service.ThirdPartyService;
import com.teltelin.modules.shared.PreferencesStore;
import com.teltelin.swagbucksmobile.model.apiServices.ReceivedCookiesInterceptor;
import com.teltelin.swagbucksmobile.model.apiServices.RetrofitBaseURLInterceptor;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;

/**
 * The preferences store supplies the cookies each request of this client carries.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class NetworkingModule_ProvideThirdPartyAppServiceFactory implements Factory<ThirdPartyService> {
  private final NetworkingModule module;

  private final Provider<PreferencesStore> preferencesStoreProvider;

  private final Provider<ReceivedCookiesInterceptor> receivedCookiesInterceptorProvider;

  private final Provider<RetrofitBaseURLInterceptor> retrofitBaseURLInterceptorProvider;

  private NetworkingModule_ProvideThirdPartyAppServiceFactory(NetworkingModule module, Provider<PreferencesStore> preferencesStoreProvider, Provider<ReceivedCookiesInterceptor> receivedCookiesInterceptorProvider, Provider<RetrofitBaseURLInterceptor> retrofitBaseURLInterceptorProvider) {
    this.module = module;
    this.preferencesStoreProvider = preferencesStoreProvider;
    this.receivedCookiesInterceptorProvider = receivedCookiesInterceptorProvider;
    this.retrofitBaseURLInterceptorProvider = retrofitBaseURLInterceptorProvider;
  }

  @Override
  public ThirdPartyService get() {
    return provideThirdPartyAppService(module, preferencesStoreProvider.get(), receivedCookiesInterceptorProvider.get(), retrofitBaseURLInterceptorProvider.get());
  }

  public static NetworkingModule_ProvideThirdPartyAppServiceFactory create(NetworkingModule module, Provider<PreferencesStore> preferencesStoreProvider, Provider<ReceivedCookiesInterceptor> receivedCookiesInterceptorProvider, Provider<RetrofitBaseURLInterceptor> retrofitBaseURLInterceptorProvider) {
    return new NetworkingModule_ProvideThirdPartyAppServiceFactory(module, preferencesStoreProvider, receivedCookiesInterceptorProvider, retrofitBaseURLInterceptorProvider);
  }

  public static ThirdPartyService provideThirdPartyAppService(NetworkingModule instance, PreferencesStore preferencesStore, ReceivedCookiesInterceptor receivedCookiesInterceptor, RetrofitBaseURLInterceptor retrofitBaseURLInterceptor) {
    return Preconditions.checkNotNullFromProvides(instance.provideThirdPartyAppService(preferencesStore, receivedCookiesInterceptor, retrofitBaseURLInterceptor));
  }
}
