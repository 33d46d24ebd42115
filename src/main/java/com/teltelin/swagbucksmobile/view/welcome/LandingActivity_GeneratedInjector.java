package com.teltelin.swagbucksmobile.view.welcome;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Entry point the activity component implements; Hilt_LandingActivity casts its component to this type to
 * inject the activity's fields.
 */
@OriginatingElement(
    topLevelClass = LandingActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface LandingActivity_GeneratedInjector {
  void injectLandingActivity(LandingActivity landingActivity);
}
