package com.teltelin.swagbucksmobile.view.home.watch.playback;

import android.app.Activity;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class NcravePlaybackActivityModule_ProvideNcravePlaybackActivityFactory implements Factory<NcravePlaybackActivity> {
  private final Provider<Activity> activityProvider;

  private NcravePlaybackActivityModule_ProvideNcravePlaybackActivityFactory(Provider<Activity> activityProvider) {
    this.activityProvider = activityProvider;
  }

  @Override
  public NcravePlaybackActivity get() {
    return provideNcravePlaybackActivity(activityProvider.get());
  }

  public static NcravePlaybackActivityModule_ProvideNcravePlaybackActivityFactory create(Provider<Activity> activityProvider) {
    return new NcravePlaybackActivityModule_ProvideNcravePlaybackActivityFactory(activityProvider);
  }

  public static NcravePlaybackActivity provideNcravePlaybackActivity(Activity activity) {
    return Preconditions.checkNotNullFromProvides(NcravePlaybackActivityModule.provideNcravePlaybackActivity(activity));
  }
}
