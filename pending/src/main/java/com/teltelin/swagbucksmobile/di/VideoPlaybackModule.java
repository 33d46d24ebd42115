/*
 * Adds an injector for VideoPlaybackActivity whose subcomponent installs
 * VideoPlaybackFragmentBuildersModule, which places the two playback fragment injectors as
 * children of that activity's graph.
 */
package com.teltelin.swagbucksmobile.di;

import com.teltelin.swagbucksmobile.view.home.watch.VideoPlaybackActivity;

import dagger.android.ContributesAndroidInjector;

@dagger.Module
public abstract class VideoPlaybackModule {

    @ContributesAndroidInjector(modules = VideoPlaybackFragmentBuildersModule.class)
    abstract VideoPlaybackActivity contributeVideoPlayback();
}
