/*
 * Registers an injector for TrafficWebFragment. @Binds and @IntoMap turn the subcomponent's
 * Builder into the AndroidInjector.Factory stored under the TrafficWebFragment class key, in the
 * map Dagger uses to inject support-library fragments.
 */
package com.teltelin.swagbucksmobile.di;

import androidx.fragment.app.Fragment;

import com.teltelin.swagbucksmobile.view.home.watch.playback.TrafficWebFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.support.FragmentKey;
import dagger.multibindings.IntoMap;

@Module(
    subcomponents = NcraveVideoPlaybackFragmentBuildersModule_ContributeTrafficWebFragment.TrafficWebFragmentSubcomponent.class
)
public abstract class NcraveVideoPlaybackFragmentBuildersModule_ContributeTrafficWebFragment {
  /**
   * The private constructor keeps this annotation-only class from being instantiated.
   */
  private NcraveVideoPlaybackFragmentBuildersModule_ContributeTrafficWebFragment() {}

  /**
   * The factory is selected by the fragment's exact class, so the key must name TrafficWebFragment
   * itself.
   */
  @Binds
  @IntoMap
  @FragmentKey(TrafficWebFragment.class)
  public abstract AndroidInjector.Factory<? extends Fragment> bindAndroidInjectorFactory(
      TrafficWebFragmentSubcomponent.Builder builder);

  /**
   * The Builder extends AndroidInjector.Builder; it takes the fragment instance as its seed before
   * it builds this injector.
   */
  @Subcomponent
  public interface TrafficWebFragmentSubcomponent extends AndroidInjector<TrafficWebFragment> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<TrafficWebFragment> {}
  }
}
