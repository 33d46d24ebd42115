package com.teltelin.swagbucksmobile.view.home.watch.playback;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Entry point the activity component implements; Hilt_NcravePlaybackActivity casts its component to this type to
 * inject the activity's fields.
 */
@OriginatingElement(
    topLevelClass = NcravePlaybackActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface NcravePlaybackActivity_GeneratedInjector {
  void injectNcravePlaybackActivity(NcravePlaybackActivity ncravePlaybackActivity);
}
