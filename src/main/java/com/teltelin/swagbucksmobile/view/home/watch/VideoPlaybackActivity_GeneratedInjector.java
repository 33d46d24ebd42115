package com.teltelin.swagbucksmobile.view.home.watch;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Entry point the activity component implements; Hilt_VideoPlaybackActivity casts its component to this type to
 * inject the activity's fields.
 */
@OriginatingElement(
    topLevelClass = VideoPlaybackActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface VideoPlaybackActivity_GeneratedInjector {
  void injectVideoPlaybackActivity(VideoPlaybackActivity videoPlaybackActivity);
}
