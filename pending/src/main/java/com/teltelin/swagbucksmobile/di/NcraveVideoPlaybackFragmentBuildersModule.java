/*
 * Dagger module listing seven playback-screen fragment types that receive member injection. For
 * each @ContributesAndroidInjector method, Dagger sets up a subcomponent for the returned fragment
 * type and adds its injector factory to the fragment injector map, keyed by class. The
 * per-fragment modules in this package carry those bindings. The abstract methods are never
 * called; only their return types matter.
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
public abstract class NcraveVideoPlaybackFragmentBuildersModule {

    /**
     * To add another injectable fragment, declare one more abstract method that returns its type,
     * with no parameters.
     */
    @ContributesAndroidInjector
    public abstract FeedbackFragment contributeFeedbackFragment();

    @ContributesAndroidInjector
    public abstract TrafficWebFragment contributeTrafficWebFragment();

    @ContributesAndroidInjector
    public abstract AdStopperFragment contributeAdStopperFragment();

    @ContributesAndroidInjector
    public abstract EarnedSbFragment contributeEarnedSbFragment();

    @ContributesAndroidInjector
    public abstract LimitReachedFragment contributeLimitReachedFragment();

    @ContributesAndroidInjector
    public abstract NoAdsFragment contributeNoAdsFragment();

    @ContributesAndroidInjector
    public abstract FeedbackThanksFragment contributeFeedbackThanksFragment();

}
