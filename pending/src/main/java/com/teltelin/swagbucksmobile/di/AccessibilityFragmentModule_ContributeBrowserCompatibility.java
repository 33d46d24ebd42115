/*
 * Registers an injector for BrowserCompatibility. It declares a subcomponent for that one class,
 * plus a fragment-injector map entry keyed by the class so that an injection lookup finds this
 * subcomponent's builder.
 */
package com.teltelin.swagbucksmobile.di;

import androidx.fragment.app.Fragment;

import com.teltelin.swagbucksmobile.view.accessibilityonboarding.BrowserCompatibility;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.support.FragmentKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = AccessibilityFragmentModule_ContributeBrowserCompatibility.BrowserCompatibilitySubcomponent.class)
public abstract class AccessibilityFragmentModule_ContributeBrowserCompatibility {
  private AccessibilityFragmentModule_ContributeBrowserCompatibility() {}

  /**
   * Stores the builder as the factory under the BrowserCompatibility key. Without this entry,
   * injecting that fragment would find no factory and fail.
   */
  @Binds
  @IntoMap
  @FragmentKey(BrowserCompatibility.class)
  public abstract AndroidInjector.Factory<? extends Fragment> bindAndroidInjectorFactory(
      BrowserCompatibilitySubcomponent.Builder builder);

  @Subcomponent
  public interface BrowserCompatibilitySubcomponent extends AndroidInjector<BrowserCompatibility> {
    /**
     * Because this extends AndroidInjector.Builder, the fragment instance is seeded into the
     * subcomponent before it is built and injected.
     */
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<BrowserCompatibility> {}
  }
}
