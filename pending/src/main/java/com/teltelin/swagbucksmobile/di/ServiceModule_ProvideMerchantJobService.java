/*
 * Registers an injector for MerchantJobService. Its subcomponent builder is placed in the service
 * injector map under that class, so injecting the service through dagger.android creates a
 * subcomponent seeded with it.
 */
package com.teltelin.swagbucksmobile.di;

import android.app.Service;

import com.teltelin.swagbucksmobile.jobschedulers.MerchantJobService;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.ServiceKey;
import dagger.multibindings.IntoMap;

@Module(
        subcomponents = ServiceModule_ProvideMerchantJobService.MerchantJobServiceSubcomponent.class
)
public abstract class ServiceModule_ProvideMerchantJobService {
  /**
   * Never instantiated, since every binding is abstract.
   */
  private ServiceModule_ProvideMerchantJobService() {}

  /**
   * Matched against the service's exact runtime class. The key must be unique within the
   * component.
   */
  @Binds
  @IntoMap
  @ServiceKey(MerchantJobService.class)
  public abstract AndroidInjector.Factory<? extends Service> bindAndroidInjectorFactory(MerchantJobServiceSubcomponent.Builder builder);

  @Subcomponent
  public interface MerchantJobServiceSubcomponent extends AndroidInjector<MerchantJobService> {
    /**
     * Each create call seeds the service and builds a fresh subcomponent.
     */
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<MerchantJobService> {}
  }
}
