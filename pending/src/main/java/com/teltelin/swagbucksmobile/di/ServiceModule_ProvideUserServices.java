/*
 * Registers an injector for UserServices. The subcomponent builder is bound into the service
 * injector map under that class, and injection builds a subcomponent seeded with the service
 * instance.
 */
package com.teltelin.swagbucksmobile.di;

import android.app.Service;

import com.teltelin.swagbucksmobile.aidl.UserServices;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.ServiceKey;
import dagger.multibindings.IntoMap;

@Module(
        subcomponents = ServiceModule_ProvideUserServices.UserServicesSubcomponent.class
)
public abstract class ServiceModule_ProvideUserServices {
  /**
   * Only abstract bindings, so there is nothing to construct.
   */
  private ServiceModule_ProvideUserServices() {}

  /**
   * A Builder is a Factory through AndroidInjector.Builder. Duplicate ServiceKey entries fail the
   * build.
   */
  @Binds
  @IntoMap
  @ServiceKey(UserServices.class)
  public abstract AndroidInjector.Factory<? extends Service> bindAndroidInjectorFactory(UserServicesSubcomponent.Builder builder);

  @Subcomponent
  public interface UserServicesSubcomponent extends AndroidInjector<UserServices> {
    /**
     * create(service) seeds, then builds anew on each injection.
     */
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<UserServices> {}
  }
}
