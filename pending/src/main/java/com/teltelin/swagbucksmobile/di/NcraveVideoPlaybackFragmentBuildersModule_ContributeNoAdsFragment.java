/*
 * Registers an injector for NoAdsFragment by binding the subcomponent's Builder, as an
 * AndroidInjector.Factory, into the fragment injector map under the NoAdsFragment class key.
 */
package com.teltelin.swagbucksmobile.di;

import androidx.fragment.app.Fragment;

import com.teltelin.swagbucksmobile.view.home.watch.playback.NoAdsFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.support.FragmentKey;
import dagger.multibindings.IntoMap;

@Module(
    subcomponents = NcraveVideoPlaybackFragmentBuildersModule_ContributeNoAdsFragment.NoAdsFragmentSubcomponent.class
)
public abstract class NcraveVideoPlaybackFragmentBuildersModule_ContributeNoAdsFragment {
  /**
   * The private constructor prevents instances; Dagger uses only the annotations on this class.
   */
  private NcraveVideoPlaybackFragmentBuildersModule_ContributeNoAdsFragment() {}

  /**
   * The key must be the exact NoAdsFragment class, since lookup uses the fragment's concrete
   * class.
   */
  @Binds
  @IntoMap
  @FragmentKey(NoAdsFragment.class)
  public abstract AndroidInjector.Factory<? extends Fragment> bindAndroidInjectorFactory(
      NoAdsFragmentSubcomponent.Builder builder);

  /**
   * The Builder comes from AndroidInjector.Builder: it is seeded with the fragment instance, then
   * builds the injector that fills its members.
   */
  @Subcomponent
  public interface NoAdsFragmentSubcomponent extends AndroidInjector<NoAdsFragment> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<NoAdsFragment> {}
  }
}
