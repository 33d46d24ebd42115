/*
 * Registers an injector for AccessibilityOnboardingActivity, keyed in the activity-injector map by
 * its class. Its subcomponent installs AccessibilityFragmentModule, making the onboarding fragment
 * injectors children of this activity's graph.
 */
package com.teltelin.swagbucksmobile.di;

import android.app.Activity;

import com.teltelin.swagbucksmobile.view.accessibilityonboarding.AccessibilityOnboardingActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

@Module(subcomponents = AcivityOnboardingModule_AccessibilityOnboardingActivity.AccessibilityOnboardingActivitySubcomponent.class)
public abstract class AcivityOnboardingModule_AccessibilityOnboardingActivity {
  private AcivityOnboardingModule_AccessibilityOnboardingActivity() {}

  /**
   * Binds this activity's subcomponent builder as the factory under the
   * AccessibilityOnboardingActivity key.
   */
  @Binds
  @IntoMap
  @ActivityKey(AccessibilityOnboardingActivity.class)
  public abstract AndroidInjector.Factory<? extends Activity> bindAndroidInjectorFactory(
      AccessibilityOnboardingActivitySubcomponent.Builder builder);

  /**
   * Installing AccessibilityFragmentModule here is what places the fragment subcomponents beneath
   * this activity's graph.
   */
  @Subcomponent(modules = AccessibilityFragmentModule.class)
  public interface AccessibilityOnboardingActivitySubcomponent extends AndroidInjector<AccessibilityOnboardingActivity> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<AccessibilityOnboardingActivity> {}
  }
}
