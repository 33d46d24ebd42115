/*
 * Registers VideoPlaybackActivity in the Activity-keyed map of injector factories, using its
 * subcomponent builder as the value. Each injection of the activity builds a
 * VideoPlaybackActivitySubcomponent, which also carries the fragment injector bindings.
 */
package com.teltelin.swagbucksmobile.di;

import android.app.Activity;

import com.teltelin.swagbucksmobile.view.home.watch.VideoPlaybackActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = VideoPlaybackModule_ContributeVideoPlayback.VideoPlaybackActivitySubcomponent.class)
public abstract class VideoPlaybackModule_ContributeVideoPlayback {
  private VideoPlaybackModule_ContributeVideoPlayback() {}

  @Binds
  @IntoMap
  @ActivityKey(VideoPlaybackActivity.class)
  abstract AndroidInjector.Factory<? extends Activity> bindAndroidInjectorFactory(VideoPlaybackActivitySubcomponent.Builder builder);

  /**
   * Installing VideoPlaybackFragmentBuildersModule here is what puts the VideoPlayerFragment and
   * UserInterstitialFragment entries in the fragment map seen beneath this activity. Removing it
   * would leave those fragments without injectors in this graph.
   */
  @Subcomponent(
      modules = {
          VideoPlaybackFragmentBuildersModule.class
      }
  )
  public interface VideoPlaybackActivitySubcomponent extends AndroidInjector<VideoPlaybackActivity> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<VideoPlaybackActivity> {}
  }
}
