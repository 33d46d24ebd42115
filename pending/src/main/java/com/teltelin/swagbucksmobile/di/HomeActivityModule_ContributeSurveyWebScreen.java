/*
 * Lets SurveyWebScreen be member-injected: its class keys an entry in the activity injector map
 * whose value is the builder of a per-instance subcomponent.
 */
package com.teltelin.swagbucksmobile.di;

import android.app.Activity;

import com.teltelin.swagbucksmobile.view.SurveyWebScreen;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

@Module(
        subcomponents = HomeActivityModule_ContributeSurveyWebScreen.SurveyWebScreenSubcomponent.class)
public abstract class HomeActivityModule_ContributeSurveyWebScreen {
  private HomeActivityModule_ContributeSurveyWebScreen() {}

  /**
   * Without this entry, injecting SurveyWebScreen through the dispatching injector fails at
   * runtime because its class has no factory in the map.
   */
  @Binds
  @IntoMap
  @ActivityKey(SurveyWebScreen.class)
  public abstract AndroidInjector.Factory<? extends Activity> bindAndroidInjectorFactory(
      SurveyWebScreenSubcomponent.Builder builder);

  @Subcomponent
  public interface SurveyWebScreenSubcomponent
      extends AndroidInjector<SurveyWebScreen> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<SurveyWebScreen> {}
  }
}
