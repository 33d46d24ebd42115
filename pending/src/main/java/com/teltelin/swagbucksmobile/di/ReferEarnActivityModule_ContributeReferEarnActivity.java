/*
 * Wires ReferEarnActivity into activity injection. The activity's subcomponent builder is stored
 * in the activity injector map under its class, and that subcomponent also carries the injector
 * for InviteFriendFragment, so the fragment is injected as a child of the activity.
 */
package com.teltelin.swagbucksmobile.di;

import android.app.Activity;

import com.teltelin.swagbucksmobile.view.home.activity.ReferEarnActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

@Module(
        subcomponents = ReferEarnActivityModule_ContributeReferEarnActivity.ReferEarnActivitySubcomponent.class
)
public abstract class ReferEarnActivityModule_ContributeReferEarnActivity {
  /**
   * Abstract bindings only, so no instance is ever made.
   */
  private ReferEarnActivityModule_ContributeReferEarnActivity() {}

  /**
   * Lookup uses the activity's exact class. A duplicate ActivityKey in one component fails the
   * build.
   */
  @Binds
  @IntoMap
  @ActivityKey(ReferEarnActivity.class)
  public abstract AndroidInjector.Factory<? extends Activity> bindAndroidInjectorFactory(ReferEarnActivitySubcomponent.Builder builder);

  /**
   * Installing ReferEarnFragmentModuleBuilders here makes the InviteFriendFragment subcomponent a
   * child of this one.
   */
  @Subcomponent(
      modules = ReferEarnFragmentModuleBuilders.class
  )
  public interface ReferEarnActivitySubcomponent extends AndroidInjector<ReferEarnActivity> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<ReferEarnActivity> {}
  }
}
