/*
 * Registers AnswerTabFragment in the fragment injector map. Each injection creates a new
 * subcomponent from this builder, so each fragment instance gets its own subcomponent.
 */
package com.teltelin.swagbucksmobile.di;

import androidx.fragment.app.Fragment;

import com.teltelin.swagbucksmobile.view.home.answer.AnswerTabFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.support.FragmentKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = HomeFragmentModuleBuilders_ContributeAnswerTabFragment.AnswerTabFragmentSubcomponent.class)
public abstract class HomeFragmentModuleBuilders_ContributeAnswerTabFragment {
  private HomeFragmentModuleBuilders_ContributeAnswerTabFragment() {}

  @Binds
  @IntoMap
  @FragmentKey(AnswerTabFragment.class)
  public abstract AndroidInjector.Factory<? extends Fragment> bindAndroidInjectorFactory(AnswerTabFragmentSubcomponent.Builder builder);

  @Subcomponent
  public interface AnswerTabFragmentSubcomponent extends AndroidInjector<AnswerTabFragment> {
    /**
     * The inherited create(instance) seeds the fragment, builds the subcomponent and calls inject
     * in one step.
     */
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<AnswerTabFragment> {}
  }
}
