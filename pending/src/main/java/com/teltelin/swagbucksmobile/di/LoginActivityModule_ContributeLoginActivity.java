/*
 * Binds LoginActivity's subcomponent builder into the injector map keyed by activity class, so
 * LoginActivity instances can be injected through Dagger.Android.
 */
package com.teltelin.swagbucksmobile.di;

import android.app.Activity;

import com.teltelin.swagbucksmobile.view.login.LoginActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

@dagger.Module(
        subcomponents = LoginActivityModule_ContributeLoginActivity.LoginActivitySubcomponent.class
)
public abstract class LoginActivityModule_ContributeLoginActivity {
  private LoginActivityModule_ContributeLoginActivity() {}

  @Binds
  @IntoMap
  @ActivityKey(LoginActivity.class)
  public abstract AndroidInjector.Factory<? extends Activity> bindAndroidInjectorFactory(LoginActivitySubcomponent.Builder builder);

  /**
   * Installing LoginFragmentModuleBuilders here makes the four login fragment subcomponents
   * children of this one. They can then use its bindings, including the seeded LoginActivity.
   */
  @Subcomponent(
      modules = {
          LoginFragmentModuleBuilders.class
      }
  )
  public interface LoginActivitySubcomponent extends AndroidInjector<LoginActivity> {
    @Subcomponent.Builder
    public abstract static class Builder extends AndroidInjector.Builder<LoginActivity> {
    }
  }
}
