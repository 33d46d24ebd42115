package com.teltelin.swagbucksmobile.view.home.watch.playback;

import android.app.Activity;

import dagger.Module;
import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;

/**
 * Hands the activity component's activity on as the NcravePlaybackActivity that CheckAdsTraffic is
 * built for; only requested when an NcravePlaybackActivity is injected.
 */
@Module
@InstallIn(ActivityComponent.class)
public abstract class NcravePlaybackActivityModule {
    @Provides
    static NcravePlaybackActivity provideNcravePlaybackActivity(Activity activity) {
        return (NcravePlaybackActivity) activity;
    }
}
