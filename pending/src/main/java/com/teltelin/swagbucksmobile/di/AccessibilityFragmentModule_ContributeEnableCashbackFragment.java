/*
 * Registers an injector for EnableCashbackFragment. A subcomponent dedicated to that class is
 * reached through a map entry keyed by the fragment's class, and the fragment injector looks up
 * that entry at injection time.
 */
package com.teltelin.swagbucksmobile.di;

import androidx.fragment.app.Fragment;

import com.teltelin.swagbucksmobile.view.accessibilityonboarding.EnableCashbackFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.support.FragmentKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = AccessibilityFragmentModule_ContributeEnableCashbackFragment.EnableCashbackFragmentSubcomponent.class)
public abstract class AccessibilityFragmentModule_ContributeEnableCashbackFragment {
  private AccessibilityFragmentModule_ContributeEnableCashbackFragment() {}

  /**
   * Puts the subcomponent builder into the fragment-injector map as the factory for
   * EnableCashbackFragment. Any duplicate key for the same class in one graph would be rejected.
   */
  @Binds
  @IntoMap
  @FragmentKey(EnableCashbackFragment.class)
  public abstract AndroidInjector.Factory<? extends Fragment> bindAndroidInjectorFactory(
      EnableCashbackFragmentSubcomponent.Builder builder);

  @Subcomponent
  public interface EnableCashbackFragmentSubcomponent extends AndroidInjector<EnableCashbackFragment> {
    /**
     * The builder takes the fragment instance and then creates the subcomponent that injects it.
     */
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<EnableCashbackFragment> {}
  }
}
