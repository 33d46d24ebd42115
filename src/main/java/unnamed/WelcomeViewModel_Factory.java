package unnamed;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@QualifierMetadata
@ScopeMetadata
@DaggerGenerated
public final class WelcomeViewModel_Factory implements Factory<WelcomeViewModel> {
  @Override
  public WelcomeViewModel get() {
    return newInstance();
  }

  public static WelcomeViewModel_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static WelcomeViewModel newInstance() {
    return new WelcomeViewModel();
  }

  public static final class InstanceHolder {
    public static final WelcomeViewModel_Factory INSTANCE = new WelcomeViewModel_Factory();
  }
}
