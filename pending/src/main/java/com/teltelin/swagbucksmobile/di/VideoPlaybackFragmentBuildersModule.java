/*
 * Declares injectors for VideoPlayerFragment and UserInterstitialFragment through two
 * @ContributesAndroidInjector methods. VideoPlaybackModule installs this module into
 * VideoPlaybackActivity's subcomponent, so both fragments are injected beneath that activity.
 */
package com.teltelin.swagbucksmobile.di;

import com.teltelin.swagbucksmobile.view.home.watch.UserInterstitialFragment;
import com.teltelin.swagbucksmobile.view.home.watch.playback.VideoPlayerFragment;

import dagger.android.ContributesAndroidInjector;

@dagger.Module
public abstract class VideoPlaybackFragmentBuildersModule {


    @ContributesAndroidInjector
    abstract VideoPlayerFragment contributeVideoPlayerFragment();

    /**
     * The injector is keyed by the return type, UserInterstitialFragment, not by the method name.
     */
    @ContributesAndroidInjector
    abstract UserInterstitialFragment contributeWinnerFragment();

}
