/*
 * Registers AnswerFragment's injector factory by binding the AnswerFragmentSubcomponent builder as
 * its map value. Each injection of that fragment class builds a subcomponent through this builder,
 * which then injects the fragment.
 */
package com.teltelin.swagbucksmobile.di;

import androidx.fragment.app.Fragment;

import com.teltelin.swagbucksmobile.view.home.fragment.AnswerFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.support.FragmentKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = HomeFragmentModuleBuilders_ContributeAnswerFragment.AnswerFragmentSubcomponent.class)
public abstract class HomeFragmentModuleBuilders_ContributeAnswerFragment {
  private HomeFragmentModuleBuilders_ContributeAnswerFragment() {}

  /**
   * This fills the injector map keyed by AndroidX Fragment classes. AnswerFragment may
   * appear there only once.
   */
  @Binds
  @IntoMap
  @FragmentKey(AnswerFragment.class)
  abstract AndroidInjector.Factory<? extends Fragment> bindAndroidInjectorFactory(AnswerFragmentSubcomponent.Builder builder);

  /**
   * The subcomponent lists no modules of its own, so AnswerFragment's dependencies must come from
   * the enclosing component.
   */
  @Subcomponent
  public interface AnswerFragmentSubcomponent extends AndroidInjector<AnswerFragment> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<AnswerFragment> {}
  }
}
