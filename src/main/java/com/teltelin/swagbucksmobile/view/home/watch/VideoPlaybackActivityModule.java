package com.teltelin.swagbucksmobile.view.home.watch;

import android.app.Activity;

import dagger.Module;
import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;

/**
 * Hands the activity component's activity on as the VideoPlaybackActivity that the ad sources (AdManager and its ads) are
 * built for; only requested when a VideoPlaybackActivity is injected.
 */
@Module
@InstallIn(ActivityComponent.class)
public abstract class VideoPlaybackActivityModule {
    @Provides
    static VideoPlaybackActivity provideVideoPlaybackActivity(Activity activity) {
        return (VideoPlaybackActivity) activity;
    }
}
