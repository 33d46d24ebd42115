/*
 * Registers UserInterstitialFragment's injector factory by binding the
 * UserInterstitialFragmentSubcomponent builder as its map value. The entry belongs to the graph
 * that installs VideoPlaybackFragmentBuildersModule, whose contributeWinnerFragment method
 * declares it.
 */
package com.teltelin.swagbucksmobile.di;

import androidx.fragment.app.Fragment;

import com.teltelin.swagbucksmobile.view.home.watch.UserInterstitialFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.support.FragmentKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = VideoPlaybackFragmentBuildersModule_ContributeWinnerFragment.UserInterstitialFragmentSubcomponent.class)
public abstract class VideoPlaybackFragmentBuildersModule_ContributeWinnerFragment {
  private VideoPlaybackFragmentBuildersModule_ContributeWinnerFragment() {}

  /**
   * This fills the AndroidX Fragment injector map beneath VideoPlaybackActivity.
   */
  @Binds
  @IntoMap
  @FragmentKey(UserInterstitialFragment.class)
  abstract AndroidInjector.Factory<? extends Fragment> bindAndroidInjectorFactory(UserInterstitialFragmentSubcomponent.Builder builder);

  /**
   * No modules are listed, so UserInterstitialFragment is injected from bindings held by its
   * parent graph.
   */
  @Subcomponent
  public interface UserInterstitialFragmentSubcomponent extends AndroidInjector<UserInterstitialFragment> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<UserInterstitialFragment> {}
  }
}
