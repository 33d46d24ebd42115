package unnamed;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Hands out the tracker's process-wide instance.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class WindowTrackerModule_ProvideWindowInfoTrackerFactory implements Factory<WindowInfoTracker> {
  @Override
  public WindowInfoTracker get() {
    return provideWindowInfoTracker();
  }

  public static WindowTrackerModule_ProvideWindowInfoTrackerFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static WindowInfoTracker provideWindowInfoTracker() {
    return Preconditions.checkNotNullFromProvides(WindowTrackerModule.INSTANCE.provideWindowInfoTracker());
  }

  private static final class InstanceHolder {
    static final WindowTrackerModule_ProvideWindowInfoTrackerFactory INSTANCE = new WindowTrackerModule_ProvideWindowInfoTrackerFactory();
  }
}
