package com.teltelin.swagbucksmobile.view.swago;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Entry point the activity component implements; Hilt_SwagoActivity casts its component to this type to
 * inject the activity's fields.
 */
@OriginatingElement(
    topLevelClass = SwagoActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface SwagoActivity_GeneratedInjector {
  void injectSwagoActivity(SwagoActivity swagoActivity);
}
