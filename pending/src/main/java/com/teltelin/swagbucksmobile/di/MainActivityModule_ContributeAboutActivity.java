/*
 * Adds the AboutActivity entry to the injector factory map keyed by activity class. The entry is
 * backed by a subcomponent that injects one AboutActivity each time it is built.
 */
package com.teltelin.swagbucksmobile.di;

import android.app.Activity;

import com.teltelin.swagbucksmobile.view.home.activity.AboutActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

@dagger.Module(
        subcomponents = MainActivityModule_ContributeAboutActivity.AboutActivitySubcomponent.class
)
public abstract class MainActivityModule_ContributeAboutActivity {
  private MainActivityModule_ContributeAboutActivity() {}

  /**
   * The builder is bound rather than a subcomponent instance, so each new AboutActivity gets a
   * freshly built subcomponent.
   */
  @Binds
  @IntoMap
  @ActivityKey(AboutActivity.class)
  public abstract AndroidInjector.Factory<? extends Activity> bindAndroidInjectorFactory(AboutActivitySubcomponent.Builder builder);

  @Subcomponent
  public interface AboutActivitySubcomponent extends AndroidInjector<AboutActivity> {
    @Subcomponent.Builder
    public abstract static class Builder extends AndroidInjector.Builder<AboutActivity> {
    }
  }
}
