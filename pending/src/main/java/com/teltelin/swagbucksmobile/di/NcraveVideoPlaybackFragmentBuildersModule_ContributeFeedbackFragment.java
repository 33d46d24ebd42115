/*
 * Registers an injector for FeedbackFragment. The subcomponent's Builder is bound as an
 * AndroidInjector.Factory into the fragment injector map, keyed by FeedbackFragment.class, so
 * injecting that fragment goes through this subcomponent.
 */
package com.teltelin.swagbucksmobile.di;

import androidx.fragment.app.Fragment;

import com.teltelin.swagbucksmobile.view.home.watch.playback.FeedbackFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.support.FragmentKey;
import dagger.multibindings.IntoMap;

@Module(
    subcomponents = NcraveVideoPlaybackFragmentBuildersModule_ContributeFeedbackFragment.FeedbackFragmentSubcomponent.class
)
public abstract class NcraveVideoPlaybackFragmentBuildersModule_ContributeFeedbackFragment {
  /**
   * The private constructor keeps the class uninstantiable; it exists only to carry Dagger
   * annotations.
   */
  private NcraveVideoPlaybackFragmentBuildersModule_ContributeFeedbackFragment() {}

  @Binds
  @IntoMap
  @FragmentKey(FeedbackFragment.class)
  public abstract AndroidInjector.Factory<? extends Fragment> bindAndroidInjectorFactory(
      FeedbackFragmentSubcomponent.Builder builder);

  /**
   * Inherits its injection method from AndroidInjector; the Builder takes the fragment instance as
   * its seed.
   */
  @Subcomponent
  public interface FeedbackFragmentSubcomponent extends AndroidInjector<FeedbackFragment> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<FeedbackFragment> {}
  }
}
