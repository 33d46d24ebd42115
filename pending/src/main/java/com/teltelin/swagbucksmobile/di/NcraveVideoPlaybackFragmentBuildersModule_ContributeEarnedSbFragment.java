/*
 * Registers an injector for EarnedSbFragment. @Binds and @IntoMap place the subcomponent's
 * Builder, as an AndroidInjector.Factory, into the fragment injector map under the
 * EarnedSbFragment class key.
 */
package com.teltelin.swagbucksmobile.di;

import androidx.fragment.app.Fragment;

import com.teltelin.swagbucksmobile.view.home.watch.playback.EarnedSbFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.support.FragmentKey;
import dagger.multibindings.IntoMap;

@Module(
    subcomponents = NcraveVideoPlaybackFragmentBuildersModule_ContributeEarnedSbFragment.EarnedSbFragmentSubcomponent.class
)
public abstract class NcraveVideoPlaybackFragmentBuildersModule_ContributeEarnedSbFragment {
  /**
   * The private constructor keeps this annotation-only holder from being instantiated.
   */
  private NcraveVideoPlaybackFragmentBuildersModule_ContributeEarnedSbFragment() {}

  /**
   * Only the parameter type matters here; Dagger supplies the Builder, and the class key must
   * match the fragment's exact runtime class.
   */
  @Binds
  @IntoMap
  @FragmentKey(EarnedSbFragment.class)
  public abstract AndroidInjector.Factory<? extends Fragment> bindAndroidInjectorFactory(
      EarnedSbFragmentSubcomponent.Builder builder);

  /**
   * The Builder is seeded with the EarnedSbFragment instance, and the injector it builds fills
   * that instance's injected members.
   */
  @Subcomponent
  public interface EarnedSbFragmentSubcomponent extends AndroidInjector<EarnedSbFragment> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<EarnedSbFragment> {}
  }
}
