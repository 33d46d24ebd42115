/*
 * Registers an injector for FeedbackThanksFragment. Through @Binds and @IntoMap, the
 * subcomponent's Builder becomes the AndroidInjector.Factory stored under the
 * FeedbackThanksFragment class key in the map Dagger consults when injecting support fragments.
 */
package com.teltelin.swagbucksmobile.di;

import androidx.fragment.app.Fragment;

import com.teltelin.swagbucksmobile.view.home.watch.playback.FeedbackThanksFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.support.FragmentKey;
import dagger.multibindings.IntoMap;

@Module(
    subcomponents = NcraveVideoPlaybackFragmentBuildersModule_ContributeFeedbackThanksFragment.FeedbackThanksFragmentSubcomponent.class
)
public abstract class NcraveVideoPlaybackFragmentBuildersModule_ContributeFeedbackThanksFragment {
  /**
   * The private constructor means no instance is ever created; Dagger reads only the annotations.
   */
  private NcraveVideoPlaybackFragmentBuildersModule_ContributeFeedbackThanksFragment() {}

  /**
   * The factory is found by the fragment's exact class, so the key must name
   * FeedbackThanksFragment itself and not a parent type.
   */
  @Binds
  @IntoMap
  @FragmentKey(FeedbackThanksFragment.class)
  public abstract AndroidInjector.Factory<? extends Fragment> bindAndroidInjectorFactory(
      FeedbackThanksFragmentSubcomponent.Builder builder);

  /**
   * The Builder extends AndroidInjector.Builder and receives the fragment as its seed before the
   * injector is built.
   */
  @Subcomponent
  public interface FeedbackThanksFragmentSubcomponent extends AndroidInjector<FeedbackThanksFragment> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<FeedbackThanksFragment> {}
  }
}
