package unnamed;

import com.google.gson.Gson;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Qualified RemoteConfigModule.Gson, apart from any other Gson binding.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("unnamed.RemoteConfigModule.Gson")
@DaggerGenerated
public final class RemoteConfigModule_ProvideGsonFactory implements Factory<Gson> {
  @Override
  public Gson get() {
    return provideGson();
  }

  public static RemoteConfigModule_ProvideGsonFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static Gson provideGson() {
    return Preconditions.checkNotNullFromProvides(RemoteConfigModule.INSTANCE.provideGson());
  }

  private static final class InstanceHolder {
    static final RemoteConfigModule_ProvideGsonFactory INSTANCE = new RemoteConfigModule_ProvideGsonFactory();
  }
}
