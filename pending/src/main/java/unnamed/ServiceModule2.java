/*
 * Registers PasswordRegistrationViewModel in two Dagger multibinding maps keyed lazily by its
 * class. One map is installed in SingletonComponent and holds a boolean under the
 * FeatureFlag.Enabled qualifier. The other is installed in IntegrityRequest and holds a
 * BaseViewModel under the FeatureFlag qualifier.
 */
package unnamed;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

@OriginatingElement(topLevelClass = PasswordRegistrationViewModel.class)
public final class ServiceModule2 {

  @Module
  @InstallIn(SingletonComponent.class)
  public static final class Enabled {

    /**
     * Contributes true under PasswordRegistrationViewModel's key, so this flag always reports it
     * enabled.
     */
    @Provides
    @IntoMap
    @LazyClassKey(PasswordRegistrationViewModel.class)
    @FeatureFlag.Enabled
    public static boolean isEnabled() {
      return true;
    }
  }

  /**
   * Abstract because a Binds method has no body; Dagger supplies the PasswordRegistrationViewModel
   * it can construct as this map entry's value.
   */
  @Module
  @InstallIn(IntegrityRequest.class)
  public abstract static class Factory {

    /**
     * Binds the view model into the keyed map.
     */
    @Binds
    @IntoMap
    @LazyClassKey(PasswordRegistrationViewModel.class)
    @FeatureFlag
    public abstract BaseViewModel create(PasswordRegistrationViewModel viewModel);
  }
}
