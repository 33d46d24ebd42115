package com.teltelin.swagbucksmobile.view.swago;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Entry point the activity component implements; Hilt_SwagoCongratsActivity casts its component to this type to
 * inject the activity's fields.
 */
@OriginatingElement(
    topLevelClass = SwagoCongratsActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface SwagoCongratsActivity_GeneratedInjector {
  void injectSwagoCongratsActivity(SwagoCongratsActivity swagoCongratsActivity);
}
