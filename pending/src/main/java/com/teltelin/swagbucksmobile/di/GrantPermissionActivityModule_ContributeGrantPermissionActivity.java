/*
 * Registers an injector for GrantPermissionActivity. A subcomponent for that class is bound into
 * the activity-injector map under its class, which activity injection looks up when the activity
 * requests its members.
 */
package com.teltelin.swagbucksmobile.di;

import android.app.Activity;

import com.teltelin.swagbucksmobile.view.accessibilityonboarding.GrantPermissionActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

@Module(subcomponents = GrantPermissionActivityModule_ContributeGrantPermissionActivity.GrantPermissionActivitySubcomponent.class)
public abstract class GrantPermissionActivityModule_ContributeGrantPermissionActivity {
  private GrantPermissionActivityModule_ContributeGrantPermissionActivity() {}

  /**
   * Stores this subcomponent's builder as the factory for the GrantPermissionActivity key. Without
   * it, injecting the activity would fail.
   */
  @Binds
  @IntoMap
  @ActivityKey(GrantPermissionActivity.class)
  public abstract AndroidInjector.Factory<? extends Activity> bindAndroidInjectorFactory(
      GrantPermissionActivitySubcomponent.Builder builder);

  /**
   * The subcomponent has no modules, so the activity sees only bindings inherited from the
   * enclosing graph.
   */
  @Subcomponent
  public interface GrantPermissionActivitySubcomponent extends AndroidInjector<GrantPermissionActivity> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<GrantPermissionActivity> {}
  }
}
