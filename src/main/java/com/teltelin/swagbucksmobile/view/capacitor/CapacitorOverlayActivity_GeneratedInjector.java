package com.teltelin.swagbucksmobile.view.capacitor;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Entry point the activity component implements; Hilt_CapacitorOverlayActivity casts its component
 * to this type to inject the activity.
 */
@OriginatingElement(
    topLevelClass = CapacitorOverlayActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface CapacitorOverlayActivity_GeneratedInjector {
  void injectCapacitorOverlayActivity(CapacitorOverlayActivity capacitorOverlayActivity);
}
