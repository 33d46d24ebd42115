/*
 * Registers an injector for SupportBrowserFragment. A subcomponent for that class is exposed
 * through a fragment-injector map entry keyed by the fragment's class, and that entry is found
 * when the fragment requests injection.
 */
package com.teltelin.swagbucksmobile.di;

import androidx.fragment.app.Fragment;

import com.teltelin.swagbucksmobile.view.accessibilityonboarding.SupportBrowserFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.support.FragmentKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = AccessibilityFragmentModule_ContributeSupportBrowserFragment.SupportBrowserFragmentSubcomponent.class)
public abstract class AccessibilityFragmentModule_ContributeSupportBrowserFragment {
  private AccessibilityFragmentModule_ContributeSupportBrowserFragment() {}

  /**
   * Maps the SupportBrowserFragment class to this subcomponent's builder. If this binding is
   * removed, injection of that fragment has no factory to use.
   */
  @Binds
  @IntoMap
  @FragmentKey(SupportBrowserFragment.class)
  public abstract AndroidInjector.Factory<? extends Fragment> bindAndroidInjectorFactory(
      SupportBrowserFragmentSubcomponent.Builder builder);

  @Subcomponent
  public interface SupportBrowserFragmentSubcomponent extends AndroidInjector<SupportBrowserFragment> {
    /**
     * The builder receives the fragment as its seed, then builds the subcomponent that injects the
     * fragment's members.
     */
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<SupportBrowserFragment> {}
  }
}
