package unnamed;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;

/**
 * Wraps the shared token executor in the backing-off provider.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class AppCheckModule_ProvideAppCheckTokenProviderFactory implements Factory<AppCheckTokenProvider> {
  private final Provider<TokenExecutor> appCheckTokenExecutorProvider;

  private AppCheckModule_ProvideAppCheckTokenProviderFactory(Provider<TokenExecutor> appCheckTokenExecutorProvider) {
    this.appCheckTokenExecutorProvider = appCheckTokenExecutorProvider;
  }

  @Override
  public AppCheckTokenProvider get() {
    return provideAppCheckTokenProvider(appCheckTokenExecutorProvider.get());
  }

  public static AppCheckModule_ProvideAppCheckTokenProviderFactory create(Provider<TokenExecutor> appCheckTokenExecutorProvider) {
    return new AppCheckModule_ProvideAppCheckTokenProviderFactory(appCheckTokenExecutorProvider);
  }

  public static AppCheckTokenProvider provideAppCheckTokenProvider(TokenExecutor appCheckTokenExecutor) {
    return Preconditions.checkNotNullFromProvides(AppCheckModule.INSTANCE.provideAppCheckTokenProvider(appCheckTokenExecutor));
  }
}
