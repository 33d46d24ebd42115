/*
 * Registers NotificationsSettingsActivity with Dagger.Android. Its subcomponent builder goes into
 * the activity injector map, so a dispatching injector can find it by the activity's runtime class
 * and inject each instance that asks.
 */
package com.teltelin.swagbucksmobile.di;

import android.app.Activity;

import com.teltelin.swagbucksmobile.view.home.activity.NotificationsSettingsActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

@dagger.Module(
        subcomponents = MainActivityModule_ContributeNotificationsSettingsActivity.NotificationsSettingsActivitySubcomponent.class
)
public abstract class MainActivityModule_ContributeNotificationsSettingsActivity {
  private MainActivityModule_ContributeNotificationsSettingsActivity() {}

  @Binds
  @IntoMap
  @ActivityKey(NotificationsSettingsActivity.class)
  public abstract AndroidInjector.Factory<? extends Activity> bindAndroidInjectorFactory(NotificationsSettingsActivitySubcomponent.Builder builder);

  /**
   * The subcomponent extends AndroidInjector for this one activity type, so its inject method
   * accepts only NotificationsSettingsActivity.
   */
  @Subcomponent
  public interface NotificationsSettingsActivitySubcomponent extends AndroidInjector<NotificationsSettingsActivity> {
    @Subcomponent.Builder
    public abstract static class Builder extends AndroidInjector.Builder<NotificationsSettingsActivity> {
    }
  }
}
