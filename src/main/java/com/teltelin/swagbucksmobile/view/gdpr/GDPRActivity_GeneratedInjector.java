package com.teltelin.swagbucksmobile.view.gdpr;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Entry point the activity component implements; Hilt_GDPRActivity casts its component to this type to
 * inject the activity's fields.
 */
@OriginatingElement(
    topLevelClass = GDPRActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface GDPRActivity_GeneratedInjector {
  void injectGDPRActivity(GDPRActivity gDPRActivity);
}
