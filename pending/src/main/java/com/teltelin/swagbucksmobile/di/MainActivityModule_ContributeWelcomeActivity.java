/*
 * Adds WelcomeActivity to Dagger.Android's activity injector map, keyed by its class. The entry is
 * backed by a subcomponent that performs the actual member injection.
 */
package com.teltelin.swagbucksmobile.di;

import android.app.Activity;

import com.teltelin.swagbucksmobile.view.welcome.WelcomeActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

@dagger.Module(
        subcomponents = MainActivityModule_ContributeWelcomeActivity.WelcomeActivitySubcomponent.class
)
public abstract class MainActivityModule_ContributeWelcomeActivity {
  private MainActivityModule_ContributeWelcomeActivity() {}

  /**
   * Without this entry, injecting a WelcomeActivity through a dispatching injector would fail
   * because no factory exists for it.
   */
  @Binds
  @IntoMap
  @ActivityKey(WelcomeActivity.class)
  public abstract AndroidInjector.Factory<? extends Activity> bindAndroidInjectorFactory(WelcomeActivitySubcomponent.Builder builder);

  @Subcomponent
  public interface WelcomeActivitySubcomponent extends AndroidInjector<WelcomeActivity> {
    /**
     * The builder is empty because create(instance), inherited from AndroidInjector.Builder, seeds
     * the WelcomeActivity and builds the subcomponent.
     */
    @Subcomponent.Builder
    public abstract static class Builder extends AndroidInjector.Builder<WelcomeActivity> {
    }
  }
}
