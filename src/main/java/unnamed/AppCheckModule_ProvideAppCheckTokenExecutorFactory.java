package unnamed;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * One executor for the whole app; the module object builds it on each call and the component caches it.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class AppCheckModule_ProvideAppCheckTokenExecutorFactory implements Factory<TokenExecutor> {
  @Override
  public TokenExecutor get() {
    return provideAppCheckTokenExecutor();
  }

  public static AppCheckModule_ProvideAppCheckTokenExecutorFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static TokenExecutor provideAppCheckTokenExecutor() {
    return Preconditions.checkNotNullFromProvides(AppCheckModule.INSTANCE.provideAppCheckTokenExecutor());
  }

  private static final class InstanceHolder {
    static final AppCheckModule_ProvideAppCheckTokenExecutorFactory INSTANCE = new AppCheckModule_ProvideAppCheckTokenExecutorFactory();
  }
}
