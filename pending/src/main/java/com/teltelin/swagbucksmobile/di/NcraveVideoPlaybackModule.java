/*
 * Declares injectors for NcravePlaybackActivity and GeneralActivity, each installing
 * NVPFragBuildersModule, so both activities can inject the same seven playback fragments.
 */
package com.teltelin.swagbucksmobile.di;

import com.teltelin.swagbucksmobile.view.home.activity.GeneralActivity;
import com.teltelin.swagbucksmobile.view.home.watch.playback.NcravePlaybackActivity;

import dagger.Module;
import dagger.android.ContributesAndroidInjector;

@Module
public abstract class NcraveVideoPlaybackModule {
    @ContributesAndroidInjector(
            modules = {NVPFragBuildersModule.class}
    )
    public abstract NcravePlaybackActivity contributeNcraveVideoPlaybackModule();

    /**
     * GeneralActivity gets its own copy of the fragment subcomponents instead of sharing the
     * playback activity's.
     */
    @ContributesAndroidInjector(
            modules = {NVPFragBuildersModule.class}
    )
    public abstract GeneralActivity contributeGeneralActivity();
}
