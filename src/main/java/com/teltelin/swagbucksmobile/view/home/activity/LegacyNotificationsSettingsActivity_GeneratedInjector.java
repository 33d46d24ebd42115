package com.teltelin.swagbucksmobile.view.home.activity;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Entry point the activity component implements; Hilt_LegacyNotificationsSettingsActivity casts its component to this type to
 * inject the activity's fields.
 */
@OriginatingElement(
    topLevelClass = LegacyNotificationsSettingsActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface LegacyNotificationsSettingsActivity_GeneratedInjector {
  void injectLegacyNotificationsSettingsActivity(LegacyNotificationsSettingsActivity legacyNotificationsSettingsActivity);
}
