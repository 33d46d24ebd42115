/*
 * Registers an injector for SbOfferDetailActivity. When that activity asks the dispatching
 * injector for injection, its class selects this module's builder from the map, and a new
 * subcomponent is built for that one instance.
 */
package com.teltelin.swagbucksmobile.di;

import android.app.Activity;

import com.teltelin.swagbucksmobile.view.home.discover.SbOfferDetailActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

@Module(
        subcomponents = HomeActivityModule_ContributeSbOfferDetailActivity.SbOfferDetailActivitySubcomponent.class)
public abstract class HomeActivityModule_ContributeSbOfferDetailActivity {
  private HomeActivityModule_ContributeSbOfferDetailActivity() {}

  @Binds
  @IntoMap
  @ActivityKey(SbOfferDetailActivity.class)
  public abstract AndroidInjector.Factory<? extends Activity> bindAndroidInjectorFactory(
      SbOfferDetailActivitySubcomponent.Builder builder);

  /**
   * Lists no modules, so the subcomponent can inject only what the parent component provides plus
   * the seeded activity.
   */
  @Subcomponent
  public interface SbOfferDetailActivitySubcomponent
      extends AndroidInjector<SbOfferDetailActivity> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<SbOfferDetailActivity> {}
  }
}
