package com.teltelin.swagbucksmobile.di;

import androidx.fragment.app.Fragment;

import com.teltelin.swagbucksmobile.view.home.discover.PrivoNorRewardFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.support.FragmentKey;
import dagger.multibindings.IntoMap;

/**
 * Declares the subcomponent that injects PrivoNorRewardFragment; a new instance is built for each
 * fragment that is injected.
 */
@Module(subcomponents = HomeFragmentModuleBuilders_ContributePrivoNorRewardFragment.PrivoNorRewardFragmentSubcomponent.class)
public abstract class HomeFragmentModuleBuilders_ContributePrivoNorRewardFragment {
  private HomeFragmentModuleBuilders_ContributePrivoNorRewardFragment() {}

  /**
   * Registers the builder under PrivoNorRewardFragment in the fragment injector map; if the entry is
   * missing, that fragment fails at runtime when injected.
   */
  @Binds
  @IntoMap
  @FragmentKey(PrivoNorRewardFragment.class)
  public abstract AndroidInjector.Factory<? extends Fragment> bindAndroidInjectorFactory(PrivoNorRewardFragmentSubcomponent.Builder builder);

  @Subcomponent
  public interface PrivoNorRewardFragmentSubcomponent extends AndroidInjector<PrivoNorRewardFragment> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<PrivoNorRewardFragment> {}
  }
}
