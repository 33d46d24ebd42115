package unnamed;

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
 * Exposes the base URL interceptor under its source interface.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class NetworkingModule_BindBaseUrlInterceptorFactory implements Factory<BaseUrlInterceptorSource> {
  private final NetworkingModule module;

  private final Provider<RetrofitBaseURLInterceptor> implProvider;

  private NetworkingModule_BindBaseUrlInterceptorFactory(NetworkingModule module, Provider<RetrofitBaseURLInterceptor> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  @Override
  public BaseUrlInterceptorSource get() {
    return bindBaseUrlInterceptor(module, implProvider.get());
  }

  public static NetworkingModule_BindBaseUrlInterceptorFactory create(NetworkingModule module, Provider<RetrofitBaseURLInterceptor> implProvider) {
    return new NetworkingModule_BindBaseUrlInterceptorFactory(module, implProvider);
  }

  public static BaseUrlInterceptorSource bindBaseUrlInterceptor(NetworkingModule instance, RetrofitBaseURLInterceptor impl) {
    return Preconditions.checkNotNullFromProvides(instance.bindBaseUrlInterceptor(impl));
  }
}
