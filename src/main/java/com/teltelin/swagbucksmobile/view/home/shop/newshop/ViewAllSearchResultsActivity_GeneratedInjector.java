package com.teltelin.swagbucksmobile.view.home.shop.newshop;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Entry point the activity component implements; Hilt_ViewAllSearchResultsActivity casts its component to this type to
 * inject the activity's fields.
 */
@OriginatingElement(
    topLevelClass = ViewAllSearchResultsActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface ViewAllSearchResultsActivity_GeneratedInjector {
  void injectViewAllSearchResultsActivity(ViewAllSearchResultsActivity viewAllSearchResultsActivity);
}
