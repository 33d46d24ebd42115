package com.teltelin.swagbucksmobile.view.home.watch;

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
public final class VideoPlaybackActivityModule_ProvideVideoPlaybackActivityFactory implements Factory<VideoPlaybackActivity> {
  private final Provider<Activity> activityProvider;

  private VideoPlaybackActivityModule_ProvideVideoPlaybackActivityFactory(Provider<Activity> activityProvider) {
    this.activityProvider = activityProvider;
  }

  @Override
  public VideoPlaybackActivity get() {
    return provideVideoPlaybackActivity(activityProvider.get());
  }

  public static VideoPlaybackActivityModule_ProvideVideoPlaybackActivityFactory create(Provider<Activity> activityProvider) {
    return new VideoPlaybackActivityModule_ProvideVideoPlaybackActivityFactory(activityProvider);
  }

  public static VideoPlaybackActivity provideVideoPlaybackActivity(Activity activity) {
    return Preconditions.checkNotNullFromProvides(VideoPlaybackActivityModule.provideVideoPlaybackActivity(activity));
  }
}
