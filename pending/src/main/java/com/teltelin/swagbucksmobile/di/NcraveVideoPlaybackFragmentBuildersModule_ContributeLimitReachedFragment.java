/*
 * Registers an injector for LimitReachedFragment. The subcomponent's Builder is bound, via @Binds
 * and @IntoMap, as an AndroidInjector.Factory under the LimitReachedFragment class key in the
 * fragment injector map.
 */
package com.teltelin.swagbucksmobile.di;

import androidx.fragment.app.Fragment;

import com.teltelin.swagbucksmobile.view.home.watch.playback.LimitReachedFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.support.FragmentKey;
import dagger.multibindings.IntoMap;

@Module(
    subcomponents = NcraveVideoPlaybackFragmentBuildersModule_ContributeLimitReachedFragment.LimitReachedFragmentSubcomponent.class
)
public abstract class NcraveVideoPlaybackFragmentBuildersModule_ContributeLimitReachedFragment {
  /**
   * The private constructor blocks instantiation of this annotation-only class.
   */
  private NcraveVideoPlaybackFragmentBuildersModule_ContributeLimitReachedFragment() {}

  /**
   * Entries are looked up by exact class, so this key has to name the concrete fragment class that
   * gets injected.
   */
  @Binds
  @IntoMap
  @FragmentKey(LimitReachedFragment.class)
  public abstract AndroidInjector.Factory<? extends Fragment> bindAndroidInjectorFactory(
      LimitReachedFragmentSubcomponent.Builder builder);

  /**
   * The Builder, taken from AndroidInjector.Builder, is seeded with the LimitReachedFragment
   * instance and then builds the injector for it.
   */
  @Subcomponent
  public interface LimitReachedFragmentSubcomponent extends AndroidInjector<LimitReachedFragment> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<LimitReachedFragment> {}
  }
}
