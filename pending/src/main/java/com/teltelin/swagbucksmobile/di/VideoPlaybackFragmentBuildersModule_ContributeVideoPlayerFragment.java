/*
 * Registers VideoPlayerFragment's injector factory by binding the VideoPlayerFragmentSubcomponent
 * builder as its map value. This module is listed by VideoPlaybackFragmentBuildersModule's
 * VideoPlayerFragment method, so the entry exists only inside the graph that installs that module.
 */
package com.teltelin.swagbucksmobile.di;

import androidx.fragment.app.Fragment;

import com.teltelin.swagbucksmobile.view.home.watch.playback.VideoPlayerFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.support.FragmentKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = VideoPlaybackFragmentBuildersModule_ContributeVideoPlayerFragment.VideoPlayerFragmentSubcomponent.class)
public abstract class VideoPlaybackFragmentBuildersModule_ContributeVideoPlayerFragment {
  private VideoPlaybackFragmentBuildersModule_ContributeVideoPlayerFragment() {}

  /**
   * This fills the AndroidX Fragment injector map visible beneath VideoPlaybackActivity. A
   * duplicate VideoPlayerFragment key fails the graph.
   */
  @Binds
  @IntoMap
  @FragmentKey(VideoPlayerFragment.class)
  abstract AndroidInjector.Factory<? extends Fragment> bindAndroidInjectorFactory(VideoPlayerFragmentSubcomponent.Builder builder);

  /**
   * Declares no modules, so VideoPlayerFragment's dependencies come from the activity-level
   * subcomponent above it and that subcomponent's parents.
   */
  @Subcomponent
  public interface VideoPlayerFragmentSubcomponent extends AndroidInjector<VideoPlayerFragment> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<VideoPlayerFragment> {}
  }
}
