package com.teltelin.swagbucksmobile.view.accessibilityonboarding;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Entry point the activity component implements; Hilt_GrantPermissionActivity casts its component to this type to
 * inject the activity's fields.
 */
@OriginatingElement(
    topLevelClass = GrantPermissionActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface GrantPermissionActivity_GeneratedInjector {
  void injectGrantPermissionActivity(GrantPermissionActivity grantPermissionActivity);
}
