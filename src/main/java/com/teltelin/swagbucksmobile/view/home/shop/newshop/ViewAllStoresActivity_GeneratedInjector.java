package com.teltelin.swagbucksmobile.view.home.shop.newshop;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Entry point the activity component implements; Hilt_ViewAllStoresActivity casts its component to this type to
 * inject the activity's fields.
 */
@OriginatingElement(
    topLevelClass = ViewAllStoresActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface ViewAllStoresActivity_GeneratedInjector {
  void injectViewAllStoresActivity(ViewAllStoresActivity viewAllStoresActivity);
}
