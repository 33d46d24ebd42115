package com.teltelin.swagbucksmobile.view.accessibilityonboarding;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Entry point the activity component implements; Hilt_AccessibilityOnboardingActivity casts its component to this type to
 * inject the activity's fields.
 */
@OriginatingElement(
    topLevelClass = AccessibilityOnboardingActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface AccessibilityOnboardingActivity_GeneratedInjector {
  void injectAccessibilityOnboardingActivity(AccessibilityOnboardingActivity accessibilityOnboardingActivity);
}
