/*
 * Wires PermissionActivity into activity injection. Its builder goes into the activity injector
 * map, and its subcomponent carries the permission fragment injectors, so those fragments are
 * injected as children of this activity.
 */
package com.teltelin.swagbucksmobile.di;

import android.app.Activity;

import com.teltelin.swagbucksmobile.view.permissionscreen.PermissionActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

@Module(
        subcomponents = PermissionActivityModule_ContributePermissionActivity.PermissionActivitySubcomponent.class
)
public abstract class PermissionActivityModule_ContributePermissionActivity {
  private PermissionActivityModule_ContributePermissionActivity() {}

  /**
   * Binding the Builder as a Factory works because AndroidInjector.Builder implements
   * AndroidInjector.Factory. One key per component, or Dagger rejects the map.
   */
  @Binds
  @IntoMap
  @ActivityKey(PermissionActivity.class)
  public abstract AndroidInjector.Factory<? extends Activity> bindAndroidInjectorFactory(PermissionActivitySubcomponent.Builder builder);

  /**
   * Adding PermissionFragModuleBuilders here puts the five permission fragment subcomponents under
   * this one, so they inherit its and its parents' bindings.
   */
  @Subcomponent(
      modules = PermissionFragModuleBuilders.class
  )
  public interface PermissionActivitySubcomponent extends AndroidInjector<PermissionActivity> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<PermissionActivity> {}
  }
}
