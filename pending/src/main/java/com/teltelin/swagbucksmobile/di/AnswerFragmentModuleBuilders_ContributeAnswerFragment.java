/*
 * Registers an injector for AnswerFragment. A subcomponent for that class is bound into the
 * fragment-injector map under the fragment's class, and AnswerActivity's subcomponent installs the
 * module containing it.
 */
package com.teltelin.swagbucksmobile.di;

import androidx.fragment.app.Fragment;

import com.teltelin.swagbucksmobile.view.home.fragment.AnswerFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.support.FragmentKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = AnswerFragmentModuleBuilders_ContributeAnswerFragment.AnswerFragmentSubcomponent.class)
public abstract class AnswerFragmentModuleBuilders_ContributeAnswerFragment {
  private AnswerFragmentModuleBuilders_ContributeAnswerFragment() {}

  /**
   * Maps the AnswerFragment class to this subcomponent's builder so that fragment injection can
   * find a factory.
   */
  @Binds
  @IntoMap
  @FragmentKey(AnswerFragment.class)
  public abstract AndroidInjector.Factory<? extends Fragment> bindAndroidInjectorFactory(
      AnswerFragmentSubcomponent.Builder builder);

  /**
   * This subcomponent has no modules of its own, so it draws on bindings from the graphs above it.
   */
  @Subcomponent
  public interface AnswerFragmentSubcomponent extends AndroidInjector<AnswerFragment> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<AnswerFragment> {}
  }
}
