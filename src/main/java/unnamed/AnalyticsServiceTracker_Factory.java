package unnamed;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AnalyticsServiceTracker_Factory implements Factory<AnalyticsServiceTracker> {
  private final Provider<AnalyticsService> analyticsServiceProvider;

  public AnalyticsServiceTracker_Factory(Provider<AnalyticsService> analyticsServiceProvider) {
    this.analyticsServiceProvider = analyticsServiceProvider;
  }

  @Override
  public AnalyticsServiceTracker get() {
    return newInstance(analyticsServiceProvider.get());
  }

  public static AnalyticsServiceTracker_Factory create(
      Provider<AnalyticsService> analyticsServiceProvider) {
    return new AnalyticsServiceTracker_Factory(analyticsServiceProvider);
  }

  public static AnalyticsServiceTracker newInstance(AnalyticsService analyticsService) {
    return new AnalyticsServiceTracker(analyticsService);
  }
}
