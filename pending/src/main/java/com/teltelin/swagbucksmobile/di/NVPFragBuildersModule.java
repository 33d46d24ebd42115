/*
 * Declares injectors for seven playback fragments, one subcomponent each, with no further modules.
 * It is installed in both the NcravePlaybackActivity and GeneralActivity subcomponents, so each of
 * those activities carries its own set of these fragment subcomponents. Any of the seven fragments
 * can therefore be injected while hosted by either activity.
 */
package com.teltelin.swagbucksmobile.di;

import com.teltelin.swagbucksmobile.view.home.watch.playback.AdStopperFragment;
import com.teltelin.swagbucksmobile.view.home.watch.playback.EarnedSbFragment;
import com.teltelin.swagbucksmobile.view.home.watch.playback.FeedbackFragment;
import com.teltelin.swagbucksmobile.view.home.watch.playback.FeedbackThanksFragment;
import com.teltelin.swagbucksmobile.view.home.watch.playback.LimitReachedFragment;
import com.teltelin.swagbucksmobile.view.home.watch.playback.NoAdsFragment;
import com.teltelin.swagbucksmobile.view.home.watch.playback.TrafficWebFragment;

import dagger.Module;
import dagger.android.ContributesAndroidInjector;

@Module
public abstract class NVPFragBuildersModule {
    /**
     * These methods are never called; the annotation alone declares the injector, and the return
     * type names the fragment it injects.
     */
    @ContributesAndroidInjector
    public abstract FeedbackFragment contributeFeedbackFragment();

    @ContributesAndroidInjector
    public abstract LimitReachedFragment contributeLimitReachedFragment();

    @ContributesAndroidInjector
    public abstract NoAdsFragment contributeNoAdsFragment();

    @ContributesAndroidInjector
    public abstract EarnedSbFragment contributeEarnedSbFragment();

    @ContributesAndroidInjector
    public abstract AdStopperFragment contributeAdStopperFragment();

    @ContributesAndroidInjector
    public abstract TrafficWebFragment contributeTrafficWebFragment();

    @ContributesAndroidInjector
    public abstract FeedbackThanksFragment contributeFeedbackThanksFragment();
}
