/*
 * Registers an injector for AdStopperFragment. The subcomponent's Builder is bound, through @Binds
 * and @IntoMap under the AdStopperFragment class key, as an AndroidInjector.Factory in the map
 * Dagger uses to inject support-library fragments.
 */
package com.teltelin.swagbucksmobile.di;

import androidx.fragment.app.Fragment;

import com.teltelin.swagbucksmobile.view.home.watch.playback.AdStopperFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.support.FragmentKey;
import dagger.multibindings.IntoMap;

@Module(
    subcomponents = NcraveVideoPlaybackFragmentBuildersModule_ContributeAdStopperFragment.AdStopperFragmentSubcomponent.class
)
public abstract class NcraveVideoPlaybackFragmentBuildersModule_ContributeAdStopperFragment {
  /**
   * The private constructor keeps this annotation-only class from being instantiated.
   */
  private NcraveVideoPlaybackFragmentBuildersModule_ContributeAdStopperFragment() {}

  /**
   * The key must be the fragment's exact class, because the factory is looked up by that class.
   */
  @Binds
  @IntoMap
  @FragmentKey(AdStopperFragment.class)
  public abstract AndroidInjector.Factory<? extends Fragment> bindAndroidInjectorFactory(
      AdStopperFragmentSubcomponent.Builder builder);

  /**
   * The Builder inherits from AndroidInjector.Builder, which is seeded with the fragment instance
   * before it builds the injector.
   */
  @Subcomponent
  public interface AdStopperFragmentSubcomponent extends AndroidInjector<AdStopperFragment> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<AdStopperFragment> {}
  }
}
