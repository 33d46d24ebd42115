/*
 * Wires BothPermissionActivity into activity injection. Its subcomponent's builder is stored in
 * the activity injector map under the activity's class, and that entry is looked up when the
 * activity is injected.
 */
package com.teltelin.swagbucksmobile.di;

import android.app.Activity;

import com.teltelin.swagbucksmobile.view.permissionscreen.BothPermissionActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

@Module(
        subcomponents = PermissionActivityModule_ContributeBothPermissionActivity.BothPermissionActivitySubcomponent.class
)
public abstract class PermissionActivityModule_ContributeBothPermissionActivity {
  /**
   * Never instantiated, since every binding here is abstract.
   */
  private PermissionActivityModule_ContributeBothPermissionActivity() {}

  /**
   * Lookup uses the instance's exact runtime class, so a subclass of BothPermissionActivity would
   * find no entry under this key.
   */
  @Binds
  @IntoMap
  @ActivityKey(BothPermissionActivity.class)
  public abstract AndroidInjector.Factory<? extends Activity> bindAndroidInjectorFactory(BothPermissionActivitySubcomponent.Builder builder);

  @Subcomponent
  public interface BothPermissionActivitySubcomponent extends AndroidInjector<BothPermissionActivity> {
    /**
     * create(activity) seeds the activity into the builder and then builds, so each injection gets
     * a fresh subcomponent.
     */
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<BothPermissionActivity> {}
  }
}
