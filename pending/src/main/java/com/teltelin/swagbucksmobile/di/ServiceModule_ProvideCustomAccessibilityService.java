/*
 * Registers an injector for CustomAccessibilityService. Its subcomponent builder is bound into the
 * service injector map under the service class and is used when the service is injected through
 * dagger.android, building a subcomponent seeded with the running service instance.
 */
package com.teltelin.swagbucksmobile.di;

import android.app.Service;

import com.teltelin.swagbucksmobile.accessibilityservice.CustomAccessibilityService;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.ServiceKey;
import dagger.multibindings.IntoMap;

@Module(
        subcomponents = ServiceModule_ProvideCustomAccessibilityService.CustomAccessibilityServiceSubcomponent.class
)
public abstract class ServiceModule_ProvideCustomAccessibilityService {
  /**
   * Holds only abstract bindings, so no instance is needed.
   */
  private ServiceModule_ProvideCustomAccessibilityService() {}

  /**
   * Services use a separate map keyed by ServiceKey, apart from activities and fragments. A
   * duplicate key in one component fails the build.
   */
  @Binds
  @IntoMap
  @ServiceKey(CustomAccessibilityService.class)
  public abstract AndroidInjector.Factory<? extends Service> bindAndroidInjectorFactory(CustomAccessibilityServiceSubcomponent.Builder builder);

  @Subcomponent
  public interface CustomAccessibilityServiceSubcomponent extends AndroidInjector<CustomAccessibilityService> {
    /**
     * Seeds the service instance before building, producing a new subcomponent per injection.
     */
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<CustomAccessibilityService> {}
  }
}
