/*
 * Makes AnswerMainFragment injectable: a dispatching fragment injector looks its class up and
 * takes this builder. It seeds the builder with the fragment and builds a subcomponent that
 * injects its members.
 */
package com.teltelin.swagbucksmobile.di;

import androidx.fragment.app.Fragment;

import com.teltelin.swagbucksmobile.view.home.answer.AnswerMainFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.support.FragmentKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = HomeFragmentModuleBuilders_ContributeAnswerMainFragment.AnswerMainFragmentSubcomponent.class)
public abstract class HomeFragmentModuleBuilders_ContributeAnswerMainFragment {
  private HomeFragmentModuleBuilders_ContributeAnswerMainFragment() {}

  @Binds
  @IntoMap
  @FragmentKey(AnswerMainFragment.class)
  public abstract AndroidInjector.Factory<? extends Fragment> bindAndroidInjectorFactory(AnswerMainFragmentSubcomponent.Builder builder);

  /**
   * Declares no modules, so every dependency AnswerMainFragment needs must already be bound in the
   * parent component.
   */
  @Subcomponent
  public interface AnswerMainFragmentSubcomponent extends AndroidInjector<AnswerMainFragment> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<AnswerMainFragment> {}
  }
}
